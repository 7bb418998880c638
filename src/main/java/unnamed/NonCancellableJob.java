/*
 * A shared job that can never be cancelled or finished: it always reports active and ignores
 * cancel. It hands back the same no-op handle for child attachment and for every completion
 * listener, so those listeners never fire. start returns false because there is nothing to start.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.NonDisposableHandle;
import unnamed.CoroutineParts.ContextElementBase;
import unnamed.CoroutineParts.CoroutineJob;
import unnamed.CoroutineParts.JobKey;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends ContextElementBase implements CoroutineJob {

    public static final NonCancellableJob INSTANCE = new NonCancellableJob(JobKey.INSTANCE);

    public NonCancellableJob(FlowSource key) {
        super(key);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void cancel(CancellationException cause) {
    }

    @Override
    public final ChildHandle attachChild(ChildJob child) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final DisposableHandle addCompletionListener(boolean onCancelling, boolean invokeImmediately,
                                                        Consumer handler) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final CancellationException getCancellationException() {
        // With no cancelled state there is no cause to return, so asking for one is treated as an
        // error.
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final DisposableHandle onCompletion(Consumer handler) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }
}
