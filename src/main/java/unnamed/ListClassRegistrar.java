package unnamed;

public final class ListClassRegistrar implements Applier {

    public static final ListClassRegistrar instance = new ListClassRegistrar();

    static {
        Class<ProtoField> firstType = ProtoField.class;
        Class<ProtoField> secondType = ProtoField.class;
        // Builds the descriptor chain for field tags 1 to 3.
        Descriptors.build(Descriptors.withProperty(ProtoField.class, Descriptors.withTag(Descriptors.withProperty(secondType, Descriptors.withTag(Descriptors.withProperty(firstType, new ProtoFieldValue(1)), 2)), 3)));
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
