/*
 * Styles a bottom sheet's window: drawn edge to edge, with a transparent background and
 * navigation bar, so the sheet pads itself by the insets.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.core.view.WindowCompat;

public final class WindowStyler {

    public static void apply(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
