/*
 * Registers a nine-level field descriptor chain for SessionModel when the class loads. Its encode
 * always throws: NullPointerException via throw null for a null object, and ClassCastException for
 * anything else.
 */
package unnamed;

public final class TypeCheckerC implements Accumulator {
    public static final TypeCheckerC INSTANCE = new TypeCheckerC();

    static {
        Class<SessionModel> type1 = SessionModel.class;
        Class<SessionModel> type2 = SessionModel.class;
        Class<SessionModel> type3 = SessionModel.class;
        Class<SessionModel> type4 = SessionModel.class;
        Class<SessionModel> type5 = SessionModel.class;
        Class<SessionModel> type6 = SessionModel.class;
        Class<SessionModel> type7 = SessionModel.class;
        Class<SessionModel> type8 = SessionModel.class;
        // The innermost call wraps TagConfig(1). Each of the eight fieldTag calls then adds the
        // next number from 2 up to 9, and the outer ofField on SessionModel closes the chain.
        Descriptors.register(Descriptors.ofField(SessionModel.class,
                Descriptors.fieldTag(Descriptors.ofField(type8,
                Descriptors.fieldTag(Descriptors.ofField(type7,
                Descriptors.fieldTag(Descriptors.ofField(type6,
                Descriptors.fieldTag(Descriptors.ofField(type5,
                Descriptors.fieldTag(Descriptors.ofField(type4,
                Descriptors.fieldTag(Descriptors.ofField(type3,
                Descriptors.fieldTag(Descriptors.ofField(type2,
                Descriptors.fieldTag(Descriptors.ofField(type1, new TagConfig(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)));
    }

    @Override
    public final void encode(Object obj, Object key) {
        if (obj == null) {
            // The key is cast before throw null, so a null object with a key that is not a
            // BinaryWriter gives ClassCastException instead.
            BinaryWriter binaryWriter = (BinaryWriter) key;
            throw null;
        }
        throw new ClassCastException();
    }
}
