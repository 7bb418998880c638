/*
 * Singleton Applier whose class initializer builds a ConverterType link chain. The chain starts
 * from ConverterFactory(1), adds indices 2 to 4, and is then finished through Chains.finish.
 */
package unnamed;

public final class TypeRefRegistry implements Accumulator {
    public static final TypeRefRegistry INSTANCE = new TypeRefRegistry();

    static {
        Class<SessionModel> cls = SessionModel.class;
        Class<SessionModel> cls2 = SessionModel.class;
        Class<SessionModel> cls3 = SessionModel.class;
        // Links nest from the inside out: the factory at 1, then indices 2, 3 and 4 on the
        // outermost link.
        Chains.finish(Chains.link(SessionModel.class, Chains.withIndex(Chains.link(cls3, Chains.withIndex(Chains.link(cls2, Chains.withIndex(Chains.link(cls, new TagConfig(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object additionalRequest) {
        // accept never returns normally. Null input throws NullPointerException, and any other
        // value throws ClassCastException.
        if (obj == null) {
            BinaryWriter writer = (BinaryWriter) additionalRequest;
            throw null;
        }
        throw new ClassCastException();
    }
}
