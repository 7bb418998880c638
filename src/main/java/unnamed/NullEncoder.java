/*
 * Loading the class registers a MessageType builder. Encode never returns: it throws
 * NullPointerException for a null object and ClassCastException otherwise.
 */
package unnamed;

public final class NullEncoder implements Applier {
    public static final NullEncoder INSTANCE = new NullEncoder();

    static {
        EncoderRegistry.register(EncoderRegistry.builderFor(MessageType.class, new EncoderFactory(1)));
    }

    @Override
    public final void encode(Object o, Object objectEncoderContext) {
        if (o == null) {
            final Payload context = (Payload) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
