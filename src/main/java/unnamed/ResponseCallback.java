/*
 * Receives a server reply as a JSON object on the main thread, or null when the request failed.
 */
package unnamed;

import org.json.JSONObject;

public interface ResponseCallback {
    void onResponse(JSONObject response);
}
