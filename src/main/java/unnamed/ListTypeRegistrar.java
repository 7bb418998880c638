/*
 * Registers a nested MessageType mapping once, in its static initializer: MessageTag(1) is
 * innermost, wrapped with tag 2 and then with tag 3 before build is called. INSTANCE is created
 * before that block runs.
 */
package unnamed;

public final class ListTypeRegistrar implements Applier {
    public static final ListTypeRegistrar INSTANCE = new ListTypeRegistrar();

    static {
        Class<MessageType> typeForTag1 = MessageType.class;
        Class<MessageType> typeForTag2 = MessageType.class;
        EncoderRegistry.build(EncoderRegistry.mapFor(MessageType.class, EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag2, EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag1, new MessageTag(1)), 2)), 3)));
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
