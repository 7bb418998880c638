/*
 * Applier singleton whose class initialisation registers a six-level action chain on MessageType.
 * Action(1) is innermost, and each startAction and nestAction pair wraps it with depths 2 up to 6.
 */
package unnamed;

public final class ChainedTypeRegistrar implements Accumulator {
    
    public static final ChainedTypeRegistrar INSTANCE = new ChainedTypeRegistrar();

    static {
        Class<SessionModel> cls = SessionModel.class;
        Class<SessionModel> cls2 = SessionModel.class;
        Class<SessionModel> cls3 = SessionModel.class;
        Class<SessionModel> cls4 = SessionModel.class;
        Class<SessionModel> cls5 = SessionModel.class;
        Chains.register(Chains.startAction(SessionModel.class,
                Chains.nestAction(Chains.startAction(cls5,
                Chains.nestAction(Chains.startAction(cls4,
                Chains.nestAction(Chains.startAction(cls3,
                Chains.nestAction(Chains.startAction(cls2,
                Chains.nestAction(Chains.startAction(cls, new TagConfig(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // accept never returns normally: a null first argument throws NullPointerException, and
        // any other argument throws ClassCastException.
        if (obj == null) {
            BinaryWriter chain = (BinaryWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
