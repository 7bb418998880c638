/*
 * Singleton encoder entry for SessionModel. Its static block registers the model with the encoder
 * registry, building the registration from nested withProperty and withTag calls.
 */
package unnamed;

public final class SessionModelDescriptor implements Accumulator {
    public static final SessionModelDescriptor INSTANCE = new SessionModelDescriptor();

    @Override
    public void encode(Object target, Object sink) {
        // Any non-null target is rejected.
        if (target == null) {
            BinaryWriter objEncoderCtx = (BinaryWriter) sink;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Evaluated from the inside out. The innermost withProperty starts from TagConfig(1), and
        // each enclosing withTag and withProperty pair wraps the previous result with tags 2, 3, 4
        // and 5 in turn, so the outermost layer carries tag 5. Adding a layer means adding one
        // more pair on the outside with the next number. Runs once, at class initialization.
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
                                                                                        new TagConfig(1)),
                                                                                2)),
                                                                3)),
                                                4)),
                                5)));
    }
}
