/*
 * View holder for the new-card payment method row, inflated into the parent, that keeps a non-null
 * consumer as its listener.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

import com.app.myfriend.R;

public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
    
    public final Consumer listener;

    public PaymentMethodViewHolder(ViewGroup viewGroup, Consumer consumer) {
        super(ViewInflater.inflate(viewGroup, R.layout.sdk_pay_payment_method_new_card_item));
        consumer.getClass();
        this.listener = consumer;
    }
}
