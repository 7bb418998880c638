/*
 * Job-handle helpers: installHandler attaches a completion callback, and ensureActive throws when
 * the context's job has stopped.
 */
package unnamed;

public abstract class CancellationUtils {
    public static final Registration installHandler(JobHandle disposableHandle, boolean invokeImmediately, CompletionCallback action) {
        // DefaultJob takes the callback directly; any other handle gets it wrapped as a reference
        // to invoke(Throwable), with its cancelling flag passed along.
        if (disposableHandle instanceof DefaultJob) {
            return ((DefaultJob) disposableHandle).attachHandler(invokeImmediately, action);
        }
        return disposableHandle.onCompletion(action.isOnCancelling(), invokeImmediately, new FunctionReferenceAdapter(1, action, CompletionCallback.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, (byte) 0));
    }

    public static final void ensureActive(ContextMap context) {
        JobHandle job = (JobHandle) context.get(ContextKeys.JOB_KEY);
        // A context with no job never throws.
        if (job != null && !job.isActive()) {
            throw job.cancellationException();
        }
    }
}
