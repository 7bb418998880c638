/*
 * A singleton Accumulator whose accept never returns normally: a null value throws
 * NullPointerException and any other value throws ClassCastException.
 */
package unnamed;

public final class ErrorCastRegistrar implements Accumulator {

    public static final ErrorCastRegistrar instance = new ErrorCastRegistrar();

    @Override
    public final void encode(Object value, Object writer) {
        if (value == null) {
            ((BinaryWriter) writer).getClass();
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Runs once at class initialization and passes the Chains.i result for ValueAnnotation
        // with PropertyIndex(1) to Chains.m.
        Chains.m(Chains.i(SessionModel.class, new TagConfig(1)));
    }
}
