/*
 * Registers a property descriptor chain for SessionModel when the class loads, using tags 1, 2 and
 * 3 nested from the inside out. Its encode never returns normally.
 */
package unnamed;

public final class TypeCheckerA implements Accumulator {
    public static final TypeCheckerA INSTANCE = new TypeCheckerA();

    static {
        Class<SessionModel> first = SessionModel.class;
        Class<SessionModel> second = SessionModel.class;
        Descriptors.register(Descriptors.ofProperty(SessionModel.class, Descriptors.propertyTag(Descriptors.ofProperty(second,
                Descriptors.propertyTag(Descriptors.ofProperty(first, new TagConfig(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object key) {
        if (obj == null) {
            // The key is cast before throw null, so a key that is not a BinaryWriter gives
            // ClassCastException even for a null object. Otherwise throw null raises
            // NullPointerException.
            BinaryWriter binaryWriter = (BinaryWriter) key;
            throw null;
        }
        throw new ClassCastException();
    }
}
