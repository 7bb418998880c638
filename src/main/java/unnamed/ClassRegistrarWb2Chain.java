/*
 * Registers, once at class initialization, a value chain six indexes deep with Chains, and exposes
 * a shared Accumulator instance. Every level uses the same ValueAnnotation class. Only the index
 * number changes per level, rising from the innermost PropertyIndex(1) outward.
 */
package unnamed;

public final class ClassRegistrarWb2Chain implements Accumulator {

    /**
     * Created before the static block below runs, because static initializers execute in textual
     * order.
     */
    public static final ClassRegistrarWb2Chain INSTANCE = new ClassRegistrarWb2Chain();

    static {

        // klass through klass4 all hold ValueAnnotation.class, so the wrap order does not change
        // which class is used at any level.
        Class klass = SessionModel.class;
        Class klass1 = SessionModel.class;
        Class klass2 = SessionModel.class;
        Class klass3 = SessionModel.class;
        Class klass4 = SessionModel.class;

        // Traced from the inside: PropertyIndex(1) is wrapped, then indexed with 2. The result is
        // wrapped and indexed with 3, and the same pair repeats for 4, 5 and 6. After index 6 one
        // last wrapValue with ValueAnnotation.class encloses everything, and that single object is
        // what register receives. Adding or removing a level changes the highest index, so the
        // outer number always equals the number of index steps plus one.
        Chains.register(
                Chains.wrapValue(
                        SessionModel.class,
                        Chains.indexValue(
                                Chains.wrapValue(
                                        klass4,
                                        Chains.indexValue(
                                                Chains.wrapValue(
                                                        klass3,
                                                        Chains.indexValue(
                                                                Chains.wrapValue(
                                                                        klass2,
                                                                        Chains.indexValue(
                                                                                Chains.wrapValue(
                                                                                        klass1,
                                                                                        Chains.indexValue(
                                                                                                Chains.wrapValue(
                                                                                                        klass,
                                                                                                        new TagConfig(1)
                                                                                                ),
                                                                                                2
                                                                                        )
                                                                                ),
                                                                                3
                                                                        )
                                                                ),
                                                                4
                                                        )
                                                ),
                                                5
                                        )
                                ),
                                6
                        )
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
