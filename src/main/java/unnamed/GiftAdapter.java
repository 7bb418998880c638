/*
 * The gift picker's pages: one gift picture a page; a tap asks to confirm sending that gift.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myfriend._app;

import java.util.ArrayList;

/**
 * Shows each GiftItem of items as a page-filling picture. onCreateViewHolder builds a bare padded
 * ImageView holder carrying the picker's GiftCallback, and onBindViewHolder sets the gift's
 * picture and its tap listener.
 */
public final class GiftAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final GiftCallback handler;

    public GiftAdapter(ArrayList items, GiftCallback handler) {
        this.items = items;
        this.handler = handler;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // MATCH_PARENT both ways makes each cell fill the whole page.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int padding = _app.dpToPx(48.0f);
        image.setPadding(padding, padding, padding, padding);
        return new GiftHolder(image, handler);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftHolder giftHolder = (GiftHolder) holder;
        // items must hold only GiftItem objects, or this cast throws.
        GiftItem gift = (GiftItem) items.get(position);
        giftHolder.image.setImageResource(gift.image);
        // The listener is made anew on every bind, so a recycled holder acts on the gift now at
        // this position rather than one it showed before.
        giftHolder.image.setOnClickListener(new ClickDispatcher(giftHolder, gift, (byte) 9));
    }
}
