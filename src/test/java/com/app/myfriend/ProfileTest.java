/*
 * The profile screen (bottom nav tab 3): settings, account, support, restore, links.
 */
package com.app.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import server.BackendServer;

public class ProfileTest extends AppTestBase {

    @Before
    public void firstSheetOfTheProcess() {
        // sLaunchFlag is static, so its value would carry over between tests run in the same JVM.
        // Resetting it before each test makes every test start as the first profile opening of the
        // process.
        ProfileActivity.sLaunchFlag = false;
    }

    /**
     * Opens the screen and waits until dataLoaded turns true. Tests read the views only after that
     * point.
     */
    private static ProfileActivity profile() {
        ProfileActivity profile = open(ProfileActivity.class);
        waitFor(() -> profile.dataLoaded);
        return profile;
    }

    /** My own card on the server, with an e-mail so the e-mail sheet stays shut. */
    private static void myCard() throws Exception {
        seedCard(_app.userId, "Анна", 2, "Москва");
        post("support", "userid", _app.userId, "action", "email", "email", "anna@mail.ru");
    }

    /**
     * This is the server's profile reply for the app user. Tests read card, email, visible and
     * premium_until from it to check what the screen sent.
     */
    private static JSONObject info() throws Exception {
        return post("profile", "userid", _app.userId, "action", "info");
    }

    /**
     * apply updates the in-memory preferences at once, so the screen sees the value on its next
     * read even though the disk write happens later.
     */
    private static void pref(String key, String value) {
        _app.getAppPreferences().edit().putString(key, value).apply();
    }

    /**
     * Formats the resource with the given arguments (for example rs_wait with 5), so toasts can be
     * compared with their exact text.
     */
    private static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /**
     * A toast can appear only after a request returns, so this waits until the latest toast
     * matches the expected text before asserting it.
     */
    private static void toastIs(int id, Object... args) {
        waitFor(() -> str(id, args).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(str(id, args), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets what the shadow NotificationManager reports from areNotificationsEnabled, which the
     * screen reads for the push switch.
     */
    private static void notificationsEnabled(boolean on) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(on);
    }

    @Test
    public void openShowsMyCardFromTheServerAndResumeRereadsThePushSwitch() throws Exception {
        myCard();
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = screen.get();
        // The push switch is already checked before dataLoaded, so it is set from local state
        // rather than from the server reply.
        assertTrue(profile.pushSwitch.isChecked());
        waitFor(() -> profile.dataLoaded);
        assertEquals("Анна, 25", profile.nameView.getText().toString());
        assertTrue(profile.placeView.getText().toString().endsWith("Москва"));
        // A fresh card has 0 likes, and the card block shows in place of the empty view.
        assertEquals("0", profile.likesView.getText().toString());
        assertEquals(View.VISIBLE, profile.blockCard.getVisibility());
        assertEquals(View.GONE, profile.blockEmptyView.getVisibility());
        assertTrue(profile.visibleSwitch.isChecked());
        assertEquals(str(R.string.pr_premium_off_title), profile.premiumTitleView.getText().toString());
        assertEquals("anna@mail.ru", _app.getAppPreferences().getString(str(R.string.var_k_email), ""));
        assertEquals("anna@mail.ru", profile.emailView.getText().toString());
        // offline, a resume keeps what was loaded but rereads the e-mail and the push switch
        screen.pause();
        offline();
        pref(str(R.string.var_k_email), "new@mail.ru");
        notificationsEnabled(false);
        screen.resume();
        assertNull(sheet());
        // The e-mail label is read from preferences on resume, so the value written while paused
        // shows up.
        assertEquals("new@mail.ru", profile.emailView.getText().toString());
        // With notifications off in the system, the push switch reads off.
        assertFalse(profile.pushSwitch.isChecked());
        screen.pause();
        notificationsEnabled(true);
        _app.getAppPreferences().edit().putBoolean("push_on", false).apply();
        screen.resume();
        // With the system on but push_on false in preferences the switch is still off, so it needs
        // both to be on.
        assertFalse(profile.pushSwitch.isChecked());
    }

    @Test
    public void premiumBlockOpensSubscriptionsUnlessPremiumWhichAnimates() throws Exception {
        myCard();
        ProfileActivity profile = profile();
        click(profile.blockPremium);
        assertEquals(SubsActivity.class.getName(), nextScreen().getComponent().getClassName());
        server.grantPremiumForTest(_app.userId);
        // premium_until from the server is the argument of the pr_premium_on_sub text, so the
        // subtitle must show exactly that value.
        String until = info().getString("premium_until");
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity premium = screen.get();
        waitFor(() -> premium.dataLoaded);
        assertEquals(str(R.string.pr_premium_on_title), premium.premiumTitleView.getText().toString());
        assertEquals(str(R.string.pr_premium_on_sub, until), premium.premiumSubView.getText().toString());
        // A premium profile runs five animators. Pause empties the list and resume starts the five
        // again, so nothing animates while the screen is paused.
        assertEquals(5, premium.animators.size());
        click(premium.blockPremium);
        // With premium, the premium block starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        screen.pause();
        assertTrue(premium.animators.isEmpty());
        screen.resume();
        assertEquals(5, premium.animators.size());
    }

    @Test
    public void blockedAccountOpensTheBlockScreen() {
        server.blockAccountForTest(_app.userId, "спам");
        open(ProfileActivity.class);
        Intent next = nextScreen();
        assertEquals(BlockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("спам", next.getStringExtra("reason"));
    }

    @Test
    public void visibilitySwitchAndRowTellTheServer() throws Exception {
        myCard();
        ProfileActivity profile = profile();
        // A click on the row flips the switch just as a click on the switch does, and the status
        // line changes at once, before any reply.
        click(profile.findViewById(R.id.row_visible));
        assertFalse(profile.visibleSwitch.isChecked());
        assertEquals(str(R.string.pr_visible_off), profile.statusView.getText().toString());
        // The switch is disabled while the request runs. Its being enabled again marks the reply
        // as handled, so the server check that follows cannot come too early.
        waitFor(profile.visibleSwitch::isEnabled);
        assertFalse(info().getBoolean("visible"));
        click(profile.visibleSwitch);
        waitFor(profile.visibleSwitch::isEnabled);
        assertTrue(info().getBoolean("visible"));
        // offline the switch bounces back
        offline();
        click(profile.visibleSwitch);
        // Offline, the switch returns to checked at once and the no-network sheet shows.
        assertTrue(profile.visibleSwitch.isChecked());
        assertEquals(str(R.string.l_no_net_title), text(sheet(), R.id.sheet_title));
    }

    @Test
    public void failedVisibilityRequestPutsTheSwitchBack() throws Exception {
        myCard();
        ProfileActivity profile = profile();
        // With the server stopped the request fails only after it is sent, so the switch is
        // checked only once it is enabled again.
        server.stop();
        click(profile.visibleSwitch);
        waitFor(profile.visibleSwitch::isEnabled);
        // After the failure the switch and the status line return to the visible state, and the
        // generic error sheet shows.
        assertTrue(profile.visibleSwitch.isChecked());
        assertEquals(str(R.string.pr_visible_on), profile.statusView.getText().toString());
        assertEquals(str(R.string.l_err_title), text(sheet(), R.id.sheet_title));
        server = BackendServer.start(8765);
    }

    @Test
    public void pushOnAsksThePermissionThenSendsTheToken() {
        _app.getAppPreferences().edit().putBoolean("push_on", false).apply();
        // The token stored under var_k_fb is what the screen sends when push is turned on.
        pref(str(R.string.var_k_fb), "fcm-token-1");
        ProfileActivity profile = profile();
        assertFalse(profile.pushSwitch.isChecked());
        // Turning push on first asks for POST_NOTIFICATIONS. Robolectric only records the request,
        // so the test grants the permission and calls onRequestPermissionsResult itself.
        click(profile.findViewById(R.id.row_push));
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // push_on turning true in preferences marks the server reply as handled.
        waitFor(() -> _app.getAppPreferences().getBoolean("push_on", false));
        assertTrue(profile.pushSwitch.isChecked() && profile.pushSwitch.isEnabled());
        // keptForTest gives what the server stored for the user: push true with the token
        // "fcm-token-1".
        Map<String, Object> kept = server.keptForTest(_app.userId);
        assertEquals(true, kept.get("push"));
        assertEquals("fcm-token-1", kept.get("token"));
        // offline the switch bounces back
        offline();
        click(profile.pushSwitch);
        assertTrue(profile.pushSwitch.isChecked());
        assertEquals(str(R.string.l_no_net_title), text(sheet(), R.id.sheet_title));
        online();
        // off sends no token
        click(profile.pushSwitch);
        waitFor(() -> !_app.getAppPreferences().getBoolean("push_on", true));
        kept = server.keptForTest(_app.userId);
        assertEquals(false, kept.get("push"));
        // The server now keeps an empty string as the token in place of "fcm-token-1".
        assertEquals("", kept.get("token"));
    }

    @Test
    public void pushDeniedOrOffInTheSystemOffersTheSettings() {
        _app.getAppPreferences().edit().putBoolean("push_on", false).apply();
        ProfileActivity profile = profile();
        click(profile.pushSwitch);
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        // The denial is delivered the same way as the grant above, straight through
        // onRequestPermissionsResult.
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertFalse(profile.pushSwitch.isChecked());
        assertEquals(str(R.string.pr_push_denied_title), text(sheet(), R.id.sheet_title));
        click(sheet().findViewById(R.id.sheet_btn1));
        // The sheet's first button opens the system's notification settings for the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextScreen().getAction());
        // granted, but notifications are off in the system
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notificationsEnabled(false);
        // With the permission granted but notifications off in the system, the switch still
        // refuses to turn on and the same sheet appears.
        click(profile.pushSwitch);
        assertFalse(profile.pushSwitch.isChecked());
        assertEquals(str(R.string.pr_push_denied_title), text(sheet(), R.id.sheet_title));
        // Neither refusal changed the push value the server holds, which stays true.
        assertEquals(true, server.keptForTest(_app.userId).get("push"));
    }

    @Test
    public void emptyEmailOpensTheEmailSheetAndTheAccountRowReopensIt() throws Exception {
        // The card is seeded without an e-mail, so the e-mail sheet opens by itself once the
        // profile loads.
        seedCard(_app.userId, "Анна", 2, "Москва");
        ProfileActivity profile = profile();
        Dialog sheet = sheet();
        EditText input = sheet.findViewById(R.id.em_input);
        // "anna@" is rejected with sup_bad_email, and the sheet stays open.
        input.setText("anna@");
        click(sheet.findViewById(R.id.em_save));
        toastIs(R.string.sup_bad_email);
        input.setText("anna@mail.ru");
        offline();
        click(sheet.findViewById(R.id.em_save));
        toastIs(R.string.sup_err);
        online();
        click(sheet.findViewById(R.id.em_save));
        // A successful save closes the sheet. The server and the profile label then both hold the
        // address.
        waitFor(() -> !sheet.isShowing());
        assertEquals("anna@mail.ru", info().getString("email"));
        assertEquals("anna@mail.ru", profile.emailView.getText().toString());
        click(profile.findViewById(R.id.row_account));
        // The account row opens a new sheet, filled with the saved address.
        assertNotSame(sheet, sheet());
        assertEquals("anna@mail.ru", text(sheet(), R.id.em_input));
    }

    @Test
    public void withoutACardOnlyCreateOpensAScreen() {
        // No card is seeded here, so the empty view shows.
        ProfileActivity profile = profile();
        assertEquals(View.VISIBLE, profile.blockEmptyView.getVisibility());
        boolean visible = profile.visibleSwitch.isChecked();
        // Without a card the switch cannot change. The preview and edit rows do nothing either,
        // and the overlay stays hidden.
        click(profile.visibleSwitch);
        assertEquals(visible, profile.visibleSwitch.isChecked());
        click(profile.findViewById(R.id.row_preview));
        click(profile.findViewById(R.id.row_edit));
        assertFalse(profile.overlayShown);
        click(profile.findViewById(R.id.btn_create));
        Intent next = nextScreen();
        assertEquals(CreateActivity.class.getName(), next.getComponent().getClassName());
        // Create gets no extras here, so it carries no "edit" flag.
        assertNull(next.getExtras());
    }

    @Test
    public void previewOpensMyCardAsSelf() throws Exception {
        myCard();
        ProfileActivity profile = profile();
        click(profile.findViewById(R.id.row_preview));
        Intent next = nextScreen();
        assertEquals(_app.userId, next.getStringExtra("userid"));
        // The "self" extra makes the card screen show its preview badge.
        assertTrue(next.getBooleanExtra("self", false));
        CardInfoActivity card = open(CardInfoActivity.class, next);
        waitFor(() -> card.contentView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, card.findViewById(R.id.preview_badge).getVisibility());
    }

    @Test
    public void editDownloadsMyPhotosAndOpensCreateInEditMode() throws Exception {
        myCard();
        ProfileActivity profile = profile();
        click(profile.findViewById(R.id.row_edit));
        // The overlay shows while the edit data is fetched and is gone once Create is started with
        // "edit" set to true.
        assertTrue(profile.overlayShown);
        Intent next = nextScreen();
        assertTrue(next.getBooleanExtra("edit", false));
        assertFalse(profile.overlayShown);
        // Before Create opens, the card's fields are stored under cr_ keys: the city, cr_c1 as
        // "@Анна", and cr_p1 as the path of a downloaded, non-empty photo file.
        assertEquals("Москва", _app.getAppPreferences().getString("cr_city", ""));
        assertEquals("@Анна", _app.getAppPreferences().getString("cr_c1", ""));
        File photo = new File(_app.getAppPreferences().getString("cr_p1", ""));
        assertTrue(photo.length() > 0);
        CreateActivity create = open(CreateActivity.class, next);
        assertTrue(create.editMode);
        assertEquals("25", create.age.getText().toString());
    }

    @Test
    public void editOfflineOrFailingShowsAnError() throws Exception {
        myCard();
        ProfileActivity profile = profile();
        offline();
        // Offline, the no-network sheet shows at once.
        click(profile.findViewById(R.id.row_edit));
        assertEquals(str(R.string.l_no_net_title), text(sheet(), R.id.sheet_title));
        online();
        server.stop();
        click(profile.findViewById(R.id.row_edit));
        // With the server stopped the request fails; the overlay hides and the generic error sheet
        // shows.
        waitFor(() -> !profile.overlayShown);
        assertEquals(str(R.string.l_err_title), text(sheet(), R.id.sheet_title));
        server = BackendServer.start(8765);
    }

    @Test
    public void supportSheetChecksAndSendsTheMessage() {
        pref(str(R.string.var_k_email), "anna@mail.ru");
        ProfileActivity profile = profile();
        click(profile.findViewById(R.id.row_support));
        Dialog sheet = sheet();
        EditText message = sheet.findViewById(R.id.sp_text), email = sheet.findViewById(R.id.sp_email);
        View send = sheet.findViewById(R.id.sp_send);
        // The e-mail field starts with the address from preferences.
        assertEquals("anna@mail.ru", email.getText().toString());
        // the sheet keeps itself above the keyboard
        View body = (View) message.getParent();
        int padding = body.getPaddingBottom();
        // The insets give the keyboard 300 and the navigation bar 48 at the bottom. The body's
        // bottom padding grows by 300, the keyboard's height alone, not by 348.
        ViewCompat.dispatchApplyWindowInsets(sheet.getWindow().getDecorView(), new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300)).setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build());
        assertEquals(padding + 300, body.getPaddingBottom());
        click(send);
        // The checks run in order: an empty message, a message too short ("Не грузит" is 9
        // characters), a bad e-mail, and then the network.
        toastIs(R.string.sup_empty);
        message.setText("Не грузит");
        click(send);
        toastIs(R.string.sup_short);
        // The repeated sentence is 21 characters long, so the message is 315 characters in all.
        String text = "Не открываются фото. ".repeat(15);
        message.setText(text);
        email.setText("anna");
        click(send);
        toastIs(R.string.sup_bad_email);
        email.setText("anna@mail.ru");
        offline();
        click(send);
        toastIs(R.string.sup_err);
        online();
        click(send);
        waitFor(() -> !sheet.isShowing());
        // The server keeps the message cut to 255 characters and trimmed, then " | " and the
        // e-mail. The 12 whole sentences make 252 characters, and the last 3 are "Не ", whose
        // trailing space the trim drops.
        assertEquals(java.util.List.of(text.substring(0, 255).trim() + " | anna@mail.ru"), server.keptForTest(_app.userId).get("support"));
    }

    /** Another account with that e-mail on the server; the restore sheet's find sends it from the profile. */
    private static Dialog codeSheet(ProfileActivity profile) throws Exception {
        seedCard("OLDACCOUNT00000001", "Вера", 2, "Казань");
        post("support", "userid", "OLDACCOUNT00000001", "action", "email", "email", "vera@mail.ru");
        click(profile.findViewById(R.id.row_restore));
        Dialog find = sheet();
        ((EditText) find.findViewById(R.id.rs_input)).setText("vera@mail.ru");
        // A match closes the find sheet and opens the code sheet, which shows the address the code
        // was sent to.
        click(find.findViewById(R.id.rs_find));
        waitFor(() -> !find.isShowing());
        assertEquals("vera@mail.ru", text(sheet(), R.id.rs_code_email));
        return sheet();
    }

    @Test
    public void restoreFindChecksTheEmailAndOpensTheCodeSheet() throws Exception {
        ProfileActivity profile = profile();
        click(profile.findViewById(R.id.row_restore));
        Dialog find = sheet();
        EditText input = find.findViewById(R.id.rs_input);
        // "vera" is rejected as a bad address with rs_bad_email.
        input.setText("vera");
        click(find.findViewById(R.id.rs_find));
        toastIs(R.string.rs_bad_email);
        input.setText("nobody@mail.ru");
        offline();
        click(find.findViewById(R.id.rs_find));
        toastIs(R.string.sup_err);
        online();
        click(find.findViewById(R.id.rs_find));
        // An address that no account holds gives rs_not_found.
        toastIs(R.string.rs_not_found);
        find.dismiss();
        codeSheet(profile).dismiss();
        // asked again within the minute, the code already mailed is awaited
        click(profile.findViewById(R.id.row_restore));
        Dialog again = sheet();
        ((EditText) again.findViewById(R.id.rs_input)).setText("vera@mail.ru");
        click(again.findViewById(R.id.rs_find));
        waitFor(() -> !again.isShowing());
        assertEquals("vera@mail.ru", text(sheet(), R.id.rs_code_email));
    }

    @Test
    public void restoreConfirmsTheMailedCodeAndMovesTheAccountHere() throws Exception {
        ProfileActivity profile = profile();
        Dialog sheet = codeSheet(profile);
        EditText code = sheet.findViewById(R.id.rs_code);
        View confirm = sheet.findViewById(R.id.rs_code_btn);
        // Fewer than six digits draws rs_code_len.
        code.setText("123");
        click(confirm);
        toastIs(R.string.rs_code_len);
        code.setText("123456");
        offline();
        click(confirm);
        toastIs(R.string.sup_err);
        online();
        // mailedCodeForTest returns the code the server sent, so the test can pick a wrong one:
        // either branch gives a six-digit code that differs from it.
        String mailed = server.mailedCodeForTest("vera@mail.ru");
        code.setText(mailed.equals("000000") ? "111111" : "000000");
        click(confirm);
        toastIs(R.string.rs_bad_code);
        // The right code moves Вера's account here: BlockActivity opens with "restore" true, and
        // the app user's profile reply now holds her card.
        code.setText(mailed);
        click(confirm);
        Intent next = nextScreen();
        assertEquals(BlockActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("restore", false));
        assertEquals("Вера", info().getJSONObject("card").getString("name"));
    }

    @Test
    public void codeNotReceivedStartsAGrowingCooldown() throws Exception {
        ProfileActivity profile = profile();
        Dialog sheet = codeSheet(profile);
        // "Code not received" closes the sheet and shows a 5-minute wait toast.
        click(sheet.findViewById(R.id.rs_no_code));
        assertFalse(sheet.isShowing());
        toastIs(R.string.rs_no_wait, 5);
        click(profile.findViewById(R.id.row_restore));
        toastIs(R.string.rs_wait, 5);
        // Opening restore again repeats the 5-minute wait toast, while the delay for the next
        // attempt has grown to 10 minutes.
        assertEquals(10, profile.nextRetryDelayMinutes());
    }

    @Test
    public void communityRowOpensTheStoredLinkAndHidesWithoutOne() {
        pref("gr_vk", "vk.com/myfriend");
        ProfileActivity profile = open(ProfileActivity.class);
        click(profile.findViewById(R.id.row_vk));
        Intent next = nextScreen();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://vk.com/myfriend", next.getDataString());
        pref("gr_vk", " ");
        // A value of a single space counts as no link and hides the row.
        assertEquals(View.GONE, open(ProfileActivity.class).findViewById(R.id.row_vk).getVisibility());
    }

    @Test
    public void documentRowsOpenTheDocumentsAndTheVersionIsShown() {
        ProfileActivity profile = open(ProfileActivity.class);
        // The version line is pr_version formatted with var_app_version.
        assertEquals(str(R.string.pr_version, str(R.string.var_app_version)), ((TextView) profile.findViewById(R.id.tv_version)).getText().toString());
        click(profile.findViewById(R.id.row_terms));
        assertEquals("terms", nextScreen().getStringExtra("doc"));
        click(profile.findViewById(R.id.row_privacy));
        assertEquals("privacy", nextScreen().getStringExtra("doc"));
        click(profile.findViewById(R.id.row_offer));
        Intent doc = nextScreen();
        // The offer row's extra is "oferta", and the document screen loads and shows that
        // document.
        assertEquals("oferta", doc.getStringExtra("doc"));
        PrivacyActivity privacy = open(PrivacyActivity.class, doc);
        waitFor(() -> privacy.bodyText.getText().length() > 0);
        assertEquals(View.VISIBLE, privacy.scrollView.getVisibility());
    }

    @Test
    public void bottomNavigationOpensTheOtherTabs() {
        ProfileActivity profile = open(ProfileActivity.class);
        click(profile.findViewById(R.id.nav_main));
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(profile.findViewById(R.id.nav_dialogs));
        assertEquals(DialogsActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(profile.findViewById(R.id.nav_events));
        assertEquals(EventsActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(profile.findViewById(R.id.nav_profile));
        // The profile tab, tapped on the profile screen itself, starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void offlineOpenShowsTheErrorSheetWhoseRetryLoads() {
        offline();
        ProfileActivity profile = open(ProfileActivity.class);
        assertEquals(str(R.string.l_no_net_title), text(sheet(), R.id.sheet_title));
        online();
        click(sheet().findViewById(R.id.sheet_btn1));
        waitFor(() -> profile.dataLoaded);
        assertTrue(profile.dataLoaded);
    }

    @Test
    public void failedLoadRetriesThreeTimesThenShowsTheErrorSheet() throws Exception {
        server.stop();
        ProfileActivity profile = open(ProfileActivity.class);
        // With the server stopped, the sheet appears only after repeated attempts, and failCount
        // ends at 4: the first try and three retries.
        waitFor(() -> sheet() != null);
        assertEquals(4, profile.failCount);
        assertEquals(str(R.string.l_err_title), text(sheet(), R.id.sheet_title));
        server = BackendServer.start(8765);
        // A retry against the new server loads the profile on the same screen.
        click(sheet().findViewById(R.id.sheet_btn1));
        waitFor(() -> profile.dataLoaded);
        assertTrue(profile.dataLoaded);
    }
}
