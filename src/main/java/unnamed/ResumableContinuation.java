/*
 * Resumes SuspendingTask.execute with itself. invokeSuspend stores the result, sets the sign bit
 * of label and re-enters execute with a null first argument, so progress is carried in label and
 * result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends ContinuationFrame {
    public final SuspendingTask owner;
    public int label;
    public Object result;

    public ResumableContinuation(SuspendingTask channelLike, Continuation completion) {
        super(completion);
        this.owner = channelLike;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
