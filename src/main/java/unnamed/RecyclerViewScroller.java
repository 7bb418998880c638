/*
 * Lets a FlingScroller drive a RecyclerView: a fling puts one velocity on Y when the layout manager
 * scrolls vertically, or else on X when it scrolls horizontally, and stopping delegates to stopScroll.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewScroller implements FlingScroller {
    public final RecyclerView recyclerView;

    public RecyclerViewScroller(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean fling(float velocity) {
        RecyclerView recyclerView = this.recyclerView;
        int velocityX = 0;
        int velocityY = 0;
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            // The cast truncates: 1200.7 becomes 1200, and anything strictly between -1 and 1
            // becomes 0.
            velocityY = (int) velocity;
        } else if (recyclerView.getLayoutManager().canScrollHorizontally()) {
            velocityX = (int) velocity;
        }
        // With no matching axis or a zero velocity, nothing is stopped and false is returned.
        if (velocityY == 0 && velocityX == 0) {
            return false;
        }
        recyclerView.stopScroll();
        return recyclerView.fling(velocityX, velocityY);
    }

    @Override
    public final float getEdgeOffset() {
        RecyclerView recyclerView = this.recyclerView;
        float f;
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            f = ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(recyclerView.getContext()), recyclerView.getContext());
        } else if (recyclerView.getLayoutManager().canScrollHorizontally()) {
            f = ViewConfigurationCompat.getScaledHorizontalScrollFactor(ViewConfiguration.get(recyclerView.getContext()), recyclerView.getContext());
        } else {
            return 0.0f;
        }
        // The vertical scroll factor, otherwise the horizontal one, is returned negated, so 8 becomes
        // -8.
        return -f;
    }

    @Override
    public final void stopScroll() {
        this.recyclerView.stopScroll();
    }
}
