/*
 * Shared BooleanCondition, INSTANCE, whose evaluate always returns false.
 */
package unnamed;

public final class AlwaysFalseCondition implements BooleanCondition {
    public static final AlwaysFalseCondition INSTANCE = new AlwaysFalseCondition();

    @Override
    public final boolean evaluate() {
        return false;
    }
}
