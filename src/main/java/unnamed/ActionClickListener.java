/*
 * The events screen's buttons: kind 0 and 1 pick the guests or events tab, 2 the banner button
 * (the subscriptions screen), 3 the "no card" chip (the create screen), 4 retry.
 */
package unnamed;

import android.view.View;

import com.app.myfriend.EventsActivity;
import com.app.myfriend._app;

public final class ActionClickListener implements View.OnClickListener {
    public final EventsActivity activity;
    public final byte kind;

    public ActionClickListener(EventsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                activity.selectTab(kind);
                return;
            case 2:
                _app.openActivity(activity, "SubsActivity", null);
                return;
            case 3:
                _app.openActivity(activity, "CreateActivity", null);
                return;
            default:
                activity.loadItems();
        }
    }
}
