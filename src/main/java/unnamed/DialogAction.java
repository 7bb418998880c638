/*
 * Runnable actions of DialogChatActivity, chosen by kind: 0 hides the voice overlay once it has
 * faded out; 2 opens the profile (hidden card); 3 rates the app in the store, noting rate_done
 * and the server day of the rating (rate_bonus_date, sent with later photo messages); 4 opens
 * the subscriptions.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.myfriend.DialogChatActivity;
import com.app.myfriend._app;

public final class DialogAction implements Runnable {
    public final DialogChatActivity activity;
    public final byte kind;

    public DialogAction(DialogChatActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.voiceView.setVisibility(View.GONE);
                return;
            case 2:
                _app.openActivity(activity, "ProfileActivity", null);
                return;
            case 3:
                _app.getAppPreferences().edit().putBoolean("rate_done", true).putString("rate_bonus_date", activity.serverToday).apply();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.rustore.ru/app/" + activity.getPackageName())));
                } catch (ActivityNotFoundException ignored) {
                }
                return;
            default:
                _app.openActivity(activity, "SubsActivity", null);
        }
    }
}
