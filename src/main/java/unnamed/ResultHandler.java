/*
 * Activity results of DialogChatActivity, chosen by kind: 4 the picked photo (shrunk and encoded
 * off the main thread by ShowKeyboardTask 9, then sent), 5 the RECORD_AUDIO answer (granted:
 * voice input starts).
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.app.myfriend.DialogChatActivity;
import com.app.myfriend._app;

public final class ResultHandler implements ActivityResultCallback {
    public final DialogChatActivity activity;
    public final byte kind;

    public ResultHandler(DialogChatActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (kind == 4) {
            if (result != null) {
                activity.sendingPhoto = true;
                _app.runAsync(new ShowKeyboardTask(activity, (Uri) result, (byte) 9));
            }
        } else if (Boolean.TRUE.equals(result)) {
            activity.startVoiceInput();
        }
    }
}
