/*
 * Opens a resource id as some data type for ResourceFetcher, closes that data again, and names
 * the data class.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceOpener {
    Object open(Resources.Theme theme, Resources resources, int resourceId);

    void close(Object data) throws IOException;

    Class getDataClass();
}
