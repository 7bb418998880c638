/*
 * The static side of PendingFuture: NULL_VALUE stands for a null result, ATOMIC_HELPER sets a
 * future's value only while it is still empty, and complete wakes the threads waiting on it.
 */
package unnamed;

public final class BaseFuture {
    public static final Object NULL_VALUE = new Object();
    public static final Helper ATOMIC_HELPER = new Helper();

    public static final class Helper {
        public final boolean casValue(PendingFuture future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }

    public static void complete(PendingFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }
}
