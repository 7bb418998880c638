package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewRefresher {

    public final RecyclerView recyclerView;

    public RecyclerViewRefresher(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

    }

    /**
     * Either posts the view's pending update on the next animation frame or marks a layout as
     * needed and requests it.
     */
    public final void scheduleLayout() {
        RecyclerView recyclerView = this.recyclerView;

        if (recyclerView.hasFixedSize() && recyclerView.isAttachedToWindow()) {
            Runnable updateRunnable = recyclerView::requestLayout;
            recyclerView.postOnAnimation(updateRunnable);

        } else {
            recyclerView.requestLayout();

        }
    }
}
