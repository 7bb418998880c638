/*
 * Applier singleton whose class initialisation registers a three-level property chain on
 * ValueAnnotation, with PropertyIndex(1) innermost and nested at depths 2 and 3.
 */
package unnamed;

public final class WidgetTypeRegistrar implements Accumulator {
    
    public static final WidgetTypeRegistrar INSTANCE = new WidgetTypeRegistrar();

    static {
        Class<SessionModel> cls = SessionModel.class;
        Class<SessionModel> cls2 = SessionModel.class;
        Chains.register(Chains.startProperty(SessionModel.class,
                Chains.nestProperty(Chains.startProperty(cls2,
                Chains.nestProperty(Chains.startProperty(cls, new TagConfig(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // accept never returns normally: a null first argument throws NullPointerException via
        // throw null, and anything else throws ClassCastException.
        if (obj == null) {
            BinaryWriter chain = (BinaryWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
