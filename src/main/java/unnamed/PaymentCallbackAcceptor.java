/*
 * Keeps one shared Applier instance and, when the class loads, adds Encoder entries for
 * Integration through EncoderRegistry. Its accept method never returns normally.
 */
package unnamed;

final public class PaymentCallbackAcceptor implements Applier {

    public static final PaymentCallbackAcceptor INSTANCE = new PaymentCallbackAcceptor();

    static {
        Class<Integration> integrationClass = Integration.class;
        EncoderRegistry.register(EncoderRegistry.add(Integration.class,
                EncoderRegistry.withField(EncoderRegistry.add(integrationClass, new Encoder(1)), 2)));
    }


    @Override
    public void accept(Object payload, Object target) {
        // A null payload throws NullPointerException through throw null; any other payload throws
        // ClassCastException.
        if (payload == null) {
            ApplyTarget applyTarget = (ApplyTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
