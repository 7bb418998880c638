/*
 * Stand-in for appcompat's cascading menu popup state that MultiRoleHandler's hover role uses:
 * the handler that runs delayed submenu tasks and the menus now showing, outermost first.
 * ShowSubmenuTask closes the submenu after the hovered one and opens the hovered item's submenu.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

public final class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<PopupEntry> showingMenus = new ArrayList<>();

    public static final class PopupEntry {
        public final MenuBuilder menu;

        public PopupEntry(MenuBuilder menu) {
            this.menu = menu;
        }
    }

    public static final class ShowSubmenuTask implements Runnable {
        public final PopupEntry next;
        public final MenuItem item;
        public final MenuBuilder menu;

        public ShowSubmenuTask(MultiRoleHandler owner, PopupEntry next, MenuItem item, MenuBuilder menu) {
            this.next = next;
            this.item = item;
            this.menu = menu;
        }

        @Override
        public final void run() {
            if (next != null) {
                next.menu.close(false);
            }
            // 4 keeps the menu open while the submenu opens.
            if (item.isEnabled() && item.hasSubMenu()) {
                menu.performItemAction(item, 4);
            }
        }
    }
}
