/*
 * A singleton Accumulator whose class initialization chains ExecutionOrder action calls on
 * SessionModel, starting from a TagConfig with value 1 and adding action indices 2 to 4; encode
 * never completes normally.
 */
package unnamed;

public final class RegistrationValidatorThree implements Accumulator {
    public static final RegistrationValidatorThree INSTANCE = new RegistrationValidatorThree();

    static {
        Class<SessionModel> type = SessionModel.class;
        Class<SessionModel> type2 = SessionModel.class;
        Class<SessionModel> type3 = SessionModel.class;
        // Arguments run innermost first: attachAction with TagConfig(1), then withActionIndex 2, 3
        // and 4 with attachAction between, and complete last.
        ExecutionOrder.complete(ExecutionOrder.attachAction(SessionModel.class,
                ExecutionOrder.withActionIndex(ExecutionOrder.attachAction(type3,
                        ExecutionOrder.withActionIndex(ExecutionOrder.attachAction(type2,
                                ExecutionOrder.withActionIndex(ExecutionOrder.attachAction(type, new TagConfig(1)), 2)),
                                3)),
                        4)));
    }

    // Always fails: a null value throws NullPointerException, any other value ClassCastException.
    @Override
    public final void encode(Object builder, Object context) {
        if (builder == null) {
            // A context that is not a BinaryWriter fails this cast first.
            BinaryWriter writer = (BinaryWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
