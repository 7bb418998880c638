/*
 * The gift picker's state and the gift reply. Built by the picker with the screen, the picker
 * dialog, the card's user id and title, the once-only send flag and the card's info handler; built
 * by GiftNavigationTask as the reply handler of one send: the flag is freed, a refused send shows
 * why, and a sent gift closes the picker and refreshes the card from the info-shaped reply.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.app.myfriend.R;
import com.app.myfriend._app;

import org.json.JSONObject;

public final class GiftCallback implements ResponseCallback {
    public final Activity activity;
    public final Dialog dialog;
    public final String userId;
    public final Object receiverId;
    public final boolean[] flags;
    public final ResponseCallback callback;

    public GiftCallback(Activity activity, Dialog dialog, String userId, String receiverId, boolean[] flags, ResponseCallback callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.userId = userId;
        this.receiverId = receiverId;
        this.flags = flags;
        this.callback = callback;
    }

    public GiftCallback(boolean[] flags, Activity activity, Dialog dialog, ResponseCallback callback, GiftItem gift, String receiverId) {
        this(activity, dialog, null, receiverId, flags, callback);
    }

    @Override
    public final void onResponse(JSONObject response) {
        flags[0] = false;
        if (activity.isFinishing()) return;
        if (response == null || !response.optBoolean("ok")) {
            String err = response == null ? "" : response.optString("err");
            if ("no_profile".equals(err)) {
                _app.showNoConnectionDialog(activity);
            } else if ("gifts_off".equals(err)) {
                _app.showMessageDialog(activity, activity.getString(R.string.g_off_title), activity.getString(R.string.g_off_text));
            } else {
                _app.showMessageDialog(activity, activity.getString(R.string.l_err_title), activity.getString(R.string.l_err_text));
            }
            return;
        }
        dialog.dismiss();
        callback.onResponse(response);
    }
}
