/*
 * One cell of the gift picker: the gift's picture, and the picker's callback that a tap hands on.
 */
package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class GiftHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final GiftCallback giftCallback;

    public GiftHolder(ImageView image, GiftCallback giftCallback) {
        super(image);
        this.image = image;
        this.giftCallback = giftCallback;
    }
}
