/*
 * Shows a one-to-one chat with the user whose id arrives in the "userid" intent extra, and closes
 * at once when that extra is missing or empty. onCreate binds the views, click handlers and
 * message list, then calls loadDialog, which asks the server for the chat and passes the id of the
 * newest held message as last_id. A successful send or a "blocked" error leads to a silent reload.
 * updateRestrictedState swaps the input bar for a status line and greys out the whole chat while
 * messaging is blocked or restricted. Voice input uses a SpeechRecognizer and an overlay view,
 * both created on first use; onPause cancels listening, and onDestroy releases the recognizer, the
 * scroll callback and this activity's pending requests.
 */
package com.app.myfriend;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.ActivityInitializer;
import unnamed.BaseActivity;
import unnamed.ByteCallback;
import unnamed.ChatLoadHandler;
import unnamed.ChatMessageAdapter;
import unnamed.DelayedRunnable;
import unnamed.DialogAction;
import unnamed.ResultHandler;
import unnamed.ShapeOutlineProvider;
import unnamed.ThemeProvider;
import unnamed.ChatInputWatcher;
import unnamed.SpeechListener;
import unnamed.ViewClickListener;
import unnamed.WaveUpdateListener;

public class DialogChatActivity extends BaseActivity {

    public static final int REQUEST_CODE;

    public String userId;
    public String title = "", today = "", photoUrl = "";
    public String serverToday = "";

    public View chatRoot;
    public View progress, error, inputBar, menuButton, profileView;
    public TextView statusText, nameText, onlineText;
    public ImageView avatar;
    public EditText messageInput;
    public RecyclerView recyclerView;
    public View voiceView;
    public _voice_wave voiceWave;

    public LinearLayoutManager layoutManager;
    public ChatMessageAdapter chatAdapter;
    /**
     * Held in list order; loadDialog reads the "id" of the last entry to build its last_id
     * parameter.
     */
    public final ArrayList<JSONObject> messages = new ArrayList<>();

    public boolean hasMore;
    /**
     * getTitleWithCount appends this to title only when it is greater than zero.
     */
    public int count;
    /**
     * Keeps loadDialog from sending overlapping requests: once set, every further call returns
     * immediately.
     */
    public boolean loading;
    public boolean loaded;
    public boolean blocked;
    public boolean restricted;
    public boolean loadingMore;
    /**
     * Last greyscale state applied, so updateRestrictedState changes the layer type only when the
     * state flips.
     */
    public boolean restrictedShown;
    /**
     * Cleared together with pendingId and the input text after a successful send with clearInput
     * set.
     */
    public String pendingKey;
    public String pendingId;
    /**
     * handleSendResult resets this to false before any other check, whatever the response.
     */
    public boolean sending;

    public final ActivityResultLauncher pickLauncher;
    public final Handler handler;
    public final DelayedRunnable scrollRunnable;
    public final ActivityResultLauncher permissionLauncher;
    public SpeechRecognizer recognizer;
    /**
     * True from startVoiceInput onward; onPause checks it to decide whether to cancel recognition
     * and hide the overlay.
     */
    public boolean listening;
    public boolean sendingPhoto;

    static {
        REQUEST_CODE = 0;
    }

    public DialogChatActivity() {
        super();
        ActivityResultContracts.GetContent launchOptions = new ActivityResultContracts.GetContent();
        pickLauncher = registerForActivityResult(launchOptions, new ResultHandler(this, (byte) 4));
        // Bound to the main looper, so scrollRunnable runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        this.scrollRunnable = new DelayedRunnable(this, (byte) 3);
        ActivityResultContracts.RequestPermission launchOptions2 = new ActivityResultContracts.RequestPermission();
        this.permissionLauncher = registerForActivityResult(launchOptions2, new ResultHandler(this, (byte) 5));
    }

    /**
     * Blocked wins for the status text: with both flags set it shows dc_you_blocked. The menu
     * hides only when restricted and not blocked, so blocked=true, restricted=true keeps it
     * visible, while blocked=false, restricted=true hides it.
     */
    public final void updateRestrictedState() {
        boolean isBlockedOrReadonly = blocked || restricted;
        menuButton.setVisibility((!restricted || blocked) ? View.VISIBLE : View.GONE);
        inputBar.setVisibility(isBlockedOrReadonly ? View.GONE : View.VISIBLE);
        statusText.setVisibility(isBlockedOrReadonly ? View.VISIBLE : View.GONE);
        if (isBlockedOrReadonly) {
            statusText.setText(blocked ? R.string.dc_you_blocked : R.string.dc_restricted);
        }
        // Returns before the layer work when the greyscale state already matches, so repeated
        // calls with an unchanged state leave the layer alone.
        if (isBlockedOrReadonly == restrictedShown) {
            return;
        }
        restrictedShown = isBlockedOrReadonly;

        if (isBlockedOrReadonly) {
            // Render the whole chat in greyscale while messaging is unavailable.
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.0f);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            // Layer type 2 is a hardware layer, drawn with the zero-saturation filter over the
            // root and all its children; type 0 below removes the layer and the filter.
            chatRoot.setLayerType(2, paint);
        } else {
            chatRoot.setLayerType(0, null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.enable(this, ThemeProvider.get(), ThemeProvider.get());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_chat);

        Intent intent = getIntent();
        userId = intent.getStringExtra("userid");

        // With no user id there is nothing to load, so the activity finishes before any view
        // lookup; onDestroy still runs, and its null check on recognizer covers this path.
        if (userId == null || userId.isEmpty()) {
            finish();
            return;
        }

        chatRoot = findViewById(R.id.chat_root);
        ViewCompat.setOnApplyWindowInsetsListener(chatRoot, new ByteCallback((byte) 27));

        progress = findViewById(R.id.progress);
        error = findViewById(R.id.error);
        inputBar = findViewById(R.id.input_bar);
        menuButton = findViewById(R.id.btn_menu);
        profileView = findViewById(R.id.chat_profile);
        statusText = findViewById(R.id.tv_status);
        nameText = findViewById(R.id.tv_name);
        onlineText = findViewById(R.id.tv_online);
        avatar = findViewById(R.id.img);
        messageInput = findViewById(R.id.et_msg);

        avatar.setClipToOutline(true);
        avatar.setOutlineProvider(new ShapeOutlineProvider((byte) 0));

        recyclerView = findViewById(R.id.rv_chat);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, list changes appear at once.
        recyclerView.setItemAnimator(null);
        chatAdapter = new ChatMessageAdapter(this);
        recyclerView.setAdapter(chatAdapter);

        findViewById(R.id.btn_back).setOnClickListener(new ViewClickListener(this,(byte) 3));
        profileView.setOnClickListener(new ViewClickListener(this,(byte) 4));
        findViewById(R.id.btn_retry).setOnClickListener(new ViewClickListener(this,(byte) 5));
        findViewById(R.id.btn_send).setOnClickListener(new ViewClickListener(this,(byte) 6));
        menuButton.setOnClickListener(new ViewClickListener(this,(byte) 7));
        findViewById(R.id.btn_attach).setOnClickListener(new ViewClickListener(this,(byte) 1));

        View btnMic = findViewById(R.id.btn_mic);
        btnMic.setOnClickListener(new ViewClickListener(this,(byte) 2));

        // The watcher gets the mic button as well as this activity.
        messageInput.addTextChangedListener(new ChatInputWatcher(this,btnMic));

        // The first load is not silent, so it hides the error view and shows progress.
        loadDialog(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The callback posted in onResume must not run after destruction. The recognizer exists
        // only if voice input was started at least once.
        handler.removeCallbacks(scrollRunnable);
        if (recognizer != null) {
            recognizer.destroy();
        }
        // Cancels the network requests tied to this activity, so no response arrives after it is
        // gone.
        _app.getRequestQueue().cancelAll(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removes the delayed scroll callback. If recognition is running, it is cancelled and the
        // overlay fades out, so listening does not carry on behind a paused screen.
        handler.removeCallbacks(scrollRunnable);
        if (listening) {
            if (recognizer != null) {
                recognizer.cancel();
            }
            listening = false;
            toggleVoiceOverlay(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posted again on every resume with a 5 s delay; onPause removes it, so a pause and resume
        // leave at most one pending copy.
        handler.postDelayed(scrollRunnable, 5000L);
    }

    /**
     * Returns true after showing the blocked screen with the response's "reason" when "blocked" is
     * true; a null response returns false.
     */
    public final boolean handleBlocked(JSONObject json) {
        if (json != null && json.optBoolean("blocked")) {
            _app.openBlockActivity(this, json.optString("reason"));
            return true;
        }
        return false;
    }

    /**
     * Closes the chat when "err" is "not_found" and returns true, so callers stop handling the
     * response.
     */
    public final boolean handleNotFound(JSONObject json) {
        if (json != null && "not_found".equals(json.optString("err"))) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * If the device has no recognition service, shows an error and leaves listening false. The
     * recognizer is created once and reused, with a SpeechListener on this activity. The request
     * asks for the free-form language model, the ru-RU language tag and a single result. listening
     * and the overlay are set before startListening begins.
     */
    public final void startVoiceInput() {
        if (!SpeechRecognizer.isRecognitionAvailable(this)) {
            _app.showMessageDialog(this, getString(R.string.l_err_title), getString(R.string.dc_voice_unavailable));
            return;
        }
        if (this.recognizer == null) {
            SpeechRecognizer newRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            this.recognizer = newRecognizer;
            newRecognizer.setRecognitionListener(new SpeechListener(this));
        }
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE", "ru-RU");
        intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
        this.listening = true;
        toggleVoiceOverlay(true);
        this.recognizer.startListening(intent);
    }

    /**
     * When silent is false, hides the error view and shows progress, and offline swaps progress
     * for the error view. When silent is true, no view changes and an offline call just returns.
     * loading is set only after the offline check, so an offline attempt never blocks later loads.
     */
    public final void loadDialog(boolean silent) {
        if (this.loading) {
            return;
        }
        if (!silent) {
            showError(false);
            this.progress.setVisibility(View.VISIBLE);
        }
        if (_app.isOffline()) {
            if (silent) {
                return;
            }
            this.progress.setVisibility(View.GONE);
            showError(true);
            return;
        }
        this.loading = true;
        HashMap hashMap = new HashMap();
        hashMap.put("action", "load");
        hashMap.put("touserid", this.userId);
        ArrayList arrayList = this.messages;
        if (!arrayList.isEmpty()) {
            // Example: if the last message is {"id": 42}, last_id is "42"; an entry without "id"
            // sends "0" through optInt, and an empty list leaves the key out.
            hashMap.put("last_id", String.valueOf(((JSONObject) arrayList.get(arrayList.size() - 1)).optInt("id")));
        }
        _app.sendRequest(this, R.string.app_php_dialog_chat_v2, hashMap, new ChatLoadHandler(this, silent, (byte) 0));
    }

    /**
     * Uses the adapter's item count, not messages.size(); with no items it does nothing, so it
     * never scrolls to position -1.
     */
    public final void scrollToBottom() {
        int itemCount = this.chatAdapter.getItemCount();
        if (itemCount > 0) {
            this.recyclerView.scrollToPosition(itemCount - 1);
        }
    }

    public final void handleSendResult(JSONObject json, boolean clearInput) {
        this.sending = false;
        // The helpers have already shown the blocked screen or finished the activity, so nothing
        // else runs.
        if (handleBlocked(json) || handleNotFound(json)) {
            return;
        }
        String err = "";
        if (json != null) {
            // Input text and pending ids are cleared only when clearInput is set; either way a
            // silent reload follows.
            if (json.optBoolean("ok")) {
                if (clearInput) {
                    this.pendingId = null;
                    this.pendingKey = null;
                    this.messageInput.setText("");
                }
                loadDialog(true);
                return;
            }
            // A null response keeps err empty, which falls through to the generic error message.
            err = json.optString("err");
        }
        switch (err) {
            case "hidden":
                _app.showSheetDialog(this, getString(R.string.ci_hidden_title), getString(R.string.ci_hidden_text), getString(R.string.ci_hidden_btn), new DialogAction(this,(byte) 2), getString(R.string.ci_later));
                return;
            case "no_profile":
                _app.showNoConnectionDialog(this);
                return;
            case "blocked":
                // Reloads silently instead of showing a message.
                loadDialog(true);
                return;
            case "limit":
                // Users whose "rate_done" preference is true get the premium offer; everyone else,
                // including those with no stored value, gets the rating prompt first.
                if (_app.getAppPreferences().getBoolean("rate_done", false)) {
                    _app.showSheetDialog(this, getString(R.string.dc_limit_mess_title), getString(R.string.dc_limit_mess_text), getString(R.string.ci_premium), new DialogAction(this,(byte) 4), getString(R.string.ci_later));
                    return;
                } else {
                    _app.showSheetDialog(this, getString(R.string.dl_rate_title), getString(R.string.dl_rate_text), getString(R.string.dl_rate_btn), new DialogAction(this,(byte) 3), getString(R.string.dl_not_now));
                    return;
                }
            default:
                _app.showMessageDialog(this, getString(R.string.l_err_title), getString(R.string.l_err_text));
                return;
        }
    }

    /**
     * The error view and the profile header are never shown together. showError(false) leaves the
     * menu as it is; updateRestrictedState decides its visibility.
     */
    public final void showError(boolean show) {
        this.error.setVisibility(show ? View.VISIBLE : View.GONE);
        this.profileView.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            this.menuButton.setVisibility(View.GONE);
        }
    }

    /**
     * Example: title "Chat" with count 3 gives "Chat 3"; a count of 0 or less returns the title
     * unchanged.
     */
    public final String getTitleWithCount() {
        int i = this.count;
        String str = this.title;
        if (i > 0) {
            return str + " " + this.count;
        }
        return str;
    }

    /**
     * On first call, inflates the overlay into the content root and keeps it. Any running fade is
     * cancelled first, so show and hide can interrupt each other. Showing fades from 0 to 1 in 200
     * ms; hiding fades out in 200 ms and then runs a DialogAction as the end action.
     */
    public final void toggleVoiceOverlay(boolean show) {
        if (this.voiceView == null) {
            ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
            View overlay = getLayoutInflater().inflate(R.layout.view_voice, viewGroup, false);
            this.voiceView = overlay;
            viewGroup.addView(overlay);
            this.voiceWave = (_voice_wave) this.voiceView.findViewById(R.id.voice_wave);
            this.voiceView.setOnClickListener(new ViewClickListener(this,(byte) 0));
        }
        this.voiceView.animate().cancel();
        if (show) {
            this.voiceView.setAlpha(0.0f);
            this.voiceView.setVisibility(View.VISIBLE);
            _voice_wave wave = this.voiceWave;
            // The wave animation is created once and loops until the view goes away.
            if (wave.animator == null) {
                wave.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                // One pass runs linearly from 0 to 1 over 2600 ms, and a repeat count of -1 makes
                // it repeat without end.
                wave.animator.setDuration(2600L);
                wave.animator.setRepeatCount(-1);
                wave.animator.setInterpolator(new LinearInterpolator());
                wave.animator.addUpdateListener(new WaveUpdateListener(wave, (byte) 2));
                wave.animator.start();
            }
            this.voiceView.animate().alpha(1.0f).setDuration(200L).start();
            return;
        }
        this.voiceView.animate().alpha(0.0f).setDuration(200L).withEndAction(new DialogAction(this,(byte) 0)).start();
    }
}
