/*
 * Reply to a profile sheet sent to app_php_support_v2: kind 0 the account email (action=email),
 * kind 1 a support message (action=support). Success closes the sheet; for kind 0 the email is
 * also stored under var_k_email and the screen's email line refreshed. Failure re-enables the
 * send button and shows sup_err.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.app.myfriend.ProfileActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import org.json.JSONObject;

public final class SupportCallback implements ResponseCallback {
    public final ProfileActivity activity;
    public final String email;
    public final Dialog dialog;
    public final View button;
    public final byte kind;

    public SupportCallback(ProfileActivity activity, String email, Dialog dialog, View button, byte kind) {
        this.activity = activity;
        this.email = email;
        this.dialog = dialog;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void onResponse(JSONObject json) {
        if (activity.isDestroyed()) return;
        if (json == null || !json.optBoolean("ok")) {
            button.setEnabled(true);
            activity.showToast(R.string.sup_err);
            return;
        }
        if (kind == 0) {
            _app.getAppPreferences().edit().putString(activity.getString(R.string.var_k_email), email).apply();
            activity.refreshEmail();
        }
        dialog.dismiss();
    }
}
