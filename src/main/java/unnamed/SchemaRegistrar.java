/*
 * Singleton Applier whose class initializer builds an EncoderRegistry chain of LiteModel entries,
 * and whose accept never returns normally.
 */
package unnamed;

public final class SchemaRegistrar implements Applier {
    /**
     * Declared before the static block, so INSTANCE exists before the registry chain is built when
     * the class first loads.
     */
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    static {
        Class<LiteModel> modelType0 = LiteModel.class;
        Class<LiteModel> modelType1 = LiteModel.class;
        Class<LiteModel> modelType2 = LiteModel.class;
        Class<LiteModel> modelType3 = LiteModel.class;
        Class<LiteModel> modelType4 = LiteModel.class;
        Class<LiteModel> modelType5 = LiteModel.class;
        Class<LiteModel> modelType6 = LiteModel.class;
        Class<LiteModel> modelType7 = LiteModel.class;
        Class<LiteModel> modelType8 = LiteModel.class;
        Class<LiteModel> modelType9 = LiteModel.class;
        Class<LiteModel> modelType10 = LiteModel.class;
        // Nesting runs inside out: the innermost entry wraps ModelFactory(1) and is tagged id 2,
        // each enclosing entry adds the next id up to 12, and a final LiteModel entry wraps it
        // all. The value returned by build is discarded.
        EncoderRegistry.build(EncoderRegistry.entry(LiteModel.class,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType10,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType9,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType8,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType7,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType6,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType5,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType4,
                EncoderRegistry.withId(EncoderRegistry.entry(modelType3, EncoderRegistry.withId(EncoderRegistry.entry(modelType2, EncoderRegistry.withId(EncoderRegistry.entry(modelType1, EncoderRegistry.withId(EncoderRegistry.entry(modelType0, new ModelFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void accept(Object config, Object payload) {
        // Every path throws. A null config throws NullPointerException after payload is cast to
        // Payload, and that cast can itself throw ClassCastException first. A non-null config
        // throws ClassCastException.
        if (config == null) {
            Payload target = (Payload) payload;
            throw null;
        }
        throw new ClassCastException();
    }
}
