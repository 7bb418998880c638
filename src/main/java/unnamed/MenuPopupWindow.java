/*
 * Menu list popup that looks up PopupWindow's setTouchModal method once, when the class loads. It
 * creates MenuDropDownListView views that report hover back to this window, and it relays those
 * events to an optional hover listener. Hover events are dropped while hoverListener is null.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.MenuItemHoverListener;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends ListPopupWindow implements MenuItemHoverListener {
    public static final Method SET_TOUCH_MODAL;
    public MenuItemHoverListener hoverListener;

    static {
        Method m = null;
        try {
            // The lookup runs only on API 28 and lower; newer versions leave SET_TOUCH_MODAL null
            // without trying.
            if (Build.VERSION.SDK_INT <= 28) {
                Class<PopupWindow> cls = PopupWindow.class;
                m = cls.getDeclaredMethod("setTouchModal", Boolean.TYPE);
            } else {
                m = null;
            }
        } catch (NoSuchMethodException unused) {
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
        SET_TOUCH_MODAL = m;
    }

    public MenuPopupWindow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    public final androidx.appcompat.widget.MenuPopupWindow.MenuDropDownListView createPopup(Context context, boolean z) {
        androidx.appcompat.widget.MenuPopupWindow.MenuDropDownListView list = new androidx.appcompat.widget.MenuPopupWindow.MenuDropDownListView(context, z);
        // Registering this window as the listener is what routes list hover events into
        // onItemHoverEnter and onItemHoverExit.
        list.setHoverListener(this);
        return list;
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        MenuItemHoverListener delegate = this.hoverListener;
        if (delegate != null) {
            delegate.onItemHoverEnter(menu, item);
        }
    }

    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        MenuItemHoverListener delegate = this.hoverListener;
        if (delegate != null) {
            delegate.onItemHoverExit(menu, item);
        }
    }
}
