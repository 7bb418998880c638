/*
 * Applier singleton whose class initialisation registers a three-level converter chain on
 * ConverterType, with ConverterFactory(1) innermost and nested at depths 2 and 3.
 */
package unnamed;

public final class TypeTokenRegistrar implements Applier {

    public static final TypeTokenRegistrar INSTANCE = new TypeTokenRegistrar();

    static {
        Class<ConverterType> cls = ConverterType.class;
        Class<ConverterType> cls2 = ConverterType.class;
        Chains.register(Chains.startConverter(ConverterType.class,
                Chains.nestConverter(Chains.startConverter(cls2,
                Chains.nestConverter(Chains.startConverter(cls, new ConverterFactory(1)), 2)), 3)));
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
