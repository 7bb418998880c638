/*
 * The chat screen's buttons, chosen by kind: 0 voice overlay (stop listening), 1 attach a photo,
 * 2 microphone (asks for RECORD_AUDIO when missing), 3 back, 4 the partner's card, 5 retry,
 * 6 send the typed text, 7 menu (block or unblock the partner, confirmed in a sheet).
 * A text send keeps its hash (pendingKey) for the same text until the server accepts it, so a
 * retried send is not stored twice.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.view.View;

import com.app.myfriend.DialogChatActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.HashMap;
import java.util.UUID;

/**
 * Handles a tap on one of the chat screen's controls, picked by the kind given at construction, by
 * acting on the shared state of DialogChatActivity. The send path reads and sets its sending,
 * pendingKey and pendingId fields and hands the request to DialogResponseHandler kind 1. The menu
 * path shows a sheet whose confirm button runs BlockUserTask.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final DialogChatActivity activity;
    public final byte kind;

    public ViewClickListener(DialogChatActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DialogChatActivity a = this.activity;
        switch (kind) {
            case 0:
                // With no recognizer, only the listening flag and the overlay are reset.
                if (a.recognizer != null) {
                    a.recognizer.stopListening();
                }
                a.listening = false;
                a.toggleVoiceOverlay(false);
                return;
            case 1:
                // While a photo is being sent, the tap opens no picker.
                if (!a.sendingPhoto) {
                    a.pickLauncher.launch("image/*");
                }
                return;
            case 2:
                if (a.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    a.startVoiceInput();
                } else {
                    a.permissionLauncher.launch("android.permission.RECORD_AUDIO");
                }
                return;
            case 3:
                a.finish();
                return;
            case 4:
                _app.openActivity(a, "CardInfoActivity", a.userId);
                return;
            case 5:
                a.loadDialog(false);
                return;
            case 6: {
                String text = a.messageInput.getText().toString().trim();
                // The text is trimmed first, so blank input sends nothing. The sending flag set
                // below makes a second tap return here while a send is under way.
                if (text.isEmpty() || a.sending) {
                    return;
                }
                if (_app.isOffline()) {
                    _app.showMessageDialog(a, a.getString(R.string.l_no_net_title), a.getString(R.string.l_no_net_text));
                    return;
                }
                // pendingId holds the text the key was made for. Resending "hi" reuses its UUID,
                // while changing the text to "hi!" or having no key makes a new one.
                if (a.pendingKey == null || !text.equals(a.pendingId)) {
                    a.pendingKey = UUID.randomUUID().toString();
                    a.pendingId = text;
                }
                a.sending = true;
                HashMap params = new HashMap();
                params.put("action", "send");
                params.put("touserid", a.userId);
                params.put("message", text);
                params.put("hash", a.pendingKey);
                _app.sendRequest(a, R.string.app_php_dialog_chat_v2, params, new DialogResponseHandler(a, (byte) 1));
                return;
            }
            default:
                // Every kind above 6 opens this sheet. Its title, text and confirm label follow
                // the current blocked state, and BlockUserTask gets the opposite state, so a
                // blocked partner is offered unblocking.
                _app.showSheetDialog(a, a.getString(a.blocked ? R.string.dc_unblock : R.string.dc_block),
                        a.getString(a.blocked ? R.string.dc_unblock_text : R.string.dc_block_text),
                        a.getString(a.blocked ? R.string.dc_unblock : R.string.dc_block),
                        new BlockUserTask(a, !a.blocked), a.getString(R.string.ci_later));
        }
    }
}
