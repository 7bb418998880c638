/*
 * Loading the class registers a MessageType builder. Encode never returns: it throws
 * NullPointerException for a null object and ClassCastException otherwise.
 */
package unnamed;

public final class NullEncoder implements Accumulator {
    public static final NullEncoder INSTANCE = new NullEncoder();

    static {
        EncoderRegistry.register(EncoderRegistry.builderFor(SessionModel.class, new TagConfig(1)));
    }

    @Override
    public final void encode(Object o, Object objectEncoderContext) {
        if (o == null) {
            final BinaryWriter context = (BinaryWriter) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
