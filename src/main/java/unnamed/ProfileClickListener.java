/*
 * Handles every tappable item of the profile screen through one listener type, where the action
 * byte chosen at construction selects the behaviour. Some actions start other screens, some toggle
 * the profile switches, and some open bottom-sheet dialogs. One action sends a profile request
 * whose reply goes to ProfileCallbacks, and one opens a group link kept in preferences. The
 * listener holds the activity and reads its state fresh on every click, so the results follow the
 * activity's current flags.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.app.myfriend.CardInfoActivity;
import com.app.myfriend.CreateActivity;
import com.app.myfriend.PrivacyActivity;
import com.app.myfriend.ProfileActivity;
import com.app.myfriend.R;
import com.app.myfriend.SubsActivity;
import com.app.myfriend._app;

import java.util.HashMap;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * The switch handles codes 0 to 11, and any other value falls to the default branch, which
     * opens the oferta document.
     */
    public final byte action;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity profileActivity, byte action) {
        this.action = action;
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        final String groupLink;
        String url;
        byte action = this.action;
        ProfileActivity profileActivity = this.activity;
        switch (action) {
            case 0: {
                boolean visible = ProfileActivity.sLaunchFlag;
                // A disabled switch ignores the tap rather than being toggled.
                if (profileActivity.visibleSwitch.isEnabled()) {
                    profileActivity.visibleSwitch.toggle();
                    return;
                }
                return;
            }
            case 1: {
                boolean visible = ProfileActivity.sLaunchFlag;
                if (profileActivity.pushSwitch.isEnabled()) {
                    profileActivity.pushSwitch.toggle();
                    return;
                }
                return;
            }
            case 2: {
                boolean visible = ProfileActivity.sLaunchFlag;
                profileActivity.startActivity(new Intent(profileActivity, CreateActivity.class));
                return;
            }
            case 3: {
                boolean visible = ProfileActivity.sLaunchFlag;
                // Opens the card screen only when a profile is loaded and the user id is not
                // empty; the extras pass that id and self=true.
                if (profileActivity.hasProfile && !profileActivity.pendingMessage.isEmpty()) {
                    profileActivity.startActivity(new Intent(profileActivity, CardInfoActivity.class).putExtra("userid", profileActivity.pendingMessage).putExtra("self", true));
                    return;
                }
                return;
            }
            case 4: {
                boolean visible = ProfileActivity.sLaunchFlag;
                // Taps are dropped while a load is running or when there is no profile. When
                // offline, the user gets an alert and no request is sent.
                if (profileActivity.overlayShown || !profileActivity.hasProfile) {
                    return;
                }
                if (_app.isOffline()) {
                    _app.showMessageDialog(profileActivity, profileActivity.getString(R.string.l_no_net_title), profileActivity.getString(R.string.l_no_net_text));
                    return;
                }
                // The loading state is shown before the request; it is the ProfileCallbacks
                // created with code 2 that handles the reply to the edit_data action.
                profileActivity.setOverlayVisible(true);
                HashMap hashMap = new HashMap();
                hashMap.put("action", "edit_data");
                _app.sendRequest(profileActivity, R.string.app_php_profile_v2, hashMap, new ProfileCallbacks(profileActivity, (byte) 2));
                return;
            }
            case 5: {
                boolean visible = ProfileActivity.sLaunchFlag;
                ProfileActivity profileActivity2 = this.activity;
                Dialog dialog = new Dialog(profileActivity2, R.style.SheetDialog);
                dialog.setContentView(R.layout.sheet_support);
                final EditText editText = (EditText) dialog.findViewById(R.id.sp_text);
                final EditText editText2 = (EditText) dialog.findViewById(R.id.sp_email);
                final Button button = (Button) dialog.findViewById(R.id.sp_send);
                // The email field starts with the stored email, or empty when none is saved; the
                // send button's listener receives both fields, the button and the dialog.
                editText2.setText(_app.getAppPreferences().getString(profileActivity2.getString(R.string.var_k_email), ""));
                button.setOnClickListener(new SupportButtonClickListener(profileActivity2, editText, editText2, button, dialog));
                ProfileActivity.applySheetInsets(dialog, (View) editText.getParent());
                dialog.show();
                return;
            }
            case 6: {
                boolean visible = ProfileActivity.sLaunchFlag;
                // The subscription screen opens only while no subscription is active.
                if (profileActivity.premiumAnimPending) {
                    return;
                }
                profileActivity.startActivity(new Intent(profileActivity, SubsActivity.class));
                return;
            }
            case 7: {
                boolean visible = ProfileActivity.sLaunchFlag;
                profileActivity.showEmailDialog();
                return;
            }
            case 8: {
                boolean visible = ProfileActivity.sLaunchFlag;
                // Milliseconds left until the stored time; when the key is missing the default of
                // 0 makes this negative, so the sheet opens.
                long remaining = _app.getAppPreferences().getLong(profileActivity.getString(R.string.var_k_rs_until), 0L) - System.currentTimeMillis();
                final ProfileActivity profileActivity3 = this.activity;
                if (remaining > 0) {
                    // Shows the wait in whole minutes rounded up; for example 90000 ms gives 1.5,
                    // which becomes 2. Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(profileActivity3, profileActivity3.getString(R.string.rs_wait, new Object[]{Integer.valueOf((int) Math.ceil(remaining / 60000.0d))}), Toast.LENGTH_LONG).show();
                    return;
                }
                Dialog dialog2 = new Dialog(profileActivity3, R.style.SheetDialog);
                dialog2.setContentView(R.layout.sheet_restore);
                final EditText editText3 = (EditText) dialog2.findViewById(R.id.rs_input);
                final Button button2 = (Button) dialog2.findViewById(R.id.rs_find);
                button2.setOnClickListener(new MultiActionClickListener(profileActivity3, editText3, button2, dialog2, (byte) 1));
                ProfileActivity.applySheetInsets(dialog2, (View) editText3.getParent());
                dialog2.show();
                return;
            }
            case 9: {
                boolean visible = ProfileActivity.sLaunchFlag;
                // A blank or missing link ends the click without doing anything.
                groupLink = _app.getAppPreferences().getString("gr_vk", "").trim();
                if (groupLink.isEmpty()) {
                    return;
                }
                if (groupLink.startsWith("http")) {
                    url = groupLink;
                } else {
                    StringBuilder builder = new StringBuilder("https://");
                    builder.append(groupLink);
                    url = builder.toString();
                }
                try {
                    profileActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    return;
                } catch (ActivityNotFoundException ignored) {
                    return;
                }
            }
            case 10: {
                boolean visible = ProfileActivity.sLaunchFlag;
                profileActivity.startActivity(new Intent(profileActivity, PrivacyActivity.class).putExtra("doc", "terms"));
                return;
            }
            case 11: {
                boolean visible = ProfileActivity.sLaunchFlag;
                profileActivity.startActivity(new Intent(profileActivity, PrivacyActivity.class).putExtra("doc", "privacy"));
                return;
            }
            default: {
                boolean visible = ProfileActivity.sLaunchFlag;
                profileActivity.startActivity(new Intent(profileActivity, PrivacyActivity.class).putExtra("doc", "oferta"));
                return;
            }
        }
    }
}
