/*
 * Holds the saved state of one suspended SuspendOwner.execute call; invokeSuspend stores the
 * result it is resumed with and passes itself back to that owner.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationFrame {
    public SuspendOwner savedOwner;
    public CapturedValue savedValue;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendContinuation(SuspendOwner owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed so the suspend function continues where it stopped.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
