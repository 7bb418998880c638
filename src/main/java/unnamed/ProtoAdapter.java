/*
 * Exposes one shared Accumulator instance. Loading the class builds a ProtoAnnotation field
 * descriptor through FieldDescriptors, nesting an inner annotation that carries ProtoTag(1) under
 * tag 2.
 */
package unnamed;

public final class ProtoAdapter implements Accumulator {
    public static final ProtoAdapter INSTANCE = new ProtoAdapter();

    static {
        Class<SessionModel> innerType = SessionModel.class;
        FieldDescriptors.build(FieldDescriptors.annotate(SessionModel.class,
                FieldDescriptors.withTag(FieldDescriptors.annotate(innerType, new TagConfig(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            BinaryWriter writer = (BinaryWriter) obj2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
