/*
 * Maps an input value to a new RequestHandle on each call of j. Each handle gets a fresh
 * SharedRef, shared by the DelayedRequest inside the flow and by the ViewModelOwnerLambda, so no
 * state carries over between calls.
 */
package unnamed;

public final class RequestMapper extends LazyValue implements q40 {
    public final DelayedScheduler config;
    public final short limit;

    public RequestMapper(DelayedScheduler scheduler, long mask) {
        super(1);
        this.config = scheduler;
        // Narrowing to short keeps only the low 16 bits, and j widens them back to long. For
        // example, mask 70000 becomes 4464.
        this.limit = (short) mask;
    }

    @Override
    public final Object j(Object obj) {
        SharedRef ref = new SharedRef();
        long j = this.limit;
        DelayedScheduler networkResolver = this.config;
        DelayedRequest d = new DelayedRequest(ref, networkResolver, j, obj);
        DelayedRequestFlow flow = new DelayedRequestFlow(d);
        return new RequestHandle(flow, new ViewModelOwnerLambda(ref, (byte) 4), (byte) 0);
    }
}
