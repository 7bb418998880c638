/*
 * SubsActivity's listener on the pay client's results, by kind: 0 connect() listed the user's
 * subscriptions (kept, and each active one is reported with source 0); 3 a purchase succeeded
 * (reported with source 1); 4 a purchase failed or was cancelled (the screen may buy again and
 * says so).
 */
package unnamed;

import com.app.myfriend.R;
import com.app.myfriend.SubsActivity;
import com.app.myfriend._app;

import java.util.List;

import ru.rustore.sdk.pay.model.SubscriptionPurchase;

public final class PurchaseCallback implements PurchaseFuture.OnSuccess, PurchaseFuture.OnFailure {
    public final SubsActivity activity;
    public final byte kind;

    public PurchaseCallback(SubsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        if (kind == 0) {
            List<SubscriptionPurchase> purchases = (List<SubscriptionPurchase>) result;
            activity.getSubscriptions().update(purchases);
            for (SubscriptionPurchase purchase : purchases) {
                if (SubsActivity.isActiveSubscription(purchase)) {
                    activity.activatePurchase(new PurchaseData(purchase, 0));
                }
            }
        } else {
            activity.activatePurchase(new PurchaseData((SubscriptionPurchase) result, 1));
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        activity.purchaseInProgress = false;
        if (!activity.isActivityGone()) {
            _app.showMessageDialog(activity, activity.getString(R.string.l_err_title),
                    activity.getString(R.string.subs_unavailable_text));
        }
    }
}
