/*
 * The main feed, its cards, stories, filters, buttons and the bottom navigation.
 */
package com.app.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;

import server.BackendServer;

import unnamed.UserProfile;

public class MainFeedTest extends AppTestBase {

    /** The main screen as Welcome opens it, once its first page has come. */
    private MainActivity openMain() {
        // Going through Welcome first stores the name and the female option, so the main screen
        // registers the user as Анна.
        WelcomeActivity welcome = open(WelcomeActivity.class);
        click(welcome.femaleOption);
        welcome.nameInput.setText("Анна");
        welcome.ageCheckBox.setChecked(true);
        welcome.termsCheckBox.setChecked(true);
        click(welcome.findViewById(R.id.btn_continue));
        MainActivity main = open(MainActivity.class, nextScreen());
        // Both flags false means the first page request has come back and been handled. Tests read
        // cards right after this returns.
        waitFor(() -> !main.cardsRequesting && !main.cardsLoading);
        return main;
    }

    /**
     * Unlike the events test's helper this one does not scroll, so only rows already laid out can
     * be read. Callers scroll first where needed.
     */
    private static View row(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void openRegistersTheDeviceAndShowsStoriesAndTheFirstPage() throws Exception {
        seedCard("USERB0000001", "Борис", 1, "Москва");
        seedCard("USERC0000001", "Вера", 2, "Казань");
        MainActivity main = openMain();
        // The server's own profile reply shows the registration: name Анна and gender 2 for the
        // female option chosen on Welcome.
        JSONObject me = post("profile", "userid", _app.userId, "action", "info").getJSONObject("card");
        assertEquals("Анна", me.getString("name"));
        assertEquals(2, me.getInt("gender"));
        waitFor(() -> main.stories.size() == 2);
        assertEquals(2, main.stories.size());
        assertEquals(2, main.cards.size());
        // Вера was seeded after Борис yet comes first. Her gender 2 reads as "Девушка", and her
        // name is followed by the age.
        assertEquals("Вера, 25", shown(row(main.cardsList, 0), R.id.tv_name));
        assertEquals("Девушка", shown(row(main.cardsList, 0), R.id.c_gender));
        assertEquals(View.GONE, main.progressView.getVisibility());
        assertEquals(View.GONE, main.emptyView.getVisibility());
    }

    @Test
    public void scrollingNearTheEndLoadsTheNextPageWithoutRepeats() throws Exception {
        // Thirteen cards (i from 10 to 22, ids such as "USER10000000") give one full first page of
        // 10 and a second page of 3.
        for (int i = 10; i < 23; i++) seedCard("USER" + i + "000000", "Имя" + i, 1, "Москва");
        MainActivity main = openMain();
        assertEquals(10, main.cards.size());
        // Scrolling to position 8 of the 10 loaded cards, near the end of the list, triggers the
        // next page request.
        main.cardsList.scrollToPosition(8);
        waitFor(() -> main.cards.size() == 13);
        HashSet<String> ids = new HashSet<>();
        for (UserProfile card : main.cards) ids.add(card.userId);
        // The set of ids holding 13 entries proves the second page repeated none of the first
        // page's cards.
        assertEquals(13, ids.size());
        // cardsDone is true after the last 3 cards have come, marking the list as complete.
        assertTrue(main.cardsDone);
    }

    @Test
    public void theFirstCardsBringTheSwipeHintWhichHidesByItself() throws Exception {
        seedCard("USERB0000001", "Борис", 1, "Москва");
        MainActivity main = openMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.swipe_hint).getVisibility());
        // Advancing the main looper's clock by five seconds runs the delayed hide of the swipe
        // hint.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(View.GONE, main.findViewById(R.id.swipe_hint).getVisibility());
    }

    @Test
    public void aCardOrAStoryOpensItsCardScreen() throws Exception {
        seedCard("USERB0000001", "Борис", 1, "Москва");
        MainActivity main = openMain();
        click(row(main.cardsList, 0));
        Intent card = nextScreen();
        assertEquals(CardInfoActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("USERB0000001", card.getStringExtra("userid"));
        // Stories can arrive after the cards, so the test waits for the one story before clicking
        // it.
        waitFor(() -> main.stories.size() == 1);
        click(row(main.findViewById(R.id.rv_stories), 0));
        assertEquals("USERB0000001", nextScreen().getStringExtra("userid"));
    }

    @Test
    public void filterSheetSetsCityAndGenderKeepsThemAndResetClears() throws Exception {
        seedCard("USERB0000001", "Борис", 1, "Москва");
        seedCard("USERC0000001", "Вера", 2, "Москва");
        seedCard("USERD0000001", "Дина", 2, "Казань");
        MainActivity main = openMain();
        assertEquals(3, main.cards.size());
        click(main.searchButton);
        Dialog sheet = sheet();
        ((TextView) sheet.findViewById(R.id.f_city)).setText("Москва");
        // Child 2 of the gender row is the option that, with Москва, leaves only Вера (gender 2)
        // of the three cards.
        click(((LinearLayout) sheet.findViewById(R.id.f_gender)).getChildAt(2));
        click(sheet.findViewById(R.id.f_apply));
        // Both the cards and the stories follow the filter, each now holding only Вера.
        waitFor(() -> main.cards.size() == 1 && main.stories.size() == 1);
        assertEquals("USERC0000001", main.cards.get(0).userId);
        assertEquals("USERC0000001", main.stories.get(0).userId);
        assertEquals("Москва", main.cityText.getText().toString());
        // the next start reads the saved filters and sends them again
        MainActivity again = open(MainActivity.class);
        waitFor(() -> again.cards.size() == 1);
        assertEquals("USERC0000001", again.cards.get(0).userId);
        click(again.searchButton);
        click(sheet().findViewById(R.id.f_reset));
        waitFor(() -> again.cards.size() == 3);
        assertEquals(again.getString(R.string.m_all_cities), again.cityText.getText().toString());
        // After reset the stored filter is the empty JSON object "{}", and the city label shows
        // the all-cities text.
        assertEquals("{}", _app.getAppPreferences().getString(again.getString(R.string.var_k_filter), null));
    }

    @Test
    public void ratingResetAndMainButtons() throws Exception {
        seedCard("USERB0000001", "Борис", 1, "Москва");
        MainActivity main = openMain();
        click(main.findViewById(R.id.btn_rating));
        assertEquals(RatingActivity.class.getName(), nextScreen().getComponent().getClassName());
        // reset drops the list and loads it again from the start, newest card first
        seedCard("USERC0000001", "Вера", 2, "Казань");
        click(main.findViewById(R.id.btn_reset));
        waitFor(() -> main.cards.size() == 2);
        assertEquals("USERC0000001", main.cards.get(0).userId);
        main.cardsList.scrollToPosition(1);
        idle();
        // findFirstVisibleItemPosition confirms the scroll to row 1 took effect before the tab
        // button is tested.
        assertEquals(1, main.cardsLayoutManager.findFirstVisibleItemPosition());
        click(main.findViewById(R.id.nav_main));
        // Tapping nav_main while already on the main screen scrolls the list back to position 0.
        assertEquals(0, main.cardsLayoutManager.findFirstVisibleItemPosition());
    }

    @Test
    public void resumeShowsTheUnreadBadge() throws Exception {
        seedCard("USERB0000001", "Борис", 1, "Москва");
        seedCard("USERC0000001", "Вера", 2, "Казань");
        // buildActivity with setup is used instead of open because the test needs the controller
        // to pause and resume this same screen.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // usersLoading false marks the first load as done, with no unread messages yet.
        waitFor(() -> !main.usersLoading);
        assertEquals(View.GONE, main.dialogsBadge.getVisibility());
        post("dialog_chat", "userid", "USERB0000001", "action", "send", "touserid", _app.userId, "message", "Привет");
        post("dialog_chat", "userid", "USERC0000001", "action", "send", "touserid", _app.userId, "message", "Привет");
        screen.pause().resume();
        waitFor(() -> main.dialogsBadge.getVisibility() == View.VISIBLE);
        // Two senders with one message each give the badge text "2".
        assertEquals("2", main.dialogsBadge.getText().toString());
    }

    @Test
    public void blockedReplyOpensTheBlockScreen() {
        // The server marks the account blocked with the reason "спам". The main screen then opens
        // BlockActivity and passes that reason as an extra.
        server.blockAccountForTest(_app.userId, "спам");
        open(MainActivity.class);
        Intent block = nextScreen();
        assertEquals(BlockActivity.class.getName(), block.getComponent().getClassName());
        assertEquals("спам", block.getStringExtra("reason"));
    }

    @Test
    public void offlineOrAFailedLoadShowsItsSheetAndRetryLoads() throws Exception {
        seedCard("USERB0000001", "Борис", 1, "Москва");
        offline();
        MainActivity main = open(MainActivity.class);
        assertEquals(main.getString(R.string.l_no_net_title), text(sheet(), R.id.sheet_title));
        online();
        click(sheet().findViewById(R.id.sheet_btn1));
        // The retry sends both the card and the story requests, so the wait covers each list.
        waitFor(() -> main.cards.size() == 1 && main.stories.size() == 1);
        // the server out of reach: the first page fails
        server.stop();
        MainActivity failed = open(MainActivity.class);
        // cardsRequesting false marks the failed first-page request as over before the sheet is
        // read.
        waitFor(() -> !failed.cardsRequesting);
        assertEquals(main.getString(R.string.l_err_title), text(sheet(), R.id.sheet_title));
        server = BackendServer.start(8765);
        seedCard("USERB0000001", "Борис", 1, "Москва");
        click(sheet().findViewById(R.id.sheet_btn1));
        waitFor(() -> failed.cards.size() == 1);
    }

    @Test
    public void bottomNavigationOpensDialogsEventsAndProfile() {
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.nav_dialogs));
        assertEquals(DialogsActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(main.findViewById(R.id.nav_events));
        assertEquals(EventsActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(main.findViewById(R.id.nav_profile));
        assertEquals(ProfileActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
