/* Stand-in for the RuStore Pay SDK (not served here): one subscription the user bought. */
package ru.rustore.sdk.pay.model;

import java.util.Date;

/**
 * Holds the ids, order id, purchase and expiry dates and status passed to the constructor, and
 * returns each through its getter.
 */
public final class SubscriptionPurchase {
    private final PurchaseId purchaseId;
    private final InvoiceId invoiceId;
    private final String orderId;
    private final ProductId productId;
    private final Date purchaseTime;
    private final Date expirationDate;
    private final SubscriptionPurchaseStatus status;

    public SubscriptionPurchase(PurchaseId purchaseId, InvoiceId invoiceId, String orderId, ProductId productId,
                                Date purchaseTime, Date expirationDate, SubscriptionPurchaseStatus status) {
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.expirationDate = expirationDate;
        this.status = status;
    }

    public PurchaseId getPurchaseId() {
        return purchaseId;
    }

    public InvoiceId getInvoiceId() {
        return invoiceId;
    }

    public String getOrderId() {
        return orderId;
    }

    public ProductId getProductId() {
        return productId;
    }

    public Date getPurchaseTime() {
        return purchaseTime;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public SubscriptionPurchaseStatus getStatus() {
        return status;
    }
}
