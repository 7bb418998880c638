/*
 * One pending change for ListItemAnimator: the old and new holder (either may be null) and the
 * old and new position.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
