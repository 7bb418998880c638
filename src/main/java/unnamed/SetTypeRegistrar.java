/*
 * Applier singleton whose class initialisation registers a ten-level nested property chain on
 * ValueAnnotation. Its accept method never returns normally.
 */
package unnamed;

public final class SetTypeRegistrar implements Applier {
    
    public static final SetTypeRegistrar INSTANCE = new SetTypeRegistrar();

    static {
        Class<ValueAnnotation> cls = ValueAnnotation.class;
        Class<ValueAnnotation> cls2 = ValueAnnotation.class;
        Class<ValueAnnotation> cls3 = ValueAnnotation.class;
        Class<ValueAnnotation> cls4 = ValueAnnotation.class;
        Class<ValueAnnotation> cls5 = ValueAnnotation.class;
        Class<ValueAnnotation> cls6 = ValueAnnotation.class;
        Class<ValueAnnotation> cls7 = ValueAnnotation.class;
        Class<ValueAnnotation> cls8 = ValueAnnotation.class;
        Class<ValueAnnotation> cls9 = ValueAnnotation.class;
        // Read it inside out: startProperty(cls, PropertyIndex(1)) is the core, each nestProperty
        // wraps the previous level with the next depth from 2 to 10, and the outer startProperty
        // closes the chain. All nine cls locals hold the same class.
        Chains.register(Chains.startProperty(ValueAnnotation.class,
                Chains.nestProperty(Chains.startProperty(cls9,
                Chains.nestProperty(Chains.startProperty(cls8,
                Chains.nestProperty(Chains.startProperty(cls7,
                Chains.nestProperty(Chains.startProperty(cls6,
                Chains.nestProperty(Chains.startProperty(cls5,
                Chains.nestProperty(Chains.startProperty(cls4,
                Chains.nestProperty(Chains.startProperty(cls3,
                Chains.nestProperty(Chains.startProperty(cls2,
                Chains.nestProperty(Chains.startProperty(cls, new PropertyIndex(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // After the cast to Chain, a null first argument throws NullPointerException via throw
        // null; any non-null argument throws ClassCastException.
        if (obj == null) {
            Chain chain = (Chain) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
