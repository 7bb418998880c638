/*
 * Runs tasks on the wrapped dispatcher e while keeping the count of running workers at or below
 * parallelism. dispatch queues every task in g and then claims a worker slot only if the count is
 * below the limit, checking once without a lock and again under h. A claimed slot either gets a
 * task from f and a d1 worker submitted to e, or is handed back inside f when the queue is already
 * empty. The count is read through the Unsafe offset j and changed through the updater i, both
 * naming the same volatile field.
 */
package unnamed;

import unnamed.CoroutineParts.DispatchUtils;
import unnamed.CoroutineParts.LimitedDispatcherMarker;
import unnamed.CoroutineParts.TaskQueue;
import unnamed.CoroutineParts.Worker;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/// Dispatcher that keeps at most {@link #parallelism} workers of the wrapped dispatcher {@code e} running.
public final class LimitedDispatcher extends ContinuationDispatcher implements LimitedDispatcherMarker {

    public final ContinuationDispatcher e;

    public final int parallelism;

    // Tasks waiting to be run by a worker.
    public final TaskQueue g = new TaskQueue();

    // Guards changes of the running worker count.
    public final Object h = new Object();

    // Number of workers currently running; read through j, changed through i.
    @SuppressWarnings("unused")
    private volatile int runningWorkers$volatile;

    public static final AtomicIntegerFieldUpdater i = AtomicIntegerFieldUpdater.newUpdater(
            LimitedDispatcher.class, "runningWorkers$volatile"
    );

    /**
     * Resolved once at class load; throwing the sneakyThrow result lets the catch branch satisfy
     * assignment of the final field.
     */
    public static final long j;

    static {
        try {
            j = UnsafeUtil.UNSAFE.objectFieldOffset(
                    LimitedDispatcher.class.getDeclaredField("runningWorkers$volatile")
            );
        } catch (final NoSuchFieldException ex) {
            throw sneakyThrow(ex);
        }
    }

    public LimitedDispatcher(final ContinuationDispatcher dispatcher_, final int parallelism_) {

        if ((dispatcher_ instanceof LimitedDispatcherMarker ? ((LimitedDispatcherMarker) dispatcher_) : null) == null) {
            // The value is only read here, not used.
            final int delayValue = MainDelayConfig.mainDelayFlag;
        }

        this.e = dispatcher_;
        this.parallelism = parallelism_;
    }

    @SuppressWarnings({"ResultOfMethodCallIgnored", "UnnecessaryLocalVariable"})
    @Override
    public void dispatch(final Chainable context, final Runnable block) {

        // Add task to the end of the queue
        g.add(block);

        // With parallelism 2 and two workers counted, a third task just stays queued for a later f
        // call.
        if (UnsafeUtil.UNSAFE.getIntVolatile(this, j) >= parallelism) return;

        synchronized (h) {

            // Another dispatch may have started a worker meanwhile: check again under the lock
            if (UnsafeUtil.UNSAFE.getIntVolatile(this, j) >= parallelism) return;

            // Commit our intent
            i.incrementAndGet(this);
        }

        final Runnable obj = f();
        if (obj == null) return;

        try {
            final Worker worker = new Worker(this, obj);
            DispatchUtils.execute(e, this, worker);
        } catch (final Throwable w) {
            // Gives back the slot claimed above if building or submitting the worker fails, then
            // rethrows.
            i.decrementAndGet(this);
            throw w;
        }
    }

    // Takes the next queued task; when the queue is empty the worker slot is released and null is returned.
    public Runnable f() {
        for (; ; ) {

            Runnable task_ = (Runnable) g.removeFirstOrNull();
            if (task_ != null) return task_;

            synchronized (h) {
                i.decrementAndGet(this);

                // The queue is checked after the slot is released, under the lock dispatch also
                // takes, so a task added in between is not stranded; the slot is then reclaimed
                // and the loop tries again.
                if (g.size() == 0) return null;

                i.incrementAndGet(this);
            }
        }
    }

    @Override
    public String toString() {
        return e + ".limitedParallelism(" + parallelism + ')';
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
