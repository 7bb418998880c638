/*
 * Value object holding the payment URL, purchase id, invoice id and purchase type of one SberPay
 * payment. equals, hashCode and toString all use the same four fields.
 */
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Url;

public final class SberPayData {
    public final Url paymentUrl;
    public final PurchaseId purchaseId;
    public final InvoiceId invoiceId;
    public final PurchaseType purchaseType;

    public SberPayData(Url paymentUrl, PurchaseId purchaseId, InvoiceId invoiceId, PurchaseType purchaseType) {
        this.paymentUrl = paymentUrl;
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.purchaseType = purchaseType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SberPayData)) {
            return false;
        } else {
            SberPayData data = (SberPayData)other;
            // All four parts must match. The ids and the URL compare with equals and the purchase
            // type by reference. Each field is dereferenced directly, so none may be null.
            if (!this.paymentUrl.equals(data.paymentUrl)) {
                return false;
            } else if (!this.purchaseId.equals(data.purchaseId)) {
                return false;
            } else {
                return !this.invoiceId.equals(data.invoiceId) ? false : this.purchaseType == data.purchaseType;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Fold with a multiplier of 31 in field order: with hashes u, p, i and t the result is
        // ((u*31 + p)*31 + i)*31 + t. Overflow simply wraps in int arithmetic.
        int result = this.paymentUrl.hashCode() * 31;
        int withPurchase = (this.purchaseId.hashCode() + result) * 31;
        result = (this.invoiceId.hashCode() + withPurchase) * 31;
        return this.purchaseType.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SberPay(paymentUrl=" + this.paymentUrl + ", purchaseId=" + this.purchaseId + ", invoiceId=" + this.invoiceId + ", purchaseType=" + this.purchaseType + ")";
    }
}
