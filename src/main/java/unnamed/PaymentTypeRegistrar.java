/*
 * Registers an encoder mapping for MessageType once, in the static initializer, when the class is
 * first initialized; INSTANCE is created just before that block runs because its initializer comes
 * first in the text.
 */
package unnamed;

public final class PaymentTypeRegistrar implements Accumulator {
    public static final PaymentTypeRegistrar INSTANCE = new PaymentTypeRegistrar();

    static {
        Class<SessionModel> typeForTag1 = SessionModel.class;
        Class<SessionModel> typeForTag2 = SessionModel.class;
        Class<SessionModel> typeForTag3 = SessionModel.class;
        Class<SessionModel> typeForTag4 = SessionModel.class;
        Class<SessionModel> typeForTag5 = SessionModel.class;
        Class<SessionModel> typeForTag6 = SessionModel.class;
        Class<SessionModel> typeForTag7 = SessionModel.class;
        // The nesting is built inside out: the innermost map holds MessageTag(1), and each withTag
        // wrapper adds the next tag, 2 through 8, around it before the outer map is passed to
        // build.
        EncoderRegistry.build(EncoderRegistry.mapFor(SessionModel.class,
                EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag7,
                EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag6,
                EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag5,
                EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag4, EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag3, EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag2, EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag1, new TagConfig(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)));
    }

    @Override
    public final void encode(Object value, Object payload) {
        if (value == null) {
            BinaryWriter target = (BinaryWriter) payload;
            throw null;
        }
        throw new ClassCastException();
    }
}
