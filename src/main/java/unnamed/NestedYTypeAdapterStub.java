/*
 * Holds one shared Accumulator instance; loading the class builds a six-level chain through
 * Chains, and its accept method throws on every input.
 */
package unnamed;

public final class NestedYTypeAdapterStub implements Accumulator {
    public static final NestedYTypeAdapterStub INSTANCE = new NestedYTypeAdapterStub();

    static {
        // The innermost value is new Action(1). Each of the six withConverterType2 calls wraps it
        // with ConverterType2.class, and the tagConverterType2 calls between them number the
        // levels 2 through 6 from the inside out. Chains.build runs on this chain once, when the
        // class is initialized.
        Chains.build(Chains.withConverterType2(
                SessionModel.class,
                Chains.tagConverterType2(
                        Chains.withConverterType2(
                                SessionModel.class,
                                Chains.tagConverterType2(
                                        Chains.withConverterType2(
                                                SessionModel.class,
                                                Chains.tagConverterType2(
                                                        Chains.withConverterType2(
                                                                SessionModel.class,
                                                                Chains.tagConverterType2(
                                                                        Chains.withConverterType2(
                                                                                SessionModel.class,
                                                                                Chains.tagConverterType2(
                                                                                        Chains.withConverterType2(
                                                                                                SessionModel.class,
                                                                                                new TagConfig(1)
                                                                                        ),
                                                                                        2
                                                                                )
                                                                        ),
                                                                        3
                                                                )
                                                        ),
                                                        4
                                                )
                                        ),
                                        5
                                )
                        ),
                        6
                )
        ));
    }

    /**
     * A null value first casts writer to BinaryWriter, so a writer of another type ends in
     * ClassCastException; otherwise NullPointerException is thrown. Every non-null value ends in
     * ClassCastException, so callers never get a normal return.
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
