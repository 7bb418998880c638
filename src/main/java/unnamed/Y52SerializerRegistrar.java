/*
 * On class load, binds a new Action to ConverterType2 through Chains and registers the result;
 * INSTANCE is created first, and touching it triggers this registration.
 */
package unnamed;

public final class Y52SerializerRegistrar implements Accumulator {

    public static final Y52SerializerRegistrar INSTANCE = new Y52SerializerRegistrar();

    static {
        Class<SessionModel> rootType = SessionModel.class;
        TagConfig action = new TagConfig(1);
        Chains.register(Chains.bindAction(rootType, action));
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
