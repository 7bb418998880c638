/*
 * Holds a single shared Applier instance and, once at class initialization, builds a fifteen-level
 * chain over ValueObject through Chains.
 */
package unnamed;

public final class ReflectiveBinderRegistry implements Accumulator
{
    public static final ReflectiveBinderRegistry INSTANCE;
    
    @Override @SuppressWarnings("all")
    public final void encode(final Object o, final Object o2) {
        // accept always ends in an exception: NullPointerException for a null o after o2 is cast
        // to ApplyTarget, and ClassCastException otherwise. The cast itself throws first if o2 is
        // not an ApplyTarget.
        if (o == null) {
            final BinaryWriter target = (BinaryWriter) o2;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
    
    static {
        INSTANCE = new ReflectiveBinderRegistry();
        // Arguments are evaluated innermost first, so ValueIndex(1) is linked before withIndex
        // wraps it with 2, then 3, up to 15; the value of Chains.complete is discarded.
        Chains.complete(Chains.link(SessionModel.class,
                Chains.withIndex(Chains.link(SessionModel.class,
                Chains.withIndex(Chains.link(SessionModel.class,
                Chains.withIndex(Chains.link(SessionModel.class,
                Chains.withIndex(Chains.link(SessionModel.class,
                Chains.withIndex(Chains.link(SessionModel.class,
                Chains.withIndex(Chains.link(SessionModel.class,
                Chains.withIndex(Chains.link(SessionModel.class,
                Chains.withIndex(Chains.link(SessionModel.class,
                Chains.withIndex(Chains.link(SessionModel.class,
                Chains.withIndex(Chains.link(SessionModel.class,
                Chains.withIndex(Chains.link(SessionModel.class,
                Chains.withIndex(Chains.link(SessionModel.class,
                Chains.withIndex(Chains.link(SessionModel.class,
                Chains.withIndex(Chains.link(SessionModel.class, new TagConfig(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11)), 12)), 13)), 14)), 15)));
    }
}
