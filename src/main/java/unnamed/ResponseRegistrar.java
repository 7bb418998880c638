/*
 * Registers a two-level FieldType mapping once, in its static initializer, after INSTANCE is
 * created: FieldTag(1) wrapped with field tag 2, the same shape CodecRegistrar registers.
 */
package unnamed;

public final class ResponseRegistrar implements Accumulator {
    public static final ResponseRegistrar INSTANCE = new ResponseRegistrar();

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
