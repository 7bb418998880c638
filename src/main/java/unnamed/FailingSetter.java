/*
 * An Applier whose apply never succeeds: it throws NullPointerException when bean is null and
 * ClassCastException otherwise, whatever value is. Loading the class also builds a CfgProvider
 * configuration for MessageType, with EncoderFactory(1) innermost and tags 2, 3 and 4 wrapped
 * around it.
 */
package unnamed;

public final class FailingSetter implements Accumulator {
    public static final FailingSetter INSTANCE = new FailingSetter();

    @Override
    public void encode(Object bean, Object value) {
        if (bean == null) {
            BinaryWriter bean1 = (BinaryWriter) value;
            throw new NullPointerException();
        } else {
            throw new ClassCastException();
        }
    }

    static {
        Class<SessionModel> cls = SessionModel.class;
        Class<SessionModel> cls1 = SessionModel.class;
        Class<SessionModel> cls2 = SessionModel.class;
        CfgProvider.build(CfgProvider.annotate(SessionModel.class,
                CfgProvider.withTag(CfgProvider.annotate(cls2,
                        CfgProvider.withTag(CfgProvider.annotate(cls1,
                                CfgProvider.withTag(CfgProvider.annotate(cls, new TagConfig(1)), 2)), 3)), 4)));
    }
}
