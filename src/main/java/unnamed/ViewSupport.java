/*
 * Stand-in for ViewCompat's unhandled-key dispatch (package-private in androidx core): offers the
 * key event to the OnUnhandledKeyEventListenerCompat lists kept in view tags, children before
 * their parent, and tells whether one consumed it.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import java.util.List;

public final class ViewSupport {
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        if (view == null || !view.isShown()) {
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (dispatchUnhandledKeyEvent(group.getChildAt(i), event)) {
                    return true;
                }
            }
        }
        List listeners = (List) view.getTag(androidx.core.R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (((ViewCompat.OnUnhandledKeyEventListenerCompat) listeners.get(i)).onUnhandledKeyEvent(view, event)) {
                    return true;
                }
            }
        }
        return false;
    }
}
