/*
 * Holds one shared instance and, when the class is first initialised, registers a six-step actor
 * chain for ConverterType2 by calling Chains.register.
 */
package unnamed;

public final class ClassRegistry implements Accumulator {
    public static final ClassRegistry INSTANCE = new ClassRegistry();

    static {
        // Each later step is built from the previous actor with Chains.then and added for
        // ConverterType2, so the steps run 1 to 6 in order.
        final Object actor0 = Chains.add(SessionModel.class, new TagConfig(1));
        final Object actor1 = Chains.add(SessionModel.class, Chains.then(actor0, 2));
        final Object actor2 = Chains.add(SessionModel.class, Chains.then(actor1, 3));
        final Object actor3 = Chains.add(SessionModel.class, Chains.then(actor2, 4));
        final Object actor4 = Chains.add(SessionModel.class, Chains.then(actor3, 5));
        final Object actor5 = Chains.add(SessionModel.class, Chains.then(actor4, 6));
        final Object chain = actor5;

        Chains.register(chain);
    }

    @Override
    public final void encode(Object obj, final Object out) {
        // Only a null value gets past the type check; anything else is rejected.
        if (obj == null) {
            final BinaryWriter writer = ((BinaryWriter) out);
            throw null;
        }
        throw new ClassCastException();
    }
}
