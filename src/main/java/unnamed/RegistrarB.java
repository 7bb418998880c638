package unnamed;

public final class RegistrarB implements Accumulator {

    public static final RegistrarB INSTANCE;

    static {
        INSTANCE = new RegistrarB();
        Chains.register(Chains.appendEntry(ConverterType2.class, Chains.indexedEntry(Chains.appendEntry(ConverterType2.class, Chains.indexedEntry(Chains.appendEntry(ConverterType2.class, new Action(1)), 2)), 3)));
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
