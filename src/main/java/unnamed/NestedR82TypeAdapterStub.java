/*
 * Holds one shared Accumulator instance; loading the class runs Chains.build once over a
 * three-level chain, and accept always throws.
 */
package unnamed;

public final class NestedR82TypeAdapterStub implements Accumulator {
    public static final NestedR82TypeAdapterStub INSTANCE = new NestedR82TypeAdapterStub();

    static {
        // The chain starts from new ConverterFactory(1) and is wrapped three times by
        // withConverterType with ConverterType.class, with tagConverterType numbering the outer
        // levels 2 and 3.
        Chains.build(Chains.withConverterType(
                SessionModel.class,
                Chains.tagConverterType(
                        Chains.withConverterType(
                                SessionModel.class,
                                Chains.tagConverterType(
                                        Chains.withConverterType(
                                                SessionModel.class,
                                                new TagConfig(1)
                                        ),
                                        2
                                )
                        ),
                        3
                )
        ));
    }

    /**
     * A null value casts writer to BinaryWriter, then throws NullPointerException; a non-null
     * value throws ClassCastException.
     */
    @Override
    public final void encode(Object value, Object writer) {
        if (value == null) {
            BinaryWriter binaryWriter = (BinaryWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
