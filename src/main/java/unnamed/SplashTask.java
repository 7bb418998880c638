/*
 * The splash screen's two posted steps: kind 0 (the retry button) asks for the launch data
 * again; kind 1 leaves the splash once, for the welcome screen when no name was chosen yet, else
 * for the main screen.
 */
package unnamed;

import android.content.Intent;

import com.app.myfriend.MainActivity;
import com.app.myfriend.SplashActivity;
import com.app.myfriend.WelcomeActivity;
import com.app.myfriend._app;

public final class SplashTask implements Runnable {
    public final SplashActivity activity;
    public final byte kind;

    public SplashTask(SplashActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            activity.fetchLaunchConfig();
            return;
        }
        if (activity.navigated || activity.isFinishing()) return;
        activity.navigated = true;
        Class target = _app.userName.isEmpty() ? WelcomeActivity.class : MainActivity.class;
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }
}
