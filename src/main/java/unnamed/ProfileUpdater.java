/*
 * Runnable that hands a result back to its ProfileActivity. On the failure path it shows an error
 * dialog; on the create path it copies the profile into draft preferences and opens CreateActivity
 * in edit mode.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import com.app.myfriend.CreateActivity;
import com.app.myfriend.ProfileActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import org.json.JSONObject;

public final class ProfileUpdater implements Runnable {

    public final boolean isCreate;
    public final JSONObject profile;
    public final String[] values;
    public final ProfileActivity activity;

    public ProfileUpdater(ProfileActivity activity, boolean isCreate, JSONObject profile, String[] values) {
        this.activity = activity;
        this.isCreate = isCreate;
        this.profile = profile;
        this.values = values;
    }

    @Override
    public final void run() {
        ProfileActivity activity = this.activity;
        boolean launchFlag = ProfileActivity.sLaunchFlag;
        // Does nothing once the activity is destroyed; otherwise the overlay is hidden first on
        // both paths.
        if (!activity.isDestroyed()) {
            activity.setOverlayVisible(false);
            if (!this.isCreate) {
                _app.showMessageDialog(activity, activity.getString(R.string.l_err_title), activity.getString(R.string.l_err_text));
            } else {
                // optInt and optString give 0 and empty text for missing keys; an age of 0 or less
                // is stored as empty text, and values must hold at least three entries for cr_p1
                // to cr_p3.
                SharedPreferences.Editor editor = _app.getAppPreferences().edit().putInt("cr_step", 1).putString("cr_age", this.profile.optInt("age") > 0 ? String.valueOf(this.profile.optInt("age")) : "").putString("cr_city", this.profile.optString("city")).putInt("cr_need", this.profile.optInt("need")).putInt("cr_orient", this.profile.optInt("orientation")).putInt("cr_goal", this.profile.optInt("goal")).putString("cr_about", this.profile.optString("about")).putString("cr_c1", this.profile.optString("contact_main")).putString("cr_c2", this.profile.optString("contact_extra")).putString("cr_p1", this.values[0]).putString("cr_p2", this.values[1]).putString("cr_p3", this.values[2]);
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // next screen can read the draft immediately.
                editor.apply();
                activity.startActivity((new Intent(activity, CreateActivity.class)).putExtra("edit", true));
            }

        }
    }
}
