/*
 * Exposes a singleton Accumulator whose accept always throws; loading the class builds a converter
 * chain once.
 */
package unnamed;

public final class ModelRegistry1 implements Accumulator {

    public static final ModelRegistry1 INSTANCE = new ModelRegistry1();

    static {
        // Runs after INSTANCE exists; ConverterFactory(1) is wrapped repeatedly, each level
        // indexed 2 through 7 from the inside out.
        Chains.build(Chains.wrapConverter(SessionModel.class,
                Chains.indexConverter(Chains.wrapConverter(SessionModel.class,
                Chains.indexConverter(Chains.wrapConverter(SessionModel.class,
                Chains.indexConverter(Chains.wrapConverter(SessionModel.class,
                Chains.indexConverter(Chains.wrapConverter(SessionModel.class,
                Chains.indexConverter(Chains.wrapConverter(SessionModel.class,
                Chains.indexConverter(Chains.wrapConverter(SessionModel.class, new TagConfig(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null first argument yields NullPointerException, anything else ClassCastException.
        if (obj == null) {
            BinaryWriter writer = (BinaryWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
