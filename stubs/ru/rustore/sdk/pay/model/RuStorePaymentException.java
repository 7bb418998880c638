/* Stand-in for the RuStore Pay SDK (not served here): its payment error and the cases the app meets. */
package ru.rustore.sdk.pay.model;

public class RuStorePaymentException extends RuntimeException {

    public RuStorePaymentException(String message) {
        super(message);
    }

    /** The SDK's failed outcome: the payment did not go through. */
    public static final class RuStorePaymentCommonException extends RuStorePaymentException {

        public RuStorePaymentCommonException(String message) {
            super(message);
        }
    }
}
