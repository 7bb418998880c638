/*
 * Singleton Accumulator whose accept always throws; class loading builds a two-level converter
 * chain from ConverterFactory(1) with index 2.
 */
package unnamed;

public final class ModelRegistry2 implements Accumulator {

    public static final ModelRegistry2 INSTANCE = new ModelRegistry2();

    static {
        Chains.build(Chains.wrapConverter(SessionModel.class, Chains.indexConverter(Chains.wrapConverter(SessionModel.class, new TagConfig(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null first argument gives NullPointerException, otherwise ClassCastException.
        if (obj == null) {
            BinaryWriter writer = (BinaryWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
