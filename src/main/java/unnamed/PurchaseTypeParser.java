/*
 * Maps the exact strings "TWO_STEP", "ONE_STEP" and "UNDEFINED" to PurchaseType values. Any other
 * string is logged through the held error handler and rejected with IllegalArgumentException.
 */
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseType;

public final class PurchaseTypeParser {

    public final ErrorHandlerHolder errorHandler;

    public PurchaseTypeParser(ErrorHandlerHolder errorHandler) {
        errorHandler.getClass();
        this.errorHandler = errorHandler;
    }

    public final PurchaseType parse(String dataValue) {
        PurchaseType parsedType;
        // Each hash case is confirmed with equals, and a string that only shares a hash falls
        // through to the next check, so matching is exact and case-sensitive. A null argument
        // throws NullPointerException here.
        switch (dataValue.hashCode()) {
            case -1672385281:
                if (dataValue.equals("TWO_STEP")) {
                    parsedType = PurchaseType.TWO_STEP;
                    break;
                }
            default:
                IllegalArgumentException unbound;
                switch (dataValue.hashCode()) {
                    case -1480392411:
                        if (dataValue.equals("ONE_STEP")) {
                            parsedType = PurchaseType.ONE_STEP;
                            break;
                        }
                    default:
                        if (dataValue.hashCode() == 1748463920) {
                            if (dataValue.equals("UNDEFINED")) {
                                parsedType = PurchaseType.UNDEFINED;
                                break;
                            }
                        }
                        // For example, "one_step" fails all three checks and produces "Invalid
                        // purchase type: one_step", which is logged and then thrown to the caller.
                        unbound = new IllegalArgumentException("Invalid purchase type: ".concat(dataValue));
                        ErrorHandlerHolder holder = this.errorHandler;
                        holder.getClass();
                        HttpClientFactory.logError(holder.errorHandler, unbound);
                        throw unbound;
                }
        }
        return parsedType;
    }
}
