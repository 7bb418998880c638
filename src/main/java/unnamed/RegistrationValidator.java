package unnamed;

public final class RegistrationValidator implements Accumulator {
    public static final RegistrationValidator INSTANCE = new RegistrationValidator();

    static {
        Class<ConverterType> type = ConverterType.class;
        Class<ConverterType> type2 = ConverterType.class;
        Class<ConverterType> type3 = ConverterType.class;
        Class<ConverterType> type4 = ConverterType.class;
        ExecutionOrder.complete(ExecutionOrder.attach(ConverterType.class,
                ExecutionOrder.withIndex(ExecutionOrder.attach(type4,
                        ExecutionOrder.withIndex(ExecutionOrder.attach(type3,
                                ExecutionOrder.withIndex(ExecutionOrder.attach(type2,
                                        ExecutionOrder.withIndex(ExecutionOrder.attach(type, new ConverterFactory(1)), 2)),
                                        3)),
                                4)),
                        5)));
    }

    // Always fails: a null value throws NullPointerException, any other value ClassCastException.
    @Override
    public final void check(Object builder, Object context) {
        if (builder == null) {
            BinaryWriter writer = (BinaryWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
