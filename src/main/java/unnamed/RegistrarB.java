/*
 * Singleton Accumulator that, on class initialization, registers a SessionModel chain of three
 * appendEntry calls around TagConfig(1), with indexedEntry wrappers numbered 2 and 3 between them.
 */
package unnamed;

public final class RegistrarB implements Accumulator {

    public static final RegistrarB INSTANCE;

    static {
        INSTANCE = new RegistrarB();
        Chains.register(Chains.appendEntry(SessionModel.class, Chains.indexedEntry(Chains.appendEntry(SessionModel.class, Chains.indexedEntry(Chains.appendEntry(SessionModel.class, new TagConfig(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object fetcherType, Object writer) {
        if (fetcherType == null) {
            BinaryWriter binaryWriter = (BinaryWriter)writer;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
