/*
 * The gift picker's "previous" arrow: scrolls to the gift before the one shown.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Steps the snapping list back one item: the snap helper finds the view snapped now, and the list
 * smoothly scrolls to the position before it.
 */
public final class PrevPageClickListener implements View.OnClickListener {
    public final RecyclerView list;
    public final PagerSnapHelper snapper;
    public final LinearLayoutManager manager;
    public final byte kind;

    public PrevPageClickListener(RecyclerView list, PagerSnapHelper snapper, LinearLayoutManager manager, byte kind) {
        this.list = list;
        this.snapper = snapper;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        View shown = snapper.findSnapView(manager);
        // With no snapped view, such as an empty list, current is 0; Math.max keeps the target at
        // or above 0, so current 3 scrolls to 2 and current 0 stays at 0.
        int current = shown == null ? 0 : manager.getPosition(shown);
        list.smoothScrollToPosition(Math.max(0, current - 1));
    }
}
