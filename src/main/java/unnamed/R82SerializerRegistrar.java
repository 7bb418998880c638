/*
 * On class load, binds a new ConverterFactory to ConverterType through Chains and registers the
 * result; INSTANCE is created first, and touching it triggers this registration.
 */
package unnamed;

public final class R82SerializerRegistrar implements Accumulator {

    public static final R82SerializerRegistrar INSTANCE = new R82SerializerRegistrar();

    static {
        Class<SessionModel> rootType = SessionModel.class;
        TagConfig factory = new TagConfig(1);
        Chains.register(Chains.bindFactory(rootType, factory));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        BinaryWriter writer;
        if (arg1 == null) {
            writer = (BinaryWriter) arg2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
