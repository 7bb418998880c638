/*
 * A singleton Accumulator. Its class initializer registers ReceiptChannel bindings through
 * Support, built with ConverterFactory(1) and tag 2, and its accumulate never returns normally.
 */
package unnamed;

public final class ReflectiveCastCheck implements Accumulator {

    public static final ReflectiveCastCheck INSTANCE = new ReflectiveCastCheck();

    static {
        Class<SessionModel> type = SessionModel.class;
        Support.apply(Support.bind(SessionModel.class, Support.tag(Support.bind(type, new TagConfig(1)), 2)));
    }

    // Always fails: a null value throws once the writer is cast, any other value is rejected.
    @Override
    public final void encode(Object value, Object writer) {
        if (value == null) {
            // A writer that is not a BinaryWriter makes this cast throw ClassCastException before
            // the null is thrown.
            BinaryWriter binaryWriter = (BinaryWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
