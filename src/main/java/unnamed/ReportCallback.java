/*
 * The report reply (kind 6): a sent report closes the sheet and says thanks; a failure frees the
 * send button and shows the error.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.app.myfriend.R;
import com.app.myfriend._app;

import org.json.JSONObject;

/**
 * Acts on the reply to a sent report; a null reply, a missing ok or ok false all count as failure.
 */
public final class ReportCallback implements ResponseCallback {
    public final Dialog dialog;
    public final Activity activity;
    public final Button button;
    public final byte kind;

    public ReportCallback(Dialog dialog, Activity activity, Button button, byte kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // The button is enabled before the finishing check, so it is re-enabled even when no
        // dialog follows.
        button.setEnabled(true);
        // Over a finishing activity no message is shown and the sheet is not dismissed.
        if (activity.isFinishing()) return;
        // optBoolean gives false when ok is absent or not a boolean, so {} and {"ok":false} take
        // the error branch and leave the sheet open for another try.
        if (response != null && response.optBoolean("ok")) {
            dialog.dismiss();
            _app.showMessageDialog(activity, activity.getString(R.string.ci_report_title), activity.getString(R.string.ci_report_done));
        } else {
            _app.showMessageDialog(activity, activity.getString(R.string.l_err_title), activity.getString(R.string.l_err_text));
        }
    }
}
