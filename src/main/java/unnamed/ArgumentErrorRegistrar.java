/*
 * A singleton Accumulator whose accept always throws: NullPointerException for a null value, after
 * touching the writer, and ClassCastException for anything else.
 */
package unnamed;

public final class ArgumentErrorRegistrar implements Accumulator {

    public static final ArgumentErrorRegistrar instance = new ArgumentErrorRegistrar();

    @Override
    public final void encode(Object value, Object writer) {
        if (value == null) {
            ((BinaryWriter) writer).getClass();
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        // Runs once when the class initializes and hands the Chains.h result for ConverterType
        // with ConverterFactory(1) to Chains.m.
        Chains.m(Chains.h(SessionModel.class, new TagConfig(1)));
    }
}
