/*
 * Singleton Applier whose static setup registers a chain of ConverterType annotations with
 * EncoderRegistry the first time the class loads.
 */
package unnamed;

public final class ConfigEncoder implements Accumulator {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    static {
        // The chain is built from the inside out: ConverterFactory(1) is wrapped by
        // withAnnotation, then nextAnnotation attaches index 2, and this repeats up to 7 before
        // complete closes the chain.
        EncoderRegistry.complete(EncoderRegistry.withAnnotation(SessionModel.class, EncoderRegistry.nextAnnotation(EncoderRegistry.withAnnotation(SessionModel.class, EncoderRegistry.nextAnnotation(EncoderRegistry.withAnnotation(SessionModel.class, EncoderRegistry.nextAnnotation(EncoderRegistry.withAnnotation(SessionModel.class, EncoderRegistry.nextAnnotation(EncoderRegistry.withAnnotation(SessionModel.class, EncoderRegistry.nextAnnotation(EncoderRegistry.withAnnotation(SessionModel.class, EncoderRegistry.nextAnnotation(EncoderRegistry.withAnnotation(SessionModel.class, new TagConfig(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            BinaryWriter binaryWriter = (BinaryWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
