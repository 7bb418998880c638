package unnamed;

public final class RegistrationValidatorThree implements Accumulator {
    public static final RegistrationValidatorThree INSTANCE = new RegistrationValidatorThree();

    static {
        Class<ConverterType2> type = ConverterType2.class;
        Class<ConverterType2> type2 = ConverterType2.class;
        Class<ConverterType2> type3 = ConverterType2.class;
        ExecutionOrder.complete(ExecutionOrder.attachAction(ConverterType2.class,
                ExecutionOrder.withActionIndex(ExecutionOrder.attachAction(type3,
                        ExecutionOrder.withActionIndex(ExecutionOrder.attachAction(type2,
                                ExecutionOrder.withActionIndex(ExecutionOrder.attachAction(type, new Action(1)), 2)),
                                3)),
                        4)));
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
