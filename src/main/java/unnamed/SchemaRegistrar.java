/*
 * Singleton Applier whose class initializer builds an EncoderRegistry chain of LiteModel entries,
 * and whose accept never returns normally.
 */
package unnamed;

public final class SchemaRegistrar implements Accumulator {
    /**
     * Declared before the static block, so INSTANCE exists before the registry chain is built when
     * the class first loads.
     */
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    static {
        Class<SessionModel> modelType0 = SessionModel.class;
        Class<SessionModel> modelType1 = SessionModel.class;
        Class<SessionModel> modelType2 = SessionModel.class;
        Class<SessionModel> modelType3 = SessionModel.class;
        Class<SessionModel> modelType4 = SessionModel.class;
        Class<SessionModel> modelType5 = SessionModel.class;
        Class<SessionModel> modelType6 = SessionModel.class;
        Class<SessionModel> modelType7 = SessionModel.class;
        Class<SessionModel> modelType8 = SessionModel.class;
        Class<SessionModel> modelType9 = SessionModel.class;
        Class<SessionModel> modelType10 = SessionModel.class;
        // Nesting runs inside out: the innermost entry wraps ModelFactory(1) and is tagged id 2,
        // each enclosing entry adds the next id up to 12, and a final LiteModel entry wraps it
        // all. The value returned by build is discarded.
        EncoderRegistry.build(EncoderRegistry.entry(SessionModel.class,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType10,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType9,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType8,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType7,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType6,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType5,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType4,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType3, EncoderRegistry.withId(EncoderRegistry.entry(modelType2, EncoderRegistry.withId(EncoderRegistry.entry(modelType1, EncoderRegistry.withId(EncoderRegistry.entry(modelType0, new TagConfig(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void encode(Object config, Object payload) {
        // Every path throws. A null config throws NullPointerException after payload is cast to
        // Payload, and that cast can itself throw ClassCastException first. A non-null config
        // throws ClassCastException.
        if (config == null) {
            BinaryWriter target = (BinaryWriter) payload;
            throw null;
        }
        throw new ClassCastException();
    }
}
