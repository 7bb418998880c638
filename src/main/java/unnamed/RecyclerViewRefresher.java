package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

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

        if (recyclerView.v && recyclerView.u) {
            PendingUpdateRunnable updateRunnable = recyclerView.k;
            WeakHashMap weakHashMap = ViewSupport.viewStates;
            recyclerView.postOnAnimation(updateRunnable);

        } else {
            recyclerView.C = true;
            recyclerView.requestLayout();

        }
    }
}
