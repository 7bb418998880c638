package unnamed;

public final class TypeCheckerA implements Accumulator {
    public static final TypeCheckerA INSTANCE = new TypeCheckerA();

    static {
        Class<ConverterType> first = ConverterType.class;
        Class<ConverterType> second = ConverterType.class;
        Descriptors.register(Descriptors.ofProperty(ConverterType.class, Descriptors.propertyTag(Descriptors.ofProperty(second,
                Descriptors.propertyTag(Descriptors.ofProperty(first, new ConverterTypeImpl(1)), 2)), 3)));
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
