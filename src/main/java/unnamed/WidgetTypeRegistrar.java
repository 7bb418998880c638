/*
 * Applier singleton whose class initialisation registers a three-level property chain on
 * ValueAnnotation, with PropertyIndex(1) innermost and nested at depths 2 and 3.
 */
package unnamed;

public final class WidgetTypeRegistrar implements Applier {
    
    public static final WidgetTypeRegistrar INSTANCE = new WidgetTypeRegistrar();

    static {
        Class<ValueAnnotation> cls = ValueAnnotation.class;
        Class<ValueAnnotation> cls2 = ValueAnnotation.class;
        Chains.register(Chains.startProperty(ValueAnnotation.class,
                Chains.nestProperty(Chains.startProperty(cls2,
                Chains.nestProperty(Chains.startProperty(cls, new PropertyIndex(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // accept never returns normally: a null first argument throws NullPointerException via
        // throw null, and anything else throws ClassCastException.
        if (obj == null) {
            Chain chain = (Chain) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
