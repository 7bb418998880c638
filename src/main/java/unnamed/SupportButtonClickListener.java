/*
 * Click handler for three profile dialogs, with kind fixed by the constructor used. Kind 0 submits
 * a support message with a contact email, kind 1 confirms a six-character restore code, and kind 2
 * reports another user. Each path validates its input and connectivity first, then disables the
 * submit button before sending the request through _app. The callback receives that button and the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.myfriend.ProfileActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.HashMap;

public final class SupportButtonClickListener implements View.OnClickListener {
    
    public final byte kind;
    public final EditText inputField;
    public final Activity activity;
    public final Dialog dialog;
    public final Button submitButton;
    /**
     * Holds the email EditText for kind 0 and a String for the others: the value passed on to
     * RestoreCallback for kind 1 and the reported user id for kind 2.
     */
    public final Object extra;

    /**
     * Kind 2 report constructor; str is the id sent as touserid.
     */
    public SupportButtonClickListener(EditText inputField, Activity activity, Dialog dialog,
                                       Button submitButton, String str) {
        this.kind = 2;
        this.inputField = inputField;
        this.activity = activity;
        this.dialog = dialog;
        this.submitButton = submitButton;
        this.extra = str;
    }

    public SupportButtonClickListener(ProfileActivity profileActivity, EditText editText,
                                       Button button, Dialog dialog, String str) {
        this.kind = 1;
        this.activity = profileActivity;
        this.inputField = editText;
        this.submitButton = button;
        this.dialog = dialog;
        this.extra = str;
    }

    /**
     * Kind 0 support constructor; editText is the message and editText2 the email.
     */
    public SupportButtonClickListener(ProfileActivity profileActivity, EditText editText,
                                       EditText editText2, Button button, Dialog dialog) {
        this.kind = 0;
        this.activity = profileActivity;
        this.inputField = editText;
        this.extra = editText2;
        this.submitButton = button;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            case 0:
                ProfileActivity profileActivity = (ProfileActivity) this.activity;
                EditText editText = this.inputField;
                EditText editText2 = (EditText) this.extra;
                boolean launchFlag = ProfileActivity.sLaunchFlag;
                String strTrim = editText.getText().toString().trim();
                String strTrim2 = editText2.getText().toString().trim();
                // Message rules, checked in order: empty is rejected, fewer than 10 characters is
                // rejected, and more than 255 is cut down. For example, 9 characters gives
                // sup_short, and 300 characters sends the first 255.
                if (strTrim.isEmpty()) {
                    profileActivity.showToast(R.string.sup_empty);
                    return;
                }
                if (strTrim.length() < 10) {
                    profileActivity.showToast(R.string.sup_short);
                    return;
                }
                if (strTrim.length() > 255) {
                    strTrim = strTrim.substring(0, 255);
                }
                // The email is checked only after the message, so a bad email surfaces only once
                // the text passes.
                if (!Patterns.EMAIL_ADDRESS.matcher(strTrim2).matches()) {
                    profileActivity.showToast(R.string.sup_bad_email);
                    return;
                }
                if (_app.isOffline()) {
                    profileActivity.showToast(R.string.sup_err);
                    return;
                }
                Button button = this.submitButton;
                // Disabling the button before the request stops further clicks from sending
                // duplicates while it runs.
                button.setEnabled(false);
                HashMap map = new HashMap();
                map.put("action", "support");
                map.put("text", strTrim);
                map.put("email", strTrim2);
                _app.sendRequest(profileActivity, R.string.app_php_support_v2, map, new SupportCallback(profileActivity, strTrim2, this.dialog, button, (byte) 1));
                return;

            case 1:
                String str = (String) this.extra;
                ProfileActivity profileActivity2 = (ProfileActivity) this.activity;
                boolean launchFlag2 = ProfileActivity.sLaunchFlag;
                EditText editText3 = this.inputField;
                String strTrim3 = editText3.getText().toString().trim();
                // The trimmed code must be exactly 6 characters; 5 or 7 show rs_code_len and send
                // nothing.
                if (strTrim3.length() != 6) {
                    profileActivity2.showToast(R.string.rs_code_len);
                    return;
                }
                if (_app.isOffline()) {
                    profileActivity2.showToast(R.string.sup_err);
                    return;
                }
                Button button2 = this.submitButton;
                button2.setEnabled(false);
                HashMap map2 = new HashMap();
                map2.put("action", "restore_confirm");
                map2.put("code", strTrim3);
                // This request sets an explicit 25000 ms timeout, whereas the other kinds use the
                // default.
                _app.sendRequestWithTimeout(profileActivity2, R.string.app_php_profile_v2, map2, 25000, new RestoreCallback(profileActivity2, button2, editText3, this.dialog, str, (byte) 1));
                return;

            default:
                String str2 = (String) this.extra;
                Activity activity = this.activity;
                String strTrim4 = this.inputField.getText().toString().trim();
                // An empty reason is ignored silently, with no toast.
                if (strTrim4.isEmpty()) {
                    return;
                }
                // When the screen is closing, the dialog is only dismissed and nothing is sent; the
                // report is reached only when this is false and _app.isOffline is also false.
                if (activity.isFinishing()) {
                    this.dialog.dismiss();
                    return;
                }
                if (_app.isOffline()) {
                    _app.showMessageDialog(activity, activity.getString(R.string.l_no_net_title), activity.getString(R.string.l_no_net_text));
                    return;
                }
                Button button3 = this.submitButton;
                button3.setEnabled(false);
                HashMap map3 = new HashMap();
                map3.put("action", "report");
                map3.put("touserid", str2);
                map3.put("reason", strTrim4);
                // Device details are added to the same map, alongside action, touserid and reason.
                _app.putDeviceInfo(map3);
                _app.sendRequest(activity, R.string.app_php_support_v2, map3, new ReportCallback(this.dialog, activity, button3, (byte) 6));
                return;
        }
    }
}
