/*
 * On class load, builds a five-level chain around one shared ConverterFactory. The factory is
 * bound to ConverterType and wrapped by Chains.nestFactory at level 2. That is bound again and
 * wrapped at level 3, and so on through levels 4 and 5, and the outermost binding is registered.
 * All five Class values are ConverterType, and touching INSTANCE triggers the registration.
 */
package unnamed;

public final class R82SerializerRegistrar2 implements Accumulator {

    public static final R82SerializerRegistrar2 INSTANCE = new R82SerializerRegistrar2();

    static {
        Class<SessionModel> type1 = SessionModel.class;
        Class<SessionModel> type2 = SessionModel.class;
        Class<SessionModel> type3 = SessionModel.class;
        Class<SessionModel> type4 = SessionModel.class;
        Class<SessionModel> type5 = SessionModel.class;
        TagConfig factory = new TagConfig(1);
        Chains.register(Chains.bindFactory(type1,
                Chains.nestFactory(Chains.bindFactory(type2,
                Chains.nestFactory(Chains.bindFactory(type3,
                Chains.nestFactory(Chains.bindFactory(type4,
                Chains.nestFactory(Chains.bindFactory(type5, factory), 2)), 3)), 4)), 5)));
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
