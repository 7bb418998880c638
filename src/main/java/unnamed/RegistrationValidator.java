/*
 * A singleton Accumulator whose class initialization runs a chain of ExecutionOrder calls on
 * SessionModel, starting from a TagConfig with value 1 and adding indices 2 to 5. Its encode
 * method never completes normally.
 */
package unnamed;

public final class RegistrationValidator implements Accumulator {
    public static final RegistrationValidator INSTANCE = new RegistrationValidator();

    static {
        Class<SessionModel> type = SessionModel.class;
        Class<SessionModel> type2 = SessionModel.class;
        Class<SessionModel> type3 = SessionModel.class;
        Class<SessionModel> type4 = SessionModel.class;
        // Arguments run innermost first: attach with TagConfig(1), then withIndex 2, 3, 4 and 5,
        // each followed by an attach, and complete last.
        ExecutionOrder.complete(ExecutionOrder.attach(SessionModel.class,
                ExecutionOrder.withIndex(ExecutionOrder.attach(type4,
                        ExecutionOrder.withIndex(ExecutionOrder.attach(type3,
                                ExecutionOrder.withIndex(ExecutionOrder.attach(type2,
                                        ExecutionOrder.withIndex(ExecutionOrder.attach(type, new TagConfig(1)), 2)),
                                        3)),
                                4)),
                        5)));
    }

    // Always fails: a null value throws NullPointerException, any other value ClassCastException.
    @Override
    public final void encode(Object builder, Object context) {
        if (builder == null) {
            // With a null builder, a context that is not a BinaryWriter fails this cast with
            // ClassCastException before the throw is reached.
            BinaryWriter writer = (BinaryWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
