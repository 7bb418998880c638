package unnamed;

public final class RegistrarA implements Accumulator {

    public static final RegistrarA INSTANCE;

    static {
        INSTANCE = new RegistrarA();
        Chains.register(
                Chains.append(ConverterType.class, Chains.indexed(
                Chains.append(ConverterType.class, Chains.indexed(
                Chains.append(ConverterType.class, Chains.indexed(
                Chains.append(ConverterType.class, Chains.indexed(
                Chains.append(ConverterType.class, Chains.indexed(
                Chains.append(ConverterType.class, Chains.indexed(
                Chains.append(ConverterType.class, Chains.indexed(
                Chains.append(ConverterType.class, Chains.indexed(
                Chains.append(ConverterType.class, Chains.indexed(
                Chains.append(ConverterType.class, Chains.indexed(
                Chains.append(ConverterType.class, new ConverterFactory(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void accept(Object fetcherType, Object writer) {
        if (fetcherType == null) {
            BinaryWriter binaryWriter = (BinaryWriter)writer;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
