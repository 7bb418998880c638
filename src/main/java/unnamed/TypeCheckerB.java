/*
 * Registers a four-level property descriptor chain for SessionModel at class load, with tags 2, 3
 * and 4 wrapping the TagConfig(1) core in turn. encode always throws: NullPointerException for a
 * null object and ClassCastException otherwise.
 */
package unnamed;

public final class TypeCheckerB implements Accumulator {
    public static final TypeCheckerB INSTANCE = new TypeCheckerB();

    static {
        Class<SessionModel> first = SessionModel.class;
        Class<SessionModel> second = SessionModel.class;
        Class<SessionModel> third = SessionModel.class;
        Descriptors.register(Descriptors.ofProperty(SessionModel.class, Descriptors.propertyTag(Descriptors.ofProperty(third,
                Descriptors.propertyTag(Descriptors.ofProperty(second,
                Descriptors.propertyTag(Descriptors.ofProperty(first, new TagConfig(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object key) {
        if (obj == null) {
            // This cast runs first, so a null object with a key that is not a BinaryWriter throws
            // ClassCastException rather than NullPointerException.
            BinaryWriter binaryWriter = (BinaryWriter) key;
            throw null;
        }
        throw new ClassCastException();
    }
}
