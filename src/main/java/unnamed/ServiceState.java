/* The state of a payment SDK service, as ServiceHolder keeps it. */
package unnamed;

public final class ServiceState {
}
