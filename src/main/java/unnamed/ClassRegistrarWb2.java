/*
 * Registers one nested value chain with Chains at class initialization and exposes a shared
 * Accumulator instance. The chain grows outward from PropertyIndex(1) by alternating wrapValue and
 * indexValue.
 */
package unnamed;

public final class ClassRegistrarWb2 implements Accumulator {

    /**
     * Assigned before the static block runs, because static initializers execute in textual order.
     */
    public static final ClassRegistrarWb2 INSTANCE = new ClassRegistrarWb2();

    static {

        Class klass = SessionModel.class;
        Class klass1 = SessionModel.class;

        // Built inside out: PropertyIndex(1) is wrapped with ValueAnnotation, indexed with 2,
        // wrapped, indexed with 3, wrapped once more, then registered. klass and klass1 are the
        // same class as the outer literal.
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
