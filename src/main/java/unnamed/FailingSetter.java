/*
 * An Applier whose apply never succeeds: it throws NullPointerException when bean is null and
 * ClassCastException otherwise, whatever value is. Loading the class also builds a CfgProvider
 * configuration for MessageType, with EncoderFactory(1) innermost and tags 2, 3 and 4 wrapped
 * around it.
 */
package unnamed;

public final class FailingSetter implements Applier {
    public static final FailingSetter INSTANCE = new FailingSetter();

    @Override
    public void apply(Object bean, Object value) {
        if (bean == null) {
            Payload bean1 = (Payload) value;
            throw new NullPointerException();
        } else {
            throw new ClassCastException();
        }
    }

    static {
        Class<MessageType> cls = MessageType.class;
        Class<MessageType> cls1 = MessageType.class;
        Class<MessageType> cls2 = MessageType.class;
        CfgProvider.build(CfgProvider.annotate(MessageType.class,
                CfgProvider.withTag(CfgProvider.annotate(cls2,
                        CfgProvider.withTag(CfgProvider.annotate(cls1,
                                CfgProvider.withTag(CfgProvider.annotate(cls, new EncoderFactory(1)), 2)), 3)), 4)));
    }
}
