/*
 * The system bar style every screen passes to ActivityInitializer: transparent bars over the
 * app's dark content.
 */
package unnamed;

import android.graphics.Color;

public final class ThemeProvider {

    public static int get() {
        return Color.TRANSPARENT;
    }
}
