/*
 * A singleton Accumulator whose accept always throws: NullPointerException for null and
 * ClassCastException otherwise.
 */
package unnamed;

public final class ViewRegistrar implements Accumulator {

    public static final ViewRegistrar instance = new ViewRegistrar();

    @Override
    public final void encode(Object value, Object writer) {
        if (value == null) {
            ((BinaryWriter) writer).getClass();
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<SessionModel> type = SessionModel.class;
        // Builds the chain from the inside out. ConverterFactory(1) is wrapped by Chains.h and
        // then by Chains.k at levels 2 through 6, and the outermost result goes to Chains.m once,
        // at class initialization.
        Chains.m(Chains.h(SessionModel.class, Chains.k(Chains.h(type, Chains.k(Chains.h(type, Chains.k(Chains.h(type, Chains.k(Chains.h(type, Chains.k(Chains.h(type, new TagConfig(1)), 2)), 3)), 4)), 5)), 6)));
    }

}
