package unnamed;

public final class ClassChainValidatorC implements Applier {
    public static final ClassChainValidatorC INSTANCE = new ClassChainValidatorC();

    static {
        EncoderRegistry.register(EncoderRegistry.wrap(MessageType.class, EncoderRegistry.withIndex(EncoderRegistry.wrap(MessageType.class, EncoderRegistry.withIndex(EncoderRegistry.wrap(MessageType.class, EncoderRegistry.withIndex(EncoderRegistry.wrap(MessageType.class, EncoderRegistry.withIndex(EncoderRegistry.wrap(MessageType.class, EncoderRegistry.withIndex(EncoderRegistry.wrap(MessageType.class, new EncoderFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object target, Object value) {
        if (target == null) {
            Payload payload = (Payload) value;
            throw null;
        }
        throw new ClassCastException();
    }
}
