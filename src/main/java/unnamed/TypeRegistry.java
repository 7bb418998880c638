/*
 * Holds a single shared instance and, when the class loads, builds an encoder description from
 * registrations nested six deep. accept never returns normally.
 */
package unnamed;

public final class TypeRegistry implements Accumulator {
    public static final TypeRegistry instance = new TypeRegistry();

    static {
        // Built from the inside out: PropertyIndex(1) is registered under ValueAnnotation, then
        // each level wraps it with withTag and registers the result under ValueAnnotation again.
        // The tags run 2, 3, 4, 5, 6 from the innermost level outward, and the outermost result
        // goes to EncoderRegistry.build.
        EncoderRegistry.build(
                EncoderRegistry.register(
                        SessionModel.class,
                        EncoderRegistry.withTag(
                                EncoderRegistry.register(
                                        SessionModel.class,
                                        EncoderRegistry.withTag(
                                                EncoderRegistry.register(
                                                        SessionModel.class,
                                                        EncoderRegistry.withTag(
                                                                EncoderRegistry.register(
                                                                        SessionModel.class,
                                                                        EncoderRegistry.withTag(
                                                                                EncoderRegistry.register(
                                                                                        SessionModel.class,
                                                                                        EncoderRegistry.withTag(
                                                                                                EncoderRegistry.register(
                                                                                                        SessionModel.class,
                                                                                                        new TagConfig(1)
                                                                                                ),
                                                                                                2
                                                                                        )
                                                                                ),
                                                                                3
                                                                        )
                                                                ),
                                                                4
                                                        )
                                                ),
                                                5
                                        )
                                ),
                                6
                        )
                )
        );
    }

    @Override
    public void encode(Object value, Object target) {
        if (value == null) {
            BinaryWriter writer = (BinaryWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
