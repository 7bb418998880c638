/*
 * Resumes SuspendingTask.execute with itself. invokeSuspend stores the result, sets the sign bit
 * of label and re-enters execute with a null first argument, so progress is carried in label and
 * result.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    public final SuspendingTask owner;
    public int label;
    public Object result;

    public ResumableContinuation(SuspendingTask channelLike, ContinuationRef completion) {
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
