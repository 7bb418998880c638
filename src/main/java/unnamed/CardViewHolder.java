/*
 * The views of one card in the main feed, looked up once by CardStoryAdapter when the row is made.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public ImageView photoView;
    public View onlineView;
    public TextView nameView;
    public TextView placeView;
    public TextView needView;
    public TextView goalView;
    public TextView orientationView;
    public TextView genderView;
    public TextView interestsView;
    public TextView likesView;
    public TextView viewsView;

    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
