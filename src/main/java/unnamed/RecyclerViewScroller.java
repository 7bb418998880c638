/*
 * Lets a FlingScroller drive a RecyclerView: a fling puts one velocity on Y when p.e() is true, or
 * else on X when p.d() is true, and stopping delegates to m0.
 */
package unnamed;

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
        if (recyclerView.p.e()) {
            // The cast truncates: 1200.7 becomes 1200, and anything strictly between -1 and 1
            // becomes 0.
            velocityY = (int) velocity;
        } else if (recyclerView.p.d()) {
            velocityX = (int) velocity;
        }
        // With no matching axis or a zero velocity, nothing is stopped and false is returned.
        if (velocityY == 0 && velocityX == 0) {
            return false;
        }
        recyclerView.m0();
        return recyclerView.H(velocityX, velocityY, 0, Integer.MAX_VALUE);
    }

    @Override
    public final float getEdgeOffset() {
        RecyclerView recyclerView = this.recyclerView;
        float f;
        if (recyclerView.p.e()) {
            f = recyclerView.d0;
        } else if (recyclerView.p.d()) {
            f = recyclerView.c0;
        } else {
            return 0.0f;
        }
        // d0 when p.e() holds, otherwise c0 when p.d() holds, is returned negated, so 8 becomes
        // -8.
        return -f;
    }

    @Override
    public final void stopScroll() {
        this.recyclerView.m0();
    }
}
