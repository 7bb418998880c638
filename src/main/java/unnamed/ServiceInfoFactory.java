/*
 * The protobuf runtime's singleton; MultiRoleHandler reads INSTANCE so that it exists before a
 * schema factory is built.
 */
package unnamed;

public final class ServiceInfoFactory {
    public static final ServiceInfoFactory INSTANCE = new ServiceInfoFactory();
}
