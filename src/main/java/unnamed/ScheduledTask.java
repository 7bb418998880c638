/*
 * Schedules a runnable on the DelegatingScheduler's underlying executor, wrapping it in a
 * ScheduledRunnable together with the handler passed to schedule.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.LibraryParts.DelegatingScheduler;
import unnamed.LibraryParts.ScheduleAction;
import unnamed.LibraryParts.ScheduledRunnable;

public final class ScheduledTask implements ScheduleAction {
    /**
     * 0 means fixed rate; every other value means fixed delay.
     */
    public final byte kind;
    public final DelegatingScheduler executor;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public ScheduledTask(DelegatingScheduler executor, Runnable runnable, long initialDelay, long period, TimeUnit unit, byte kind) {
        this.kind = kind;
        this.executor = executor;
        this.task = runnable;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(MultiRoleHandler multiRoleHandler) {
        switch (kind) {
            case 0:
                final DelegatingScheduler scheduler = executor;
                final Runnable runnable = task;
                // Fixed rate spaces out the start times: with a period of 5 seconds and a run that
                // takes 2, a run starts every 5 seconds.
                return scheduler.scheduledExecutor.scheduleAtFixedRate(new ScheduledRunnable(scheduler, runnable, multiRoleHandler, (byte) 0), initialDelay, period, unit);
            default:
                final DelegatingScheduler scheduler2 = executor;
                final Runnable runnable2 = task;
                // Fixed delay waits one period after each run ends: the same 5-second period and
                // 2-second run start a new run every 7 seconds.
                return scheduler2.scheduledExecutor.scheduleWithFixedDelay(new ScheduledRunnable(scheduler2, runnable2, multiRoleHandler, (byte) 2), initialDelay, period, unit);
        }
    }
}
