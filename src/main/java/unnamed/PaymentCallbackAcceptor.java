/*
 * Keeps one shared Applier instance and, when the class loads, adds Encoder entries for
 * Integration through EncoderRegistry. Its accept method never returns normally.
 */
package unnamed;

final public class PaymentCallbackAcceptor implements Accumulator {

    public static final PaymentCallbackAcceptor INSTANCE = new PaymentCallbackAcceptor();

    static {
        Class<SessionModel> integrationClass = SessionModel.class;
        EncoderRegistry.register(EncoderRegistry.add(SessionModel.class,
                EncoderRegistry.withField(EncoderRegistry.add(integrationClass, new TagConfig(1)), 2)));
    }


    @Override
    public void encode(Object payload, Object target) {
        // A null payload throws NullPointerException through throw null; any other payload throws
        // ClassCastException.
        if (payload == null) {
            BinaryWriter applyTarget = (BinaryWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
