/*
 * The small kotlinx.coroutines parts that the tree's dispatcher and job copies (ContinuationDispatcher,
 * IoDispatcher, LimitedDispatcher, NonCancellableJob, CancellationUtils, CoroutineExceptions,
 * ContextUtilsKt, MainDelayConfig) use and that neither the tree nor the public kotlin/kotlinx API
 * gives in the tree's own context types (Chainable, ContextElement, FlowSource, CancellableJob):
 * context keys, the element base class, the empty context, the IO pool, the limited dispatcher's
 * worker and queue, job interfaces and exception handling. Stand-ins written from those callers.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;

public final class CoroutineParts {

    /** The key dispatchers are found under (kotlin's ContinuationInterceptor.Key). */
    public static final class DispatcherKeys {
        public static final FlowSource KEY = new FlowSource() {
        };
    }

    /** The key an ExceptionHandler is found under (kotlinx's CoroutineExceptionHandler.Key). */
    public static final class ExceptionKeys {
        public static final FlowSource KEY = new FlowSource() {
        };
    }

    /** The key a job is found under (kotlinx's Job.Key). */
    public static final class JobKey implements FlowSource {
        public static final JobKey INSTANCE = new JobKey();
    }

    /**
     * A key for a subtype of the elements under baseKey (kotlin's AbstractCoroutineContextKey):
     * safeCast gives back an element that belongs to this key, else null.
     */
    public static final class ContextKey implements FlowSource {
        public final FlowSource baseKey;
        public final KeyFactory safeCast;

        public ContextKey(FlowSource baseKey, KeyFactory safeCast) {
            this.baseKey = baseKey;
            this.safeCast = safeCast;
        }
    }

    /** The safeCast of ContinuationDispatcher.DEFAULT_KEY: the element if it is a dispatcher, else null. */
    public static final class KeyFactory {
        public KeyFactory(byte kind) {
        }

        public Object apply(Object element) {
            return element instanceof ContinuationDispatcher ? element : null;
        }
    }

    /**
     * A context element stored under its key (kotlin's AbstractCoroutineContextElement); get and
     * minusKey are the kotlin names of Chainable's adapt and compose, so subclasses override them.
     */
    public abstract static class ContextElementBase implements ContextElement {
        public final FlowSource key;

        public ContextElementBase(FlowSource key) {
            this.key = key;
        }

        @Override
        public FlowSource getKey() {
            return key;
        }

        public ContextElement get(FlowSource key) {
            return this.key == key ? this : null;
        }

        public Chainable minusKey(FlowSource key) {
            return this.key == key ? Unconfined.INSTANCE : this;
        }

        @Override
        public ContextElement adapt(FlowSource source) {
            return get(source);
        }

        @Override
        public Chainable compose(FlowSource source) {
            return minusKey(source);
        }

        @Override
        public Object apply(Object input, Function2 callback) {
            return callback.invoke(input, this);
        }

        /** Joining with the empty context keeps this element; the tree has no combined context for more. */
        @Override
        public Chainable andThen(Chainable other) {
            if (other == Unconfined.INSTANCE) return this;
            throw new UnsupportedOperationException("No combined context: " + this + " + " + other);
        }
    }

    /** The element kind a dispatcher is (kotlin's ContinuationInterceptor), found under DispatcherKeys.KEY. */
    public interface Flow extends ContextElement {
    }

    /**
     * The empty context (kotlin's EmptyCoroutineContext), under the name its callers use: what is
     * left when an element removes its own key, and the context IoDispatcher.execute dispatches in.
     */
    public static final class Unconfined implements Chainable {
        public static final Unconfined INSTANCE = new Unconfined();

        @Override
        public ContextElement adapt(FlowSource source) {
            return null;
        }

        @Override
        public Object apply(Object input, Function2 callback) {
            return input;
        }

        @Override
        public Chainable andThen(Chainable other) {
            return other;
        }

        @Override
        public Chainable compose(FlowSource source) {
            return this;
        }

        @Override
        public String toString() {
            return "EmptyCoroutineContext";
        }
    }

    /** The dispatcher that runs work in place (kotlinx's Dispatchers.Unconfined): it never needs a dispatch. */
    public static final class UnconfinedDispatcher extends ContinuationDispatcher {
    }

    /** A dispatcher that is also a closeable executor (kotlinx's ExecutorCoroutineDispatcher). */
    public abstract static class Dispatcher extends ContinuationDispatcher implements Closeable {
    }

    /**
     * The unbounded pool of daemon threads that blocking work runs on (kotlinx's
     * UnlimitedIoScheduler); e(parallelism) gives a view of it limited to that many workers.
     */
    public static final class Dispatchers extends ContinuationDispatcher {
        public static final Dispatchers e = new Dispatchers();

        private final ExecutorService pool = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "DefaultDispatcher-worker");
            thread.setDaemon(true);
            return thread;
        });

        @Override
        public void dispatch(Chainable chainable, Runnable runnable) {
            pool.execute(runnable);
        }

        public ContinuationDispatcher e(int parallelism) {
            return limitedParallelism(parallelism);
        }
    }

    /** System facts read once (kotlinx's SystemPropsKt). */
    public static final class SystemProps {
        public static final int availableProcessors = Runtime.getRuntime().availableProcessors();
    }

    /** kotlinx's checkParallelism: a dispatcher needs at least one worker. */
    public static final class ParallelismChecks {
        public static void check(int parallelism) {
            if (parallelism < 1) {
                throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
            }
        }
    }

    /** kotlinx's hexAddress: an object's identity hash in hex, for toString. */
    public static final class DebugStrings {
        public static String hexId(Object obj) {
            return Integer.toHexString(System.identityHashCode(obj));
        }
    }

    /** kotlinx's safeDispatch: a dispatcher's own failure comes back wrapped as a WrappedException. */
    public static final class DispatchUtils {
        public static void execute(ContinuationDispatcher dispatcher, Chainable context, Runnable block) {
            try {
                dispatcher.dispatch(context, block);
            } catch (Throwable e) {
                throw new WrappedException(e, dispatcher, context);
            }
        }
    }

    /** A failure thrown by a dispatcher itself (kotlinx's DispatchException); cause is the original. */
    public static final class WrappedException extends RuntimeException {
        public final Throwable cause;

        public WrappedException(Throwable cause, ContinuationDispatcher dispatcher, Chainable context) {
            super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
            this.cause = cause;
        }
    }

    /** Marks LimitedDispatcher as able to delay (kotlinx's Delay); the tree calls none of its members. */
    public interface LimitedDispatcherMarker {
    }

    /** The tasks waiting for a LimitedDispatcher worker, first in, first out (kotlinx's LockFreeTaskQueue). */
    public static final class TaskQueue extends ConcurrentLinkedQueue<Runnable> {
        public Object removeFirstOrNull() {
            return poll();
        }
    }

    /**
     * One worker of a LimitedDispatcher (kotlinx's LimitedDispatcher.Worker): runs its task, then
     * queued ones until f() hands the slot back; after 16 tasks it goes back to the wrapped
     * dispatcher's queue so other work gets a turn.
     */
    public static final class Worker implements Runnable {
        private final LimitedDispatcher owner;
        private Runnable task;

        public Worker(LimitedDispatcher owner, Runnable task) {
            this.owner = owner;
            this.task = task;
        }

        @Override
        public void run() {
            int fairnessCounter = 0;
            while (true) {
                try {
                    task.run();
                } catch (Throwable e) {
                    CoroutineExceptions.handleException(Unconfined.INSTANCE, e);
                }
                task = owner.f();
                if (task == null) return;
                if (++fairnessCounter >= 16 && owner.e.isDispatchNeeded(owner)) {
                    DispatchUtils.execute(owner.e, owner, this);
                    return;
                }
            }
        }
    }

    /** The element that handles uncaught coroutine failures (kotlinx's CoroutineExceptionHandler). */
    public interface ExceptionHandler extends ContextElement {
        void handle(Throwable exception);
    }

    /** Where a failure no ExceptionHandler took ends up: the current thread's uncaught-exception handler. */
    public static final class UncaughtHandler {
        public static void handle(Chainable context, Throwable exception) {
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
        }
    }

    /** The thread context installed while ContextUtilsKt runs a callback (kotlinx's ThreadContextKt). */
    public static final class ThreadContextKt {
        public static final ThreadLocal<Object> CURRENT = new ThreadLocal<>();

        /** Installs context on this thread and returns the one it replaced. */
        public static Object updateThreadContext(Chainable chainable, Object context) {
            Object previous = CURRENT.get();
            CURRENT.set(context);
            return previous;
        }

        public static void restoreThreadContext(Chainable chainable, Object previous) {
            CURRENT.set(previous);
        }
    }

    /**
     * The continuation a callback run by ContextUtilsKt gets (kotlinx's StackFrameContinuation): it
     * keeps the tree context it ran in and passes the result on to the caller's continuation.
     */
    public static final class ScopedContinuation implements Continuation {
        public final Continuation uCont;
        public final Chainable context;

        public ScopedContinuation(Continuation uCont, Chainable context) {
            this.uCont = uCont;
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return uCont.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            uCont.resumeWith(result);
        }
    }

    /** The tree's job (CancellableJob) with the kotlinx Job members its implementers and callers use. */
    public interface CoroutineJob extends CancellableJob {
        boolean isActive();

        boolean start();

        CancellationException getCancellationException();

        ChildHandle attachChild(ChildJob child);

        DisposableHandle addCompletionListener(boolean onCancelling, boolean invokeImmediately, Consumer handler);

        DisposableHandle onCompletion(Consumer handler);
    }

    /** A job that takes completion callbacks directly (kotlinx's JobSupport). */
    public interface DefaultJob extends CoroutineJob {
        DisposableHandle attachHandler(boolean invokeImmediately, CompletionCallback handler);
    }

    /** A completion callback of a job (kotlinx's JobNode). */
    public abstract static class CompletionCallback {
        public abstract boolean isOnCancelling();

        public abstract void invoke(Throwable cause);
    }

    /** A reference to a CompletionCallback's invoke(Throwable) bound to one callback, called as a Consumer. */
    public static final class FunctionReferenceAdapter extends FunctionReferenceImpl implements Consumer {
        public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
            super(arity, receiver, owner, name, signature, flags);
        }

        @Override
        public Object invoke(Object cause) {
            ((CompletionCallback) getBoundReceiver()).invoke((Throwable) cause);
            return Unit.INSTANCE;
        }
    }

    /** The default delay executor (kotlinx's DefaultExecutor); MainDelayConfig only reads it. */
    public static final class BackgroundExecutor {
        public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    }
}
