/*
 * Wraps input in a Source whose RequestMapper combines the shared ot scheduler with the given
 * delay.
 */
package unnamed;

public abstract class ScheduleFactory {
    public static Source createSchedule(cy0 input, long delay) {
        LazyStore lazyStore = ot.a;
        DelayedScheduler scheduler = ot.a();
        scheduler.getClass();
        return new Source(input, new RequestMapper(scheduler, delay), (byte) 1);
    }
}
