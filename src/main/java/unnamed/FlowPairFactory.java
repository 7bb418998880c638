/*
 * Static factory that pairs a flow source with a delayed scheduler in a new FlowOperator.
 */
package unnamed;

public abstract class FlowPairFactory {
    public static final FlowOperator create(FlowSource source, DelayedScheduler delayedScheduler) {
        return new FlowOperator(source, delayedScheduler);
    }
}
