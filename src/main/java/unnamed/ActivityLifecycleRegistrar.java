/*
 * Registers a new bs0.a lifecycle callback on the activity; getClass throws on a null activity.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleRegistrar {
    public static void registerLifecycle(Activity activity) {
        activity.getClass();
        activity.registerActivityLifecycleCallbacks(new bs0.a());
    }
}
