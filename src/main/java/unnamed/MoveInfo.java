/*
 * One pending move for ListItemAnimator: the holder and its old and new position.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class MoveInfo {
    public RecyclerView.ViewHolder holder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
