/*
 * Runnable posted for the card-info screen, where the action byte picks what runs against the
 * activity. Action 0 sends a "favorite" request for the shown user unless the device is offline.
 * Action 1 opens ProfileActivity and action 2 closes the screen. Any other value opens
 * SubsActivity.
 */
package unnamed;

import com.app.myfriend.CardInfoActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.HashMap;

public final class CardInfoClickHandler implements Runnable {
    /**
     * Chooses the branch in run. Values other than 0, 1 and 2 all take the default branch, which
     * opens SubsActivity.
     */
    public final byte action;
    public final CardInfoActivity activity;

    public CardInfoClickHandler(CardInfoActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                int flags = CardInfoActivity.DEFAULT_FLAGS;
                // The check comes before the request is built, so nothing is sent while offline.
                // The user sees the no-network dialog instead.
                if (_app.isOffline()) {
                    _app.showMessageDialog(activity, activity.getString(R.string.l_no_net_title), activity.getString(R.string.l_no_net_text));
                    return;
                }
                CardInfoActivity cardInfoActivity = activity;
                String title = activity.title;
                // The request body carries only the action name and the id of the user shown on
                // the card.
                HashMap map = new HashMap();
                map.put("action", "favorite");
                map.put("touserid", activity.userId);
                // The reply is handled by a CallbackDispatcher of kind 1, which holds the activity
                // and its title.
                _app.sendRequest(cardInfoActivity, R.string.app_php_support_v2, map, new CallbackDispatcher(cardInfoActivity, title, (byte) 1));
                return;
            }
            case 1: {
                int flags = CardInfoActivity.DEFAULT_FLAGS;
                _app.openActivity(activity, "ProfileActivity", null);
                return;
            }
            case 2:
                activity.finish();
                return;
            default: {
                int flags = CardInfoActivity.DEFAULT_FLAGS;
                _app.openActivity(activity, "SubsActivity", null);
                return;
            }
        }
    }
}
