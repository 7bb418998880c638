/*
 * Tries a fixed list of decode steps in order for one data-to-resource-to-transcode route and
 * returns the first result that is not null. Failures from the steps are gathered in a list
 * borrowed from primaryPath, which is always released when the attempt ends. If no step succeeds,
 * the failures are thrown together under a message that names the three classes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DecodePathLoader {
    public final List decodePaths;
    public final String failureMessage;
    public final BackendDependencies primaryPath;

    public DecodePathLoader(Class dataClass, Class resourceClass, Class transcodeClass, List decodePaths, BackendDependencies primaryPath) {
        this.primaryPath = primaryPath;
        // An empty list is refused at construction, so decodeResource always has at least one step
        // to try.
        if (decodePaths.isEmpty()) {
            Logger.fail("Must not be empty.");
            throw null;
        }
        this.decodePaths = decodePaths;
        // Built once per loader. For example, String, Bitmap and Drawable give "Failed
        // LoadPath{String->Bitmap->Drawable}".
        this.failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
    }

    public final CacheEntry decodeResource(int i, int i2, LoadSettings options, DecodeInput input, DecodeListener callback) throws LoadFailedException {
        CacheEntry result;
        // The error list comes from primaryPath and goes back through release in the finally
        // block, whether decoding succeeds or throws.
        List list = (List) primaryPath.acquire();
        try {
            int size = this.decodePaths.size();
            result = null;
            for (int i3 = 0; i3 < size; i3++) {
                DecodeStep decodePath = (DecodeStep) this.decodePaths.get(i3);
                try {
                    // A step that throws LoadFailedException has its exception recorded, and the
                    // next step is tried. Any other exception leaves the loop and propagates after
                    // the list is released.
                    result = decodePath.decode(i, i2, options, input, callback);
                } catch (LoadFailedException e) {
                    list.add(e);
                }
                // A step may also return null without throwing. That moves on to the next step
                // too, but adds nothing to the error list.
                if (result != null) {
                    break;
                }
            }
            if (result != null) {
                return result;
            }
            // The errors are copied because the original list is handed back to primaryPath in the
            // finally block and may be reused.
            throw new LoadFailedException(this.failureMessage, new ArrayList(list));
        } finally {
            primaryPath.release(list);
        }
    }

    @Override
    public final String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(decodePaths.toArray()) + "}";
    }
}
