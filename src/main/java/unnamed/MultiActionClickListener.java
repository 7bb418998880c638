/*
 * Handles three click actions chosen by kind, casting the constructor's untyped arguments per
 * action. Kinds 0 and 1 read an email from a field and show a toast if it is malformed or the app
 * is offline. Otherwise they disable the button and send a form request whose callback receives
 * the host, dialog and button. Kind 0 posts a support email and kind 1 starts an account restore
 * lookup. Any other kind advances a snapping RecyclerView to the next item.
 */
package unnamed;

import android.app.Dialog;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myfriend.ProfileActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.ArrayList;
import java.util.HashMap;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and fixes how context and arg1 to arg3 must be typed; a
     * mismatch fails with ClassCastException at click time.
     */
    public final byte kind;
    public final KeyEvent.Callback context;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public MultiActionClickListener(KeyEvent.Callback context, Object arg1, Object arg2, Object arg3, byte kind) {
        this.kind = kind;
        this.context = context;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final ProfileActivity host = (ProfileActivity) context;
                final EditText emailField = (EditText) arg1;
                final Button submitBtn = (Button) arg2;
                final Dialog dialog = (Dialog) arg3;
                boolean launchFlag = ProfileActivity.sLaunchFlag;
                // Trimming first lets an email with surrounding spaces pass the pattern check.
                final String email = emailField.getText().toString().trim();
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    host.showToast(R.string.sup_bad_email);
                    return;
                }
                if (_app.isOffline()) {
                    host.showToast(R.string.sup_err);
                    return;
                }
                // Disabled before the request so a second tap cannot send it again while the first
                // is pending; the callback is handed the button.
                submitBtn.setEnabled(false);

                final HashMap<String, String> params = new HashMap<>();
                params.put("action", "email");
                params.put("email", email);
                _app.sendRequest(host, R.string.app_php_support_v2, params,
                        new SupportCallback(host, email, dialog, submitBtn, (byte) 0));
                break;
            }
            case 1: {
                final ProfileActivity host = (ProfileActivity) context;
                final EditText emailField = (EditText) arg1;
                final Button sendButton = (Button) arg2;
                final Dialog dialog = (Dialog) arg3;
                boolean launchFlag = ProfileActivity.sLaunchFlag;
                final String email = emailField.getText().toString().trim();
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    host.showToast(R.string.rs_bad_email);
                    return;
                }
                if (_app.isOffline()) {
                    host.showToast(R.string.sup_err);
                    return;
                }
                sendButton.setEnabled(false);

                final HashMap<String, String> params = new HashMap<>();
                params.put("action", "restore_find");
                params.put("email", email);
                _app.sendRequest(host, R.string.app_php_profile_v2, params,
                        new RestoreCallback(host, sendButton, emailField, dialog, email, (byte) 0));
                break;
            }
            default:
                final RecyclerView recyclerView = (RecyclerView) context;
                final ArrayList items = (ArrayList) arg1;
                final PagerSnapHelper scrollHelper = (PagerSnapHelper) arg2;
                final LinearLayoutManager layoutManager =
                        (LinearLayoutManager) arg3;
                final int lastIndex = items.size() - 1;

                View edgeView = scrollHelper.findSnapView(layoutManager);

                int currentIndex;
                // The snap helper finds no view when nothing sits at a snap position. The first
                // visible item is then used, and if that is missing too the index falls back to 0.
                if (edgeView == null) {
                    View firstChild = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                    edgeView = firstChild;
                    currentIndex = firstChild == null ? -1 : layoutManager.getPosition(edgeView);
                    currentIndex = Math.max(0, currentIndex);
                } else {
                    currentIndex = layoutManager.getPosition(edgeView);
                }

                // Move on to the item after the one currently shown, without passing the last one.
                int nextIndex = Math.min(lastIndex, currentIndex + 1);
                // For example, with 5 items and item 2 shown the target is 3. With item 4 shown,
                // min(4, 5) keeps the target at 4, so the last item stays put.
                recyclerView.smoothScrollToPosition(nextIndex);
                break;
        }
    }
}
