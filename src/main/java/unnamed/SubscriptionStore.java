/*
 * The user's subscription purchases as the pay client's connect() listed them on SubsActivity.
 */
package unnamed;

import com.app.myfriend.SubsActivity;

import java.util.ArrayList;
import java.util.List;

import ru.rustore.sdk.pay.model.SubscriptionPurchase;

public final class SubscriptionStore {
    private List<SubscriptionPurchase> purchases = new ArrayList<>();

    public final void update(List<SubscriptionPurchase> purchases) {
        this.purchases = purchases;
    }

    public final boolean hasActivePurchase() {
        for (SubscriptionPurchase purchase : purchases) {
            if (SubsActivity.isActiveSubscription(purchase)) {
                return true;
            }
        }
        return false;
    }
}
