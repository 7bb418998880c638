/*
 * Encoder object with one shared INSTANCE. Loading the class registers, through EncoderRegistry, a
 * SessionModel chain with tag 1 wrapped in turn by indices 2, 3, 4, 5 and 6. encode never returns
 * normally: with a null target it casts value to BinaryWriter and then throws
 * NullPointerException, and otherwise it throws ClassCastException.
 */
package unnamed;

public final class ClassChainValidatorC implements Accumulator {
    public static final ClassChainValidatorC INSTANCE = new ClassChainValidatorC();

    static {
        EncoderRegistry.register(EncoderRegistry.wrap(SessionModel.class, EncoderRegistry.withIndex(EncoderRegistry.wrap(SessionModel.class, EncoderRegistry.withIndex(EncoderRegistry.wrap(SessionModel.class, EncoderRegistry.withIndex(EncoderRegistry.wrap(SessionModel.class, EncoderRegistry.withIndex(EncoderRegistry.wrap(SessionModel.class, EncoderRegistry.withIndex(EncoderRegistry.wrap(SessionModel.class, new TagConfig(1)), 2)), 3)), 4)), 5)), 6)));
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
