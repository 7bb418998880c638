package unnamed;

public final class SessionModelDescriptor implements Applier {
    public static final SessionModelDescriptor INSTANCE = new SessionModelDescriptor();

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
                EncoderRegistry.withProperty(
                        SessionModel.class,
                        EncoderRegistry.withTag(
                                EncoderRegistry.withProperty(
                                        SessionModel.class,
                                        EncoderRegistry.withTag(
                                                EncoderRegistry.withProperty(
                                                        SessionModel.class,
                                                        EncoderRegistry.withTag(
                                                                EncoderRegistry.withProperty(
                                                                        SessionModel.class,
                                                                        EncoderRegistry.withTag(
                                                                                EncoderRegistry.withProperty(
                                                                                        SessionModel.class,
                                                                                        new PropertyIndex(1)),
                                                                                2)),
                                                                3)),
                                                4)),
                                5)));
    }
}
