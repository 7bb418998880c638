/*
 * Stateless singleton: loading the class builds a nested Chains value over ConverterType2 with
 * tags 2 and 3, and apply never completes normally, throwing for both null and non-null first
 * arguments.
 */
package unnamed;

public final class ConverterHolder implements Accumulator {
    public static final ConverterHolder INSTANCE = new ConverterHolder();

    static {
        Class cls = ConverterType2.class;
        Class cls2 = ConverterType2.class;
        Chains.build(Chains.of(ConverterType2.class, Chains.withTag(Chains.of(cls2, Chains.withTag(Chains.of(cls, new Action(1)), 2)), 3)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        if (obj == null) {
            AccumulatorContext context = (AccumulatorContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
