/*
 * Listener of the chat's SpeechRecognizer. A result or an error ends listening and hides the voice
 * overlay; the recognised text is added to the message input.
 */
package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.app.myfriend.DialogChatActivity;

import java.util.ArrayList;

public final class SpeechListener implements RecognitionListener {
    public final DialogChatActivity activity;

    public SpeechListener(DialogChatActivity activity) {
        this.activity = activity;
    }

    private void stop() {
        activity.listening = false;
        activity.toggleVoiceOverlay(false);
    }

    @Override
    public final void onResults(Bundle results) {
        stop();
        ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (texts == null || texts.isEmpty() || texts.get(0).trim().isEmpty()) {
            return;
        }
        String old = activity.messageInput.getText().toString().trim();
        activity.messageInput.setText(old.isEmpty() ? texts.get(0).trim() : old + " " + texts.get(0).trim());
        activity.messageInput.setSelection(activity.messageInput.length());
    }

    @Override
    public final void onError(int error) {
        stop();
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }
}
