/*
 * The item animator state that AnimationRunnable and the animation listeners read: the pending
 * batches of moves, changes and additions, the holders whose animations are running, and the
 * finish callbacks (the lists DefaultItemAnimator keeps to itself).
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ListItemAnimator extends RecyclerView.ItemAnimator {
    public final ArrayList movesList = new ArrayList();
    public final ArrayList changesList = new ArrayList();
    public final ArrayList additionsList = new ArrayList();
    public final ArrayList moveAnimations = new ArrayList();
    public final ArrayList changeAnimations = new ArrayList();
    public final ArrayList addAnimations = new ArrayList();

    public final void dispatchFinished(RecyclerView.ViewHolder holder) {
        dispatchAnimationFinished(holder);
    }

    /** Reports the end of all animations once none is running. */
    public final void finishIfIdle() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
