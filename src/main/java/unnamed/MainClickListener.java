/*
 * The main screen's small actions, as Runnables: kind 0 hides the swipe hint (the delayed task),
 * kind 1 ends the hint's fade by removing it, kind 2 is the error sheet's retry.
 */
package unnamed;

import android.view.View;

import com.app.myfriend.MainActivity;

public final class MainClickListener implements Runnable {
    public final MainActivity activity;
    public final byte kind;

    public MainClickListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.hideHint();
                return;
            case 1:
                activity.hintView.setVisibility(View.GONE);
                return;
            default:
                activity.loadLastUsers();
                activity.loadCards();
        }
    }
}
