/*
 * Opens the report sheet for a user's card: the reason and a send button, which sends the report
 * about that user (SupportButtonClickListener kind 2).
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

import com.app.myfriend.R;
import com.app.myfriend._app;

public final class ProfileNavigator {

    public static void openProfile(Activity activity, String userId) {
        Dialog dialog = _app.createSheetDialog(activity, R.layout.sheet_report);
        EditText reason = dialog.findViewById(R.id.rp_reason);
        Button send = dialog.findViewById(R.id.rp_send);
        send.setOnClickListener(new SupportButtonClickListener(reason, activity, dialog, send, userId));
        dialog.show();
    }
}
