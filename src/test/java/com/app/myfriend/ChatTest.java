/*
 * The chat with one partner, opened as a dialogs row or a card's "write" button opens it
 * (class name and the partner's userid), with messages, photos, voice input and blocking.
 */
package com.app.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import server.BackendServer;

/**
 * Each test seeds data through the backend endpoints, opens DialogChatActivity on ANNA and checks
 * bubbles, sheets and flags. The partner's side is checked through the same endpoints, so sending,
 * reading and blocking are confirmed on the server as well.
 */
public class ChatTest extends AppTestBase {
    /**
     * The chat partner in every test except the unknown-partner one.
     */
    private static final String ANNA = "ANNA000001";

    private static void say(String from, String to, String text) throws Exception {
        // Sends as from through the server, the way the other side's app would, so messages arrive
        // as the screen's load or refresh finds them.
        post("dialog_chat", "userid", from, "action", "send", "touserid", to, "message", text);
    }

    /** The messages the partner's app now gets for this chat. */
    private static JSONArray partnerSees() throws Exception {
        // Loading as Anna is also what marks the viewer's messages read. The refresh test calls it
        // before expecting the double check mark.
        return post("dialog_chat", "userid", ANNA, "action", "load", "touserid", _app.userId).getJSONArray("messages");
    }

    private static ActivityController<DialogChatActivity> chat(String userid) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.app.myfriend.DialogChatActivity")
                .putExtra("userid", userid);
        // setup runs the activity through create, start and resume, so the first load has begun
        // when this returns.
        return Robolectric.buildActivity(DialogChatActivity.class, intent).setup();
    }

    /** Both sides have cards; the screen is open on the chat with Anna and has loaded. */
    private static DialogChatActivity loaded(int messages) throws Exception {
        DialogChatActivity screen = chat(ANNA).get();
        // Both conditions are awaited: loaded alone could be seen before the list holds the
        // expected count.
        waitFor(() -> screen.loaded && screen.messages.size() == messages);
        assertEquals(messages, screen.messages.size());
        return screen;
    }

    private static View row(DialogChatActivity screen, int position) {
        // RecyclerView binds only rows on screen, so the row is scrolled into view and awaited
        // before its holder is read.
        screen.recyclerView.scrollToPosition(position);
        waitFor(() -> screen.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return screen.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Overload for a row's views, next to the dialog form used for sheets.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void cards() throws Exception {
        seedCard(_app.userId, "Вера", 2, "Москва");
        seedCard(ANNA, "Анна", 2, "Казань");
    }

    @Test
    public void openShowsTheHeaderAndBothSidesBubbles() throws Exception {
        cards();
        say(ANNA, _app.userId, "Привет!");
        say(_app.userId, ANNA, "Здравствуй");
        DialogChatActivity screen = loaded(2);
        // The header joins name and age with a space, "Анна 25", unlike the card's comma.
        assertEquals("Анна 25", screen.nameText.getText().toString());
        assertEquals(screen.getString(R.string.dc_online), screen.onlineText.getText().toString());
        View theirs = row(screen, 0), mine = row(screen, 1);
        assertEquals("Привет!", text(theirs, R.id.tv_text));
        // Incoming bubbles sit at the start with no check mark. Own ones sit at the end with "✓"
        // until read.
        assertEquals(Gravity.START, ((FrameLayout.LayoutParams) theirs.findViewById(R.id.bubble).getLayoutParams()).gravity);
        assertFalse(theirs.findViewById(R.id.tv_check).isShown());
        // Times show as hours and minutes, two digits each.
        assertTrue(text(theirs, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        assertEquals("Здравствуй", text(mine, R.id.tv_text));
        assertEquals(Gravity.END, ((FrameLayout.LayoutParams) mine.findViewById(R.id.bubble).getLayoutParams()).gravity);
        assertEquals("✓", text(mine, R.id.tv_check));
        assertTrue(screen.inputBar.isShown());
    }

    @Test
    public void whileShownTheChatRefreshesWithNewMessagesAndReadMarks() throws Exception {
        cards();
        say(_app.userId, ANNA, "Здравствуй");
        DialogChatActivity screen = loaded(1);
        // Anna's load marks "Здравствуй" read. The open screen must pick up both the new message
        // and the "✓✓" mark without any user action.
        partnerSees();
        say(ANNA, _app.userId, "Ты тут?");
        waitFor(() -> screen.messages.size() == 2);
        assertEquals("Ты тут?", text(row(screen, 1), R.id.tv_text));
        assertEquals("✓✓", text(row(screen, 0), R.id.tv_check));
    }

    @Test
    public void loadMoreRowBringsOlderMessages() throws Exception {
        cards();
        for (int i = 1; i <= 35; i++) say(ANNA, _app.userId, "m" + i);
        // Of 35 messages the first load holds the newest 30, m6 to m35. Row 0 then carries the
        // load-more button.
        DialogChatActivity screen = loaded(30);
        assertEquals("m6", screen.messages.get(0).optString("message"));
        click(row(screen, 0).findViewById(R.id.btn_more));
        waitFor(() -> screen.messages.size() == 35);
        // Loading more adds the 5 older ones, so m1 leads. The adapter count equals the 35
        // messages, so no extra load-more row remains.
        assertEquals("m1", text(row(screen, 0), R.id.tv_text));
        assertEquals(35, screen.chatAdapter.getItemCount());
    }

    @Test
    public void sendingATextReachesThePartner() throws Exception {
        cards();
        DialogChatActivity screen = loaded(0);
        View mic = screen.findViewById(R.id.btn_mic);
        screen.messageInput.setText("Добрый вечер");
        // Typed text swaps the mic button for send. Sending clears the input, which brings the mic
        // back.
        assertFalse(mic.isShown());
        click(screen.findViewById(R.id.btn_send));
        waitFor(() -> screen.messages.size() == 1);
        assertEquals("Добрый вечер", text(row(screen, 0), R.id.tv_text));
        assertEquals("", screen.messageInput.getText().toString());
        assertTrue(mic.isShown());
        JSONObject seen = partnerSees().getJSONObject(0);
        assertEquals("Добрый вечер", seen.getString("message"));
        // On Anna's side, the message comes back with mine false.
        assertFalse(seen.getBoolean("mine"));
    }

    @Test
    public void sendingIsRefusedOfflineAndWithoutACard() throws Exception {
        // Only Anna has a card: the viewer's send must be refused.
        seedCard(ANNA, "Анна", 2, "Казань");
        DialogChatActivity screen = loaded(0);
        screen.messageInput.setText("Привет");
        offline();
        click(screen.findViewById(R.id.btn_send));
        assertEquals(screen.getString(R.string.l_no_net_title), text(sheet(), R.id.sheet_title));
        sheet().dismiss();
        online();
        click(screen.findViewById(R.id.btn_send));
        // Online, the refusal comes from the server reply, so the no-card sheet is awaited. Anna's
        // load then shows nothing arrived.
        waitFor(() -> sheet() != null);
        assertEquals(screen.getString(R.string.nc_title), text(sheet(), R.id.sheet_title));
        assertEquals(0, partnerSees().length());
    }

    @Test
    public void aPickedPhotoIsShrunkAndSent() throws Exception {
        cards();
        DialogChatActivity screen = loaded(0);
        click(screen.findViewById(R.id.btn_attach));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // Attach starts a picker for images, and the picked file is handed back as that request's
        // result.
        assertEquals("image/*", pick.intent.getType());
        File file = File.createTempFile("photo", ".jpg");
        Bitmap big = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        big.eraseColor(0xFF2288CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            big.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> screen.messages.size() == 1);
        assertTrue(row(screen, 0).findViewById(R.id.iv_photo).isShown());
        String url = partnerSees().getJSONObject(0).getString("photo");
        try (InputStream in = new URL(url).openStream()) {
            java.awt.image.BufferedImage sent = ImageIO.read(in);
            // An 800 by 600 image is scaled to 350 wide keeping its ratio. The height is 600 × 350
            // / 800 = 262.5, hence 263 within 1.
            assertEquals(350, sent.getWidth());
            assertEquals(263, sent.getHeight(), 1);
        }
    }

    @Test
    public void tappingAPhotoShowsItFullScreenUntilClosed() throws Exception {
        cards();
        post("dialog_photo", "userid", ANNA, "action", "photo", "touserid", _app.userId, "image", jpegBase64(0xFFCC3322));
        DialogChatActivity screen = loaded(1);
        click(row(screen, 0).findViewById(R.id.iv_photo));
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        // The full-screen dialog shows the photo until pv_close dismisses it.
        assertTrue(photo.findViewById(R.id.pv_img).isShown());
        click(photo.findViewById(R.id.pv_close));
        assertFalse(photo.isShowing());
    }

    /**
     * Voice input needs a speech recognition service. Registering one for the RecognitionService
     * interface makes one available under Robolectric.
     */
    private static void recognitionServiceInstalled() {
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.example.speech";
        service.serviceInfo.name = "com.example.speech.Recognizer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), service);
    }

    @Test
    public void voiceInputAsksForTheMicrophoneAndPutsTheTextInTheInput() throws Exception {
        cards();
        recognitionServiceInstalled();
        DialogChatActivity screen = loaded(0);
        click(screen.findViewById(R.id.btn_mic));
        ShadowActivity.PermissionsRequest ask = shadowOf(screen).getLastRequestedPermission();
        // The first mic tap only asks for RECORD_AUDIO. Listening starts once the result reports
        // it granted.
        assertEquals("android.permission.RECORD_AUDIO", ask.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{0});
        assertTrue(screen.listening);
        // the rings move with the wave's 2.6 s loop: half way through, the phase is one half
        screen.voiceWave.animator.setCurrentPlayTime(1300);
        assertEquals(0.5f, screen.voiceWave.phase, 0.01f);
        idle();
        assertTrue(screen.voiceView.isShown());
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // The recognizer is asked for Russian.
        assertEquals("ru-RU", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra("android.speech.extra.LANGUAGE"));
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(java.util.List.of("привет как дела")));
        shadowOf(recognizer).triggerOnResults(results);
        waitFor(() -> !screen.voiceView.isShown());
        // The first recognition result is put into the input, and listening ends, which hides the
        // overlay.
        assertEquals("привет как дела", screen.messageInput.getText().toString());
        assertFalse(screen.listening);
    }

    @Test
    public void voiceInputStopsOnTheOverlayOrAPauseAndNeedsARecognizer() throws Exception {
        cards();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        ActivityController<DialogChatActivity> controller = chat(ANNA);
        DialogChatActivity screen = controller.get();
        click(screen.findViewById(R.id.btn_mic));
        // With no service registered, the mic shows an unavailable sheet even with the permission
        // granted.
        assertEquals(screen.getString(R.string.dc_voice_unavailable), text(sheet(), R.id.sheet_text));
        assertFalse(screen.listening);
        sheet().dismiss();
        recognitionServiceInstalled();
        click(screen.findViewById(R.id.btn_mic));
        assertTrue(screen.listening);
        // Tapping the overlay stops listening.
        click(screen.voiceView);
        waitFor(() -> !screen.voiceView.isShown());
        assertFalse(screen.listening);
        click(screen.findViewById(R.id.btn_mic));
        // Pausing the screen also stops listening and hides the overlay.
        controller.pause();
        assertFalse(screen.listening);
        waitFor(() -> screen.voiceView.getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.voiceView.getVisibility());
    }

    @Test
    public void theHeaderOpensThePartnersCard() throws Exception {
        cards();
        DialogChatActivity screen = loaded(0);
        // The header opens the partner's card by class name and userid extra.
        click(screen.profileView);
        Intent card = nextScreen();
        assertEquals(CardInfoActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(ANNA, card.getStringExtra("userid"));
    }

    @Test
    public void theMenuBlocksAndUnblocksThePartner() throws Exception {
        cards();
        DialogChatActivity screen = loaded(0);
        click(screen.menuButton);
        assertEquals(screen.getString(R.string.dc_block), text(sheet(), R.id.sheet_title));
        // The menu sheet's title gives the action. Confirming a block hides the input bar and
        // shows the status line.
        click(sheet().findViewById(R.id.sheet_btn1));
        waitFor(() -> screen.blocked);
        assertFalse(screen.inputBar.isShown());
        assertEquals(screen.getString(R.string.dc_you_blocked), screen.statusText.getText().toString());
        // The server refuses Anna's messages with err "blocked" while the block lasts, and accepts
        // them again after unblocking.
        assertEquals("blocked", post("dialog_chat", "userid", ANNA, "action", "send", "touserid", _app.userId, "message", "Эй").getString("err"));
        click(screen.menuButton);
        assertEquals(screen.getString(R.string.dc_unblock), text(sheet(), R.id.sheet_title));
        click(sheet().findViewById(R.id.sheet_btn1));
        waitFor(() -> !screen.blocked);
        assertTrue(screen.inputBar.isShown());
        assertFalse(screen.statusText.isShown());
        assertTrue(post("dialog_chat", "userid", ANNA, "action", "send", "touserid", _app.userId, "message", "Эй").getBoolean("ok"));
    }

    @Test
    public void aPartnerWhoBlockedYouLeavesOnlyTheStatusLine() throws Exception {
        cards();
        // When the partner has blocked the viewer, both the input bar and the menu are hidden, and
        // only the restricted status line remains.
        post("dialog_chat", "userid", ANNA, "action", "block", "touserid", _app.userId);
        DialogChatActivity screen = loaded(0);
        assertFalse(screen.inputBar.isShown());
        assertFalse(screen.menuButton.isShown());
        assertEquals(screen.getString(R.string.dc_restricted), screen.statusText.getText().toString());
    }

    @Test
    public void offlineOrFailedLoadsShowTheErrorAndRetryLoads() throws Exception {
        cards();
        say(ANNA, _app.userId, "Привет!");
        offline();
        // Offline, the screen opens straight into the error view without the progress bar.
        DialogChatActivity screen = chat(ANNA).get();
        assertTrue(screen.error.isShown());
        assertFalse(screen.progress.isShown());
        online();
        // With the server stopped, a retry ends once loading is false and shows the error again.
        server.stop();
        click(screen.findViewById(R.id.btn_retry));
        waitFor(() -> !screen.loading);
        assertTrue(screen.error.isShown());
        // A new server is started on the same port. The cards and message are seeded again before
        // the retry that succeeds.
        server = BackendServer.start(8765);
        cards();
        say(ANNA, _app.userId, "Привет!");
        click(screen.findViewById(R.id.btn_retry));
        waitFor(() -> screen.messages.size() == 1);
        assertFalse(screen.error.isShown());
        assertEquals("Анна 25", screen.nameText.getText().toString());
    }

    @Test
    public void backClosesTheChat() throws Exception {
        cards();
        DialogChatActivity screen = loaded(0);
        click(screen.findViewById(R.id.btn_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aBlockedAccountGoesToTheBlockScreen() throws Exception {
        cards();
        // A blocked account is sent to BlockActivity when the chat opens.
        server.blockAccountForTest(_app.userId, "");
        chat(ANNA);
        assertEquals(BlockActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void anUnknownOrMissingPartnerClosesTheChat() {
        DialogChatActivity unknown = chat("NOBODY0001").get();
        // An unknown partner closes the chat only after the server replies, so this is awaited. An
        // empty userid closes it at once.
        waitFor(unknown::isFinishing);
        assertTrue(unknown.isFinishing());
        assertTrue(chat("").get().isFinishing());
    }
}
