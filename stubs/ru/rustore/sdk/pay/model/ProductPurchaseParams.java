/* Stand-in for the RuStore Pay SDK (not served here): what a purchase is asked for. */
package ru.rustore.sdk.pay.model;

public final class ProductPurchaseParams {
    private final ProductId productId;

    public ProductPurchaseParams(ProductId productId, Quantity quantity, String orderId, String developerPayload,
                                 AppUserId appUserId, AppUserEmail appUserEmail) {
        this.productId = productId;
    }

    public ProductId getProductId() {
        return productId;
    }
}
