/* A bound service of the payment SDK, as ServiceWrapper holds it. */
package unnamed;

public final class ServiceHandle {
}
