/*
 * Caches the views of one ranking list row, so binding code reads these fields instead of
 * searching the view tree every time a row is shown. All the lookups happen once, in the
 * constructor, against the row view passed to RecyclerView.ViewHolder.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myfriend.R;

public final class RankViewHolder extends RecyclerView.ViewHolder {
    public final TextView rankText;
    public final TextView nameText;
    public final TextView placeText;
    public final TextView goalText;
    public final TextView needText;
    public final TextView countText;
    public final ImageView image;
    public final ImageView badge;
    public final FrameLayout ring;
    public final View dot;

    public RankViewHolder(View view) {
        super(view);
        this.rankText = (TextView) view.findViewById(R.id.r_rank);
        this.nameText = (TextView) view.findViewById(R.id.r_name);
        this.placeText = (TextView) view.findViewById(R.id.r_place);
        this.goalText = (TextView) view.findViewById(R.id.r_goal);
        this.needText = (TextView) view.findViewById(R.id.r_need);
        this.countText = (TextView) view.findViewById(R.id.r_count);
        this.image = (ImageView) view.findViewById(R.id.r_img);
        this.badge = (ImageView) view.findViewById(R.id.r_badge);
        this.ring = (FrameLayout) view.findViewById(R.id.r_ring);
        // dot is kept as a plain View. Any id missing from the row layout leaves its field null,
        // because findViewById returns null.
        this.dot = view.findViewById(R.id.r_dot);
    }
}
