/*
 * Singleton Accumulator that builds a descriptor chain over SessionModel through Descriptors when
 * the class loads. Its encode method always throws.
 */
package unnamed;

public final class ProtoClassRegistrar implements Accumulator {

    /**
     * Static initializers run in text order, so this field is set before the static block runs.
     */
    public static final ProtoClassRegistrar instance = new ProtoClassRegistrar();

    static {
        // All four locals hold SessionModel.class. The chain is built from the inside out:
        // TagConfig(1) is innermost, and each withTag wraps the previous property with the next
        // tag.
        Class<SessionModel> firstType = SessionModel.class;
        Class<SessionModel> secondType = SessionModel.class;
        Class<SessionModel> thirdType = SessionModel.class;
        Class<SessionModel> fourthType = SessionModel.class;
        // Builds the descriptor chain for field tags 1 to 5.
        Descriptors.build(Descriptors.withProperty(SessionModel.class,
                Descriptors.withTag(Descriptors.withProperty(fourthType, Descriptors.withTag(Descriptors.withProperty(thirdType, Descriptors.withTag(Descriptors.withProperty(secondType, Descriptors.withTag(Descriptors.withProperty(firstType, new TagConfig(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object target, Object input) {
        if (target == null) {
            BinaryWriter bytesIn = (BinaryWriter) input;
            // A null value fails with a NullPointerException, any other with a ClassCastException.
            throw null;
        } else throw new ClassCastException();
    }
}
