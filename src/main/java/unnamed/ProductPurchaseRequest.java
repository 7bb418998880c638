/*
 * Holds purchase parameters together with a purchase type. Equality and hashing are based on both
 * fields.
 */
package unnamed;

import ru.rustore.sdk.pay.model.ProductPurchaseParams;

public final class ProductPurchaseRequest {
    public final ProductPurchaseParams params;
    public final PurchaseType2 purchaseType;

    public ProductPurchaseRequest(ProductPurchaseParams params, PurchaseType2 purchaseType) {
        this.params = params;
        this.purchaseType = purchaseType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof ProductPurchaseRequest)) {
                return false;
            }
            ProductPurchaseRequest productPurchaseRequest = (ProductPurchaseRequest) obj;
            // Both fields must be equal. A null field throws NullPointerException, here and in
            // hashCode.
            return this.params.equals(productPurchaseRequest.params)
                    && this.purchaseType.equals(productPurchaseRequest.purchaseType);
        }
    }

    @Override
    public final int hashCode() {
        // The params hash is multiplied by 31 and the type hash is added; for example, hashes 2
        // and 5 give 2*31+5 = 67.
        return this.purchaseType.hashCode() + (this.params.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Product(params=" + this.params + ", purchaseType=" + this.purchaseType + ")";
    }
}
