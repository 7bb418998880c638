package unnamed;

public final class SingleClassRegistrar implements Applier {

    public static final SingleClassRegistrar instance = new SingleClassRegistrar();

    static {
        Class<TransportProtoField> firstType = TransportProtoField.class;
        Class<TransportProtoField> secondType = TransportProtoField.class;
        // Builds the descriptor chain for field tags 1 to 3.
        Descriptors.build(Descriptors.withTransportProperty(TransportProtoField.class, Descriptors.withTransportTag(Descriptors.withTransportProperty(secondType, Descriptors.withTransportTag(Descriptors.withTransportProperty(firstType, new TransportProtoFieldValue(1)), 2)), 3)));
    }

    @Override
    public final void apply(Object target, Object input) {
        if (target == null) {
            BinaryWriter bytesIn = (BinaryWriter) input;
            // A null value fails with a NullPointerException, any other with a ClassCastException.
            throw null;
        } else throw new ClassCastException();
    }
}
