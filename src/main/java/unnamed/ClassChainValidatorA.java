package unnamed;

public final class ClassChainValidatorA implements Applier {
    public static final ClassChainValidatorA INSTANCE = new ClassChainValidatorA();

    static {
        EncoderRegistry.register(EncoderRegistry.wrap(MessageType.class, EncoderRegistry.withIndex(EncoderRegistry.wrap(MessageType.class, EncoderRegistry.withIndex(EncoderRegistry.wrap(MessageType.class, new EncoderFactory(1)), 2)), 3)));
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
