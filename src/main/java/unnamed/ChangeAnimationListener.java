/*
 * Listens to one side of a change animation for ListItemAnimator: kind 0 the old view sliding
 * out, kind 1 the new view sliding in. At the end the view's alpha and translation are reset,
 * that side's holder is reported finished, and the animator checks whether all work is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ChangeAnimationListener extends AnimatorListenerAdapter {
    public final ListItemAnimator animator;
    public final ChangeInfo change;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;
    public final byte kind;

    public ChangeAnimationListener(ListItemAnimator animator, ChangeInfo change, ViewPropertyAnimator viewAnimator,
                                   View view, byte kind) {
        this.animator = animator;
        this.change = change;
        this.viewAnimator = viewAnimator;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        viewAnimator.setListener(null);
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        RecyclerView.ViewHolder holder = kind == 0 ? change.oldHolder : change.newHolder;
        animator.dispatchFinished(holder);
        animator.changeAnimations.remove(holder);
        animator.finishIfIdle();
    }
}
