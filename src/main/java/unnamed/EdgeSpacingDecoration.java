/*
 * RecyclerView decoration that gives the first item firstLeft of left spacing and every other item
 * otherLeft, and gives only the last item lastRight on the right.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    
    public final int firstLeft;

    public final int otherLeft;

    public final int lastRight;

    public EdgeSpacingDecoration(int i, int i2, int i3) {
        this.firstLeft = i;
        this.otherLeft = i2;
        this.lastRight = i3;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        outRect.getClass();
        view.getClass();
        state.getClass();

        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        int i = holder != null ? holder.getAbsoluteAdapterPosition() : -1;

        // -1 means the view has no holder or no owning RecyclerView, so outRect is left as passed
        // in.
        if (i == -1) {
            return;
        }
        outRect.left = i == 0 ? this.firstLeft : this.otherLeft;
        // Example: with 5 items, position 4 gets lastRight and positions 0 to 3 get 0; a single
        // item gets both firstLeft and lastRight.
        outRect.right = i == state.getItemCount() - 1 ? this.lastRight : 0;
    }
}
