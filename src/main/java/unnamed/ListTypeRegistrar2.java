/*
 * Applier singleton whose class initialisation registers a two-level property chain on
 * ValueAnnotation, with PropertyIndex(1) nested at depth 2. accept always throws:
 * NullPointerException for null and ClassCastException otherwise.
 */
package unnamed;

public final class ListTypeRegistrar2 implements Applier {
    
    public static final ListTypeRegistrar2 INSTANCE = new ListTypeRegistrar2();

    static {
        Class<ValueAnnotation> cls = ValueAnnotation.class;
        Chains.register(Chains.startProperty(ValueAnnotation.class,
                Chains.nestProperty(Chains.startProperty(cls, new PropertyIndex(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            Chain chain = (Chain) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
