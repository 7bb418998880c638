/*
 * Applier singleton whose class initialisation registers a six-level action chain on MessageType.
 * Action(1) is innermost, and each startAction and nestAction pair wraps it with depths 2 up to 6.
 */
package unnamed;

public final class ChainedTypeRegistrar implements Applier {
    
    public static final ChainedTypeRegistrar INSTANCE = new ChainedTypeRegistrar();

    static {
        Class<MessageType> cls = MessageType.class;
        Class<MessageType> cls2 = MessageType.class;
        Class<MessageType> cls3 = MessageType.class;
        Class<MessageType> cls4 = MessageType.class;
        Class<MessageType> cls5 = MessageType.class;
        Chains.register(Chains.startAction(MessageType.class,
                Chains.nestAction(Chains.startAction(cls5,
                Chains.nestAction(Chains.startAction(cls4,
                Chains.nestAction(Chains.startAction(cls3,
                Chains.nestAction(Chains.startAction(cls2,
                Chains.nestAction(Chains.startAction(cls, new Action(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // accept never returns normally: a null first argument throws NullPointerException, and
        // any other argument throws ClassCastException.
        if (obj == null) {
            Chain chain = (Chain) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
