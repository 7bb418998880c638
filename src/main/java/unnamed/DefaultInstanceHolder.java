/*
 * A PaymentMethod with no members, exposed as one shared INSTANCE.
 */
package unnamed;

public final class DefaultInstanceHolder implements PaymentMethod {

    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
