/*
 * Singleton Applier that registers a ConverterType annotation chain with EncoderRegistry when the
 * class loads.
 */
package unnamed;

public final class SimpleEncoder implements Accumulator {
    public static final SimpleEncoder INSTANCE = new SimpleEncoder();

    static {
        // This is the same nesting as the longer chains, but with four steps: ConverterFactory(1)
        // is wrapped, then indices 2, 3 and 4 are attached in turn before complete closes the
        // chain.
        EncoderRegistry.complete(EncoderRegistry.withAnnotation(SessionModel.class, EncoderRegistry.nextAnnotation(EncoderRegistry.withAnnotation(SessionModel.class, EncoderRegistry.nextAnnotation(EncoderRegistry.withAnnotation(SessionModel.class, EncoderRegistry.nextAnnotation(EncoderRegistry.withAnnotation(SessionModel.class, new TagConfig(1)), 2)), 3)), 4)));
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
