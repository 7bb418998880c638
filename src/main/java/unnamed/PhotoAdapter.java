/*
 * The card screen's photo pager: one page a photo, loaded from the server's URL.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myfriend.R;
import com.app.myfriend._app;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class PhotoAdapter extends RecyclerView.Adapter {
    public final ArrayList photos;
    public final boolean isSelf;

    public PhotoAdapter(ArrayList photos, boolean isSelf) {
        this.photos = photos;
        this.isSelf = isSelf;
    }

    @Override
    public final int getItemCount() {
        return photos.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each page is a bare ImageView built in code, sized to fill the page. CENTER_CROP fills
        // the page and crops whatever overflows.
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        // Each entry must be a String path, which _app.buildFullUrl turns into the full URL. The
        // surface color shows until Glide finishes loading, and a recycled view's earlier load is
        // replaced by this one.
        Glide.with(image).load(_app.buildFullUrl((String) photos.get(position))).placeholder(R.color.ui_surface_light).into(image);
    }
}
