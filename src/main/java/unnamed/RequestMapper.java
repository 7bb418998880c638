/*
 * Maps an input value to a new RequestHandle on each call of j. Each handle gets a fresh
 * SharedRef, shared by the DelayedRequest inside the flow and by the ViewModelOwnerLambda, so no
 * state carries over between calls.
 */
package unnamed;

public final class RequestMapper extends LazyValue implements q40 {
    public final DelayedScheduler config;
    public final long limit;

    public RequestMapper(DelayedScheduler scheduler, long mask) {
        super(1);
        this.config = scheduler;
        this.limit = mask;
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
