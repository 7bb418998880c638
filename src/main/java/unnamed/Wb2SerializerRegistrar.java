/*
 * On class load, binds a new PropertyIndex to ValueAnnotation, wraps it with Chains.nestIndex at
 * level 2, binds that to ValueAnnotation again and registers it; touching INSTANCE runs this.
 */
package unnamed;

public final class Wb2SerializerRegistrar implements Accumulator {

    public static final Wb2SerializerRegistrar INSTANCE = new Wb2SerializerRegistrar();

    static {
        Class<SessionModel> type1 = SessionModel.class;
        Class<SessionModel> type2 = SessionModel.class;
        TagConfig propIndex = new TagConfig(1);
        Chains.register(Chains.bindIndex(type1, Chains.nestIndex(Chains.bindIndex(type2, propIndex), 2)));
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
