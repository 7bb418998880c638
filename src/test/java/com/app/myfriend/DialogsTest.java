/*
 * The dialogs and favourites screen, reached from the main screen's bottom bar (tab 1),
 * which opens it by class name with no extras.
 */
package com.app.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;

public class DialogsTest extends AppTestBase {

    /**
     * Returns the sender id, so a call can wrap seedCard and hand back the new user's id in one
     * expression.
     */
    private static String say(String from, String to, String text) throws Exception {
        post("dialog_chat", "userid", from, "action", "send", "touserid", to, "message", text);
        return from;
    }

    private static ActivityController<DialogsActivity> dialogs() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.app.myfriend.DialogsActivity");
        // setup() runs create, start and resume, so the first load is already under way when the
        // controller is returned.
        return Robolectric.buildActivity(DialogsActivity.class, intent).setup();
    }

    private static View row(RecyclerView list, int position) {
        // Lists fill asynchronously, so this waits until the list is shown and the holder at that
        // position is bound before using its view.
        waitFor(() -> list.isShown() && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void openShowsTheDialogsAndResumeReloadsThem() throws Exception {
        // The current user needs a card of their own; without one the screen shows the no-card
        // state, as a later test checks.
        seedCard(_app.userId, "Вера", 2, "Москва");
        String anna = say(seedCard("ANNA000001", "Анна", 2, "Казань"), _app.userId, "Привет!");
        ActivityController<DialogsActivity> controller = dialogs();
        DialogsActivity screen = controller.get();
        View row = row(screen.dialogsList, 0);
        // The seeded partner appears as name plus age. The single message gives an unread count of
        // 1, an HH:MM time and a visible online dot.
        assertEquals("Анна, 25", text(row, R.id.tv_name));
        assertEquals("Привет!", text(row, R.id.tv_msg));
        assertEquals("1", text(row, R.id.tv_unread));
        assertTrue(text(row, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        assertTrue(row.findViewById(R.id.v_online).isShown());
        // The star animator exists only while the screen is resumed: pause sets it to null and
        // resume creates a new one.
        assertNotNull(screen.starAnimator);
        // the partner writes again while the screen is away; coming back pulses the star again and reloads the list
        controller.pause();
        assertNull(screen.starAnimator);
        say(anna, _app.userId, "Как дела?");
        controller.resume();
        assertNotNull(screen.starAnimator);
        // The row is fetched again on each poll because the reload may bind new holders. The
        // second message raises the unread count to 2.
        waitFor(() -> "Как дела?".equals(text(row(screen.dialogsList, 0), R.id.tv_msg)));
        assertEquals("2", text(row(screen.dialogsList, 0), R.id.tv_unread));
    }

    @Test
    public void starSwitchesBetweenDialogsAndFavourites() throws Exception {
        seedCard(_app.userId, "Вера", 2, "Москва");
        String olga = seedCard("OLGA000001", "Ольга", 2, "Сочи");
        post("support", "userid", _app.userId, "action", "favorite", "touserid", olga);
        DialogsActivity screen = dialogs().get();
        // Waits for the first load to show the empty dialogs state before the star is tapped.
        waitFor(() -> screen.state.isShown());
        click(screen.starButton);
        // The star switches the title to favourites, shows the favourite partner and hides the
        // dialogs list. A second tap brings back the dialogs title and their empty state, and
        // hides the favourites list.
        waitFor(() -> screen.getString(R.string.d_title_favs).equals(screen.titleText.getText().toString()));
        assertEquals("Ольга, 25", text(row(screen.favsList, 0), R.id.tv_name));
        assertFalse(screen.dialogsList.isShown());
        click(screen.starButton);
        waitFor(() -> screen.getString(R.string.d_title).equals(screen.titleText.getText().toString()));
        waitFor(() -> screen.state.isShown());
        assertEquals(screen.getString(R.string.d_state_empty), screen.stateText.getText().toString());
        assertFalse(screen.favsList.isShown());
    }

    @Test
    public void tappingADialogOpensTheChatWithThatPartner() throws Exception {
        seedCard(_app.userId, "Вера", 2, "Москва");
        String anna = say(seedCard("ANNA000001", "Анна", 2, "Казань"), _app.userId, "Привет!");
        DialogsActivity screen = dialogs().get();
        click(row(screen.dialogsList, 0));
        Intent chat = nextScreen();
        assertEquals(DialogChatActivity.class.getName(), screenOf(chat));
        // The chat intent carries the partner's id as "userid". Opened, the chat loads the one
        // message and shows name and age without the comma used in the list.
        assertEquals(anna, chat.getStringExtra("userid"));
        DialogChatActivity open = open(DialogChatActivity.class, chat);
        waitFor(() -> open.messages.size() == 1);
        assertEquals("Анна 25", open.nameText.getText().toString());
    }

    @Test
    public void tappingAnAvatarOpensThePartnersCard() throws Exception {
        seedCard(_app.userId, "Вера", 2, "Москва");
        String anna = say(seedCard("ANNA000001", "Анна", 2, "Казань"), _app.userId, "Привет!");
        DialogsActivity screen = dialogs().get();
        // A tap on the avatar, not the row, opens the partner's card instead of the chat.
        click(row(screen.dialogsList, 0).findViewById(R.id.img));
        Intent card = nextScreen();
        assertEquals(CardInfoActivity.class.getName(), screenOf(card));
        assertEquals(anna, card.getStringExtra("userid"));
    }

    @Test
    public void longPressingADialogOpensThePartnersCard() throws Exception {
        seedCard(_app.userId, "Вера", 2, "Москва");
        String anna = say(seedCard("ANNA000001", "Анна", 2, "Казань"), _app.userId, "Привет!");
        DialogsActivity screen = dialogs().get();
        // performLongClick returns true, so the long press is handled by the row.
        assertTrue(row(screen.dialogsList, 0).performLongClick());
        Intent card = nextScreen();
        assertEquals(CardInfoActivity.class.getName(), screenOf(card));
        assertEquals(anna, card.getStringExtra("userid"));
    }

    @Test
    public void aFavouriteOpensTheChatAndItsAvatarTheCard() throws Exception {
        seedCard(_app.userId, "Вера", 2, "Москва");
        String olga = seedCard("OLGA000001", "Ольга", 2, "Сочи");
        post("support", "userid", _app.userId, "action", "favorite", "touserid", olga);
        DialogsActivity screen = dialogs().get();
        click(screen.starButton);
        View row = row(screen.favsList, 0);
        // In favourites, as in dialogs, a row tap opens the chat and an avatar tap opens the card.
        click(row);
        Intent chat = nextScreen();
        assertEquals(DialogChatActivity.class.getName(), screenOf(chat));
        assertEquals(olga, chat.getStringExtra("userid"));
        click(row.findViewById(R.id.img));
        Intent card = nextScreen();
        assertEquals(CardInfoActivity.class.getName(), screenOf(card));
        assertEquals(olga, card.getStringExtra("userid"));
    }

    @Test
    public void emptyDialogsOfferARefreshThatShowsNewDialogs() throws Exception {
        seedCard(_app.userId, "Вера", 2, "Москва");
        DialogsActivity screen = dialogs().get();
        waitFor(() -> screen.state.isShown());
        assertEquals(screen.getString(R.string.d_state_empty), screen.stateText.getText().toString());
        assertEquals(screen.getString(R.string.d_chip_refresh), screen.stateChip.getText().toString());
        // The message is sent after the first load, so only the refresh chip brings it in. The row
        // then appears and the empty state hides.
        say(seedCard("ANNA000001", "Анна", 2, "Казань"), _app.userId, "Привет!");
        click(screen.stateChip);
        assertEquals("Привет!", text(row(screen.dialogsList, 0), R.id.tv_msg));
        assertFalse(screen.state.isShown());
    }

    @Test
    public void withoutACardBothListsLeadToTheCreateScreen() throws Exception {
        // Only init is posted, with no create, so this user has no card. Both lists then show a
        // no-card text whose chip leads to the create screen, and the premium bar stays hidden.
        post("main", "userid", _app.userId, "action", "init", "name", "Вера", "gender", "2", "token", "", "phoneid", "");
        DialogsActivity screen = dialogs().get();
        waitFor(() -> screen.state.isShown());
        assertEquals(screen.getString(R.string.d_state_nocard), screen.stateText.getText().toString());
        assertEquals(screen.getString(R.string.d_chip_tell), screen.stateChip.getText().toString());
        assertFalse(screen.premiumBar.isShown());
        click(screen.stateChip);
        assertEquals(CreateActivity.class.getName(), screenOf(nextScreen()));
        click(screen.starButton);
        waitFor(() -> screen.getString(R.string.f_state_nocard).equals(screen.stateText.getText().toString()));
        click(screen.stateChip);
        assertEquals(CreateActivity.class.getName(), screenOf(nextScreen()));
    }

    @Test
    public void emptyFavouritesShowATextWithoutAChip() throws Exception {
        seedCard(_app.userId, "Вера", 2, "Москва");
        DialogsActivity screen = dialogs().get();
        click(screen.starButton);
        // Unlike empty dialogs, empty favourites show the text with no chip.
        waitFor(() -> screen.getString(R.string.f_state_empty).equals(screen.stateText.getText().toString()));
        assertTrue(screen.state.isShown());
        assertFalse(screen.stateChip.isShown());
    }

    @Test
    public void premiumBarCyclesFeaturesAndOpensSubscriptions() throws Exception {
        seedCard(_app.userId, "Вера", 2, "Москва");
        ActivityController<DialogsActivity> controller = dialogs();
        DialogsActivity screen = controller.get();
        waitFor(() -> screen.premiumBar.isShown());
        // The bar starts on one feature and changes its text over time; waitFor polls until the
        // second one shows.
        assertEquals("✓  Безлимитные сообщения", screen.premiumFeature.getText().toString());
        waitFor(() -> screen.premiumFeature.getText().toString().equals("✓  Гости вашей анкеты"));
        assertEquals("✓  Гости вашей анкеты", screen.premiumFeature.getText().toString());
        // Both the button and the whole bar open the subscriptions screen.
        click(screen.premiumButton);
        assertEquals(SubsActivity.class.getName(), screenOf(nextScreen()));
        click(screen.premiumBar);
        assertEquals(SubsActivity.class.getName(), screenOf(nextScreen()));
        // once premium, the next visit hides the bar
        server.grantPremiumForTest(_app.userId);
        controller.pause().resume();
        waitFor(() -> !screen.premiumBar.isShown());
        assertFalse(screen.premiumBar.isShown());
    }

    @Test
    public void backClosesTheScreen() {
        DialogsActivity screen = dialogs().get();
        click(screen.findViewById(R.id.btn_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void notificationPermissionIsAskedOnceWhenMissing() throws Exception {
        seedCard(_app.userId, "Вера", 2, "Москва");
        ActivityController<DialogsActivity> controller = dialogs();
        DialogsActivity screen = controller.get();
        // The permission is not granted here, so the sheet appears after the load. push_asked is
        // already true before any button is tapped.
        waitFor(() -> sheet() != null);
        Dialog sheet = sheet();
        assertEquals(screen.getString(R.string.dc_push_title), text(sheet, R.id.sheet_title));
        assertTrue(_app.getAppPreferences().getBoolean("push_asked", false));
        // The sheet's first button requests POST_NOTIFICATIONS.
        click(sheet.findViewById(R.id.sheet_btn1));
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // asked once only: the next load shows no sheet
        sheet.dismiss();
        controller.pause().resume();
        // Waiting for loadingDialogs to clear makes the null check run after the reload, when a
        // second sheet would already have appeared.
        waitFor(() -> !screen.loadingDialogs);
        assertNull(sheet());
    }

    @Test
    public void notificationPermissionIsNotAskedWhenGranted() throws Exception {
        seedCard(_app.userId, "Вера", 2, "Москва");
        // With the permission granted, no sheet is shown and push_asked stays unset.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        DialogsActivity screen = dialogs().get();
        waitFor(() -> screen.state.isShown());
        assertNull(sheet());
        assertFalse(_app.getAppPreferences().getBoolean("push_asked", false));
    }

    @Test
    public void offlineOrFailedLoadsShowTheErrorStateWithRefresh() throws Exception {
        seedCard(_app.userId, "Вера", 2, "Москва");
        // Offline, the error state with its refresh chip is already showing when setup() returns,
        // and the progress view is hidden.
        offline();
        DialogsActivity screen = dialogs().get();
        assertTrue(screen.state.isShown());
        assertEquals(screen.getString(R.string.d_state_err), screen.stateText.getText().toString());
        assertEquals(screen.getString(R.string.d_chip_refresh), screen.stateChip.getText().toString());
        assertFalse(screen.progress.isShown());
        online();
        click(screen.stateChip);
        waitFor(() -> screen.getString(R.string.d_state_empty).equals(screen.stateText.getText().toString()));
        // the server does not answer: the favourites show the same error, and refresh loads them
        server.stop();
        click(screen.starButton);
        waitFor(() -> screen.getString(R.string.d_state_err).equals(screen.stateText.getText().toString()));
        // The field is pointed at a new server on port 8765, and the user's card is seeded on it
        // again before refresh loads the empty favourites.
        server = BackendServer.start(8765);
        seedCard(_app.userId, "Вера", 2, "Москва");
        click(screen.stateChip);
        waitFor(() -> screen.getString(R.string.f_state_empty).equals(screen.stateText.getText().toString()));
        assertFalse(screen.stateChip.isShown());
    }

    @Test
    public void aBlockedAccountIsSentToTheBlockScreen() throws Exception {
        seedCard(_app.userId, "Вера", 2, "Москва");
        // With the account blocked, opening the screen is enough to start the block screen, which
        // gets the block reason as its "reason" extra.
        server.blockAccountForTest(_app.userId, "Спам");
        dialogs();
        Intent block = nextScreen();
        assertEquals(BlockActivity.class.getName(), screenOf(block));
        assertEquals("Спам", block.getStringExtra("reason"));
    }
}
