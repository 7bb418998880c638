/*
 * On class load, binds one PropertyIndex to ValueAnnotation, wraps it with nestIndex at level 2,
 * binds again, wraps at level 3 and binds a third time before registering. Every binding uses
 * ValueAnnotation, and touching INSTANCE runs this.
 */
package unnamed;

public final class Wb2SerializerRegistrar3 implements Accumulator {

    public static final Wb2SerializerRegistrar3 INSTANCE = new Wb2SerializerRegistrar3();

    static {
        Class<SessionModel> type1 = SessionModel.class;
        Class<SessionModel> type2 = SessionModel.class;
        TagConfig propIndex = new TagConfig(1);
        Chains.register(Chains.bindIndex(SessionModel.class,
                Chains.nestIndex(Chains.bindIndex(type1,
                Chains.nestIndex(Chains.bindIndex(type2, propIndex), 2)), 3)));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        BinaryWriter writer;
        boolean nullCheck = arg1 == null;
        if (!nullCheck) {
            throw new ClassCastException();
        }
        writer = (BinaryWriter) arg2;
        throw null;
    }
}
