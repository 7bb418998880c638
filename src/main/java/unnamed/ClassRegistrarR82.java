/*
 * Registers one nested converter chain with Chains when the class is first initialized, and
 * exposes a single shared Accumulator instance. The chain starts from ConverterFactory(1) and
 * alternates wrapConverter and indexConverter outward.
 */
package unnamed;

public final class ClassRegistrarR82 implements Accumulator {

    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * below registers the chain, and both happen once per class loader.
     */
    public static final ClassRegistrarR82 INSTANCE = new ClassRegistrarR82();

    static {

        Class klass = SessionModel.class;
        Class klass1 = SessionModel.class;

        // Built inside out: ConverterFactory(1) is wrapped with ConverterType, indexed with 2,
        // wrapped again, indexed with 3, then wrapped a final time and registered. klass and
        // klass1 are both ConverterType.class, so all three wraps use the same class.
        Chains.register(
                Chains.wrapConverter(
                        SessionModel.class,
                        Chains.indexConverter(
                                Chains.wrapConverter(
                                        klass1,
                                        Chains.indexConverter(
                                                Chains.wrapConverter(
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
