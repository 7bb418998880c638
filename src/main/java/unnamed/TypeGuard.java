/*
 * Singleton Applier; loading the class binds a ModelFactory(1) to LiteModel, wraps it with index
 * 2, binds it again and seals the result in EncoderRegistry.
 */
package unnamed;

public final class TypeGuard implements Applier {
    public static final TypeGuard INSTANCE = new TypeGuard();

    static {
        Class<LiteModel> range = LiteModel.class;
        EncoderRegistry.seal(EncoderRegistry.bindLite(LiteModel.class,
                EncoderRegistry.withIndexLite(EncoderRegistry.bindLite(range, new ModelFactory(1)), 2)));
    }

    @Override
    public void accept(Object obj, Object obj2) {
        if (obj == null) {
            Payload payload = (Payload) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
