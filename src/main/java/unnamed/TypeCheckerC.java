package unnamed;

public final class TypeCheckerC implements Accumulator {
    public static final TypeCheckerC INSTANCE = new TypeCheckerC();

    static {
        Class<DataHandler> type1 = DataHandler.class;
        Class<DataHandler> type2 = DataHandler.class;
        Class<DataHandler> type3 = DataHandler.class;
        Class<DataHandler> type4 = DataHandler.class;
        Class<DataHandler> type5 = DataHandler.class;
        Class<DataHandler> type6 = DataHandler.class;
        Class<DataHandler> type7 = DataHandler.class;
        Class<DataHandler> type8 = DataHandler.class;
        Descriptors.register(Descriptors.ofField(DataHandler.class,
                Descriptors.fieldTag(Descriptors.ofField(type8,
                Descriptors.fieldTag(Descriptors.ofField(type7,
                Descriptors.fieldTag(Descriptors.ofField(type6,
                Descriptors.fieldTag(Descriptors.ofField(type5,
                Descriptors.fieldTag(Descriptors.ofField(type4,
                Descriptors.fieldTag(Descriptors.ofField(type3,
                Descriptors.fieldTag(Descriptors.ofField(type2,
                Descriptors.fieldTag(Descriptors.ofField(type1, new DataHandlerImpl(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)));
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
