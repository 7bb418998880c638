/*
 * Holds one shared Accumulator whose class initializer runs Chains.build once over a three-level
 * chain, and whose accept never returns normally.
 */
package unnamed;

public final class NullCheckingTypeAdapterStub implements Accumulator {
    public static final NullCheckingTypeAdapterStub INSTANCE = new NullCheckingTypeAdapterStub();

    static {     Chains.build(Chains.withConverterType(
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
    ));}

    /**
     * A null value casts writer to BinaryWriter, so another writer type gives ClassCastException,
     * then NullPointerException is thrown; a non-null value gives ClassCastException.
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
