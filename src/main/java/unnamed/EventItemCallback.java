/*
 * One callback type for several screens, chosen by kind. Kind 1 only carries the events screen to
 * its adapter's click handler. Kind 6 takes the rating reply (its "items" rows, in rank order).
 * Kind 8 takes the launch reply: it stores the launch data that other screens read from the
 * preferences and lets the splash screen move on, or shows the retry sheet when the request
 * failed. Kind 13 is the payment SDK's registered callback.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.app.myfriend.R;
import com.app.myfriend.RatingActivity;
import com.app.myfriend.SplashActivity;
import com.app.myfriend._app;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventItemCallback implements ResponseCallback, Runnable {
    public final Object activity;
    public final byte kind;

    public EventItemCallback(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (kind) {
            case 6: {
                RatingActivity ratingActivity = (RatingActivity) activity;
                ratingActivity.loading = false;
                ratingActivity.progressView.setVisibility(View.GONE);
                JSONArray rows = response == null ? null : response.optJSONArray("items");
                if (rows == null) {
                    ratingActivity.showRetryDialog(false);
                    return;
                }
                ratingActivity.items.clear();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.optJSONObject(i);
                    if (row != null) ratingActivity.items.add(row);
                }
                ratingActivity.adapter.notifyDataSetChanged();
                ratingActivity.emptyView.setVisibility(ratingActivity.items.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                SplashActivity splash = (SplashActivity) activity;
                if (splash.isFinishing()) return;
                if (response == null) {
                    splash.showError(R.string.l_err_title, R.string.l_err_text);
                    return;
                }
                SharedPreferences.Editor editor = _app.getAppPreferences().edit();
                for (String key : new String[]{"gr_vk", "pays_active", "button_subs_m", "button_subs_y"}) {
                    if (response.has(key)) editor.putString(key, response.optString(key));
                }
                if (response.has("push_on")) editor.putBoolean("push_on", response.optBoolean("push_on"));
                editor.apply();
                splash.scheduleNavigation();
            }
        }
    }

    @Override
    public final void run() {
    }
}
