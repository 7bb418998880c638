/*
 * RecyclerView adapter for a list of event items. Each row shows a name with an optional age, an
 * action label chosen by event kind and gender, a time, an unread dot, a lock icon, a photo and an
 * optional gift icon. setItems replaces the whole list and the locked flag together, and
 * onBindViewHolder reads both on every bind. onCreateViewHolder looks up each child view once and
 * stores it in the holder. Clicks go through a ClickDispatcher built with this adapter and the
 * item.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.ArrayList;

public final class EventAdapter extends RecyclerView.Adapter {

    public final ArrayList items = new ArrayList();
    public final EventItemCallback callback;
    public boolean locked;

    /**
     * Removal is reported with the old size before the list is refilled, so each notification
     * matches the list's size at that moment, e.g. 5 rows removed and then 3 inserted.
     */
    public final void setItems(ArrayList data, boolean locked) {
        ArrayList init = this.items;
        int count = init.size();

        init.clear();
        notifyItemRangeRemoved(0, count);
        this.locked = locked;
        init.addAll(data);
        notifyItemRangeInserted(0, init.size());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        EventViewHolder holder = (EventViewHolder) rawHolder;
        EventItem item = (EventItem) this.items.get(position);
        View itemView = holder.itemView;
        ImageView ios = holder.gift;
        ImageView photo = holder.photo;

        Context ctx = itemView.getContext();
        TextView name = holder.name;
        String text;
        int giftPrice = item.age;

        // An age of 0 or below is left out, e.g. age 25 gives "name, 25".
        if (giftPrice > 0)
            text = item.name + ", " + giftPrice;
        else
            text = item.name;
        name.setText(text);

        TextView tv = holder.action;
        // Gender 2 selects the _f string variants; any other value selects the _m ones.
        boolean b = item.gender == 2;
        String str;
        String str2 = item.kind;

        // Switching on a null kind throws NullPointerException. A visit uses the gendered string
        // only when the item's card flag is set, and the guest string otherwise.
        switch (str2) {
            case "visit":
                str = item.card ? (b ? ctx.getString(R.string.ev_act_visit_f) : ctx.getString(R.string.ev_act_visit_m)) : ctx.getString(R.string.ev_act_guest);
                break;
            default:
                str = ctx.getString(R.string.ev_act_other);
                break;
            case "like":
                str = b ? ctx.getString(R.string.ev_act_like_f) : ctx.getString(R.string.ev_act_like_m);
                break;
            case "gift":
                str = b ? ctx.getString(R.string.ev_act_gift_f) : ctx.getString(R.string.ev_act_gift_m);
                break;
        }
        tv.setText(str);
        holder.time.setText(item.when);
        holder.dot.setVisibility(item.unread ? View.VISIBLE : View.GONE);
        holder.lock.setVisibility(this.locked ? View.GONE : View.VISIBLE);

        // A recycled holder may still have the tint, padding and scale type from the placeholder
        // branch, so these are reset before any branch runs.
        photo.clearColorFilter();
        photo.setPadding(0, 0, 0, 0);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (!item.photo.isEmpty())
             ((RequestBuilder) com.bumptech.glide.Glide.with(photo).load(_app.buildFullUrl(item.photo)).centerCrop()).into(photo);
        else if (!item.blur.isEmpty()) {
            // Clearing the view's Glide request stops an earlier load from a recycled row from
            // replacing the decoded blur bitmap.
            RequestManager manager = com.bumptech.glide.Glide.with(photo);

            View vTarget = photo;
            manager.clear(vTarget);
            byte[] photoBytes = Base64.decode(item.blur, 0);
            photo.setImageBitmap(BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length));
        }
        else {
            RequestManager manager = com.bumptech.glide.Glide.with(photo);

            View vTarget = photo;
            manager.clear(vTarget);
            photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            photo.setPadding(_app.dpToPx(14.0F), _app.dpToPx(14.0F), _app.dpToPx(14.0F), _app.dpToPx(14.0F));
            photo.setImageResource(R.drawable.ic_n_user);
            photo.setColorFilter(ctx.getColor(R.color.ui_grey_light));
        }
        int price;

        // The catalog result is used as a drawable resource id; 0 means there is no icon to show.
        if ("gift".equals(item.kind))
            price = GiftCatalog.getPrice(item.gift);
        else
            price = 0;
        ios.setVisibility(price != 0 ? View.VISIBLE : View.GONE);

        if (price != 0)
            ios.setImageResource(price);
        itemView.setOnClickListener(new ClickDispatcher(this, item, (byte) 8));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EventViewHolder holder = new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false));
        holder.photo = holder.itemView.findViewById(R.id.e_img);
        holder.lock = holder.itemView.findViewById(R.id.e_lock);
        holder.gift = holder.itemView.findViewById(R.id.e_gift);
        holder.name = holder.itemView.findViewById(R.id.e_name);
        holder.action = holder.itemView.findViewById(R.id.e_action);
        holder.time = holder.itemView.findViewById(R.id.e_time);
        holder.dot = holder.itemView.findViewById(R.id.e_dot);

        // Clips the photo to its outline so the image follows the shape of the view's background.
        holder.photo.setClipToOutline(true);
        return holder;
    }

    public EventAdapter(EventItemCallback callback) {
        this.callback = callback;
    }
}
