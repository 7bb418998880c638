/*
 * Wires a screen's bottom navigation: each button gets a BottomNavClickListener for its tab,
 * which does nothing for the tab of the screen already shown (current).
 */
package unnamed;

import com.app.myfriend.R;

public final class ScreenTracker {

    public static void attach(BaseActivity activity, int current) {
        activity.findViewById(R.id.nav_main).setOnClickListener(new BottomNavClickListener(current, activity, (byte) 0));
        activity.findViewById(R.id.nav_dialogs).setOnClickListener(new BottomNavClickListener(current, activity, (byte) 1));
        activity.findViewById(R.id.nav_events).setOnClickListener(new BottomNavClickListener(current, activity, (byte) 2));
        activity.findViewById(R.id.nav_profile).setOnClickListener(new BottomNavClickListener(current, activity, (byte) 3));
    }
}
