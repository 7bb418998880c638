/*
 * Reply to the account-restore sheets. Kind 0 answers restore_find: the send button is enabled
 * again, the email sheet closes when a code was mailed (ok, or err=wait for one mailed earlier),
 * and CallbackDispatcher kind 6 shows the outcome (the code sheet, rs_not_found, rs_mail_err or
 * sup_err). Kind 1 answers restore_confirm: on ok the code sheet closes and the block screen opens
 * in its restore mode as a new task; a wrong code shows rs_bad_code, any other failure sup_err.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.myfriend.BlockActivity;
import com.app.myfriend.ProfileActivity;
import com.app.myfriend.R;

import org.json.JSONObject;

public final class RestoreCallback implements ResponseCallback {
    public final ProfileActivity activity;
    public final View button;
    public final Dialog dialog;
    public final String email;
    public final byte kind;

    public RestoreCallback(ProfileActivity activity, View button, EditText input, Dialog dialog, String email, byte kind) {
        this.activity = activity;
        this.button = button;
        this.dialog = dialog;
        this.email = email;
        this.kind = kind;
    }

    @Override
    public final void onResponse(JSONObject json) {
        if (activity.isDestroyed()) return;
        button.setEnabled(true);
        boolean ok = json != null && json.optBoolean("ok");
        if (kind == 0) {
            if (ok || (json != null && "wait".equals(json.optString("err")))) dialog.dismiss();
            new CallbackDispatcher(activity, email, (byte) 6).onResponse(json);
            return;
        }
        if (ok) {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, BlockActivity.class).putExtra("restore", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            return;
        }
        activity.showToast(json != null && "bad_code".equals(json.optString("err")) ? R.string.rs_bad_code : R.string.sup_err);
    }
}
