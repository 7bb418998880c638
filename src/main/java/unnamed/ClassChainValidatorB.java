/*
 * Encoder object with one shared INSTANCE. Loading the class registers, through EncoderRegistry, a
 * SessionModel chain: tag 1 wrapped by indices 2 and then 3. encode never returns normally: with a
 * null target it casts value to BinaryWriter and then throws NullPointerException, and otherwise
 * it throws ClassCastException.
 */
package unnamed;

public final class ClassChainValidatorB implements Accumulator {
    public static final ClassChainValidatorB INSTANCE = new ClassChainValidatorB();

    static {
        EncoderRegistry.register(EncoderRegistry.wrap(SessionModel.class, EncoderRegistry.withIndex(EncoderRegistry.wrap(SessionModel.class, EncoderRegistry.withIndex(EncoderRegistry.wrap(SessionModel.class, new TagConfig(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object target, Object value) {
        if (target == null) {
            BinaryWriter payload = (BinaryWriter) value;
            throw null;
        }
        throw new ClassCastException();
    }
}
