/*
 * Performs one of several actions for a DialogsActivity, chosen by mode when onClick runs. Mode 0
 * switches between the favorites and dialogs lists with a color and title animation, 1 opens
 * SubsActivity, 2 runs the activity's retry action, and any other value finishes the activity.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import com.app.myfriend.DialogsActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

public final class DialogClickListener implements View.OnClickListener {
    public final DialogsActivity activity;

    /**
     * Fixed at construction; values other than 0, 1 and 2 fall through to the default branch and
     * close the activity.
     */
    public final byte mode;

    public DialogClickListener(DialogsActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int i = DialogsActivity.REQUEST_CODE;
                DialogsActivity dialogsActivity = this.activity;
                boolean isShowingFavorites = dialogsActivity.showingFavorites;
                boolean showFavs = !isShowingFavorites;
                if (isShowingFavorites != showFavs) {
                    dialogsActivity.showingFavorites = showFavs;
                    int targetColor = dialogsActivity.getColor(showFavs ? R.color.color_white : R.color.ui_accent);
                    ValueAnimator existing = dialogsActivity.pulseAnimator;
                    // Cancelling the running animator first keeps two color animations from
                    // updating the activity together when the control is tapped quickly.
                    if (existing != null) existing.cancel();
                    // The new animation starts from currentColor, not from the previous target, so
                    // the color moves on from whatever value the activity holds now.
                    dialogsActivity.pulseAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), dialogsActivity.accentColor, targetColor);
                    dialogsActivity.pulseAnimator.setDuration(160L);
                    dialogsActivity.pulseAnimator.addUpdateListener(new ActivityAnimatorListener(dialogsActivity, (byte) 0));
                    dialogsActivity.pulseAnimator.start();
                    int titleRes = dialogsActivity.showingFavorites ? R.string.d_title_favs : R.string.d_title;

                    dialogsActivity.titleText.animate().cancel();
                    // The title fades out over 80 ms while moving up 8 dp, and TitleChangeAction
                    // then receives the new title resource, so the text changes only after it is
                    // hidden.
                    dialogsActivity.titleText.animate().alpha(0.0f).translationY((-_app.dpToPx(8.0f))).setDuration(80L).withEndAction(new TitleChangeAction(dialogsActivity, titleRes)).start();

                    // All status overlays are hidden before the other list is shown, so none
                    // left over from the previous list stays visible.
                    dialogsActivity.state.setVisibility(View.GONE);
                    dialogsActivity.progress.setVisibility(View.GONE);
                    dialogsActivity.stateChip.setVisibility(View.GONE);
                    if (showFavs) {
                        if (dialogsActivity.forceFavs) dialogsActivity.showFavoritesState();
                        dialogsActivity.loadFavorites(dialogsActivity.forceFavs);
                    } else {
                        if (dialogsActivity.forceReload) dialogsActivity.showDialogsState();
                        dialogsActivity.loadDialogs(dialogsActivity.forceReload);
                    }
                }
                break;
            }
            case 1: {
                int i = DialogsActivity.REQUEST_CODE;
                _app.openActivity(this.activity, "SubsActivity", null);
                break;
            }
            case 2: {
                int i = DialogsActivity.REQUEST_CODE;
                Runnable onRetryAction = this.activity.retryAction;
                if (onRetryAction != null) onRetryAction.run();
                break;
            }
            default: {
                int i = DialogsActivity.REQUEST_CODE;
                this.activity.finish();
                break;
            }
        }
    }
}
