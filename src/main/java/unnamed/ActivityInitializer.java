/*
 * Edge-to-edge set-up that every screen runs before super.onCreate: the content is laid out
 * behind the system bars, which take the given colours; the screens pad themselves by insets.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;

public final class ActivityInitializer {

    public static void enable(Activity activity, int statusBarColor, int navigationBarColor) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
    }
}
