/*
 * Turns a request's outcome into one ResponseCallback call: a reply body that parses as a JSON
 * object is passed on, while an error or any other body gives null. It also forwards a
 * callback call unchanged, so it can wrap another callback.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements ResponseCallback, NetworkRequest.Listener, NetworkRequest.ErrorListener {
    public final ResponseCallback callback;

    public ResponseHandler(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        JSONObject json = null;
        if (response != null) {
            try {
                json = new JSONObject(response);
            } catch (JSONException e) {
                // A body that is not a JSON object counts as a failure.
            }
        }
        callback.onResponse(json);
    }

    @Override
    public final void onErrorResponse(RequestError error) {
        callback.onResponse(null);
    }

    @Override
    public final void onResponse(JSONObject response) {
        callback.onResponse(response);
    }
}
