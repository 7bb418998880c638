/*
 * A subscription purchase as SubsActivity reports it to the server (pay_activate): the SDK
 * purchase's fields as text, and source 1 when it was bought on the screen, 0 when connect()
 * found it already active.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.rustore.sdk.pay.model.SubscriptionPurchase;

public final class PurchaseData {
    public final String purchaseId;
    public final String invoiceId;
    public final String orderId;
    public final String productId;
    public final String purchaseDate;
    public final String expirationDate;
    public final String status;
    public final int source;

    public PurchaseData(SubscriptionPurchase purchase, int source) {
        this.purchaseId = purchase.getPurchaseId().getValue();
        this.invoiceId = purchase.getInvoiceId().getValue();
        this.orderId = purchase.getOrderId() == null ? "" : purchase.getOrderId();
        this.productId = purchase.getProductId().getValue();
        this.purchaseDate = text(purchase.getPurchaseTime());
        this.expirationDate = text(purchase.getExpirationDate());
        this.status = String.valueOf(purchase.getStatus());
        this.source = source;
    }

    private static String text(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
