/*
 * Builds, on class load, a registration of PropertyIndex(1) under ValueAnnotation. That
 * registration is wrapped with tag 2, registered again and passed to EncoderRegistry.build. accept
 * always throws: NullPointerException for a null value, ClassCastException for any other value.
 */
package unnamed;

public final class ChainedTypeRegistry implements Accumulator {
    public static final ChainedTypeRegistry instance = new ChainedTypeRegistry();

    static {
        EncoderRegistry.build(
                EncoderRegistry.register(
                        SessionModel.class,
                        EncoderRegistry.withTag(
                                EncoderRegistry.register(
                                        SessionModel.class,
                                        new TagConfig(1)
                                ),
                                2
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
