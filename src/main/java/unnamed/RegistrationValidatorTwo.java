/*
 * A singleton Accumulator whose class initialization chains ExecutionOrder calls on SessionModel,
 * from a TagConfig with value 1 through indices 2 and 3; encode never completes normally.
 */
package unnamed;

public final class RegistrationValidatorTwo implements Accumulator {
    public static final RegistrationValidatorTwo INSTANCE = new RegistrationValidatorTwo();

    static {
        Class<SessionModel> providerClass = SessionModel.class;
        Class<SessionModel> innerClass = SessionModel.class;
        // Arguments run innermost first: attach with TagConfig(1), withIndex 2, attach, withIndex
        // 3, attach, then complete.
        ExecutionOrder.complete(ExecutionOrder.attach(SessionModel.class,
                ExecutionOrder.withIndex(ExecutionOrder.attach(innerClass,
                        ExecutionOrder.withIndex(ExecutionOrder.attach(providerClass, new TagConfig(1)), 2)),
                        3)));
    }

    // Always fails: a null value throws NullPointerException, any other value ClassCastException.
    @Override
    public final void encode(Object accumulator, Object value) {
        if (accumulator == null) {
            // A value that is not a BinaryWriter fails this cast first.
            BinaryWriter writer = (BinaryWriter) value;
            throw null;
        }
        throw new ClassCastException();
    }
}
