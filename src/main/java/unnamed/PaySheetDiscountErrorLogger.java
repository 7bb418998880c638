/*
 * Handles an error from a payment flow by first notifying the caller through two callbacks, then
 * reporting the error as a "paySheetDiscountError" analytics event. The event combines the session
 * manager's app, device and session parameters with the payment type, the invoice and purchase ids
 * when present, and details taken from the error. Every input is fixed at construction, so one
 * instance reports for one request.
 */
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class PaySheetDiscountErrorLogger extends LambdaBase implements Consumer {

    public final StateCallback onStart;
    public final PaymentRequest request;
    public final PaymentFlowHelper helper;
    public final boolean success;
    public final int paymentType;
    public final InvoiceId invoiceId;
    public final PurchaseId purchaseId;
    public final StateCallback onResult;

    public PaySheetDiscountErrorLogger(StateCallback onStart, PaymentRequest request, PaymentFlowHelper helper,
                                       boolean success, int paymentType, InvoiceId invoiceId, PurchaseId purchaseId,
                                       StateCallback onResult) {
        super(1);
        this.onStart = onStart;
        this.request = request;
        this.helper = helper;
        this.success = success;
        this.paymentType = paymentType;
        this.invoiceId = invoiceId;
        this.purchaseId = purchaseId;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object param) {
        Throwable error = (Throwable) param;
        // The error must be non-null; getClass throws before any callback runs.
        error.getClass();

        // The callbacks run before the event is built, so the caller hears the outcome even if
        // building or tracking the event throws later.
        this.onStart.invoke(this.request);

        Object resultValue;
        // success only selects which outcome singleton is reported; the error is tracked either
        // way.
        if (this.success) {
            resultValue = SuccessOutcome.INSTANCE;
        } else {
            resultValue = FailureOutcome.INSTANCE;
        }
        this.onResult.invoke(resultValue);

        String errType = ErrorTypes.typeOf(error);

        RuStorePaymentException.RuStorePaymentNetworkException networkEx;
        // Only network exceptions carry a code, so error_code is added below just for them.
        if (error instanceof RuStorePaymentException.RuStorePaymentNetworkException) {
            networkEx = (RuStorePaymentException.RuStorePaymentNetworkException) error;
        } else {
            networkEx = null;
        }

        String netCode;
        if (networkEx != null) {
            netCode = networkEx.getCode();
        } else {
            netCode = null;
        }

        // A null message is replaced, so error_message is always put into the event.
        String safeMessage = error.getMessage();
        if (safeMessage == null) {
            safeMessage = "";
        }

        DiscountAnalytics sdkCore = this.helper.analytics;
        sdkCore.getClass();

        SessionManager baseParams = sdkCore.sessionManager;
        int paymentTypeVal = this.paymentType;
        if (paymentTypeVal == 0) {
            throw null;
        }

        AnalyticsMap analyticsMap = new AnalyticsMap();
        // Base parameters go in first, in app, device, session order, and the event-specific keys
        // are put after them.
        analyticsMap.putAll(baseParams.appParams());
        analyticsMap.putAll(baseParams.deviceParams());
        analyticsMap.putAll(baseParams.sessionParams());
        analyticsMap.put("rustore_payment", Chains.paymentTypeName(paymentTypeVal));

        String invIdVal = this.invoiceId.getValue();
        // An id whose value is null is left out of the event rather than stored.
        if (invIdVal != null) {
            String prevInvId = (String) analyticsMap.put("invoiceId", invIdVal);
        }

        String pIdVal = this.purchaseId.getValue();
        if (pIdVal != null) {
            String prevPId = (String) analyticsMap.put("purchaseId", pIdVal);
        }

        analyticsMap.put("error_message", safeMessage);
        String prevType = (String) analyticsMap.put("error_type", errType);

        if (netCode != null) {
            analyticsMap.put("error_code", netCode);
        }

        // The tracker receives the built map, not the builder.
        AnalyticsMap immutableMap = analyticsMap.build();
        sdkCore.tracker.track("paySheetDiscountError", immutableMap);

        return UnitValue.INSTANCE;
    }
}
