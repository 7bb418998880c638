package unnamed;

public final class TypeCheckerB implements Accumulator {
    public static final TypeCheckerB INSTANCE = new TypeCheckerB();

    static {
        Class<ConverterType> first = ConverterType.class;
        Class<ConverterType> second = ConverterType.class;
        Class<ConverterType> third = ConverterType.class;
        Descriptors.register(Descriptors.ofProperty(ConverterType.class, Descriptors.propertyTag(Descriptors.ofProperty(third,
                Descriptors.propertyTag(Descriptors.ofProperty(second,
                Descriptors.propertyTag(Descriptors.ofProperty(first, new ConverterTypeImpl(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object key) {
        if (obj == null) {
            BinaryWriter binaryWriter = (BinaryWriter) key;
            throw null;
        }
        throw new ClassCastException();
    }
}
