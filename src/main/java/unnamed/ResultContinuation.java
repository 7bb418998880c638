/*
 * A resumable frame for a suspending call on PaymentComponents. Each resume stores the incoming
 * result, sets the flag, and runs components.runSuspending again, passing this same frame back in.
 */
package unnamed;

import unnamed.PaySdkParts.PaymentComponents;

public final class ResultContinuation extends ContinuationFrame {

    public PaymentComponents cachedComponents;
    public Object result;
    public int flags;
    public final PaymentComponents components;

    public ResultContinuation(PaymentComponents components, ContinuationFrame parent) {
        super(parent);
        this.components = components;
    }

    @Override
    public final Object invokeSuspend(Object continuationResult) {
        this.result = continuationResult;
        ContinuationFrame continuation = this;
        // The sign bit marks the frame as being resumed.
        this.flags = this.flags | Integer.MIN_VALUE;
        Object value = this.components.runSuspending(continuation);
        return value;
    }
}
