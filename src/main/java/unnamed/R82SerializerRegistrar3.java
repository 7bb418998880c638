/*
 * On class load, registers an eleven-level chain built around one shared ConverterFactory;
 * touching INSTANCE runs this.
 */
package unnamed;

public final class R82SerializerRegistrar3 implements Accumulator {

    public static final R82SerializerRegistrar3 INSTANCE = new R82SerializerRegistrar3();

    static {
        Class<SessionModel> type1 = SessionModel.class;
        Class<SessionModel> type2 = SessionModel.class;
        Class<SessionModel> type3 = SessionModel.class;
        Class<SessionModel> type4 = SessionModel.class;
        Class<SessionModel> type5 = SessionModel.class;
        Class<SessionModel> type6 = SessionModel.class;
        Class<SessionModel> type7 = SessionModel.class;
        Class<SessionModel> type8 = SessionModel.class;
        Class<SessionModel> type9 = SessionModel.class;
        Class<SessionModel> type10 = SessionModel.class;
        TagConfig factory = new TagConfig(1);
        // Read from the inside out: the factory is bound to type10 and wrapped by nestFactory at
        // level 2, then bound to type9 and wrapped at level 3. This continues until type1 is
        // wrapped at level 11, and a final bindFactory on ConverterType.class completes the chain.
        // All ten typeN values are ConverterType too, so every binding uses the same class.
        Chains.register(Chains.bindFactory(SessionModel.class,
                Chains.nestFactory(Chains.bindFactory(type1,
                Chains.nestFactory(Chains.bindFactory(type2,
                Chains.nestFactory(Chains.bindFactory(type3,
                Chains.nestFactory(Chains.bindFactory(type4,
                Chains.nestFactory(Chains.bindFactory(type5,
                Chains.nestFactory(Chains.bindFactory(type6,
                Chains.nestFactory(Chains.bindFactory(type7,
                Chains.nestFactory(Chains.bindFactory(type8,
                Chains.nestFactory(Chains.bindFactory(type9,
                Chains.nestFactory(Chains.bindFactory(type10, factory), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)),
                11)));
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
