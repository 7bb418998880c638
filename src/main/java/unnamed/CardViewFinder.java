/*
 * Looks up one view of a payment card row in the holder's itemView, chosen by kind: 0 returns the
 * bank icon, 1 the card number, and any other value the payment-system icon. Each invoke repeats
 * the lookup.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myfriend.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.PaySdkParts.CardViewHolder;

public final class CardViewFinder extends Lambda implements Function0 {
    public final CardViewHolder holder;
    public final byte kind;

    public CardViewFinder(CardViewHolder viewHolder, byte findType) {
        super(0);
        this.kind = findType;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke() {
        RecyclerView.ViewHolder holder = this.holder;
        switch (this.kind) {
            case 0:
                return (ImageView) holder.itemView.findViewById(R.id.sdk_pay_card_bank_icon);
            case 1:
                return (TextView) holder.itemView.findViewById(R.id.sdk_pay_card_number);
            default:
                return (ImageView) holder.itemView.findViewById(R.id.sdk_pay_card_payment_system);
        }
    }
}
