/*
 * SubsActivity's clicks by kind: 0 back, 1 info, 2 buy monthly, 3 buy yearly, 4 the rules link
 * (the offer document).
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.app.myfriend.PrivacyActivity;
import com.app.myfriend.R;
import com.app.myfriend.SubsActivity;
import com.app.myfriend._app;

public final class SubsClickListener implements View.OnClickListener {
    public final SubsActivity activity;
    public final byte kind;

    public SubsClickListener(SubsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                _app.showMessageDialog(activity, activity.getString(R.string.subs_info_title),
                        activity.getString(R.string.subs_info_text));
                return;
            case 2:
                activity.startPurchase(activity.getString(R.string.var_app_rustore_product_id_month));
                return;
            case 3:
                activity.startPurchase(activity.getString(R.string.var_app_rustore_product_id_year));
                return;
            default:
                activity.startActivity(new Intent(activity, PrivacyActivity.class).putExtra("doc", "oferta"));
        }
    }
}
