/*
 * Runs the main feed, which is a paged vertical list of user cards plus a horizontal strip of
 * stories, both requested with a filter map kept in app preferences as JSON. onCreate restores the
 * filters, builds both lists and starts loadLastUsers and loadCards. reset drops all cards, bumps
 * requestId and starts both loads again, so requests sent after it carry a different id from
 * earlier ones. The flags cardsRequesting, cardsDone and cardsLoading stop a load from being sent
 * again while they are set.
 */
package com.app.myfriend;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityInitializer;
import unnamed.BaseActivity;
import unnamed.CardStoryAdapter;
import unnamed.CardsResponseCallback;
import unnamed.ChoiceClickListener;
import unnamed.MainButtonListener;
import unnamed.MainCallback;
import unnamed.MainClickListener;
import unnamed.ScreenTracker;
import unnamed.ScrollListener;
import unnamed.ThemeProvider;
import unnamed.UserProfile;

public class MainActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;

    public TextView cityText, dialogsBadge;
    public ImageView searchButton;
    public View emptyView, progressView, hintView;
    public ValueAnimator hintAnimator;
    public RecyclerView cardsList;
    public LinearLayoutManager cardsLayoutManager;
    public CardStoryAdapter cardAdapter;
    /**
     * The adapters are built over these same list objects, so changing a list changes what its
     * adapter holds.
     */
    public final ArrayList<UserProfile> cards = new ArrayList<UserProfile>();
    public final ArrayList<UserProfile> stories = new ArrayList<UserProfile>();
    /**
     * Filter name to value; sent with each card and last-users request, and saved by saveFilters.
     */
    public final HashMap<String, String> filters = new HashMap<String, String>();
    public CardStoryAdapter storyAdapter;
    /**
     * Compared with elapsedRealtime in onResume; at its starting value of 0, the first check
     * measures time since boot.
     */
    public long lastUsersLoadTime = 0;
    public boolean usersLoading;
    public boolean cardsLoading;
    public boolean cardsRequesting = false;
    public boolean cardsDone = false;
    /**
     * Changed only by reset; each load request carries the value current when it is sent.
     */
    public int requestId = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.enable(this, ThemeProvider.get(), ThemeProvider.get());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        _app.keepPaddingOnInsets(findViewById(R.id.main_root));
        cityText = (TextView) findViewById(R.id.tv_city);
        searchButton = (ImageView) findViewById(R.id.btn_search);
        emptyView = findViewById(R.id.empty);
        progressView = findViewById(R.id.progress);
        cardsList = (RecyclerView) findViewById(R.id.rv_cards);
        dialogsBadge = (TextView) findViewById(R.id.nav_dialogs_badge);

        filters.clear();
        try {
            String json = _app.getAppPreferences().getString(_app.instance.getString(R.string.var_k_filter), "{}");
            JSONObject obj = new JSONObject(json);
            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                String key = it.next();
                filters.put(key, obj.optString(key));
            }
        } catch (JSONException ignored) {
        }

        if (!_app.isOffline())
            _app.fetchFcmToken(new MainCallback(this, (byte) 0));

        RecyclerView storiesList = (RecyclerView) findViewById(R.id.rv_stories);
        storiesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        storyAdapter = new CardStoryAdapter(stories, new MainCallback(this, (byte) 3), (byte) 1);
        storiesList.setAdapter(storyAdapter);

        // Reverse layout is on, so the first card sits at the bottom of the list.
        cardsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        cardsList.setLayoutManager(cardsLayoutManager);
        cardsList.setItemAnimator(null);
        new PagerSnapHelper().attachToRecyclerView(cardsList);
        cardAdapter = new CardStoryAdapter(cards, new MainCallback(this, (byte) 3), (byte) 0);
        cardsList.setAdapter(cardAdapter);
        cardsList.addOnScrollListener(new ScrollListener(this, (byte) 2));

        searchButton.setOnClickListener(new MainButtonListener(this, (byte) 0));
        findViewById(R.id.btn_rating).setOnClickListener(new MainButtonListener(this, (byte) 1));
        findViewById(R.id.btn_reset).setOnClickListener(new MainButtonListener(this, (byte) 2));
        ScreenTracker.attach(this, 0);
        findViewById(R.id.nav_main).setOnClickListener(new MainButtonListener(this, (byte) 3));
        updateHeader();
        loadLastUsers();
        loadCards();
    }

    public final void reset() {
        // loadCards and loadLastUsers only read requestId, so this increment is what separates
        // requests sent before the reset from those sent after it.
        requestId++;
        cardsRequesting = false;
        cardsDone = false;
        // The size is taken before clearing so the adapter call gets the old count.
        int n = cards.size();
        cards.clear();
        cardAdapter.notifyItemRangeRemoved(0, n);
        emptyView.setVisibility(View.GONE);
        updateHeader();
        // Clearing cardsLoading lets loadLastUsers send again even if an earlier request has not
        // come back.
        cardsLoading = false;
        loadLastUsers();
        loadCards();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the hint fade and the pending hide task so neither runs against views after the
        // activity is gone.
        if (hintAnimator != null) hintAnimator.cancel();
        if (hintView != null)
            hintView.removeCallbacks(hideHintTask);
        _app.getRequestQueue().cancelAll(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // usersLoading is set here but never cleared in this class, so this unread request is sent
        // at most once until other code resets the flag.
        if (!usersLoading && !_app.isOffline()) {
            usersLoading = true;
            HashMap<String, String> mp = new HashMap<String, String>();
            mp.put("action", "unread");
            _app.sendRequest(this, R.string.app_php_main_v2, mp, new MainCallback(this, (byte) 2));
        }
        // 5 * 60 * 1000 ms is five minutes, measured on the monotonic elapsedRealtime clock.
        if (SystemClock.elapsedRealtime() - lastUsersLoadTime >= 5 * 60 * 1000)
            loadLastUsers();
    }

    public final boolean showIfBlocked(JSONObject resp) {
        // A null response or one without blocked true returns false; otherwise the block screen
        // opens with the given reason and the caller gets true.
        if (resp == null || !resp.optBoolean("blocked")) return false;
        _app.openBlockActivity(this, resp.optString("reason"));
        return true;
    }

    /**
     * selected is a one-element array given to every listener together with parent. Only the entry
     * whose index equals selected[0] starts selected, so a value outside the range, such as -1,
     * selects none.
     */
    public final void addChoices(int arrRes, LinearLayout parent, int[] selected) {
        String[] choices = getResources().getStringArray(arrRes);
        for (int i = 0; i < choices.length; i++) {
            final TextView tv = new TextView(this);
            tv.setText(choices[i]);
            tv.setTextColor(getColor(R.color.color_white));
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.bg_choice);
            tv.setPadding(_app.dpToPx(16), 0, _app.dpToPx(16), 0);
            LinearLayout.MarginLayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, _app.dpToPx(40));
            lp.setMarginEnd(_app.dpToPx(8));
            tv.setLayoutParams(lp);
            tv.setSelected(i == selected[0]);
            tv.setOnClickListener(new ChoiceClickListener(i, parent, selected));
            parent.addView(tv);
        }
    }

    public final String getFilter(String key) {
        String v = filters.get(key);
        return v != null ? v : "";
    }

    /**
     * One instance is kept because removeCallbacks removes only a runnable posted with this same
     * object.
     */
    public final MainClickListener hideHintTask = new MainClickListener(this, (byte) 0);

    public final void hideHint() {
        if (hintView != null && hintView.getVisibility() == View.VISIBLE) {
            hintView.removeCallbacks(hideHintTask);
            // The fade lasts 300 ms, and the end action runs after it finishes. A hidden or
            // missing hint is left alone.
            hintView.animate().alpha(0f).setDuration(300).withEndAction(new MainClickListener(this, (byte) 1)).start();
        }
    }

    public final void loadCards() {
        // Returns while a page request is out or cardsDone is set, so scroll-driven calls cannot
        // stack requests.
        if (cardsRequesting || cardsDone) return;
        if (_app.isOffline()) {
            if (cards.isEmpty()) showNetError(true);
            return;
        }
        cardsRequesting = true;
        progressView.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
        // All loads between two resets share this id.
        final int req = requestId;
        HashMap<String, String> mp = new HashMap<String, String>();
        mp.put("action", "cards");
        mp.put("limit", "10");
        // ids of up to the last 200 loaded cards
        StringBuilder ex = new StringBuilder();
        // Sends at most the last 200 ids, e.g. with 250 cards the loop starts at index 50.
        for (int i = Math.max(0, cards.size() - 200); i < cards.size(); i++) {
            if (ex.length() > 0) ex.append(',');
            ex.append(cards.get(i).userId);
        }
        mp.put("exclude", ex.toString());
        // Each filter is sent with an f_ prefix, so key city becomes f_city.
        for (Map.Entry<String, String> e : filters.entrySet())
            mp.put("f_" + e.getKey(), e.getValue());
        _app.sendRequest(this, R.string.app_php_main_v2, mp, new CardsResponseCallback(this, req, (byte) 1));
    }

    public final void loadLastUsers() {
        // cardsLoading is set before sending and only reset clears it in this class.
        if (cardsLoading || _app.isOffline()) return;
        cardsLoading = true;
        final int req = requestId;
        HashMap<String, String> mp = new HashMap<String, String>();
        mp.put("action", "last_users");
        for (Map.Entry<String, String> e : filters.entrySet())
            mp.put("f_" + e.getKey(), e.getValue());
        _app.sendRequest(this, R.string.app_php_main_v2, mp, new CardsResponseCallback(this, req, (byte) 0));
    }

    public final void maybeLoadMore() {
        if (cards.isEmpty()) return;
        View last = cardsLayoutManager.findViewByPosition(cardsLayoutManager.findLastVisibleItemPosition());
        // With no view found the position is -1, which still passes when there are one or two
        // cards (e.g. -1 >= 2 - 3). With 10 cards, a position of 7 or more calls loadCards.
        if ((last != null ? cardsLayoutManager.getPosition(last) : -1) >= cards.size() - 3)
            loadCards();
    }

    public final void saveFilters() {
        // Written under the same preference key that onCreate reads, so filters persist across
        // launches.
        JSONObject obj = new JSONObject(filters);
        _app.getAppPreferences().edit().putString(_app.instance.getString(R.string.var_k_filter), obj.toString()).apply();
    }

    public final void updateHeader() {
        String city = getFilter("city");
        cityText.setText(city.isEmpty() ? getString(R.string.m_all_cities) : city);
        // The search icon turns accent-coloured whenever any filter is set.
        searchButton.setImageTintList(ColorStateList.valueOf(getColor(filters.isEmpty() ? R.color.color_white : R.color.ui_accent)));
    }

    public final void setFilter(String value, String key) {
        value = value.trim();
        // A value that is blank after trimming leaves any existing entry for key unchanged, so
        // this never removes a filter.
        if (!value.isEmpty()) filters.put(key, value);
    }

    public final void showNetError(boolean noNet) {
        // noNet picks between the no-connection texts and the generic error texts; both sheets
        // offer the same retry action.
        _app.showSheetDialog(this, getString(noNet ? R.string.l_no_net_title : R.string.l_err_title),
                getString(noNet ? R.string.l_no_net_text : R.string.l_err_text),
                getString(R.string.l_retry), new MainClickListener(this, (byte) 2), null);
    }
}
