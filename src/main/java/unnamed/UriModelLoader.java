/*
 * Model loader for media-store Uris that builds a MediaStoreFileFetcher for each request, keyed by
 * a FileSignature of the Uri.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriModelLoader implements ModelLoader {
    public final Context context;

    public final ModelLoader firstFetcher;

    public final ModelLoader secondFetcher;
    public final Class dataClass;

    public UriModelLoader(Context context, ModelLoader factory1, ModelLoader factory2, Class dataClass) {
        // Only the application context is kept, so the loader does not hold on to whatever context
        // was passed in.
        this.context = context.getApplicationContext();
        this.firstFetcher = factory1;

        this.secondFetcher = factory2;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        // Below API 29 this always returns false, whatever the Uri.
        return Build.VERSION.SDK_INT >= 29 && PlatformCompat.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object uri, int outWidth, int outHeight, LoadOptions options) {
        Uri mediaStoreUri = (Uri) uri;
        FileSignature signature = new FileSignature(mediaStoreUri);
        Object shared = MediaStoreFileFetcher.SHARED;
        // The fetcher receives both wrapped loaders together with the requested size, the options
        // and dataClass.
        MediaStoreFileFetcher fetcher = new MediaStoreFileFetcher(context, firstFetcher, secondFetcher, mediaStoreUri, outWidth, outHeight, options, dataClass);
        return new LoadData(signature, fetcher);
    }
}
