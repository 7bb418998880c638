package unnamed;

public final class NullGuardedConsumer implements Accumulator {
    public static final NullGuardedConsumer INSTANCE;

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            AccumulatorContext target = (AccumulatorContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        NullGuardedConsumer nullGuardedConsumer = new NullGuardedConsumer();
        INSTANCE = nullGuardedConsumer;
        Class<MessageType> messageType = MessageType.class;
        MessageParserRegistry.register(MessageParserRegistry.bind(messageType, MessageParserRegistry.withTag(MessageParserRegistry.bind(messageType, new EncoderFactory(1)), 2)));
    }
}
