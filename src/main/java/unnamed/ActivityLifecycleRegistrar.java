/*
 * Registers the lifecycle callback on the activity (androidx ReportFragment's, through its public
 * injectIfNeededIn); getClass throws on a null activity.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.ReportFragment;

public final class ActivityLifecycleRegistrar {
    public static void registerLifecycle(Activity activity) {
        activity.getClass();
        ReportFragment.injectIfNeededIn(activity);
    }
}
