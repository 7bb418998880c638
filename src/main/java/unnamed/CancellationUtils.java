/*
 * Job-handle helpers: installHandler attaches a completion callback, and ensureActive throws when
 * the context's job has stopped.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import unnamed.CoroutineParts.CompletionCallback;
import unnamed.CoroutineParts.CoroutineJob;
import unnamed.CoroutineParts.DefaultJob;
import unnamed.CoroutineParts.FunctionReferenceAdapter;
import unnamed.CoroutineParts.JobKey;

public abstract class CancellationUtils {
    public static final DisposableHandle installHandler(CoroutineJob disposableHandle, boolean invokeImmediately, CompletionCallback action) {
        // DefaultJob takes the callback directly; any other handle gets it wrapped as a reference
        // to invoke(Throwable), with its cancelling flag passed along.
        if (disposableHandle instanceof DefaultJob) {
            return ((DefaultJob) disposableHandle).attachHandler(invokeImmediately, action);
        }
        return disposableHandle.addCompletionListener(action.isOnCancelling(), invokeImmediately, new FunctionReferenceAdapter(1, action, CompletionCallback.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, (byte) 0));
    }

    public static final void ensureActive(Chainable context) {
        CoroutineJob job = (CoroutineJob) context.adapt(JobKey.INSTANCE);
        // A context with no job never throws.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }
}
