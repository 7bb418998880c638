/*
 * End action of the dialogs title's fade-out (DialogClickListener 0): sets the new title and
 * slides it back in from 8 dp below.
 */
package unnamed;

import com.app.myfriend.DialogsActivity;
import com.app.myfriend._app;

public final class TitleChangeAction implements Runnable {
    public final DialogsActivity activity;
    public final int titleRes;

    public TitleChangeAction(DialogsActivity activity, int titleRes) {
        this.activity = activity;
        this.titleRes = titleRes;
    }

    @Override
    public final void run() {
        activity.titleText.setText(titleRes);
        activity.titleText.setTranslationY(_app.dpToPx(8.0f));
        activity.titleText.animate().alpha(1.0f).translationY(0.0f).setDuration(80L).start();
    }
}
