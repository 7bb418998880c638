/*
 * Exposes a singleton Accumulator whose accept always throws; loading the class builds a
 * value-annotation chain once.
 */
package unnamed;

public final class ModuleRegistry implements Accumulator {

    public static final ModuleRegistry INSTANCE = new ModuleRegistry();

    static {
        // Runs after INSTANCE exists; PropertyIndex(1) is wrapped with ValueAnnotation seven
        // times, indexed 2 through 7 from the inside out.
        Chains.build(Chains.wrapValue(SessionModel.class,
                Chains.indexValue(Chains.wrapValue(SessionModel.class,
                Chains.indexValue(Chains.wrapValue(SessionModel.class,
                Chains.indexValue(Chains.wrapValue(SessionModel.class,
                Chains.indexValue(Chains.wrapValue(SessionModel.class,
                Chains.indexValue(Chains.wrapValue(SessionModel.class,
                Chains.indexValue(Chains.wrapValue(SessionModel.class, new TagConfig(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null first argument gives NullPointerException; anything else gives
        // ClassCastException.
        if (obj == null) {
            BinaryWriter writer = (BinaryWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
