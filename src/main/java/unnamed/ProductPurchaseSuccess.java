/*
 * Successful purchase result that carries the purchase, the user, the bonus accrual and three
 * flags, with value semantics over all six fields. User is treated as nullable in equals and
 * hashCode. productPurchase and bonusesAccrual are dereferenced directly in hashCode, so both must
 * be non-null there.
 */
package unnamed;

import java.util.Objects;

public final class ProductPurchaseSuccess extends PurchaseResult {
    public final boolean sandboxEnabled;
    public final ProductPurchase productPurchase;
    public final boolean userUnauthorized;
    public final PurchaseUser user;
    public final BonusesAccrual bonusesAccrual;
    public final boolean whiteLabelEnabled;

    public ProductPurchaseSuccess(ProductPurchase productPurchase, boolean userUnauthorized, boolean sandboxEnabled, boolean whiteLabelEnabled, PurchaseUser user, BonusesAccrual bonusesAccrual) {
        super();
        this.productPurchase = productPurchase;
        this.userUnauthorized = userUnauthorized;
        this.sandboxEnabled = sandboxEnabled;
        this.whiteLabelEnabled = whiteLabelEnabled;
        this.user = user;
        this.bonusesAccrual = bonusesAccrual;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProductPurchaseSuccess) {
                ProductPurchaseSuccess purchase = (ProductPurchaseSuccess) other;
                // Fields are compared in declaration order and the check stops at the first
                // mismatch; bonusesAccrual.equals is called on this instance's field, so a null
                // there throws.
                if (Objects.equals(this.productPurchase, purchase.productPurchase) && this.userUnauthorized == purchase.userUnauthorized && this.sandboxEnabled == purchase.sandboxEnabled && this.whiteLabelEnabled == purchase.whiteLabelEnabled && Objects.equals(this.user, purchase.user) && this.bonusesAccrual.equals(purchase.bonusesAccrual)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from the productPurchase hash times 31, then passes the running value and each
        // flag in turn to HashCodes.mix.
        int a = (((this.productPurchase.hashCode() * 31 + Boolean.hashCode(this.userUnauthorized)) * 31 + Boolean.hashCode(this.sandboxEnabled)) * 31 + Boolean.hashCode(this.whiteLabelEnabled)) * 31;
        PurchaseUser purchaseUser = this.user;
        // A null user contributes 0, then the sum is scaled by 31 and the bonusesAccrual hash is
        // added. For example, a=5, user hash 2 and bonus hash 3 give (5+2)*31+3 = 220.
        return this.bonusesAccrual.hashCode() + ((a + (purchaseUser == null ? 0 : purchaseUser.hashCode())) * 31);
    }

    public final String toString() {
        return "ProductPurchaseSuccess(productPurchase=" + this.productPurchase + ", userUnauthorized=" + this.userUnauthorized + ", sandboxEnabled=" + this.sandboxEnabled + ", whiteLabelEnabled=" + this.whiteLabelEnabled + ", user=" + this.user + ", bonusesAccrual=" + this.bonusesAccrual + ')';
    }
}
