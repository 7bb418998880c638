/* The listener of a payment SDK service, as ServiceHolder keeps it. */
package unnamed;

public final class ServiceListener {
}
