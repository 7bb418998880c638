/*
 * Runs one batch of pending list-item animations for ListItemAnimator, chosen by kind: moves,
 * changes or additions. Each item's holder goes into the animator's matching running set before
 * its ViewPropertyAnimator starts, and a listener made for that item receives the animator, the
 * holder and the view. When the batch is done its list is cleared and removed from the animator's
 * pending queue, so the same batch is never run twice.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

public final class AnimationRunnable implements Runnable {
    public final ListItemAnimator animator;
    public final ArrayList items;
    public final byte kind;

    public AnimationRunnable(ListItemAnimator animator, ArrayList items, byte kind) {
        this.kind = kind;
        this.animator = animator;
        this.items = items;
    }

    @Override
    public final void run() {
        int i = 0;
        // kind 0 runs pending moves, kind 1 pending changes, any other kind pending additions
        switch (kind) {
            case 0:
                ArrayList m = items;
                int size = m.size();
                final ListItemAnimator itemAnimator = this.animator;
                while (i < size) {
                    MoveInfo move = (MoveInfo) m.get(i);
                    final ViewHolder viewHolder = move.holder;
                    final int fromX = move.fromX;
                    final int fromY = move.fromY;
                    final int toX = move.toX;
                    final int toY = move.toY;
                    final View view = viewHolder.itemView;
                    int deltaX = toX - fromX;
                    int deltaY = toY - fromY;
                    // Only axes that moved get a target: with fromX 10 and toX 40, deltaX is 30
                    // and translationX animates to 0, while an unchanged Y keeps its current
                    // translation.
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f);
                    }
                    // View.animate() returns the same animator each time, so the translation
                    // targets set above share this run's duration and listener.
                    final ViewPropertyAnimator animate = view.animate();
                    itemAnimator.moveAnimations.add(viewHolder);
                    animate.setDuration(itemAnimator.getMoveDuration()).setListener(new ViewAnimatorListener(itemAnimator, viewHolder, deltaX, view, deltaY, animate)).start();
                    i++;
                }
                // The list is emptied and then dropped from movesList; the change and addition
                // branches below end the same way with their own lists.
                m.clear();
                itemAnimator.movesList.remove(m);
                return;
            case 1:
                ArrayList m2 = items;
                int size2 = m2.size();
                final ListItemAnimator itemAnimator2 = this.animator;
                while (i < size2) {
                    ChangeInfo change = (ChangeInfo) m2.get(i);
                    long duration = itemAnimator2.getChangeDuration();
                    ArrayList added = itemAnimator2.changeAnimations;
                    ViewHolder oldHolder = change.oldHolder;
                    // Either holder may be null, and the missing side simply gets no animation.
                    View view2 = oldHolder == null ? null : oldHolder.itemView;
                    ViewHolder newHolder = change.newHolder;
                    View view3 = newHolder == null ? null : newHolder.itemView;
                    if (view2 != null) {
                        final ViewPropertyAnimator listener = view2.animate().setDuration(duration);
                        added.add(change.oldHolder);
                        // The old view slides by the full distance while fading out: with fromX 0
                        // and toX 50 it moves 50 px to the right.
                        listener.translationX((float) (change.toX - change.fromX));
                        listener.translationY((float) (change.toY - change.fromY));
                        listener.alpha(0.0f).setListener(new ChangeAnimationListener(itemAnimator2, change, listener, view2, (byte) 0)).start();
                    }
                    if (view3 != null) {
                        final ViewPropertyAnimator animate2 = view3.animate();
                        added.add(change.newHolder);
                        // The new view animates from its current translation back to 0 and fades
                        // in to full alpha over the same duration.
                        animate2.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new ChangeAnimationListener(itemAnimator2, change, animate2, view3, (byte) 1)).start();
                    }
                    i++;
                }
                m2.clear();
                itemAnimator2.changesList.remove(m2);
                return;
            default:
                ArrayList m3 = items;
                int size3 = m3.size();
                final ListItemAnimator itemAnimator3 = this.animator;
                while (i < size3) {
                    final ViewHolder viewHolder2 = (ViewHolder) m3.get(i);
                    final View view4 = viewHolder2.itemView;
                    final ViewPropertyAnimator animate3 = view4.animate();
                    itemAnimator3.addAnimations.add(viewHolder2);
                    // Additions only fade in, to alpha 1 over addDuration; their position is left
                    // alone.
                    animate3.alpha(1.0f).setDuration(itemAnimator3.getAddDuration()).setListener(new AddAnimationListener(itemAnimator3, viewHolder2, view4, animate3)).start();
                    i++;
                }
                m3.clear();
                itemAnimator3.additionsList.remove(m3);
                return;
        }
    }
}
