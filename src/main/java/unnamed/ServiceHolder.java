/*
 * A mutable pair of a ServiceState and a ServiceListener with no constructor logic. Both start
 * null until assigned.
 */
package unnamed;

public final class ServiceHolder {

    public ServiceState state;

    public ServiceListener listener;
}
