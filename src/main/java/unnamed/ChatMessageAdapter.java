/*
 * RecyclerView adapter for a chat dialog that reads DialogChatActivity.messages and
 * hasMoreMessages directly, so the activity owns the data. When hasMoreMessages is set, position 0
 * is a load-more row and every message moves down one position. Message rows are styled per
 * message by side, colour, squared corner, square photo size and read mark.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.app.myfriend.DialogChatActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import org.json.JSONObject;

public final class ChatMessageAdapter extends RecyclerView.Adapter {
    public final DialogChatActivity activity;
    public final int bubbleMaxWidth;

    public ChatMessageAdapter(DialogChatActivity activity) {
        this.activity = activity;
        // 72% of the screen width, truncated: a 1080 px wide screen gives 777 px. It caps both the
        // text width and the photo size.
        this.bubbleMaxWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.72f);
    }

    @Override
    public final int getItemCount() {
        // One extra row for the load-more item while more messages exist.
        return this.activity.messages.size() + (this.activity.hasMore ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 is the load-more row and only ever appears at position 0; every other row is type
        // 0.
        return (this.activity.hasMore && position == 0) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageViewHolder) {
            MessageViewHolder messageHolder = (MessageViewHolder) holder;
            TextView textView = messageHolder.textView;
            View bubble = messageHolder.bubble;
            TextView textView2 = messageHolder.checkView;
            ImageView imageView = messageHolder.photoView;
            // Removes the load-more offset: with the row present, position 3 reads message index
            // 2.
            int positionedData = position - (this.activity.hasMore ? 1 : 0);
            JSONObject message = this.activity.messages.get(positionedData);
            // messageVisible holds the message's mine flag, which is false when the key is absent.
            boolean messageVisible = message.optBoolean("mine");
            String messageText = message.optString("message");
            textView.setText(messageText);
            // Empty text hides the view with GONE (8); any other text shows it with VISIBLE (0).
            textView.setVisibility((messageText.isEmpty() ? 1 : 0) == 0 ? 0 : 8);
            String imageUrl = message.optString("photo").trim();
            if (imageUrl.isEmpty()) {
                imageView.setVisibility(View.GONE);
            } else {
                String url = _app.buildFullUrl(imageUrl);
                int dp2 = _app.dpToPx(240.0f);
                // The photo is a square no larger than the bubble cap or 240 dp. With a 777 px cap
                // and 240 dp equal to 720 px, each side is 720 px.
                int maxBitmapWidth = Math.min(this.bubbleMaxWidth, dp2);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = maxBitmapWidth;
                layoutParams.height = maxBitmapWidth;
                imageView.setLayoutParams(layoutParams);
                imageView.setVisibility(View.VISIBLE);
                // Loads the full URL into the photo through Glide, passing ui_surface_light and a
                // PhotoLoadListener that receives the holder and the computed side.
                Glide.with(imageView).load(url).placeholder(R.color.ui_surface_light).listener(new PhotoLoadListener(this, messageHolder, maxBitmapWidth)).into(imageView);
                imageView.setOnClickListener(new ClickDispatcher(this, url, (byte) 2));
            }
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) bubble.getLayoutParams();
            // 8388613 and 8388611 are Gravity.END and Gravity.START, so own messages sit on the
            // end side and others on the start side.
            layoutParams2.gravity = messageVisible ? 8388613 : 8388611;
            bubble.setLayoutParams(layoutParams2);
            float messageData = _app.dpToPx(18.0f);
            float messageText2 = _app.dpToPx(4.0f);
            GradientDrawable background = new GradientDrawable();
            // -1 is opaque white for own messages; other messages use ui_accent.
            background.setColor(messageVisible ? -1 : this.activity.getColor(R.color.ui_accent));
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left. Own
            // bubbles get the 4 dp corner at bottom-right, others get it at bottom-left, and every
            // other corner is 18 dp.
            background.setCornerRadii(messageVisible ? new float[]{messageData, messageData, messageData, messageData, messageText2, messageText2, messageData, messageData} : new float[]{messageData, messageData, messageData, messageData, messageData, messageData, messageText2, messageText2});
            bubble.setBackground(background);
            String strOptString = message.optString("date");
            String time = message.optString("time");
            // Keeps only the first five characters, so 14:35:20 becomes 14:35; shorter strings are
            // left as they are.
            if (time.length() >= 5) {
                time = time.substring(0, 5);
            }
            // The date is added in front only when it is present and differs from
            // activity.todayDate.
            messageHolder.timeView.setText((strOptString.isEmpty() || strOptString.equals(this.activity.today)) ? time : strOptString + " " + time);
            if (messageVisible) {
                // Status 1 shows a double mark in the accent colour; any other status shows a
                // single mark in the fixed colour.
                boolean equals = message.optInt("status") == 1;
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(equals ? "✓✓" : "✓");
                textView2.setTextColor(equals ? this.activity.getColor(R.color.ui_accent) : -1728053248);
                return;
            }
            textView2.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View viewInflate = layoutInflaterFrom.inflate(R.layout.item_chat_more, parent, false);
            // The load-more listener is attached once, when the row is created, not on every bind.
            viewInflate.findViewById(R.id.btn_more).setOnClickListener(new SwitchingClickListener(this, (byte) 0));
            return new LoadMoreViewHolder(viewInflate);
        }
        View viewInflate2 = layoutInflaterFrom.inflate(R.layout.item_chat_msg, parent, false);
        MessageViewHolder messageHolder = new MessageViewHolder(viewInflate2);
        messageHolder.bubble = (LinearLayout) viewInflate2.findViewById(R.id.bubble);
        TextView textView = (TextView) viewInflate2.findViewById(R.id.tv_text);
        messageHolder.textView = textView;
        messageHolder.timeView = (TextView) viewInflate2.findViewById(R.id.tv_time);
        messageHolder.checkView = (TextView) viewInflate2.findViewById(R.id.tv_check);
        textView.setMaxWidth(this.bubbleMaxWidth);
        ImageView imageView = (ImageView) viewInflate2.findViewById(R.id.iv_photo);
        messageHolder.photoView = imageView;
        // The outline from ShapeOutlineProvider clips the photo, including images that are loaded
        // later.
        imageView.setClipToOutline(true);
        imageView.setOutlineProvider(new ShapeOutlineProvider((byte) 1));
        return messageHolder;
    }
}
