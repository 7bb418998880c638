/*
 * A click handler that opens the gift panel of a CardInfoActivity, showing the gift image and its
 * quantity; the quantity label is shown only when the count is above 1.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.myfriend.CardInfoActivity;
import com.app.myfriend.R;

public final class GiftClickListener implements View.OnClickListener {
    public final CardInfoActivity activity;
    public final int imageRes;
    public final int count;

    public GiftClickListener(CardInfoActivity activity, int imageRes, int count) {
        this.activity = activity;
        this.imageRes = imageRes;
        this.count = count;
    }

    @Override
    public final void onClick(View view) {
        int i = CardInfoActivity.DEFAULT_FLAGS;
        CardInfoActivity act = this.activity;
        int resId = this.imageRes;
        ImageView iv = act.findViewById(R.id.gift_big);
        iv.setImageResource(resId);
        TextView qty = (TextView) act.findViewById(R.id.gift_n);
        qty.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        // The text is set even while the label is hidden, so it is already correct when it becomes
        // visible.
        qty.setText(this.count + "");
        act.giftView.setVisibility(View.VISIBLE);
    }
}
