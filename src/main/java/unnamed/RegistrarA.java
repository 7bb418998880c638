/*
 * Singleton Accumulator whose class initialization registers one nested chain for SessionModel
 * with Chains.
 */
package unnamed;

public final class RegistrarA implements Accumulator {

    public static final RegistrarA INSTANCE;

    static {
        INSTANCE = new RegistrarA();
        // Built inside out: the innermost append pairs SessionModel with TagConfig(1), then ten
        // indexed wrappers numbered 2 to 11 each gain another append, eleven appends in all;
        // INSTANCE is already assigned when this runs.
        Chains.register(
                Chains.append(SessionModel.class, Chains.indexed(
                Chains.append(SessionModel.class, Chains.indexed(
                Chains.append(SessionModel.class, Chains.indexed(
                Chains.append(SessionModel.class, Chains.indexed(
                Chains.append(SessionModel.class, Chains.indexed(
                Chains.append(SessionModel.class, Chains.indexed(
                Chains.append(SessionModel.class, Chains.indexed(
                Chains.append(SessionModel.class, Chains.indexed(
                Chains.append(SessionModel.class, Chains.indexed(
                Chains.append(SessionModel.class, Chains.indexed(
                Chains.append(SessionModel.class, new TagConfig(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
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
