/*
 * Shared Applier instance whose class initializer builds a four-level PropertyObject chain through
 * linkProperty, starting from PropertyIndex(1) and wrapped with indices 2, 3 and 4.
 */
package unnamed;

public final class DoubleChainBinder implements Accumulator
{
    public static final DoubleChainBinder INSTANCE;
    
    @Override @SuppressWarnings("all")
    public final void encode(final Object o, final Object o2) {
        // accept always throws: NullPointerException for a null o, ClassCastException otherwise.
        if (o == null) {
            final BinaryWriter target = (BinaryWriter) o2;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
    
    static {
        INSTANCE = new DoubleChainBinder();
        Chains.complete(Chains.linkProperty(SessionModel.class, Chains.withPropertyIndex(Chains.linkProperty(SessionModel.class, Chains.withPropertyIndex(Chains.linkProperty(SessionModel.class, Chains.withPropertyIndex(Chains.linkProperty(SessionModel.class, new TagConfig(1)), 2)), 3)), 4)));
    }
}
