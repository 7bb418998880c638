/*
 * Immutable pair of an Amount and a ResultHandler. Only the handler is null-checked, so amount may
 * be null.
 */
package unnamed;

import unnamed.PaySdkParts.Amount;
import unnamed.PaySdkParts.ResultHandler;

public final class PaymentDeps {
    public final Amount amount;
    public final ResultHandler resultHandler;

    public PaymentDeps(Amount amount, ResultHandler resultHandler) {
        resultHandler.getClass();
        this.amount = amount;
        this.resultHandler = resultHandler;
    }
}
