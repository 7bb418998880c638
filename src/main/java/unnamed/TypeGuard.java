/*
 * Singleton Applier; loading the class binds a ModelFactory(1) to LiteModel, wraps it with index
 * 2, binds it again and seals the result in EncoderRegistry.
 */
package unnamed;

public final class TypeGuard implements Accumulator {
    public static final TypeGuard INSTANCE = new TypeGuard();

    static {
        Class<SessionModel> range = SessionModel.class;
        EncoderRegistry.seal(EncoderRegistry.bindLite(SessionModel.class,
                EncoderRegistry.withIndexLite(EncoderRegistry.bindLite(range, new TagConfig(1)), 2)));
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
