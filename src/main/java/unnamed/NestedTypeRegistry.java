/*
 * Singleton Applier whose class initializer builds a ConverterType link chain. The chain starts
 * from ConverterFactory(1), nests indices 2 through 5 from the inside out, and then calls
 * Chains.finish.
 */
package unnamed;

public final class NestedTypeRegistry implements Applier {
    public static final NestedTypeRegistry INSTANCE = new NestedTypeRegistry();

    static {
        Class<ConverterType> cls = ConverterType.class;
        Class<ConverterType> cls2 = ConverterType.class;
        Class<ConverterType> cls3 = ConverterType.class;
        Class<ConverterType> cls4 = ConverterType.class;
        Chains.finish(Chains.link(ConverterType.class, Chains.withIndex(Chains.link(cls4, Chains.withIndex(Chains.link(cls3, Chains.withIndex(Chains.link(cls2, Chains.withIndex(Chains.link(cls, new ConverterFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object additionalRequest) {
        // accept always throws: NullPointerException for null input and ClassCastException
        // otherwise.
        if (obj == null) {
            BinaryWriter writer = (BinaryWriter) additionalRequest;
            throw null;
        }
        throw new ClassCastException();
    }
}
