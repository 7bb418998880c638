/*
 * On class load, binds a new PropertyIndex directly to ValueAnnotation and registers it, without
 * any nesting; touching INSTANCE runs this.
 */
package unnamed;

public final class Wb2SerializerRegistrar2 implements Accumulator {

    public static final Wb2SerializerRegistrar2 INSTANCE = new Wb2SerializerRegistrar2();

    static {
        Class<SessionModel> type1 = SessionModel.class;
        TagConfig propIndex = new TagConfig(1);
        Chains.register(Chains.bindIndex(type1, propIndex));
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
