/*
 * Runs a callback on a fixed PaymentRequest and returns UnitValue whatever the input is. kind only
 * decides whether the input is expected as a Throwable (kind 0) or as UnitValue (any other kind).
 */
package unnamed;

public final class SwitchedCompletionAction extends LambdaBase implements Consumer {

    public final byte kind;
    public final StateCallback action;
    public final PaymentRequest target;

    public SwitchedCompletionAction(StateCallback action, PaymentRequest target, byte kind) {
        super(1);
        this.kind = kind;
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        StateCallback actionRef;
        PaymentRequest targetRef;
        UnitValue unitResult;
        // The input must be non-null and of the expected type, or the cast or getClass throws
        // before the action runs.
        switch (this.kind) {
            case 0:
                ((Throwable) input).getClass();
                actionRef = this.action;
                targetRef = this.target;
                actionRef.invoke(targetRef);
                unitResult = UnitValue.INSTANCE;
                break;
            default:
                ((UnitValue) input).getClass();
                actionRef = this.action;
                targetRef = this.target;
                actionRef.invoke(targetRef);
                unitResult = UnitValue.INSTANCE;
                break;
        }
        return unitResult;
    }
}
