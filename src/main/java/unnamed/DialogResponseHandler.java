/*
 * Server replies for DialogChatActivity, chosen by kind: 1 a text send, 3 a photo send (both go to
 * handleSendResult; only the text send clears the input), 2 older messages (put before the held
 * ones; the "load more" row stays while has_more).
 */
package unnamed;

import com.app.myfriend.DialogChatActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DialogResponseHandler implements ResponseCallback {
    public final DialogChatActivity activity;
    public final byte kind;

    public DialogResponseHandler(DialogChatActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResponse(JSONObject response) {
        DialogChatActivity a = this.activity;
        if (kind == 1) {
            a.handleSendResult(response, true);
            return;
        }
        if (kind == 3) {
            a.sendingPhoto = false;
            a.handleSendResult(response, false);
            return;
        }
        a.loadingMore = false;
        if (a.handleBlocked(response) || a.handleNotFound(response)) {
            return;
        }
        JSONArray array = response == null ? null : response.optJSONArray("messages");
        if (array == null) {
            _app.showMessageDialog(a, a.getString(R.string.l_err_title), a.getString(R.string.l_err_text));
            return;
        }
        ArrayList<JSONObject> older = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i) != null) {
                older.add(array.optJSONObject(i));
            }
        }
        a.messages.addAll(0, older);
        a.hasMore = response.optBoolean("has_more");
        if (!a.hasMore) {
            a.chatAdapter.notifyItemRemoved(0);
        }
        a.chatAdapter.notifyItemRangeInserted(a.hasMore ? 1 : 0, older.size());
    }
}
