/*
 * Abstract contract for comparing an old and a new list by position: subclasses supply both sizes
 * and the item and content comparisons.
 */
package unnamed;

public abstract class DiffCallback {
    public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

    public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

    public abstract int getNewListSize();

    public abstract int getOldListSize();

    public void onRangeChanged(int fromIndex, int count) {
    }
}
