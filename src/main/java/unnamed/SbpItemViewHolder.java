/*
 * View holder for one SBP list row. It gets the row view from xw2.a for the parent and the
 * sdk_pay_sbp_item layout, then keeps the divider, the content layout, the selection marker and
 * the click listener.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.myfriend.R;

public final class SbpItemViewHolder extends RecyclerView.ViewHolder {

    public final Consumer clickListener;
    public final LinearLayout contentLayout;
    public final FrameLayout divider;
    public final ImageView selectionMarker;

    public SbpItemViewHolder(ViewGroup parent, Consumer clickListener) {
        // Throws NullPointerException for a null listener, once the row is inflated.
        super(ViewInflater.inflate(parent, R.layout.sdk_pay_sbp_item));
        clickListener.getClass();
        View itemView = this.itemView;
        this.clickListener = clickListener;
        this.divider = (FrameLayout) itemView.findViewById(R.id.sdk_pay_sbp_item_divider);
        this.contentLayout = (LinearLayout) itemView.findViewById(R.id.sdk_pay_sbp_item_content_layout);
        this.selectionMarker = (ImageView) itemView.findViewById(R.id.sdk_pay_selection_marker);
    }
}
