/*
 * Configures a window by setting its layout-in-display-cutout mode to 1
 * (short edges).
 */
package unnamed;

import android.view.Window;

public class WindowConfigurator extends WindowConfiguratorBase {
    @Override
    public void configure(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = 1;
    }
}
