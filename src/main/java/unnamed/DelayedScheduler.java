/*
 * Schedules a Runnable with a delay in milliseconds and returns a Disposable; cancel takes the
 * same callback.
 */
package unnamed;

public interface DelayedScheduler {
    Disposable schedule(long delayMs, Runnable callback);

    void cancel(Runnable callback);
}
