/*
 * Applier singleton whose class initialisation registers a two-level property chain on
 * ValueAnnotation, with PropertyIndex(1) nested at depth 2. accept always throws:
 * NullPointerException for null and ClassCastException otherwise.
 */
package unnamed;

public final class ListTypeRegistrar2 implements Accumulator {
    
    public static final ListTypeRegistrar2 INSTANCE = new ListTypeRegistrar2();

    static {
        Class<SessionModel> cls = SessionModel.class;
        Chains.register(Chains.startProperty(SessionModel.class,
                Chains.nestProperty(Chains.startProperty(cls, new TagConfig(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            BinaryWriter chain = (BinaryWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
