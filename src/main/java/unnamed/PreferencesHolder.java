/*
 * Wraps one SharedPreferences instance in a final field so it can be passed along.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public final SharedPreferences prefs;

    public PreferencesHolder(SharedPreferences sharedPreferences) {
        prefs = sharedPreferences;
    }
}
