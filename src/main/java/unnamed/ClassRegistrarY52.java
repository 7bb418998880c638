/*
 * Registers with Chains, during class initialization, a single action wrapper, and exposes a
 * shared Accumulator instance.
 */
package unnamed;

public final class ClassRegistrarY52 implements Accumulator {

    public static final ClassRegistrarY52 INSTANCE = new ClassRegistrarY52();

    static {

        // One level only: Action(1) wrapped with ConverterType2, with no index steps.
        Chains.register(
                Chains.wrapAction(
                        SessionModel.class,
                        new TagConfig(1)
                )
        );

    }

    @Override
    public final void encode(Object o, Object o1) {

        if (o == null) {

            BinaryWriter writer = (BinaryWriter) o1;

            throw null;

        } else {

            throw new ClassCastException();

        }
    }
}
