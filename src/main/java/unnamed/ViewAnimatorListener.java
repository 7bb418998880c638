/*
 * Listens to one item's view property animation for ListItemAnimator. It undoes a cancelled
 * translation, and when the animation ends it reports the item finished and lets the animator
 * check whether all work is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {

    public final ListItemAnimator adapter;
    public final ViewHolder animationItem;
    public final int translateX;
    public final View view;
    public final int translateY;
    public final ViewPropertyAnimator viewAnimator;

    public ViewAnimatorListener(ListItemAnimator adapter, ViewHolder item, int translateX, View view,
                                int translateY, ViewPropertyAnimator viewAnimator) {
        this.adapter = adapter;
        this.animationItem = item;
        this.translateX = translateX;
        this.view = view;
        this.translateY = translateY;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Only the axes with a non-zero offset were moved, so only those are reset to 0.
        if (this.translateX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.translateY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Detaching first stops this listener from firing for later animations on the same view,
        // since View.animate reuses one ViewPropertyAnimator per view.
        this.viewAnimator.setListener(null);
        this.adapter.dispatchFinished(this.animationItem);
        // The item leaves activeItems before finishIfIdle, so the idle check no longer counts it.
        this.adapter.moveAnimations.remove(this.animationItem);
        this.adapter.finishIfIdle();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.adapter.getClass();
    }
}
