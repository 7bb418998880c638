/*
 * Accumulator singleton whose apply never completes normally, paired with a converter chain that
 * is registered once when the class is initialized.
 */
package unnamed;

public final class NullSafeWriter implements Accumulator {
    public static final NullSafeWriter INSTANCE = new NullSafeWriter();

    static {
        // The chain is built inside out: ConverterFactory(1) gets attachType and tag 2, then again
        // with tags 3 and 4, then one last attachType before it is registered.
        Chains.register(Chains.attachType(SessionModel.class, Chains.tagged(Chains.attachType(SessionModel.class, Chains.tagged(Chains.attachType(SessionModel.class, Chains.tagged(Chains.attachType(SessionModel.class, new TagConfig(1)), 2)), 3)), 4)));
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
