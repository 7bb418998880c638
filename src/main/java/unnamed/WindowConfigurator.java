/*
 * Configures a window by passing its layout attributes and the value 1 to
 * ComponentScope.applyLayoutFlag.
 */
package unnamed;

import android.view.Window;

public class WindowConfigurator extends WindowConfiguratorBase {
    @Override
    public void configure(Window window) {
        ComponentScope.applyLayoutFlag(window.getAttributes(), 1);
    }
}
