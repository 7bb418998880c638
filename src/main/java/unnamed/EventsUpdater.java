/*
 * Handles two unrelated callbacks: it applies a server response to the events screen, and it pads
 * a view in response to window insets. The target field holds an EventsActivity for the response
 * callback and a View for the insets callback. extraPadding serves as a request id in
 * onEventsLoaded and as extra bottom padding in k. onEventsLoaded copies flags, counts and items
 * into the activity, then chooses which of the empty, no-card and banner views to show.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.myfriend.EventsActivity;
import com.app.myfriend.ProfileActivity;
import com.app.myfriend.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventsUpdater implements ResponseCallback, OnApplyWindowInsetsListener {
    /**
     * Cast to EventsActivity in onEventsLoaded and to View in k, so each callback needs a matching
     * target or the cast throws.
     */
    public final KeyEvent.Callback target;
    /**
     * In onEventsLoaded it must equal the activity's current requestId. In k it is added, in
     * pixels, to the bottom padding.
     */
    public final int extraPadding;

    public EventsUpdater(KeyEvent.Callback callback, int i) {
        this.target = callback;
        this.extraPadding = i;
    }

    @Override
    public final void onResponse(JSONObject response) {
        EventsActivity eventsActivity = (EventsActivity) this.target;
        int requestCounter = EventsActivity.INITIAL_STATE;
        int requestId = eventsActivity.requestId;
        // Ignore responses that belong to an outdated request
        if (this.extraPadding != requestId) {
            return;
        }
        // The spinner is hidden for every current response,
        // including a null one.
        eventsActivity.progress.setVisibility(View.GONE);
        // For a null response, the error view appears only when the adapter is empty, so a failed
        // reload keeps the list that is already shown.
        if (response == null) {
            if (eventsActivity.adapter.items.size() == 0) {
                eventsActivity.error.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        eventsActivity.showAll = response.optBoolean("premium");
        JSONObject counts = response.optJSONObject("counts");
        if (counts != null) {
            eventsActivity.guestCount = counts.optInt("guests");
            eventsActivity.newEventCount = counts.optInt("events");
            eventsActivity.badgeCount = counts.optInt("unread");
        }
        // For premium users on the events tab, the unread count is zeroed before refreshCounts
        // displays it.
        if (eventsActivity.showAll && eventsActivity.showingEvents) {
            eventsActivity.badgeCount = 0;
        }
        eventsActivity.updateTabs();
        ArrayList<EventItem> arrayList = new ArrayList<>();
        JSONArray items = response.optJSONArray("items");
        if (items != null) {
            for (int index = 0; index < items.length(); index++) {
                JSONObject item = items.optJSONObject(index);
                if (item != null) {
                    EventItem eventItem = new EventItem();
                    eventItem.userId = item.optString("userid");
                    eventItem.name = item.optString("name");
                    eventItem.age = item.optInt("age");
                    eventItem.gender = item.optInt("gender");
                    eventItem.photo = item.optString("photo");
                    eventItem.blur = item.optString("blur");
                    eventItem.card = item.optBoolean("card");
                    eventItem.kind = item.optString("kind");
                    eventItem.gift = item.optString("gift");
                    eventItem.when = item.optString("when");
                    eventItem.unread = item.optBoolean("unread");
                    arrayList.add(eventItem);
                }
            }
        }
        // Items that are not JSON objects are skipped, so the adapter can receive fewer items than
        // the array holds.
        eventsActivity.adapter.setItems(arrayList, eventsActivity.showAll);
        // When the key is missing, the card is assumed present.
        boolean hasCard = response.optBoolean("has_card", true);
        TextView textView = eventsActivity.emptyText;
        boolean z = eventsActivity.showingEvents;
        int textId;
        // Picks one of four texts from the card flag and the tab. For example, hasCard false with
        // showEvents true gives ev_nocard_events.
        if (hasCard) {
            textId = R.string.ev_empty_guests;
            if (z) {
                textId = R.string.ev_empty_events;
            }
        } else {
            textId = R.string.ev_nocard_guests;
            if (z) {
                textId = R.string.ev_nocard_events;
            }
        }
        textView.setText(textId);
        eventsActivity.stateChip.setVisibility(hasCard ? View.GONE : View.VISIBLE);
        // The empty view shows when the card is missing or the list is empty. For example, hasCard
        // true with 3 items hides it.
        eventsActivity.empty.setVisibility((hasCard && !arrayList.isEmpty()) ? 8 : 0);
        // The banner shows only to non-premium users with at least one item. Its plural text uses
        // eventsCount on the events tab and guestsCount otherwise, and also passes that count as
        // the format argument.
        if (eventsActivity.showAll || arrayList.isEmpty()) {
            eventsActivity.banner.setVisibility(View.GONE);
        } else {
            eventsActivity.banner.setVisibility(View.VISIBLE);
            eventsActivity.bannerTitle.setText(eventsActivity.showingEvents ? eventsActivity.getResources().getQuantityString(R.plurals.ev_banner_events, eventsActivity.newEventCount, Integer.valueOf(eventsActivity.newEventCount)) : eventsActivity.getResources().getQuantityString(R.plurals.ev_banner_guests, eventsActivity.guestCount, Integer.valueOf(eventsActivity.guestCount)));
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        View view2 = (View) this.target;
        boolean z = ProfileActivity.sLaunchFlag;
        // Bottom insets of the IME and of the system bars
        int i = insets.getInsets(8).bottom;
        int i2 = insets.getInsets(519).bottom;
        // Bottom padding is the larger of the two insets plus extraPadding. For example, a
        // keyboard inset of 0, a bar inset of 48 and extraPadding 16 give 64. The insets are
        // returned unconsumed.
        view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), Math.max(i, i2) + this.extraPadding);
        return insets;
    }
}
