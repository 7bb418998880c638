/*
 * Glide listener of a chat photo. ChatMessageAdapter first sizes the photo as a square of the
 * bubble's photo width; once the image is ready this keeps that width and sets the height to the
 * image's own proportions. Glide still puts the image into the view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PhotoLoadListener implements RequestListener<Drawable> {
    public final MessageViewHolder holder;
    public final int maxBitmapWidth;

    public PhotoLoadListener(RecyclerView.Adapter adapter, MessageViewHolder holder, int maxBitmapWidth) {
        this.holder = holder;
        this.maxBitmapWidth = maxBitmapWidth;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                         boolean isFirstResource) {
        int width = resource.getIntrinsicWidth();
        int height = resource.getIntrinsicHeight();
        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams params = this.holder.photoView.getLayoutParams();
            params.width = this.maxBitmapWidth;
            params.height = this.maxBitmapWidth * height / width;
            this.holder.photoView.setLayoutParams(params);
        }
        return false;
    }
}
