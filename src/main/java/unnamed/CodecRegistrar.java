/*
 * Registers a two-level FieldType mapping once, when the class is first initialized: FieldTag(1)
 * is innermost, wrapped with field tag 2 before build. INSTANCE is created before this runs.
 */
package unnamed;

public final class CodecRegistrar implements Accumulator {
    public static final CodecRegistrar INSTANCE = new CodecRegistrar();

    static {
        Class<SessionModel> typeForTag1 = SessionModel.class;
        EncoderRegistry.build(EncoderRegistry.fieldMapFor(SessionModel.class, EncoderRegistry.withFieldTag(EncoderRegistry.fieldMapFor(typeForTag1, new TagConfig(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object payload) {
        if (value == null) {
            BinaryWriter target = (BinaryWriter) payload;
            throw null;
        }
        throw new ClassCastException();
    }
}
