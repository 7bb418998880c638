/*
 * Runnable that blocks or unblocks the chat partner of a DialogChatActivity. When the device is
 * offline it shows a no-network dialog and sends nothing. Otherwise it posts the action and the
 * partner's id to the dialog-chat endpoint. A ChatLoadHandler gets the response, along with the
 * same block flag.
 */
package unnamed;

import com.app.myfriend.DialogChatActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.HashMap;

public final class BlockUserTask implements Runnable {
    public final DialogChatActivity activity;
    public final boolean block;

    public BlockUserTask(DialogChatActivity activity, boolean block) {
        this.activity = activity;
        this.block = block;
    }

    @Override
    public void run() {
        int state = DialogChatActivity.REQUEST_CODE;
        if (_app.isOffline()) {
            _app.showMessageDialog(this.activity, this.activity.getString(R.string.l_no_net_title), this.activity.getString(R.string.l_no_net_text));
            return;
        }

        HashMap params = new HashMap();
        boolean block = this.block;
        // The request's action is "block" when block is true and "unblock" otherwise; the same
        // flag is passed to the response handler.
        String action = block ? "block" : "unblock";
        params.put("action", action);
        params.put("touserid", this.activity.userId);
        _app.sendRequest(this.activity, R.string.app_php_dialog_chat_v2, params, new ChatLoadHandler(this.activity, block, (byte) 1));
    }
}
