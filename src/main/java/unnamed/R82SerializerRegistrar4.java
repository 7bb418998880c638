/*
 * On class load, binds one ConverterFactory to ConverterType, wraps it with nestFactory at level
 * 2, binds again, wraps at level 3 and binds a third time before registering. All three bindings
 * use ConverterType, and touching INSTANCE runs this.
 */
package unnamed;

public final class R82SerializerRegistrar4 implements Accumulator {

    public static final R82SerializerRegistrar4 INSTANCE = new R82SerializerRegistrar4();

    static {
        Class<SessionModel> type1 = SessionModel.class;
        Class<SessionModel> type2 = SessionModel.class;
        TagConfig factory = new TagConfig(1);
        Chains.register(Chains.bindFactory(SessionModel.class,
                Chains.nestFactory(Chains.bindFactory(type1,
                Chains.nestFactory(Chains.bindFactory(type2, factory), 2)), 3)));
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
