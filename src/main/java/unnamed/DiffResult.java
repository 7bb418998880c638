/*
 * The outcome of MyersDiff.computeDiff: the callback, the matching diagonals in position order and
 * the two work arrays of the search.
 */
package unnamed;

import java.util.List;

public final class DiffResult {
    public final DiffCallback callback;
    public final List diagonals;
    public final int[] oldItemStatuses;
    public final int[] newItemStatuses;

    public DiffResult(DiffCallback callback, List diagonals, int[] oldItemStatuses, int[] newItemStatuses) {
        this.callback = callback;
        this.diagonals = diagonals;
        this.oldItemStatuses = oldItemStatuses;
        this.newItemStatuses = newItemStatuses;
    }
}
