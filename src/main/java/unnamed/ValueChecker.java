/*
 * Applier whose check never returns normally, with a class initializer that registers one chain
 * built for ConverterType2.
 */
package unnamed;

public final class ValueChecker implements Applier {
    public static final ValueChecker INSTANCE = new ValueChecker();

    static {
        Class<ConverterType2> type1 = ConverterType2.class;
        Class<ConverterType2> type2 = ConverterType2.class;
        Class<ConverterType2> type3 = ConverterType2.class;
        Class<ConverterType2> type4 = ConverterType2.class;
        Class<ConverterType2> type5 = ConverterType2.class;
        Class<ConverterType2> type6 = ConverterType2.class;
        Class<ConverterType2> type7 = ConverterType2.class;
        Class<ConverterType2> type8 = ConverterType2.class;
        Class<ConverterType2> type9 = ConverterType2.class;
        // Built inside out: ChainStart(1) is bound to type1, each step numbered 2 to 10 wraps the
        // previous bind, and the outermost bind is registered; all nine locals and the outer bind
        // name the same class.
        Chains.register(
                Chains.bind(ConverterType2.class,
                Chains.step(Chains.bind(type9,
                Chains.step(Chains.bind(type8,
                Chains.step(Chains.bind(type7,
                Chains.step(Chains.bind(type6,
                Chains.step(Chains.bind(type5,
                Chains.step(Chains.bind(type4,
                Chains.step(Chains.bind(type3,
                Chains.step(Chains.bind(type2,
                Chains.step(Chains.bind(type1, new ChainStart(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    // Always fails: a null value throws NullPointerException, any other value ClassCastException.
    @Override
    public void check(final Object value, final Object writer) {
        // The cast to BinaryWriter runs first, so a writer of another type makes a null value
        // throw ClassCastException instead.
        if (value == null) {
            final BinaryWriter target = (BinaryWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
