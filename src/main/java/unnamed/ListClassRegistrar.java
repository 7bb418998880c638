package unnamed;

public final class ListClassRegistrar implements Accumulator {

    public static final ListClassRegistrar instance = new ListClassRegistrar();

    static {
        Class<SessionModel> firstType = SessionModel.class;
        Class<SessionModel> secondType = SessionModel.class;
        // Builds the descriptor chain for field tags 1 to 3.
        Descriptors.build(Descriptors.withProperty(SessionModel.class, Descriptors.withTag(Descriptors.withProperty(secondType, Descriptors.withTag(Descriptors.withProperty(firstType, new TagConfig(1)), 2)), 3)));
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
