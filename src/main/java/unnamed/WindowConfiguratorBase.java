/*
 * Base of the per-API window set-up for edge-to-edge display: configure does nothing here, and
 * WindowConfigurator overrides it for API 28 and up.
 */
package unnamed;

import android.view.Window;

public class WindowConfiguratorBase {
    public void configure(Window window) {
    }
}
