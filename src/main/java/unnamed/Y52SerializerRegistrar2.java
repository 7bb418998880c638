/*
 * On class load, binds a new Action to ConverterType2, wraps that binding with Chains.nestAction
 * at level 2, binds the result to ConverterType2 again and registers it; touching INSTANCE runs
 * this.
 */
package unnamed;

public final class Y52SerializerRegistrar2 implements Accumulator {

    public static final Y52SerializerRegistrar2 INSTANCE = new Y52SerializerRegistrar2();

    static {
        Class<SessionModel> rootType = SessionModel.class;
        Class<SessionModel> innerProxyType = SessionModel.class;
        TagConfig action = new TagConfig(1);
        Chains.register(Chains.bindAction(rootType, Chains.nestAction(Chains.bindAction(innerProxyType, action), 2)));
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
