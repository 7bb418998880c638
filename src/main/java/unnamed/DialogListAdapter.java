/*
 * RecyclerView adapter for the dialog list; each row is a JSONObject from items. Binding styles a
 * row by its "card" flag: rows without a card are greyed, and their avatar is desaturated. It
 * fills in the name with age, the last message, the time or date, the unread badge and the photo.
 * Each bind also attaches click and long-click listeners that carry that row's item to the
 * callbacks.
 */
package unnamed;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.ArrayList;

import org.json.JSONObject;

public class DialogListAdapter extends RecyclerView.Adapter {

    public final ArrayList items;
    public final DialogItemCallback onItemClick;
    public final DialogItemCallback onItemLongClick;
    public final DialogItemCallback onAvatarClick;
    /**
     * Compared with each item's "date"; a matching date makes the row show the time instead.
     */
    public String today = "";

    public DialogListAdapter(ArrayList items, DialogItemCallback onItemClick, DialogItemCallback onItemLongClick, DialogItemCallback onAvatarClick) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onAvatarClick = onAvatarClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChatViewHolder holder = (ChatViewHolder) viewHolder;
        JSONObject item = (JSONObject) this.items.get(position);

        // The "card" field defaults to true when missing, and it controls every greyed-out style
        // below.
        boolean isOnline = item.optBoolean("card", true);
        int age = item.optInt("age");

        View itemView = holder.itemView;
        TextView statusText = holder.statusText;
        TextView ageText = holder.ageText;
        ImageView avatar = holder.avatar;

        Context context = itemView.getContext();
        int colorAccent = context.getColor(isOnline ? R.color.ui_accent : R.color.ui_grey);
        int colorWhite = context.getColor(isOnline ? R.color.color_white : R.color.ui_grey);

        String name = item.optString("name");

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // With an age, e.g. name "Anna" and age 25, the text is "Anna, 25": "Anna," in the accent
        // color and " 25" in the second color. Both colors are grey for rows without a card.
        if (age > 0) {
            builder.append(name).append(",");
            builder.setSpan(new ForegroundColorSpan(colorAccent), 0, builder.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int startAgeNum = builder.length();
            builder.append(" ").append(String.valueOf(age));
            builder.setSpan(new ForegroundColorSpan(colorWhite), startAgeNum, builder.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.append(name);
            builder.setSpan(new ForegroundColorSpan(colorAccent), 0, builder.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.nameText.setText(builder);

        // Grey out entries without a card
        if (!isOnline) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            avatar.setColorFilter(new ColorMatrixColorFilter(cm));
            avatar.setAlpha(0.5f);
        } else {
            avatar.setColorFilter(null);
            avatar.setAlpha(1.0f);
        }

        // Despite its name, ageText shows the item's "message" field.
        ageText.setText(item.optString("message"));
        ageText.setAlpha(isOnline ? 1.0f : 0.5f);

        // The online marker needs both a card and "online" true.
        holder.container.setVisibility(isOnline && item.optBoolean("online") ? View.VISIBLE : View.GONE);

        // Show the time without seconds when the date is empty or equals the stored one, otherwise the date
        String date = item.optString("date");
        String time = item.optString("time");
        // Seconds are cut off by keeping the first five characters, e.g. "14:32:10" becomes
        // "14:32"; shorter strings are kept whole.
        String displayTime = time.length() >= 5 ? time.substring(0, 5) : time;

        if (date.isEmpty() || date.equals(today)) {
            holder.timeText.setText(displayTime);
        } else {
            holder.timeText.setText(date);
        }

        int unreadCount = item.optInt("unread");
        statusText.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        if (unreadCount > 0) {
            // Counts above 99 are capped for display, e.g. 150 shows "99+"; zero or less hides the
            // badge.
            statusText.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
        }

        // Listeners are created on every bind so they capture this position's item, not the item a
        // recycled view last held.
        avatar.setOnClickListener(new DialogLongClickListener(this, item, (byte) 0));
        itemView.setOnClickListener(new DialogLongClickListener(this, item, (byte) 1));

        avatar.setOnLongClickListener(new DialogLongClickListener(this, item, (byte) 0));
        itemView.setOnLongClickListener(new DialogLongClickListener(this, item, (byte) 1));

        String photoUrl = item.optString("photo").trim();
        // An empty photo clears any pending load and the drawable, so a recycled row does not show
        // an earlier user's picture.
        if (photoUrl.isEmpty()) {
            Glide.with(avatar).clear(avatar);
            holder.avatar.setImageDrawable(null);
        } else {
            // Relative photo paths are expanded with _app.buildFullUrl, then loaded through Glide
            // with a surface-color placeholder.
            String fullUrl = _app.buildFullUrl(photoUrl);
            ((RequestBuilder) ((RequestBuilder) Glide.with(avatar)
                    .load(fullUrl)
                    .centerCrop())
                    .placeholder(R.color.ui_surface_light))
                    .into(avatar);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // Views are looked up once here and cached on the holder, so onBindViewHolder does no
        // findViewById.
        View inflate = LayoutInflater.from(group.getContext()).inflate(R.layout.item_dialog, group, false);
        ChatViewHolder holder = new ChatViewHolder(inflate);
        holder.avatar = (ImageView) inflate.findViewById(R.id.img);
        holder.container = inflate.findViewById(R.id.v_online);
        holder.nameText = (TextView) inflate.findViewById(R.id.tv_name);
        holder.ageText = (TextView) inflate.findViewById(R.id.tv_msg);
        holder.timeText = (TextView) inflate.findViewById(R.id.tv_time);
        holder.statusText = (TextView) inflate.findViewById(R.id.tv_unread);
        // The avatar is clipped to the outline supplied by ShapeOutlineProvider.
        holder.avatar.setClipToOutline(true);
        holder.avatar.setOutlineProvider(new ShapeOutlineProvider((byte) 2));
        return holder;
    }
}
