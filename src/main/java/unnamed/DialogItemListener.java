/*
 * The row actions of DialogsActivity, chosen by kind. 0 (dialog row tap) and 3 (favourite row tap)
 * open the chat with the row's partner; 1 (dialog row long-press), 2 (dialog avatar) and 4
 * (favourite avatar) open the partner's card. The partner id is the row's "userid".
 */
package unnamed;

import com.app.myfriend.DialogsActivity;
import com.app.myfriend._app;

import org.json.JSONObject;

public final class DialogItemListener implements DialogItemCallback {
    public final DialogsActivity activity;
    public final byte kind;

    public DialogItemListener(DialogsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItem(JSONObject item) {
        String userId = item.optString("userid");
        if (userId.isEmpty()) {
            return;
        }
        _app.openActivity(this.activity, kind == 0 || kind == 3 ? "DialogChatActivity" : "CardInfoActivity", userId);
    }
}
