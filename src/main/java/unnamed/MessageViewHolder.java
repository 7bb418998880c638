/*
 * The views of one chat message (the bubble, its text, photo, time and read mark).
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout bubble;
    public TextView textView;
    public TextView timeView;
    public TextView checkView;
    public ImageView photoView;

    public MessageViewHolder(View itemView) {
        super(itemView);
    }
}
