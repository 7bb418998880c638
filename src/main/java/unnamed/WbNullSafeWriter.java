/*
 * Accumulator singleton whose apply always throws, together with a value-annotation chain that is
 * registered once when the class is initialized.
 */
package unnamed;

public final class WbNullSafeWriter implements Accumulator {
    public static final WbNullSafeWriter INSTANCE = new WbNullSafeWriter();

    static {
        // The chain is built inside out: PropertyIndex(1) gets attachValueType and value tag 2,
        // then again with tag 3, then a final attachValueType before it is registered.
        Chains.register(Chains.attachValueType(SessionModel.class, Chains.taggedValue(Chains.attachValueType(SessionModel.class, Chains.taggedValue(Chains.attachValueType(SessionModel.class, new TagConfig(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object output) {
        // Both paths throw: a null value after the writer cast, any other value as a ClassCastException.
        if (value == null) {
            BinaryWriter writer = (BinaryWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
