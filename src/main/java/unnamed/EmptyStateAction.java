/*
 * Runnable actions of DialogsActivity, chosen by kind: 0 reloads the favourites, 1 and 2 reload
 * the dialogs (after an error, or on an empty list), 3 and 4 open the create screen (no card yet),
 * 5 asks for the notification permission (the dc_push sheet's button).
 */
package unnamed;

import com.app.myfriend.DialogsActivity;
import com.app.myfriend._app;

public final class EmptyStateAction implements Runnable {
    public final DialogsActivity activity;
    public final byte kind;

    public EmptyStateAction(DialogsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.loadFavorites(false);
                return;
            case 1:
            case 2:
                activity.loadDialogs(false);
                return;
            case 5:
                activity.dialogsLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return;
            default:
                _app.openActivity(activity, "CreateActivity", null);
        }
    }
}
