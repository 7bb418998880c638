/*
 * A singleton Accumulator. Its class initializer registers ValueAnnotation bindings through
 * Support, built with PropertyIndex(1) and tag 2, and its accumulate never returns normally.
 */
package unnamed;

public final class ReflectiveCastCheckValue implements Accumulator {

    public static final ReflectiveCastCheckValue INSTANCE = new ReflectiveCastCheckValue();

    static {
        Class<SessionModel> type = SessionModel.class;
        Support.apply(Support.bindValue(SessionModel.class, Support.tagValue(Support.bindValue(type, new TagConfig(1)), 2)));
    }

    // Always fails: a null value throws once the writer is cast, any other value is rejected.
    @Override
    public final void encode(Object value, Object writer) {
        if (value == null) {
            // A writer that is not a BinaryWriter makes this cast throw ClassCastException instead
            // of the null.
            BinaryWriter binaryWriter = (BinaryWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
