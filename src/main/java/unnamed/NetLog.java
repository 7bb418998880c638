/*
 * Log helpers of the request code, under the tag "Volley". Debug lines are only asked for when
 * that tag is loggable at VERBOSE.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class NetLog {
    public static final boolean enabled = Log.isLoggable("Volley", Log.VERBOSE);

    public static void debug(String format, Object... args) {
        Log.d("Volley", String.format(Locale.US, format, args));
    }

    public static void error(String format, Object... args) {
        Log.e("Volley", String.format(Locale.US, format, args));
    }
}
