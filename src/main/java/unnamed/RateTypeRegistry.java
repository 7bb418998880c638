/*
 * Builds, on class load, a binding of ConverterFactory(1) to ConverterType. That binding is
 * wrapped with position 2, bound again and passed to EncoderRegistry.build. accept always throws:
 * NullPointerException for a null value, ClassCastException for any other value.
 */
package unnamed;

public final class RateTypeRegistry implements Accumulator {
    public static final RateTypeRegistry instance = new RateTypeRegistry();

    static {
        EncoderRegistry.build(
                EncoderRegistry.bind(
                        SessionModel.class,
                        EncoderRegistry.withPosition(
                                EncoderRegistry.bind(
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
