/*
 * Applier whose check never returns normally, with a class initializer that registers one chain
 * built for ConverterType2.
 */
package unnamed;

public final class ValueChecker implements Accumulator {
    public static final ValueChecker INSTANCE = new ValueChecker();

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
        // Built inside out: ChainStart(1) is bound to type1, each step numbered 2 to 10 wraps the
        // previous bind, and the outermost bind is registered; all nine locals and the outer bind
        // name the same class.
        Chains.register(
                Chains.bind(SessionModel.class,
                Chains.step(Chains.bind(type9,
                Chains.step(Chains.bind(type8,
                Chains.step(Chains.bind(type7,
                Chains.step(Chains.bind(type6,
                Chains.step(Chains.bind(type5,
                Chains.step(Chains.bind(type4,
                Chains.step(Chains.bind(type3,
                Chains.step(Chains.bind(type2,
                Chains.step(Chains.bind(type1, new TagConfig(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    // Always fails: a null value throws NullPointerException, any other value ClassCastException.
    @Override
    public void encode(final Object value, final Object writer) {
        // The cast to BinaryWriter runs first, so a writer of another type makes a null value
        // throw ClassCastException instead.
        if (value == null) {
            final BinaryWriter target = (BinaryWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
