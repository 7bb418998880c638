/*
 * Provides a shared Accumulator whose encode never writes output.
 */
package unnamed;

public final class ThrowingEncoder2 implements Accumulator {
    public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();

    // Builds the annotation chain once when the class is loaded; the result is not kept.
    static {
        Class<SessionModel> innerType = SessionModel.class;
        Class<SessionModel> middleType = SessionModel.class;
        AnnotationChain.finish(AnnotationChain.attach(SessionModel.class, AnnotationChain.index(AnnotationChain.attach(middleType, AnnotationChain.index(AnnotationChain.attach(innerType, new TagConfig(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object target) {
        // encode never returns: a null value throws NullPointerException once target is cast to
        // BinaryWriter, and any other value throws ClassCastException.
        if (obj == null) {
            BinaryWriter writer = (BinaryWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
