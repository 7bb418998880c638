/*
 * Registers a nested MessageType mapping once, in its static initializer: MessageTag(1) is
 * innermost, wrapped with tag 2 and then with tag 3 before build is called. INSTANCE is created
 * before that block runs.
 */
package unnamed;

public final class ListTypeRegistrar implements Accumulator {
    public static final ListTypeRegistrar INSTANCE = new ListTypeRegistrar();

    static {
        Class<SessionModel> typeForTag1 = SessionModel.class;
        Class<SessionModel> typeForTag2 = SessionModel.class;
        EncoderRegistry.build(EncoderRegistry.mapFor(SessionModel.class, EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag2, EncoderRegistry.withTag(EncoderRegistry.mapFor(typeForTag1, new TagConfig(1)), 2)), 3)));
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
