/*
 * Binds ranking entries, held as JSON objects in the activity's items list, to rating rows. Each
 * bind derives the rank from the position and makes the photo, ring and badge larger for the top
 * three. It fills name, age, gender icon, place, goal, need, badge count and online dot from the
 * JSON, loads the photo with Glide and sets a click listener carrying the user id. The adapter
 * keeps no list of its own.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.app.myfriend.R;
import com.app.myfriend.RatingActivity;
import com.app.myfriend._app;

import org.json.JSONObject;

public final class RatingAdapter extends RecyclerView.Adapter {
    public final RatingActivity activity;

    public RatingAdapter(RatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // Reads the activity's list on every call, so the count matches what onBindViewHolder
        // indexes.
        return activity.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final RankViewHolder holder = (RankViewHolder) viewHolder;
        final View card = holder.itemView;
        final RatingActivity cxt = activity;
        final JSONObject item = (JSONObject) cxt.items.get(position);
        // Positions are 0-based and ranks 1-based, so position 0 is rank 1.
        final int connector = position + 1;
        // The first three places get the highlighted layout.
        final boolean isTop = connector <= 3;

        final TextView nameView = holder.nameText;
        final TextView countView = holder.countText;
        final View badgeView = holder.badge;
        final TextView rankNumberView = holder.rankText;
        final ImageView banerImage = holder.image;
        final View ringView = holder.ring;

        card.setBackgroundResource(isTop ? R.drawable.bg_rate_top : R.drawable.bg_choice);
        // Photo size in dp: 80 for rank 1, 70 for ranks 2 and 3, and 56 for the rest.
        final int isFirst = connector == 1 ? 80 : isTop ? 70 : 56;
        final int layoutSize = (int) _app.dpToPx((float) isFirst);
        final int rank = isTop ? _app.dpToPx(3f) : 0;
        // The ring is the photo plus the ring width on both sides. For rank 2, 70 dp plus 2 × 3 dp
        // gives a 76 dp ring; below the top three the width is 0, so ring and photo match.
        final int outerRank = layoutSize + (rank << 1);

        final ViewGroup.LayoutParams layouRank = ringView.getLayoutParams();
        layouRank.height = outerRank;
        layouRank.width = outerRank;
        ringView.setLayoutParams(layouRank);

        final ViewGroup.LayoutParams lparams = banerImage.getLayoutParams();
        lparams.height = layoutSize;
        lparams.width = layoutSize;
        banerImage.setLayoutParams(lparams);

        ringView.setPadding(rank, rank, rank, rank);

        final Drawable bgRank;
        if (isTop) {
            // Indexed by position, which is 0 to 2 here, so ratingColors needs at least three
            // entries.
            final int ringColor = RatingActivity.ratingColors[position];
            final GradientDrawable circleRank = new GradientDrawable();
            circleRank.setShape(GradientDrawable.OVAL);
            circleRank.setColor(Color.TRANSPARENT);
            circleRank.setStroke(_app.dpToPx(2.5f), ringColor);
            bgRank = circleRank;
        } else {
            bgRank = null;
        }
        ringView.setBackground(bgRank);

        // The chained assignment gives the badge equal width and height: 42 dp for the top three
        // and 34 dp otherwise.
        badgeView.getLayoutParams().width = badgeView.getLayoutParams().height = _app.dpToPx(isTop ? 42.0f : 34.0f);
        rankNumberView.setText(String.valueOf(connector));
        rankNumberView.setBackgroundTintList(ColorStateList.valueOf(isTop ? RatingActivity.ratingColors[position]
                : cxt.getColor(R.color.ui_fill)));
        rankNumberView.setTextColor(cxt.getColor(isTop ? R.color.ui_on_accent : R.color.ui_grey_light));
        countView.setTextSize(isTop ? 18 : 15);
        countView.setText(String.valueOf(item.optInt("badges")));

        final String checker = item.optString("name").trim();
        final int tables = item.optInt("age");
        // A missing or zero age (optInt gives 0) shows the name alone; otherwise the row reads,
        // for example, "name, 25".
        nameView.setText(tables > 0 ? checker + ", " + tables : checker);

        final int hidden = item.optInt("gender");
        // Gender codes 1, 2 and 3 pick the male, female and couple icons. Any other value,
        // including a missing field read as 0, shows the neutral icon.
        final Drawable newRank = cxt.getDrawable(hidden == 1 ? R.drawable.g_male
                : hidden == 2 ? R.drawable.g_female
                : hidden == 3 ? R.drawable.g_couple
                : R.drawable.g_no);
        if (newRank != null) {
            final Drawable disableArr = newRank.mutate();
            final int checkOu = _app.dpToPx(18.0f);
            // Compound drawables are drawn at their current bounds, so an 18 dp square is set here
            // before attaching.
            disableArr.setBounds(0, 0, checkOu, checkOu);
            nameView.setCompoundDrawablesRelative(null, null, disableArr, null);
            nameView.setCompoundDrawablePadding(_app.dpToPx(6.0f));
        }

        final String link = item.optString("country_disp").trim();
        final String handler = item.optString("city_disp").trim();
        // Country and city are joined with a comma only when both are present; otherwise the one
        // present is shown alone, and with both empty an empty string goes to setTextOrHide.
        RatingActivity.setTextOrHide(holder.placeText, !link.isEmpty() && !handler.isEmpty()
                ? link + ", " + handler : new StringBuilder(link).append(handler).toString());

        RatingActivity.setTextOrHide(holder.goalText, item.optString("goal_disp"));
        RatingActivity.setTextOrHide(holder.needText, item.optString("need_disp"));
        holder.dot.setVisibility(item.optBoolean("online") ? View.VISIBLE : View.GONE);

        final DrawableTransitionOptions transitionSpec = DrawableTransitionOptions.withCrossFade();
        ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(banerImage).load(_app.buildFullUrl(item.optString("photo"))).centerCrop())
                .placeholder(R.color.ui_surface_light)
        ).transition(transitionSpec).into(banerImage);

        final String uid = item.optString("userid");
        // Kind 5 selects the dispatcher's branch; the listener receives the adapter and the user
        // id.
        card.setOnClickListener(new ClickDispatcher(this, uid, (byte) 5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RankViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_rating, viewGroup, false));
    }
}
