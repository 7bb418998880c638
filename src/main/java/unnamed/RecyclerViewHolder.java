/*
 * The RecyclerView accessibility delegate that owns the per-item RecyclerAccessibilityDelegate;
 * it keeps its RecyclerView where the item delegate can read it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

public class RecyclerViewHolder extends RecyclerViewAccessibilityDelegate {
    public final RecyclerView recyclerView;

    public RecyclerViewHolder(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }
}
