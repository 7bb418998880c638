/*
 * Watches the chat's message input: the microphone shows only while the input is empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.app.myfriend.DialogChatActivity;

/**
 * afterTextChanged trims the whole text and shows the microphone when nothing is left, otherwise
 * hiding it with GONE, so whitespace-only input such as "  " still shows it; the other two
 * callbacks do nothing, and the activity argument is not kept.
 */
public final class ChatInputWatcher implements TextWatcher {
    public final View micButton;

    public ChatInputWatcher(DialogChatActivity activity, View micButton) {
        this.micButton = micButton;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        micButton.setVisibility(s.toString().trim().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
