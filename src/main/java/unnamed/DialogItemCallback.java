/*
 * What a dialogs or favourites row hands to the screen when it is tapped or long-pressed: the
 * row's JSON item.
 */
package unnamed;

import org.json.JSONObject;

public interface DialogItemCallback {
    void onItem(JSONObject item);
}
