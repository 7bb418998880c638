/*
 * Singleton encoder whose static block registers SessionModel with the encoder registry as a
 * single property carrying tag configuration 1.
 */
package unnamed;

public final class LiteModelDescriptor implements Accumulator {
    public static final LiteModelDescriptor INSTANCE = new LiteModelDescriptor();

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
        // Runs once, when the class is first initialized.
        EncoderRegistry.register(
                EncoderRegistry.withSingleProperty(
                        SessionModel.class, new TagConfig(1)));
    }
}
