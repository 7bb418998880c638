/*
 * Shows a two-tab list of guests and events, fetched from the server with one request per tab.
 * onCreate only binds views and click handlers, and onResume calls loadItems each time the screen
 * becomes visible, so the first load happens there. selectTab clears the list and hides the banner
 * and empty views before it reloads. Each load takes a new requestId and hands it to EventsUpdater
 * along with the activity, whose views and counters are public fields.
 */
package com.app.myfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionClickListener;
import unnamed.ActivityInitializer;
import unnamed.BaseActivity;
import unnamed.EventAdapter;
import unnamed.EventItemCallback;
import unnamed.EventsUpdater;
import unnamed.ScreenTracker;
import unnamed.ThemeProvider;

public class EventsActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;

    public TextView tabGuests, tabEvents;
    public View banner, empty, progress, error, stateChip;
    public TextView bannerTitle, emptyText;
    public EventAdapter adapter;
    /**
     * Shown in the guests tab label by updateTabs; zero or less hides the number.
     */
    public int guestCount;
    public int newEventCount;
    /**
     * Passed to adapter.setItems when a tab switch clears the list.
     */
    public boolean showAll;
    public int badgeCount;

    /**
     * False means the guests tab; updateTabs and loadItems read it to pick labels and the
     * request's tab value.
     */
    public boolean showingEvents = false;
    /**
     * Incremented by every loadItems call, so no two loads carry the same number.
     */
    public int requestId = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.enable(this, ThemeProvider.get(), ThemeProvider.get());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);
        _app.keepPaddingOnInsets(findViewById(R.id.events_root));
        tabGuests = (TextView) findViewById(R.id.tab_guests);
        tabEvents = (TextView) findViewById(R.id.tab_events);
        banner = findViewById(R.id.banner);
        bannerTitle = (TextView) findViewById(R.id.banner_title);
        empty = findViewById(R.id.empty);
        emptyText = (TextView) findViewById(R.id.empty_text);
        stateChip = findViewById(R.id.state_chip);
        progress = findViewById(R.id.progress);
        error = findViewById(R.id.error);

        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(null);
        adapter = new EventAdapter(new EventItemCallback(this, (byte) 1));
        rv.setAdapter(adapter);

        tabGuests.setOnClickListener(new ActionClickListener(this, (byte) 0));
        tabEvents.setOnClickListener(new ActionClickListener(this, (byte) 1));
        findViewById(R.id.banner_btn).setOnClickListener(new ActionClickListener(this, (byte) 2));
        stateChip.setOnClickListener(new ActionClickListener(this, (byte) 3));
        findViewById(R.id.btn_retry).setOnClickListener(new ActionClickListener(this, (byte) 4));

        ScreenTracker.attach(this, 2);
        updateTabs();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        _app.getRequestQueue().cancelAll(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadItems();
    }

    public final void selectTab(int tab) {
        // Tab 0 is guests and any other value is events; picking the tab already shown returns
        // without clearing or reloading.
        if ((showingEvents ? 1 : 0) == tab) return;
        showingEvents = tab != 0;
        updateTabs();
        // Emptying the adapter first also makes loadItems show the progress view, since it checks
        // for an empty list.
        adapter.setItems(new ArrayList<>(), showAll);
        banner.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        loadItems();
    }

    public final void updateTabs() {
        tabGuests.setSelected(!showingEvents);
        tabEvents.setSelected(showingEvents);
        // A count is appended only when positive, e.g. guestCount 3 gives the guests label plus "
        // · 3", and newEventCount 2 gives the events label, " · 2" and the ev_new string.
        tabGuests.setText(getString(R.string.ev_tab_guests)
                + (guestCount > 0 ? " · " + guestCount : ""));
        tabEvents.setText(getString(R.string.ev_tab_events)
                + (newEventCount > 0 ? " · " + newEventCount + " " + getString(R.string.ev_new) : ""));
    }

    public final void loadItems() {
        final int req = ++requestId;
        error.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        // When offline, the current items stay on screen, and the error view appears only when
        // there is nothing to show.
        if (_app.isOffline()) {
            progress.setVisibility(View.GONE);
            if (adapter.items.size() == 0) error.setVisibility(View.VISIBLE);
            return;
        }
        // The spinner only covers an empty list; a refresh over existing items runs without it.
        progress.setVisibility(adapter.items.size() == 0 ? View.VISIBLE : View.GONE);
        HashMap<String, String> mp = new HashMap<String, String>();
        mp.put("action", "list");
        mp.put("tab", showingEvents ? "events" : "guests");
        _app.sendRequest(this, R.string.app_php_events_v2, mp, new EventsUpdater(this, req));
    }

}
