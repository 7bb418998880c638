/*
 * Schedules a Completer with a delay in milliseconds and returns a Disposable; cancel takes the
 * same callback.
 */
package unnamed;

public interface DelayedScheduler {
    Disposable schedule(long delayMs, Completer callback);

    void cancel(Completer callback);
}
