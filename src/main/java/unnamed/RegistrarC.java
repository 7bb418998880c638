/*
 * Singleton Accumulator whose static block, running after INSTANCE is created, registers a single
 * append of SessionModel with TagConfig(1).
 */
package unnamed;

public final class RegistrarC implements Accumulator {

    public static final RegistrarC INSTANCE = new RegistrarC();

    static {
        Chains.register(Chains.append(SessionModel.class, new TagConfig(1)));
    }

    @Override
    public final void encode(Object fetcherType, Object writer) {
        if (fetcherType == null) {
            BinaryWriter binaryWriter = (BinaryWriter)writer;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
