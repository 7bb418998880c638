/*
 * The events screen (guests and events tabs) and the rating screen.
 */
package com.app.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;

public class EventsRatingTest extends AppTestBase {

    /** The events screen as the main screen's bottom navigation opens it, once its list has come. */
    private static ActivityController<EventsActivity> openEvents() {
        // The click on main's nav_events only records an intent. nextScreen hands that intent to
        // buildActivity, so the events screen gets the same extras a real tap would give it, and
        // setup takes it through create, start and resume.
        click(open(MainActivity.class).findViewById(R.id.nav_events));
        ActivityController<EventsActivity> screen = Robolectric.buildActivity(EventsActivity.class, nextScreen()).setup();
        // The progress view going GONE marks the first list load as finished. Callers read
        // adapter.items right after this returns, so without the wait they could see an empty
        // list.
        waitFor(() -> screen.get().progress.getVisibility() == View.GONE);
        return screen;
    }

    /** The rating screen as the main screen's rating button opens it. */
    private static RatingActivity openRating() {
        click(open(MainActivity.class).findViewById(R.id.btn_rating));
        // Unlike openEvents there is no wait here, so each rating test waits on rating.items
        // itself before reading rows.
        return open(RatingActivity.class, nextScreen());
    }

    /**
     * A RecyclerView keeps view holders only for rows it has laid out, and
     * findViewHolderForAdapterPosition returns null for the rest. Scrolling to the row and letting
     * the looper idle lays it out first, and the assertion names the position if it is still
     * missing.
     */
    private static View row(View list, int position) {
        ((RecyclerView) list).scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /**
     * Reads the text of the TextView with this id inside a row. The cast throws ClassCastException
     * if the id belongs to some other kind of view.
     */
    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Posts, as user from, an info action aimed at the app user's card. The events screen lists
     * such actions as guests, which is how the first test gets its single guest row.
     */
    private static void visit(String from) throws Exception {
        post("card_info", "userid", from, "action", "info", "touserid", _app.userId);
    }

    @Test
    public void eventsLoadOnOpenAndAgainOnResume() throws Exception {
        seedCard(_app.userId, "Анна", 2, "Москва");
        visit("USERB0000001");
        ActivityController<EventsActivity> screen = openEvents();
        EventsActivity events = screen.get();
        assertEquals(1, events.adapter.items.size());
        // requestId is saved before the second visit, so the check below can prove the resume sent
        // a new request rather than reusing the first reply.
        int first = events.requestId;
        visit("USERC0000001");
        // Pausing and then resuming the controller runs onResume again, which reloads the list.
        // The wait on two items covers the reply arriving later.
        screen.pause().resume();
        waitFor(() -> events.adapter.items.size() == 2);
        assertTrue(events.requestId > first);
        // The guests tab title is the tab name, a middle dot and the count. With two visits it
        // reads the ev_tab_guests text followed by " · 2".
        assertEquals(events.getString(R.string.ev_tab_guests) + " · 2", events.tabGuests.getText().toString());
    }

    @Test
    public void guestsAndEventsTabsShowTheirCountsAndItems() throws Exception {
        seedCard(_app.userId, "Анна", 2, "Москва");
        seedCard("USERB0000001", "Борис", 1, "Москва");
        visit("USERB0000001");
        // This is a like from Борис on top of his visit. The visit counts under guests and the
        // like under events, giving each tab a count of 1.
        post("card_info", "userid", "USERB0000001", "action", "like", "touserid", _app.userId);
        EventsActivity events = openEvents().get();
        assertEquals(events.getString(R.string.ev_tab_guests) + " · 1", events.tabGuests.getText().toString());
        // The events tab adds the ev_new text after its count, here " · 1 " followed by that text,
        // while the guests title above carries no such suffix.
        assertEquals(events.getString(R.string.ev_tab_events) + " · 1 " + events.getString(R.string.ev_new), events.tabEvents.getText().toString());
        assertEquals(events.getString(R.string.ev_act_visit_m), shown(row(events.findViewById(R.id.rv), 0), R.id.e_action));
        click(events.tabEvents);
        // Switching tabs reloads the list, so the wait needs both the single like item and the
        // progress view gone before the row is read.
        waitFor(() -> events.adapter.items.size() == 1 && events.progress.getVisibility() == View.GONE);
        assertTrue(events.tabEvents.isSelected());
        assertEquals(events.getString(R.string.ev_act_like_m), shown(row(events.findViewById(R.id.rv), 0), R.id.e_action));
        click(events.tabGuests);
        // showingEvents false confirms the screen went back to the guests list and its one visit.
        waitFor(() -> events.adapter.items.size() == 1 && !events.showingEvents);
    }

    @Test
    public void anItemOpensTheCardForPremiumElseThePremiumSheet() throws Exception {
        seedCard(_app.userId, "Анна", 2, "Москва");
        seedCard("USERB0000001", "Борис", 1, "Москва");
        visit("USERB0000001");
        ActivityController<EventsActivity> screen = openEvents();
        EventsActivity events = screen.get();
        View item = row(events.findViewById(R.id.rv), 0);
        // Without premium each row shows the lock view, and a tap opens the premium sheet instead
        // of the card.
        assertEquals(View.VISIBLE, item.findViewById(R.id.e_lock).getVisibility());
        click(item);
        assertEquals(events.getString(R.string.ev_prem_title), text(sheet(), R.id.sheet_title));
        click(sheet().findViewById(R.id.sheet_btn1));
        assertEquals(SubsActivity.class.getName(), nextScreen().getComponent().getClassName());
        // the banner button goes to the same place
        assertEquals(View.VISIBLE, events.banner.getVisibility());
        click(events.findViewById(R.id.banner_btn));
        assertEquals(SubsActivity.class.getName(), nextScreen().getComponent().getClassName());
        // grantPremiumForTest changes only the server. The pause and resume make the screen ask
        // again, and showAll turning true marks the premium reply as handled. After that the
        // banner hides and rows open cards.
        server.grantPremiumForTest(_app.userId);
        screen.pause().resume();
        waitFor(() -> events.showAll);
        assertEquals(View.GONE, events.banner.getVisibility());
        click(row(events.findViewById(R.id.rv), 0));
        Intent card = nextScreen();
        assertEquals(CardInfoActivity.class.getName(), card.getComponent().getClassName());
        // The card screen receives the visitor's id in the "userid" extra, not the app user's own
        // id.
        assertEquals("USERB0000001", card.getStringExtra("userid"));
    }

    @Test
    public void withoutACardTheStateChipOpensTheCreateScreen() {
        // No card is seeded for the app user here, so the screen shows its empty state with the
        // no-card text instead of guests.
        EventsActivity events = openEvents().get();
        assertEquals(View.VISIBLE, events.empty.getVisibility());
        assertEquals(events.getString(R.string.ev_nocard_guests), events.emptyText.getText().toString());
        click(events.stateChip);
        assertEquals(CreateActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void eventsOfflineOrFailedShowTheErrorAndRetryLoads() throws Exception {
        seedCard(_app.userId, "Анна", 2, "Москва");
        visit("USERB0000001");
        offline();
        // The error view is checked straight after open with no wait: offline, it shows without
        // any reply.
        EventsActivity events = open(EventsActivity.class);
        assertEquals(View.VISIBLE, events.error.getVisibility());
        online();
        click(events.findViewById(R.id.btn_retry));
        waitFor(() -> events.adapter.items.size() == 1);
        assertEquals(View.GONE, events.error.getVisibility());
        // With the server stopped the request fails only once it has been sent, so this screen's
        // error view is awaited rather than checked at once.
        server.stop();
        EventsActivity failed = open(EventsActivity.class);
        waitFor(() -> failed.error.getVisibility() == View.VISIBLE);
        // The new server is stored back in server and seeded again with the card and the visit.
        // The retry button on the same failed screen then fills its list.
        server = BackendServer.start(8765);
        seedCard(_app.userId, "Анна", 2, "Москва");
        visit("USERB0000001");
        click(failed.findViewById(R.id.btn_retry));
        waitFor(() -> failed.adapter.items.size() == 1);
    }

    @Test
    public void eventsBottomNavigation() {
        EventsActivity events = open(EventsActivity.class);
        click(events.findViewById(R.id.nav_main));
        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags are exactly CLEAR_TOP and SINGLE_TOP, so Android brings an existing main
        // screen forward instead of stacking a new copy above the events screen.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
        click(events.findViewById(R.id.nav_dialogs));
        assertEquals(DialogsActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(events.findViewById(R.id.nav_profile));
        assertEquals(ProfileActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void ratingRanksByBadgesWithColoursForTheFirstThree() throws Exception {
        String[] ids = {"USERA0000001", "USERB0000001", "USERC0000001", "USERD0000001"};
        // Gender alternates as i % 2 gives 1, 2, 1, 2 for A to D. Every card is in Москва.
        for (int i = 0; i < ids.length; i++) seedCard(ids[i], "Имя" + i, 1 + i % 2, "Москва");
        // D gets three likes, C two, B one, A none
        for (int to = 1; to < 4; to++)
            for (int from = 0; from < to; from++)
                post("card_info", "userid", ids[from], "action", "like", "touserid", ids[to]);
        RatingActivity rating = openRating();
        waitFor(() -> rating.items.size() == 4);
        View list = rating.findViewById(R.id.rv_rating);
        // Rows come in descending like count. Row i shows user 3 - i with 3 - i likes at rank i +
        // 1, so row 0 is "Имя3, 25" with "3" at rank "1", and row 3 is Имя0 with "0" at rank "4".
        for (int i = 0; i < 4; i++) {
            View row = row(list, i);
            assertEquals("Имя" + (3 - i) + ", 25", shown(row, R.id.r_name));
            assertEquals(String.valueOf(3 - i), shown(row, R.id.r_count));
            assertEquals(String.valueOf(i + 1), shown(row, R.id.r_rank));
            int tint = row.findViewById(R.id.r_rank).getBackgroundTintList().getDefaultColor();
            // Ranks 1 to 3 are tinted with ratingColors[0] to [2]. Rank 4 (i == 3) falls back to
            // the ui_fill colour.
            assertEquals(i < 3 ? RatingActivity.ratingColors[i] : rating.getColor(R.color.ui_fill), tint);
        }
    }

    @Test
    public void ratingRowOpensThatUsersCardAndBackCloses() throws Exception {
        seedCard("USERB0000001", "Борис", 1, "Москва");
        RatingActivity rating = openRating();
        waitFor(() -> rating.items.size() == 1);
        click(row(rating.findViewById(R.id.rv_rating), 0));
        Intent card = nextScreen();
        assertEquals(CardInfoActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("USERB0000001", card.getStringExtra("userid"));
        click(rating.findViewById(R.id.btn_back));
        // The back button finishes the rating screen rather than starting another one.
        assertTrue(rating.isFinishing());
    }

    @Test
    public void ratingOfflineOrFailedShowsTheRetrySheet() throws Exception {
        seedCard("USERB0000001", "Борис", 1, "Москва");
        offline();
        RatingActivity rating = open(RatingActivity.class);
        assertEquals(rating.getString(R.string.l_no_net_title), text(sheet(), R.id.sheet_title));
        online();
        click(sheet().findViewById(R.id.sheet_btn1));
        waitFor(() -> rating.items.size() == 1);
        server.stop();
        RatingActivity failed = open(RatingActivity.class);
        // loading false marks the failed request as over. Only then is the error sheet's title
        // read.
        waitFor(() -> !failed.loading);
        assertEquals(rating.getString(R.string.l_err_title), text(sheet(), R.id.sheet_title));
        server = BackendServer.start(8765);
        seedCard("USERB0000001", "Борис", 1, "Москва");
        // The sheet's first button retries on the failed screen once the new server holds the card
        // again.
        click(sheet().findViewById(R.id.sheet_btn1));
        waitFor(() -> failed.items.size() == 1);
    }
}
