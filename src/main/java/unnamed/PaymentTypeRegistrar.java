/*
 * Registers an encoder mapping for MessageType once, in the static initializer, when the class is
 * first initialized; INSTANCE is created just before that block runs because its initializer comes
 * first in the text.
 */
package unnamed;

public final class PaymentTypeRegistrar implements Applier {
    public static final PaymentTypeRegistrar INSTANCE = new PaymentTypeRegistrar();

    static {
        Class<MessageType> typeForTag1 = MessageType.class;
        Class<MessageType> typeForTag2 = MessageType.class;
        Class<MessageType> typeForTag3 = MessageType.class;
        Class<MessageType> typeForTag4 = MessageType.class;
        Class<MessageType> typeForTag5 = MessageType.class;
        Class<MessageType> typeForTag6 = MessageType.class;
        Class<MessageType> typeForTag7 = MessageType.class;
        // The nesting is built inside out: the innermost map holds MessageTag(1), and each withTag
        // wrapper adds the next tag, 2 through 8, around it before the outer map is passed to
        // build.
        EncoderRegistry.build(EncoderRegistry.mapFor(MessageType.class,
                EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag7,
                EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag6,
                EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag5,
                EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag4, EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag3, EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag2, EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag1, new MessageTag(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)));
    }

    @Override
    public final void apply(Object value, Object payload) {
        if (value == null) {
            Payload target = (Payload) payload;
            throw null;
        }
        throw new ClassCastException();
    }
}
