/*
 * A one-argument callback (a Kotlin Function1): the payment SDK's click handlers and lambdas are
 * called through invoke.
 */
package unnamed;

public interface Consumer {
    Object invoke(Object value);
}
