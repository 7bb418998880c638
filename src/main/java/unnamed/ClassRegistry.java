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
        final Actor actor0 = Chains.add(ConverterType2.class, new Action(1));
        final Actor actor1 = Chains.add(ConverterType2.class, Chains.then(actor0, 2));
        final Actor actor2 = Chains.add(ConverterType2.class, Chains.then(actor1, 3));
        final Actor actor3 = Chains.add(ConverterType2.class, Chains.then(actor2, 4));
        final Actor actor4 = Chains.add(ConverterType2.class, Chains.then(actor3, 5));
        final Actor actor5 = Chains.add(ConverterType2.class, Chains.then(actor4, 6));
        final Actor chain = actor5;

        Chains.register(chain);
    }

    @Override
    public final void accept(Object obj, final Object out) {
        // Only a null value gets past the type check; anything else is rejected.
        if (obj == null) {
            final Writer writer = ((Writer) out);
            throw null;
        }
        throw new ClassCastException();
    }
}
