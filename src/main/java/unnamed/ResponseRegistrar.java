/*
 * Registers a two-level FieldType mapping once, in its static initializer, after INSTANCE is
 * created: FieldTag(1) wrapped with field tag 2, the same shape CodecRegistrar registers.
 */
package unnamed;

public final class ResponseRegistrar implements Applier {
    public static final ResponseRegistrar INSTANCE = new ResponseRegistrar();

    static {
        Class<FieldType> typeForTag1 = FieldType.class;
        EncoderRegistry.build(EncoderRegistry.fieldMapFor(FieldType.class, EncoderRegistry.withFieldTag(EncoderRegistry.fieldMapFor(typeForTag1, new FieldTag(1)), 2)));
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
