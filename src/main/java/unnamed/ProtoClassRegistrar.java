package unnamed;

public final class ProtoClassRegistrar implements Applier {

    public static final ProtoClassRegistrar instance = new ProtoClassRegistrar();

    static {
        Class<ProtoField> firstType = ProtoField.class;
        Class<ProtoField> secondType = ProtoField.class;
        Class<ProtoField> thirdType = ProtoField.class;
        Class<ProtoField> fourthType = ProtoField.class;
        // Builds the descriptor chain for field tags 1 to 5.
        Descriptors.build(Descriptors.withProperty(ProtoField.class,
                Descriptors.withTag(Descriptors.withProperty(fourthType, Descriptors.withTag(Descriptors.withProperty(thirdType, Descriptors.withTag(Descriptors.withProperty(secondType, Descriptors.withTag(Descriptors.withProperty(firstType, new ProtoFieldValue(1)), 2)), 3)), 4)), 5)));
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
