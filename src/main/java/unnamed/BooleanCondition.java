/*
 * A yes/no condition evaluated on demand (AlwaysFalseCondition.INSTANCE is always false).
 */
package unnamed;

public interface BooleanCondition {
    boolean evaluate();
}
