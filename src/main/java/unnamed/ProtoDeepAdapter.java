/*
 * Exposes one shared Accumulator instance. Loading the class builds a three-level ProtoAnnotation
 * field descriptor through FieldDescriptors.
 */
package unnamed;

public final class ProtoDeepAdapter implements Accumulator {
    public static final ProtoDeepAdapter INSTANCE = new ProtoDeepAdapter();

    static {
        Class<SessionModel> innerType = SessionModel.class;
        Class<SessionModel> middleType = SessionModel.class;
        // Built inside out: the innermost annotation gets ProtoTag(1), its wrapper gets tag 2, and
        // the next wrapper gets tag 3 before the outer annotate.
        FieldDescriptors.build(FieldDescriptors.annotate(SessionModel.class,
                FieldDescriptors.withTag(FieldDescriptors.annotate(middleType,
                        FieldDescriptors.withTag(FieldDescriptors.annotate(innerType, new TagConfig(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            BinaryWriter deepFormWriter = (BinaryWriter) obj2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
