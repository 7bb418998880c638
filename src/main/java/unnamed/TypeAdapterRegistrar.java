/*
 * Registers a single FieldType mapping with FieldTag(1) once, when the class is first initialized;
 * INSTANCE exists before that registration runs.
 */
package unnamed;

public final class TypeAdapterRegistrar implements Accumulator {
    public static final TypeAdapterRegistrar INSTANCE = new TypeAdapterRegistrar();

    static {
        EncoderRegistry.build(EncoderRegistry.fieldMapFor(SessionModel.class, new TagConfig(1)));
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
