/*
 * Stand-in for the appcompat delegate's window and its action-menu close, which appcompat keeps
 * package-private: closing tells the window callback that the action-bar panel (108) closed.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public final class CompatDelegate {
    public Window window;

    public final void closeActionMenu(MenuBuilder menu) {
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
