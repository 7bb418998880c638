package unnamed;

public final class LiteModelDescriptor implements Applier {
    public static final LiteModelDescriptor INSTANCE = new LiteModelDescriptor();

    @Override
    public void apply(Object target, Object sink) {
        // Any non-null target is rejected.
        if (target == null) {
            Payload objEncoderCtx = (Payload) sink;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        EncoderRegistry.register(
                EncoderRegistry.withSingleProperty(
                        LiteModel.class, new ModelFactory(1)));
    }
}
