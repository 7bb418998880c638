/*
 * Callback that receives either a loaded bitmap together with its BitmapPool, or an error notice.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface BitmapCallback {
    void onLoaded(BitmapPool bitmapPool, Bitmap bitmap);

    void onError();
}
