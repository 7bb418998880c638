/*
 * Holds one SharedPreferences reference, set once at construction and never changed.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferencesHolder2 {

    public final SharedPreferences preferences;

    public PreferencesHolder2(SharedPreferences source) {
        this.preferences = source;
    }
}
