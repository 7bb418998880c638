/*
 * Registers, at class initialization, a value chain nested three wraps deep with Chains, and
 * exposes a shared Accumulator instance.
 */
package unnamed;

public final class ClassRegistrarWb2Pair implements Accumulator {

    /**
     * Exists before the static block registers the chain, since static initializers run top to
     * bottom.
     */
    public static final ClassRegistrarWb2Pair INSTANCE = new ClassRegistrarWb2Pair();

    static {

        Class klass = SessionModel.class;
        Class klass1 = SessionModel.class;

        // Built from the innermost call out: PropertyIndex(1) is wrapped with ValueAnnotation and
        // indexed with 2. That result is wrapped and indexed with 3, then wrapped once more and
        // registered. klass and klass1 are the same class as the outer literal.
        Chains.register(
                Chains.wrapValue(
                        SessionModel.class,
                        Chains.indexValue(
                                Chains.wrapValue(
                                        klass1,
                                        Chains.indexValue(
                                                Chains.wrapValue(
                                                        klass,
                                                        new TagConfig(1)
                                                ),
                                                2
                                        )
                                ),
                                3
                        )
                )
        );

    }

    @Override
    public final void encode(Object o, Object o1) {

        if (o == null) {

            BinaryWriter writer = (BinaryWriter) o1;

            throw null;

        } else {

            throw new ClassCastException();

        }
    }
}
