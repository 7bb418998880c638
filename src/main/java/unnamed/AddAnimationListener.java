/*
 * Listens to one added item's fade-in for ListItemAnimator: a cancel restores full alpha, and the
 * end reports the item finished and lets the animator check whether all work is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class AddAnimationListener extends AnimatorListenerAdapter {
    public final ListItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator viewAnimator;

    public AddAnimationListener(ListItemAnimator animator, RecyclerView.ViewHolder holder, View view,
                                ViewPropertyAnimator viewAnimator) {
        this.animator = animator;
        this.holder = holder;
        this.view = view;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        view.setAlpha(1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        viewAnimator.setListener(null);
        animator.dispatchFinished(holder);
        animator.addAnimations.remove(holder);
        animator.finishIfIdle();
    }
}
