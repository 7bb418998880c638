/*
 * Stateless singleton: loading the class builds a nested Chains value over ConverterType2 with
 * tags 2 and 3, and apply never completes normally, throwing for both null and non-null first
 * arguments.
 */
package unnamed;

public final class ConverterHolder implements Accumulator {
    public static final ConverterHolder INSTANCE = new ConverterHolder();

    static {
        Class cls = SessionModel.class;
        Class cls2 = SessionModel.class;
        Chains.build(Chains.of(SessionModel.class, Chains.withTag(Chains.of(cls2, Chains.withTag(Chains.of(cls, new TagConfig(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            BinaryWriter context = (BinaryWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
