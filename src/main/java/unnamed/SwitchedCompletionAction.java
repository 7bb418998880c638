/*
 * Runs a callback on a fixed PaymentRequest and returns UnitValue whatever the input is. kind only
 * decides whether the input is expected as a Throwable (kind 0) or as UnitValue (any other kind).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import unnamed.PaySdkParts.PaymentRequest;

public final class SwitchedCompletionAction extends Lambda implements Consumer {

    public final byte kind;
    public final Consumer action;
    public final PaymentRequest target;

    public SwitchedCompletionAction(Consumer action, PaymentRequest target, byte kind) {
        super(1);
        this.kind = kind;
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        Consumer actionRef;
        PaymentRequest targetRef;
        Unit unitResult;
        // The input must be non-null and of the expected type, or the cast or getClass throws
        // before the action runs.
        switch (this.kind) {
            case 0:
                ((Throwable) input).getClass();
                actionRef = this.action;
                targetRef = this.target;
                actionRef.invoke(targetRef);
                unitResult = Unit.INSTANCE;
                break;
            default:
                ((Unit) input).getClass();
                actionRef = this.action;
                targetRef = this.target;
                actionRef.invoke(targetRef);
                unitResult = Unit.INSTANCE;
                break;
        }
        return unitResult;
    }
}
