/*
 * Holds the views of one pay-item row inflated from sdk_pay_sber_pay_item, together with the row's
 * callback handler. Every field is set once, in the constructor.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.myfriend.R;

public final class SberPayItemViewHolder extends RecyclerView.ViewHolder {
    public final Consumer callbacks;
    public final LinearLayout contentLayout;
    public final ImageView payIcon;
    public final ImageView selectionMarker;

    public SberPayItemViewHolder(ViewGroup parent, Consumer callbacks) {
        // Throws NullPointerException for a null callbacks argument, once the row is inflated.
        super(ViewInflater.inflate(parent, R.layout.sdk_pay_sber_pay_item));
        callbacks.getClass();
        View view = this.itemView;
        this.callbacks = callbacks;
        // findViewById gives null when the layout lacks the id, so these fields depend on the ids
        // in that layout.
        this.contentLayout = (LinearLayout) view.findViewById(R.id.sdk_pay_sber_pay_item_content_layout);
        this.selectionMarker = (ImageView) view.findViewById(R.id.sdk_pay_selection_marker);
        this.payIcon = (ImageView) view.findViewById(R.id.sdk_pay_sber_pay_icon);
    }
}
