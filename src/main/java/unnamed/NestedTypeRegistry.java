/*
 * Singleton Applier whose class initializer builds a ConverterType link chain. The chain starts
 * from ConverterFactory(1), nests indices 2 through 5 from the inside out, and then calls
 * Chains.finish.
 */
package unnamed;

public final class NestedTypeRegistry implements Accumulator {
    public static final NestedTypeRegistry INSTANCE = new NestedTypeRegistry();

    static {
        Class<SessionModel> cls = SessionModel.class;
        Class<SessionModel> cls2 = SessionModel.class;
        Class<SessionModel> cls3 = SessionModel.class;
        Class<SessionModel> cls4 = SessionModel.class;
        Chains.finish(Chains.link(SessionModel.class, Chains.withIndex(Chains.link(cls4, Chains.withIndex(Chains.link(cls3, Chains.withIndex(Chains.link(cls2, Chains.withIndex(Chains.link(cls, new TagConfig(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object additionalRequest) {
        // accept always throws: NullPointerException for null input and ClassCastException
        // otherwise.
        if (obj == null) {
            BinaryWriter writer = (BinaryWriter) additionalRequest;
            throw null;
        }
        throw new ClassCastException();
    }
}
