/*
 * Delayed work of the chat and dialogs screens, chosen by kind. 3: DialogChatActivity's periodic
 * refresh, a silent reload every 5 s while the screen is shown. 5: DialogsActivity's premium bar
 * shows its next feature line: the current one slides up and fades, ShowKeyboardTask 11 slides
 * the next in, and startFeaturePulse schedules the following turn.
 */
package unnamed;

import android.app.Activity;

import com.app.myfriend.DialogChatActivity;
import com.app.myfriend.DialogsActivity;
import com.app.myfriend._app;

public final class DelayedRunnable implements Runnable {
    public final Activity activity;
    public final byte kind;

    public DelayedRunnable(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            DialogChatActivity chat = (DialogChatActivity) activity;
            chat.loadDialog(true);
            chat.handler.postDelayed(this, 5000L);
            return;
        }
        DialogsActivity dialogs = (DialogsActivity) activity;
        dialogs.featureIndex = (dialogs.featureIndex + 1) % dialogs.features.length;
        String text = "✓  " + dialogs.features[dialogs.featureIndex];
        dialogs.premiumFeature.animate().alpha(0.0f).translationY(-_app.dpToPx(8.0f)).setDuration(200L)
                .withEndAction(new ShowKeyboardTask(dialogs, text, (byte) 11)).start();
        dialogs.startFeaturePulse();
    }
}
