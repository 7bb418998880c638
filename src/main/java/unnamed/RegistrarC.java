package unnamed;

public final class RegistrarC implements Accumulator {

    public static final RegistrarC INSTANCE = new RegistrarC();

    static {
        Chains.register(Chains.append(ConverterType.class, new ConverterFactory(1)));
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
