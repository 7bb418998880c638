/*
 * View holder that inflates sdk_pay_erip_item and keeps its content layout, selection marker and
 * payment callback for binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.myfriend.R;

public final class EripItemViewHolder extends RecyclerView.ViewHolder {
    public final Consumer callback;
    public final LinearLayout contentLayout;
    public final ImageView selectionMarker;

    /**
     * super inflates the layout before the null check, so a null callback still inflates the view
     * and then throws NullPointerException.
     */
    public EripItemViewHolder(ViewGroup viewGroup, Consumer eripItemCallback) {
        super(ViewInflater.inflate(viewGroup, R.layout.sdk_pay_erip_item));
        if (eripItemCallback != null) {
            this.callback = eripItemCallback;
            this.contentLayout = (LinearLayout) this.itemView.findViewById(R.id.sdk_pay_erip_item_content_layout);
            this.selectionMarker = (ImageView) this.itemView.findViewById(R.id.sdk_pay_selection_marker);
            return;
        }
        throw null;
    }
}
