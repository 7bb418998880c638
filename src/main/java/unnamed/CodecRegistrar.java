/*
 * Registers a two-level FieldType mapping once, when the class is first initialized: FieldTag(1)
 * is innermost, wrapped with field tag 2 before build. INSTANCE is created before this runs.
 */
package unnamed;

public final class CodecRegistrar implements Applier {
    public static final CodecRegistrar INSTANCE = new CodecRegistrar();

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
