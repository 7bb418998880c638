/*
 * Accumulator singleton whose apply always throws, alongside a converter chain that is registered
 * when the class is initialized.
 */
package unnamed;

public final class NullSafeEncoder implements Accumulator {
    public static final NullSafeEncoder INSTANCE = new NullSafeEncoder();

    static {
        // The chain is ConverterFactory(1) wrapped by attachType and tagged 2, then wrapped by
        // attachType once more before it is registered.
        Chains.register(Chains.attachType(SessionModel.class, Chains.tagged(Chains.attachType(SessionModel.class, new TagConfig(1)), 2)));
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
