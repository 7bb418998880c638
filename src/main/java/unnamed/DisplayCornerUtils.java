/*
 * Static helpers for the platform display-corner API and notification action builders.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;
import android.view.Display;
import android.view.RoundedCorner;

public abstract class DisplayCornerUtils {
    public static RoundedCornerInfo getRoundedCorner(Display display, int position) {
        int cornerPosition;
        // Display.getRoundedCorner exists only from API 31, so older releases always get null.
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        RoundedCorner roundedCorner = display.getRoundedCorner(position);
        if (roundedCorner == null) {
            return null;
        }
        int position2 = roundedCorner.getPosition();
        // The known positions 0 to 3 are carried over unchanged. Any other value throws
        // IllegalArgumentException.
        if (position2 == 0) {
            cornerPosition = 0;
        } else if (position2 == 1) {
            cornerPosition = 1;
        } else if (position2 == 2) {
            cornerPosition = 2;
        } else if (position2 == 3) {
            cornerPosition = 3;
        } else {
            throw new IllegalArgumentException("Invalid position: " + position2);
        }
        return new RoundedCornerInfo(cornerPosition, roundedCorner.getRadius(), roundedCorner.getCenter());
    }

    public static void disableAuthRequired(Notification.Action.Builder builder) {
        // setAuthenticationRequired is an API 31 method, so callers must check the version before
        // calling this.
        builder.setAuthenticationRequired(false);
    }
}
