/*
 * Immutable description of a subscription product. It exposes icon, title, amount label, quantity
 * and prices through ProductInfo, and it carries a purchase status and a list of tariffs.
 * Equality, hashing and toString cover all eight fields in the same order, so equal instances
 * always hash alike.
 */
package unnamed;

import java.util.ArrayList;

import ru.rustore.sdk.pay.model.AmountLabel;
import ru.rustore.sdk.pay.model.Price;
import ru.rustore.sdk.pay.model.Quantity;
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus;
import ru.rustore.sdk.pay.model.Title;
import ru.rustore.sdk.pay.model.Url;

public final class SubscriptionInfo implements ProductInfo2 {
    public final AmountLabel amountLabel;
    public final SubscriptionPurchaseStatus status;
    public final Quantity quantity;
    public final Price originalPrice;
    public final Url icon;
    public final Title title;
    public final Price totalPrice;
    /**
     * Raw list of tariffs. Equality and hashing rely on the list's element-by-element equals and
     * hashCode.
     */
    public final ArrayList tariffs;

    public SubscriptionInfo(Url icon, Title title, AmountLabel amountLabel, SubscriptionPurchaseStatus status, Quantity quantity, Price originalPrice, Price totalPrice, ArrayList tariffs) {
        this.icon = icon;
        this.title = title;
        this.amountLabel = amountLabel;
        this.status = status;
        this.quantity = quantity;
        this.originalPrice = originalPrice;
        this.totalPrice = totalPrice;
        this.tariffs = tariffs;
    }

    /**
     * The ProductInfo base price maps to originalPrice, while getPrice maps to totalPrice.
     */
    @Override
    public final Price getBasePrice() {
        return this.originalPrice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubscriptionInfo) {
                SubscriptionInfo subscriptionInfo = (SubscriptionInfo) obj;
                // status is compared by reference. Every other field is compared with equals on
                // this instance's value, so all fields here must be non-null or a
                // NullPointerException is thrown.
                if (this.icon.equals(subscriptionInfo.icon) && this.title.equals(subscriptionInfo.title) && this.amountLabel.equals(subscriptionInfo.amountLabel) && this.status == subscriptionInfo.status && this.quantity.equals(subscriptionInfo.quantity) && this.originalPrice.equals(subscriptionInfo.originalPrice) && this.totalPrice.equals(subscriptionInfo.totalPrice) && this.tariffs.equals(subscriptionInfo.tariffs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final AmountLabel getAmountLabel() {
        return this.amountLabel;
    }

    @Override
    public final Url getIcon() {
        return this.icon;
    }

    @Override
    public final Quantity getQuantity() {
        return this.quantity;
    }

    @Override
    public final Title getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added and the sum multiplied by 31, in the same order as equals. A
        // null field throws here too.
        int hash = this.icon.hashCode() * 31;
        hash = (this.title.hashCode() + hash) * 31;
        hash = (this.amountLabel.hashCode() + hash) * 31;
        hash = (this.status.hashCode() + hash) * 31;
        hash = (this.quantity.hashCode() + hash) * 31;
        hash = (this.originalPrice.hashCode() + hash) * 31;
        hash = (this.totalPrice.hashCode() + hash) * 31;
        return this.tariffs.hashCode() + hash;
    }

    @Override
    public final Price getPrice() {
        return this.totalPrice;
    }

    @Override
    public final String toString() {
        // The tariffs field is printed under the label subscriptionTariffs.
        return "SubscriptionInfo(icon=" + this.icon + ", title=" + this.title + ", amountLabel=" + this.amountLabel
                + ", status=" + this.status + ", quantity=" + this.quantity + ", originalPrice=" + this.originalPrice
                + ", totalPrice=" + this.totalPrice + ", subscriptionTariffs=" + this.tariffs + ")";
    }
}
