/*
 * Registered by _app.onCreate: keeps _app.launchCount, the number of the app's screens that are
 * started, which SplashActivity reads to finish at once when another screen is already open.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.app.myfriend._app;

public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        _app.launchCount++;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        _app.launchCount--;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
