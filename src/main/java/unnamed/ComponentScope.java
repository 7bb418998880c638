/*
 * A small merged helper: instances carry the type of a platform-info value (24 target SDK,
 * 25 minimum SDK, 26 form factor, 29 the messaging auto-init default); the statics raise a
 * formatted error and set a window's display-cutout mode.
 */
package unnamed;

import android.view.WindowManager;

public final class ComponentScope {
    public final byte type;

    public ComponentScope(byte type) {
        this.type = type;
    }

    public static void error(Object subject, String suffix, String prefix) {
        throw new IllegalStateException(prefix + subject + suffix);
    }

    public static void applyLayoutFlag(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
