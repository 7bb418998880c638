/*
 * Each readBounds call overwrites left and top with the holder view's current offsets within its
 * parent.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Records the left and top position of a holder's view.
 */
public final class ViewBounds {

  public int left;
  public int top;

  public void readBounds(ViewHolder holder) {
    final View view = holder.itemView;
    this.left = view.getLeft();
    this.top = view.getTop();
    view.getRight();
    view.getBottom();
  }
}
