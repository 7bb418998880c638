/*
 * Registers a MessageType builder at class load, nesting three builders with tags 2 and 3. Encode
 * always throws and never writes.
 */
package unnamed;

public final class ThrowingEncoder implements Applier {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        final Class<MessageType> innerType = MessageType.class;
        Class<MessageType> middleType = MessageType.class;
        EncoderRegistry.register(EncoderRegistry.builderFor(MessageType.class, EncoderRegistry.withTag(EncoderRegistry.builderFor(middleType, EncoderRegistry.withTag(EncoderRegistry.builderFor(innerType, new EncoderFactory(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        // A null object raises NullPointerException through throw null; any other object raises
        // ClassCastException.
        if (object == null) {
            final Payload context = (Payload) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
