/*
 * Shared Applier instance whose class initializer builds a three-level ValueObject chain through
 * Chains, ValueIndex(1) innermost, wrapped with indices 2 and 3.
 */
package unnamed;

public final class SingleChainBinder implements Accumulator
{
    public static final SingleChainBinder INSTANCE;
    
    @Override @SuppressWarnings("all")
    public final void encode(final Object o, final Object o2) {
        if (o == null) {
            final BinaryWriter target = (BinaryWriter) o2;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
    
    static {
        INSTANCE = new SingleChainBinder();
        // The result of Chains.complete is not kept.
        Chains.complete(Chains.link(SessionModel.class, Chains.withIndex(Chains.link(SessionModel.class, Chains.withIndex(Chains.link(SessionModel.class, new TagConfig(1)), 2)), 3)));
    }
}
