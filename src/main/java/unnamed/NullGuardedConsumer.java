/*
 * Provides an Accumulator whose encode throws on every call: a NullPointerException for a null
 * value and a ClassCastException otherwise. Loading the class also registers a SessionModel
 * binding with MessageParserRegistry.
 */
package unnamed;

public final class NullGuardedConsumer implements Accumulator {
    public static final NullGuardedConsumer INSTANCE;

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            BinaryWriter target = (BinaryWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        NullGuardedConsumer nullGuardedConsumer = new NullGuardedConsumer();
        INSTANCE = nullGuardedConsumer;
        Class<SessionModel> messageType = SessionModel.class;
        // The binding is built from the inside out: SessionModel with TagConfig(1), then tag 2,
        // then bound to SessionModel again before it is registered.
        MessageParserRegistry.register(MessageParserRegistry.bind(messageType, MessageParserRegistry.withTag(MessageParserRegistry.bind(messageType, new TagConfig(1)), 2)));
    }
}
