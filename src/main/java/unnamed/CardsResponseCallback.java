/*
 * The main feed's list replies; a reply to a request sent before the last reset is dropped.
 * Kind 0 takes the stories strip ("users"), kind 1 a page of cards ("cards", and "has_more":
 * false once the server has no more), the first of which brings the swipe hint. A failed first
 * page shows the error sheet; a blocked reply opens the block screen.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;

import com.app.myfriend.MainActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public final class CardsResponseCallback implements ResponseCallback {
    public final MainActivity activity;
    public final int requestId;
    public final byte kind;

    public CardsResponseCallback(MainActivity activity, int requestId, byte kind) {
        this.activity = activity;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public final void onResponse(JSONObject response) {
        MainActivity main = activity;
        if (requestId != main.requestId || main.isDestroyed()) return;
        if (kind == 0) {
            main.cardsLoading = false;
            if (response == null || main.showIfBlocked(response)) return;
            main.lastUsersLoadTime = SystemClock.elapsedRealtime();
            main.stories.clear();
            main.stories.addAll(read(response.optJSONArray("users")));
            main.storyAdapter.notifyDataSetChanged();
            return;
        }
        main.cardsRequesting = false;
        main.progressView.setVisibility(View.GONE);
        if (response == null) {
            if (main.cards.isEmpty()) main.showNetError(false);
            return;
        }
        if (main.showIfBlocked(response)) return;
        ArrayList<UserProfile> page = read(response.optJSONArray("cards"));
        main.cardsDone = page.isEmpty() || !response.optBoolean("has_more");
        int start = main.cards.size();
        main.cards.addAll(page);
        main.cardAdapter.notifyItemRangeInserted(start, page.size());
        main.emptyView.setVisibility(main.cards.isEmpty() ? View.VISIBLE : View.GONE);
        // The first cards bring the swipe hint, which nods a few times and hides by itself (or on
        // the first scroll).
        if (start == 0 && !page.isEmpty() && main.hintView == null) {
            main.hintView = main.findViewById(R.id.swipe_hint);
            main.hintView.setVisibility(View.VISIBLE);
            main.hintAnimator = ObjectAnimator.ofFloat(main.hintView, "translationY", 0f, -_app.dpToPx(8.0f));
            main.hintAnimator.setDuration(500);
            main.hintAnimator.setRepeatCount(5);
            main.hintAnimator.setRepeatMode(ValueAnimator.REVERSE);
            main.hintAnimator.start();
            main.hintView.postDelayed(main.hideHintTask, 4000);
        }
    }

    public static ArrayList<UserProfile> read(JSONArray array) {
        ArrayList<UserProfile> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) list.add(UserProfile.fromJson(item));
        }
        return list;
    }
}
