/*
 * Reacts to the profile screen's two switches and keeps each one in line with what the app can
 * actually do. Kind 0 turns a visibility change into a server request, but only when the activity
 * allows it and the device is online; otherwise it flips the switch back. Any other kind turns the
 * push switch on only once notification permission and the system notification setting allow it.
 * Both paths do nothing while the activity's ignoreSwitchEvents flag is set.
 */
package unnamed;

import android.os.Build;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;

import com.app.myfriend.ProfileActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.HashMap;

public final class ProfileToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final ProfileActivity activity;
    /**
     * 0 selects the visibility-switch path; every other value selects the push-switch path.
     */
    public final byte kind;

    public ProfileToggleListener(ProfileActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton switchCompat, boolean z) {
        ProfileActivity profileActivity;
        HashMap hashMap;
        switch (this.kind) {
            case 0:
                boolean unused2 = ProfileActivity.sLaunchFlag;
                if (activity.ignoreSwitchEvents) {
                    return;
                }
                // With hasProfile off the change is refused: the switch is set back to !z, so a
                // tap on it just bounces.
                if (!activity.hasProfile) {
                    ProfileActivity profileActivity2 = activity;
                    profileActivity2.setSwitchSilently(profileActivity2.visibleSwitch, !z);
                    return;
                } else if (_app.isOffline()) {
                    ProfileActivity profileActivity3 = activity;
                    profileActivity3.setSwitchSilently(profileActivity3.visibleSwitch, !z);
                    ProfileActivity profileActivity4 = activity;
                    _app.showMessageDialog(profileActivity4, profileActivity4.getString(R.string.l_no_net_title), activity.getString(R.string.l_no_net_text));
                    return;
                } else {
                    profileActivity = activity;
                    // The switch stays disabled while the request is in flight, and the UI already
                    // shows state z before any reply; ProfileLoadCallback receives z along with
                    // the activity.
                    profileActivity.visibleSwitch.setEnabled(false);

                    activity.updateVisibilityUi(z);


                    hashMap = new HashMap();
                    hashMap.put("action", "visible");
                    // The server gets on=1 for a checked switch and on=0 for an unchecked one.
                    hashMap.put("on", z ? "1" : "0");
                    _app.sendRequest(activity, R.string.app_php_profile_v2, hashMap, new ProfileLoadCallback(activity, z, (byte) 0));
                    return;
                }
            default:
                boolean unused3 = ProfileActivity.sLaunchFlag;
                if (activity.ignoreSwitchEvents) {
                    return;
                }
                if (!z) {
                    activity.onPushToggled(false);
                    return;
                } else if (Build.VERSION.SDK_INT < 33 || activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
                    if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                        ProfileActivity profileActivity3 = activity;
                        profileActivity3.setSwitchSilently(profileActivity3.pushSwitch, false);
                        _app.showSheetDialog(activity, activity.getString(R.string.pr_push_denied_title), activity.getString(R.string.pr_push_denied_text), activity.getString(R.string.pr_open_settings), new SettingsOpenListener(activity, (byte) 0), activity.getString(R.string.ci_later));
                        return;
                    }
                    activity.onPushToggled(true);
                    return;
                } else {
                    // The switch is left checked and onPushToggled is not called here; the
                    // permission result comes back through permissionLauncher.
                    activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                }
        }
    }
}
