/*
 * Registers a single FieldType mapping with FieldTag(1) once, when the class is first initialized;
 * INSTANCE exists before that registration runs.
 */
package unnamed;

public final class TypeAdapterRegistrar implements Applier {
    public static final TypeAdapterRegistrar INSTANCE = new TypeAdapterRegistrar();

    static {
        EncoderRegistry.build(EncoderRegistry.fieldMapFor(FieldType.class, new FieldTag(1)));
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
