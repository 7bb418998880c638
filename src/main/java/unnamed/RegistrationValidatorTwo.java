package unnamed;

public final class RegistrationValidatorTwo implements Accumulator {
    public static final RegistrationValidatorTwo INSTANCE = new RegistrationValidatorTwo();

    static {
        Class<ConverterType> providerClass = ConverterType.class;
        Class<ConverterType> innerClass = ConverterType.class;
        ExecutionOrder.complete(ExecutionOrder.attach(ConverterType.class,
                ExecutionOrder.withIndex(ExecutionOrder.attach(innerClass,
                        ExecutionOrder.withIndex(ExecutionOrder.attach(providerClass, new ConverterFactory(1)), 2)),
                        3)));
    }

    // Always fails: a null value throws NullPointerException, any other value ClassCastException.
    @Override
    public final void check(Object accumulator, Object value) {
        if (accumulator == null) {
            BinaryWriter writer = (BinaryWriter) value;
            throw null;
        }
        throw new ClassCastException();
    }
}
