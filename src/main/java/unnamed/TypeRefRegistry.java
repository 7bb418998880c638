/*
 * Singleton Applier whose class initializer builds a ConverterType link chain. The chain starts
 * from ConverterFactory(1), adds indices 2 to 4, and is then finished through Chains.finish.
 */
package unnamed;

public final class TypeRefRegistry implements Applier {
    public static final TypeRefRegistry INSTANCE = new TypeRefRegistry();

    static {
        Class<ConverterType> cls = ConverterType.class;
        Class<ConverterType> cls2 = ConverterType.class;
        Class<ConverterType> cls3 = ConverterType.class;
        // Links nest from the inside out: the factory at 1, then indices 2, 3 and 4 on the
        // outermost link.
        Chains.finish(Chains.link(ConverterType.class, Chains.withIndex(Chains.link(cls3, Chains.withIndex(Chains.link(cls2, Chains.withIndex(Chains.link(cls, new ConverterFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object additionalRequest) {
        // accept never returns normally. Null input throws NullPointerException, and any other
        // value throws ClassCastException.
        if (obj == null) {
            BinaryWriter writer = (BinaryWriter) additionalRequest;
            throw null;
        }
        throw new ClassCastException();
    }
}
