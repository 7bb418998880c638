/*
 * Registers a MessageType builder at class load, nesting three builders with tags 2 and 3. Encode
 * always throws and never writes.
 */
package unnamed;

public final class ThrowingEncoder implements Accumulator {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        final Class<SessionModel> innerType = SessionModel.class;
        Class<SessionModel> middleType = SessionModel.class;
        EncoderRegistry.register(EncoderRegistry.builderFor(SessionModel.class, EncoderRegistry.withTag(EncoderRegistry.builderFor(middleType, EncoderRegistry.withTag(EncoderRegistry.builderFor(innerType, new TagConfig(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        // A null object raises NullPointerException through throw null; any other object raises
        // ClassCastException.
        if (object == null) {
            final BinaryWriter context = (BinaryWriter) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
