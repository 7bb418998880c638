/* A payment method as the payment SDK's method list holds it (EmptyCallback, NoopHandler). */
package unnamed;

public interface Observer {
}
