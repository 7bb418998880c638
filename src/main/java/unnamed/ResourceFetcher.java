/*
 * Loads a resource by id through a ResourceOpener, using the given theme and resources, and
 * reports the result to a DataCallback. enqueue performs the load synchronously and keeps the
 * result in data, start closes that held data, and the data class comes from the opener.
 */
package unnamed;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

public final class ResourceFetcher implements ServiceTask {
    public Object data;
    public final ResourceOpener loader;
    public final int resId;
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceOpener loader, int resId) {
        this.theme = theme;
        this.resources = resources;
        this.loader = loader;
        this.resId = resId;
    }

    @Override
    public final Class getServiceClass() {
        return this.loader.getDataClass();
    }

    @Override
    public final void start() {
        // There is nothing to close before enqueue has loaded data; close failures are ignored.
        if (this.data != null) {
            try {
                this.loader.close(this.data);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void enqueue(Priority priority, DataFetcher.DataCallback resultListener) {
        try {
            Object data = this.loader.open(this.theme, this.resources, this.resId);
            this.data = data;
            resultListener.onDataReady(data);
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is reported as a failure; other exceptions from open
            // propagate to the caller.
            resultListener.onLoadFailed(e);
        }
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
