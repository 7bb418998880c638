/*
 * Shared Applier instance whose class initializer builds a four-level PropertyObject chain through
 * linkProperty, starting from PropertyIndex(1) and wrapped with indices 2, 3 and 4.
 */
package unnamed;

public final class DoubleChainBinder implements Applier
{
    public static final DoubleChainBinder INSTANCE;
    
    @Override @SuppressWarnings("all")
    public final void accept(final Object o, final Object o2) {
        // accept always throws: NullPointerException for a null o, ClassCastException otherwise.
        if (o == null) {
            final ApplyTarget target = (ApplyTarget) o2;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
    
    static {
        INSTANCE = new DoubleChainBinder();
        Chains.complete(Chains.linkProperty(PropertyObject.class, Chains.withPropertyIndex(Chains.linkProperty(PropertyObject.class, Chains.withPropertyIndex(Chains.linkProperty(PropertyObject.class, Chains.withPropertyIndex(Chains.linkProperty(PropertyObject.class, new PropertyIndex(1)), 2)), 3)), 4)));
    }
}
