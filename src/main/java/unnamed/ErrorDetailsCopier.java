/*
 * Dialog button handler that copies the crash details carried by the error activity's launch
 * intent to the clipboard and confirms with a short toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.app.myfriend.R;

public final class ErrorDetailsCopier implements DialogInterface.OnClickListener {

    public final DefaultErrorActivity activity;

    public ErrorDetailsCopier(DefaultErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DefaultErrorActivity activity = this.activity;
        // The details text is rebuilt from the intent on every click.
        String errorDetails = CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.getIntent());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
        // Without a clipboard service nothing is copied and no toast appears.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), errorDetails));
            Toast.makeText(activity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
