/*
 * Holds one shared Accumulator instance; loading the class runs Chains.build over a three-level
 * chain, and accept never returns normally.
 */
package unnamed;

public final class WbPairTypeAdapterStub implements Accumulator {
    public static final WbPairTypeAdapterStub INSTANCE = new WbPairTypeAdapterStub();

    static {
        // The chain starts from new PropertyIndex(1) and is wrapped three times by
        // withValueAnnotation with ValueAnnotation.class, with tagValueAnnotation numbering the
        // outer levels 2 and 3.
        Chains.build(Chains.withValueAnnotation(
                SessionModel.class,
                Chains.tagValueAnnotation(
                        Chains.withValueAnnotation(
                                SessionModel.class,
                                Chains.tagValueAnnotation(
                                        Chains.withValueAnnotation(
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
