/*
 * Registered by _app.onCreate: keeps _app.launchCount, the number of the app's screens that are
 * started, which SplashActivity reads to finish at once when another screen is already open. A
 * screen that is finishing leaves the count when it pauses: Android creates the next screen before
 * the leaving one stops, so a screen that closes itself to start the splash does not count as open.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.app.myfriend._app;

public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Set<Activity> counted = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (counted.add(activity)) _app.launchCount++;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (activity.isFinishing()) onActivityStopped(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (counted.remove(activity)) _app.launchCount--;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
