/*
 * The views of one story in the feed's top strip, looked up once by CardStoryAdapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView photoView;
    public View onlineView;
    public TextView nameView;
    public TextView cityView;

    public StoryViewHolder(View itemView) {
        super(itemView);
    }
}
