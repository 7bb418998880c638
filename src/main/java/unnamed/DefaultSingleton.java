/*
 * A stateless PurchaseType2 with one shared INSTANCE.
 */
package unnamed;

public final class DefaultSingleton implements PurchaseType2 {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
