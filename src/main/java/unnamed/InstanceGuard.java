/*
 * Singleton Applier; loading the class also registers a sealed encoder chain for SessionModel.
 */
package unnamed;

public final class InstanceGuard implements Accumulator {
    public static final InstanceGuard INSTANCE = new InstanceGuard();

    static {
        Class<SessionModel> range = SessionModel.class;
        Class<SessionModel> encodeClass = SessionModel.class;
        // The chain is built inside out: a SessionResolver(1) is bound to SessionModel, wrapped
        // with index 2, bound again, wrapped with index 3, bound a third time, then sealed.
        EncoderRegistry.seal(EncoderRegistry.bind(SessionModel.class,
                EncoderRegistry.withIndex(EncoderRegistry.bind(encodeClass,
                        EncoderRegistry.withIndex(EncoderRegistry.bind(range, new TagConfig(1)), 2)), 3)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        if (obj == null) {
            BinaryWriter payload = (BinaryWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
