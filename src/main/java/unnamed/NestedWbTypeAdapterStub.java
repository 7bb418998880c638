/*
 * Holds one shared Accumulator instance; loading the class runs Chains.build over a five-level
 * chain, and accept never returns normally.
 */
package unnamed;

public final class NestedWbTypeAdapterStub implements Accumulator {
    public static final NestedWbTypeAdapterStub INSTANCE = new NestedWbTypeAdapterStub();

    static {
        // The chain starts from new PropertyIndex(1) and is wrapped five times by
        // withValueAnnotation with ValueAnnotation.class. Between them, tagValueAnnotation numbers
        // the outer levels 2 through 5. It runs once, during class initialization.
        Chains.build(Chains.withValueAnnotation(
                SessionModel.class,
                Chains.tagValueAnnotation(
                        Chains.withValueAnnotation(
                                SessionModel.class,
                                Chains.tagValueAnnotation(
                                        Chains.withValueAnnotation(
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
                                        ),
                                        4
                                )
                        ),
                        5
                )
        ));
    }

    /**
     * For a null value the writer is first cast to BinaryWriter, so any other non-null type raises
     * ClassCastException, and then NullPointerException is thrown. Non-null values always get
     * ClassCastException.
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
