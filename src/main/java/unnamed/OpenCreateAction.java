/*
 * The "no card" sheet's button (_app.showNoConnectionDialog): kind 1 opens the create screen so
 * the user can make a card.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.app.myfriend.CreateActivity;

public final class OpenCreateAction implements Runnable {
    public final Activity activity;
    public final byte kind;

    public OpenCreateAction(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, CreateActivity.class));
    }
}
