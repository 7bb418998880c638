/*
 * Builds resource-id loaders chosen by groundRegion. In mode 0 it also serves as the opener,
 * returning raw resources as input streams and closing them. Mode 0 returns a ResourceLoader that
 * calls back into this object, mode 1 returns a ContextLoader, and any other value returns a
 * ResourceLoader built from the dependencies keyed by Integer and AssetFileDescriptor.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

public final class RawResourceLoader implements LoaderFactory, ResourceOpener {
    /**
     * Selects the loader in buildLoader. Only 0 and 1 have their own cases, and every other value
     * takes the default.
     */
    public final byte groundRegion;
    public final Context title;

    public RawResourceLoader(Context titleRegion, byte groundRegion) {
        this.groundRegion = groundRegion;
        this.title = titleRegion;
    }

    @Override
    public final Loader buildLoader(BackendDependencies dependencies) {
        byte b = this.groundRegion;
        Context context = this.title;
        switch (b) {
            case 0:
                return new ResourceLoader(context, this);
            case 1:
                return new ContextLoader(context, (byte) 2);
            default:
                return new ResourceLoader(context, dependencies.build(Integer.class, AssetFileDescriptor.class));
        }
    }

    /**
     * Expects the InputStream returned by loadResource. Any other type throws ClassCastException.
     */
    @Override
    public final void close2(Object ando) throws IOException {
        ((InputStream) ando).close();
    }

    @Override
    public final Object loadResource(Resources.Theme theme, Resources resources, int i) {
        // The theme is ignored. Resources.openRawResource throws NotFoundException for an unknown
        // id.
        return resources.openRawResource(i);
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }
}
