/*
 * Applier singleton whose class initialisation registers a ten-level nested property chain on
 * ValueAnnotation. Its accept method never returns normally.
 */
package unnamed;

public final class SetTypeRegistrar implements Accumulator {
    
    public static final SetTypeRegistrar INSTANCE = new SetTypeRegistrar();

    static {
        Class<SessionModel> cls = SessionModel.class;
        Class<SessionModel> cls2 = SessionModel.class;
        Class<SessionModel> cls3 = SessionModel.class;
        Class<SessionModel> cls4 = SessionModel.class;
        Class<SessionModel> cls5 = SessionModel.class;
        Class<SessionModel> cls6 = SessionModel.class;
        Class<SessionModel> cls7 = SessionModel.class;
        Class<SessionModel> cls8 = SessionModel.class;
        Class<SessionModel> cls9 = SessionModel.class;
        // Read it inside out: startProperty(cls, PropertyIndex(1)) is the core, each nestProperty
        // wraps the previous level with the next depth from 2 to 10, and the outer startProperty
        // closes the chain. All nine cls locals hold the same class.
        Chains.register(Chains.startProperty(SessionModel.class,
                Chains.nestProperty(Chains.startProperty(cls9,
                Chains.nestProperty(Chains.startProperty(cls8,
                Chains.nestProperty(Chains.startProperty(cls7,
                Chains.nestProperty(Chains.startProperty(cls6,
                Chains.nestProperty(Chains.startProperty(cls5,
                Chains.nestProperty(Chains.startProperty(cls4,
                Chains.nestProperty(Chains.startProperty(cls3,
                Chains.nestProperty(Chains.startProperty(cls2,
                Chains.nestProperty(Chains.startProperty(cls, new TagConfig(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // After the cast to Chain, a null first argument throws NullPointerException via throw
        // null; any non-null argument throws ClassCastException.
        if (obj == null) {
            BinaryWriter chain = (BinaryWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
