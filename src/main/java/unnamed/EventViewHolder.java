/*
 * The views of one row on the events screen, looked up once by EventAdapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public ImageView photo;
    public View lock;
    public ImageView gift;
    public TextView name;
    public TextView action;
    public TextView time;
    public View dot;

    public EventViewHolder(View itemView) {
        super(itemView);
    }
}
