/*
 * Singleton Applier that registers a two-step ConverterType2 action chain with EncoderRegistry
 * when the class loads.
 */
package unnamed;

public final class RequestEncoder implements Accumulator {
    public static final RequestEncoder INSTANCE = new RequestEncoder();

    static {
        // Action(1) is wrapped by withAction, nextAction attaches index 2, and the outer
        // withAction result is completed.
        EncoderRegistry.complete(EncoderRegistry.withAction(SessionModel.class, EncoderRegistry.nextAction(EncoderRegistry.withAction(SessionModel.class, new TagConfig(1)), 2)));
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
