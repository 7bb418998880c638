/*
 * Singleton Applier whose class initializer nests two ValueAnnotation links, from PropertyIndex(1)
 * up to index 2, then finishes the chain.
 */
package unnamed;

public final class TypeBinder implements Accumulator {
    public static final TypeBinder INSTANCE = new TypeBinder();

    static {
        Class<SessionModel> cls = SessionModel.class;
        Chains.finish(Chains.linkNested(SessionModel.class, Chains.withNestedIndex(Chains.linkNested(cls, new TagConfig(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object additionalRequest) {
        // accept never returns normally. Null input throws NullPointerException, and non-null
        // input throws ClassCastException.
        if (obj == null) {
            BinaryWriter writer = (BinaryWriter) additionalRequest;
            throw null;
        }
        throw new ClassCastException();
    }
}
