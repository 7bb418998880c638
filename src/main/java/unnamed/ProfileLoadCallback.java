/*
 * Reply to a profile switch change: kind 0 the visibility (action=visible), kind 1 push
 * (action=push). The switch, disabled while the request ran, is enabled again. On success a push
 * change is kept in pref push_on, the flag onResume reads; on failure the switch (and for
 * visibility its status texts) goes back to the old state and the error message is shown.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import com.app.myfriend.ProfileActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import org.json.JSONObject;

public final class ProfileLoadCallback implements ResponseCallback {
    public final ProfileActivity activity;
    public final boolean on;
    public final byte kind;

    public ProfileLoadCallback(ProfileActivity activity, boolean on, byte kind) {
        this.activity = activity;
        this.on = on;
        this.kind = kind;
    }

    @Override
    public final void onResponse(JSONObject json) {
        if (activity.isDestroyed()) return;
        SwitchCompat switchView = kind == 0 ? activity.visibleSwitch : activity.pushSwitch;
        switchView.setEnabled(true);
        if (json != null && json.optBoolean("ok")) {
            if (kind != 0) _app.getAppPreferences().edit().putBoolean("push_on", on).apply();
            return;
        }
        activity.setSwitchSilently(switchView, !on);
        if (kind == 0) activity.updateVisibilityUi(!on);
        _app.showMessageDialog(activity, activity.getString(R.string.l_err_title), activity.getString(R.string.l_err_text));
    }
}
