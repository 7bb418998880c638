package unnamed;

public final class SingleClassRegistrar implements Accumulator {

    public static final SingleClassRegistrar instance = new SingleClassRegistrar();

    static {
        Class<SessionModel> firstType = SessionModel.class;
        Class<SessionModel> secondType = SessionModel.class;
        // Builds the descriptor chain for field tags 1 to 3.
        Descriptors.build(Descriptors.withTransportProperty(SessionModel.class, Descriptors.withTransportTag(Descriptors.withTransportProperty(secondType, Descriptors.withTransportTag(Descriptors.withTransportProperty(firstType, new TagConfig(1)), 2)), 3)));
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
