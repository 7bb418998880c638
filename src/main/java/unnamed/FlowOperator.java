/*
 * Flow operator whose kind selects one of four subscription behaviours. The upstream and
 * downstream fields hold different types for each kind. Kind 3 comes from the first constructor,
 * built from a FlowBase and a DelayedScheduler; the other kinds use the general constructor.
 */
package unnamed;

public final class FlowOperator extends FlowBase {

    public final byte kind;
    public final Object upstream;
    public final Object downstream;

    public FlowOperator(FlowBase flowBase, DelayedScheduler delayedScheduler) {
        super();
        this.kind = 3;
        flowBase.getClass();
        delayedScheduler.getClass();
        this.upstream = flowBase;
        this.downstream = delayedScheduler;
    }

    public FlowOperator(Object downstream, Consumer consumer, byte kind) {
        super();
        this.kind = kind;
        this.upstream = downstream;
        this.downstream = consumer;
    }

    @Override
    public final void subscribeActual(Subscription subscription) {
        switch (this.kind) {
            case 0:
                // The cast already assumes Valued, so this test fails only for a null upstream,
                // which goes to Errors.fail.
                if (!(((Valued) this.upstream) instanceof Valued)) {
                    Errors.fail();
                    return;
                }
                // The subscriber is attached to the subscription before a Notifier for it is
                // dispatched through the ResultDispatcher.
                Subscriber subscriber = new Subscriber(subscription, null, (byte) 0);
                subscription.attach(subscriber);
                ((ResultDispatcher) this.downstream).dispatch(new Notifier(subscriber));
                return;
            case 1:
                Inner inner = new Inner(subscription, this);
                ((FlowOperator) this.upstream).subscribeActual(inner);
                return;
            case 2:
                Inner inner2 = new Inner(subscription, this, (byte) 0);
                ((FlowBase) this.upstream).subscribeActual(inner2);
                return;
            default:
                ((DelayedScheduler) this.downstream).cancel(new Supplier(this, subscription, (byte) 0));
                return;
        }
    }
}
