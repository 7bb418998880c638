/*
 * Takes the reply to the create-card request. On "ok" an edited card returns to the screen it
 * came from and a new one opens the main feed; otherwise the form is usable again and the error
 * message is shown.
 */
package unnamed;

import com.app.myfriend.CreateActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import org.json.JSONObject;

public final class CreateResponseHandler implements ResponseCallback {
    public final CreateActivity activity;

    public CreateResponseHandler(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject json) {
        if (activity.isDestroyed()) {
            return;
        }
        if (json != null && json.optBoolean("ok")) {
            new ActivityAction(activity, activity.editMode ? (byte) 0 : (byte) 1).run();
            return;
        }
        activity.submitting = false;
        activity.refreshStep();
        _app.showMessageDialog(activity, activity.getString(R.string.l_err_title), activity.getString(R.string.l_err_text));
    }
}
