/*
 * Stand-in for the RuStore Pay SDK's purchase client (a billing service, not served here). It
 * answers unpaid: purchase() never completes as paid, it ends in the SDK's failed outcome, and
 * connect() lists only purchases this client completed, which is none. No key, setting or date
 * changes that; only test code may set testPaid.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PreferredPurchaseType;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.SdkTheme;
import ru.rustore.sdk.pay.model.SubscriptionPurchase;
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus;

public final class PayClient {
    /** Test hook, set from test code only: purchases then complete as active subscriptions. */
    static boolean testPaid;

    private final ArrayList<SubscriptionPurchase> purchases = new ArrayList<>();

    /** Succeeds with the list of the user's subscription purchases. */
    public PurchaseFuture connect() {
        return new PurchaseFuture(new ArrayList<>(purchases), null);
    }

    public PurchaseFuture purchase(ProductPurchaseParams params, PreferredPurchaseType type, SdkTheme theme) {
        String productId = params.getProductId().getValue();
        if (!testPaid) {
            return new PurchaseFuture(null, new RuStorePaymentException.RuStorePaymentCommonException(
                    "No payment service: " + productId + " was not paid"));
        }
        SubscriptionPurchase purchase = new SubscriptionPurchase(
                new PurchaseId(UUID.randomUUID().toString()), new InvoiceId(UUID.randomUUID().toString()),
                null, params.getProductId(), new Date(), null, SubscriptionPurchaseStatus.ACTIVE);
        purchases.add(purchase);
        return new PurchaseFuture(purchase, null);
    }
}
