/*
 * Holds the view references for one chat row. The constructor only passes the row view to
 * ViewHolder, so the fields stay null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatViewHolder extends RecyclerView.ViewHolder {

    public TextView ageText;
    public View container;
    public TextView timeText;
    public ImageView avatar;
    public TextView nameText;
    public TextView statusText;

    public ChatViewHolder(View itemView) {
        super(itemView);
    }
}
