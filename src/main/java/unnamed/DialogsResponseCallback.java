/*
 * Handles a server JSON reply for one of two lists on DialogsActivity: type 0 refreshes the
 * favorites list, and any other value refreshes the dialogs list. Both branches take the same
 * path. They clear the loading flag, hide the progress view if that list is on screen, and send a
 * blocked reply to the block screen. Otherwise they apply the shared response fields, rebuild the
 * activity's backing list from the JSON array, report the change to the adapter as changed,
 * inserted and removed ranges, then mark the list loaded and refresh its view. The dialogs branch
 * can also offer a one-time notification permission sheet.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.app.myfriend.DialogsActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DialogsResponseCallback implements ResponseCallback {
    public final DialogsActivity activity;
    /**
     * When true, a reply that lacks the expected array is dropped silently instead of showing a
     * load error.
     */
    public final boolean initialLoad;
    /**
     * Picks the branch in onResult: 0 means favorites, and every other value means dialogs.
     */
    public final byte type;

    public DialogsResponseCallback(DialogsActivity activity, boolean initialLoad, byte type) {
        this.type = type;
        this.activity = activity;
        this.initialLoad = initialLoad;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        JSONArray optJSONArray;
        byte b = this.type;
        boolean z = this.initialLoad;
        DialogsActivity dialogsActivity = this.activity;
        switch (b) {
            case 0:
                // favorites list
                int i = DialogsActivity.REQUEST_CODE;
                ArrayList arrayList = dialogsActivity.favs;
                dialogsActivity.loadingFavs = false;
                if (dialogsActivity.showingFavorites) {
                    // The spinner is hidden only when the favorites tab is the one
                    // on screen.
                    dialogsActivity.progress.setVisibility(View.GONE);
                }
                // A null reply does not count as blocked. It falls through to applyCommonResponse
                // and then, having no array, takes the error path below.
                if (jSONObject == null || !jSONObject.optBoolean("blocked")) {
                    dialogsActivity.updatePremium(jSONObject);
                    if (jSONObject != null) {
                        optJSONArray = jSONObject.optJSONArray("favorites");
                    } else {
                        optJSONArray = null;
                    }
                    // A missing array (null reply or no "favorites" key) leaves the old list and
                    // adapter untouched. The error is shown only when this is not the initial load
                    // and favorites are visible.
                    if (optJSONArray == null) {
                        if (!z && dialogsActivity.showingFavorites) {
                            dialogsActivity.showErrorState();
                            return;
                        }
                        return;
                    }
                    // The old size is taken before clearing, because the adapter notifications
                    // below describe the difference between the old and new sizes.
                    int size = arrayList.size();
                    arrayList.clear();
                    for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i2);
                        // Entries that are not JSON objects are skipped, so the new size can be
                        // smaller than the array length.
                        if (optJSONObject != null) {
                            arrayList.add(optJSONObject);
                        }
                    }
                    int size2 = arrayList.size();
                    // Rows that exist in both lists are reported as changed, and only the tail is
                    // inserted or removed. Example: old size 5 and new size 3 give changed 0..3,
                    // then 2 rows removed from position 3.
                    if (size > 0 && size2 > 0) {
                        DialogListAdapter adapter = dialogsActivity.favsAdapter;
                        int min = Math.min(size, size2);
                        adapter.notifyItemRangeChanged(0, min);
                    }
                    if (size2 > size) {
                        dialogsActivity.favsAdapter.notifyItemRangeInserted(size, size2 - size);
                    } else if (size2 < size) {
                        dialogsActivity.favsAdapter.notifyItemRangeRemoved(size2, size - size2);
                    }
                    dialogsActivity.forceFavs = true;
                    // jSONObject cannot be null here, because a null reply already returned at the
                    // missing-array check. has_card counts as true when the key is absent.
                    dialogsActivity.canRefreshFavs = jSONObject.optBoolean("has_card", true);
                    if (dialogsActivity.showingFavorites) {
                        dialogsActivity.showFavoritesState();
                        return;
                    }
                    return;
                }
                _app.openBlockActivity(dialogsActivity, jSONObject.optString("reason"));
                return;
            default:
                // dialogs list
                int i3 = DialogsActivity.REQUEST_CODE;
                ArrayList arrayList2 = dialogsActivity.dialogs;
                dialogsActivity.loadingDialogs = false;
                if (!dialogsActivity.showingFavorites) {
                    dialogsActivity.progress.setVisibility(View.GONE);
                }
                if (jSONObject == null || !jSONObject.optBoolean("blocked")) {
                    dialogsActivity.updatePremium(jSONObject);
                    if (jSONObject != null) {
                        optJSONArray = jSONObject.optJSONArray("dialogs");
                    } else {
                        optJSONArray = null;
                    }
                    if (optJSONArray == null) {
                        if (!z && !dialogsActivity.showingFavorites) {
                            dialogsActivity.showErrorState();
                            return;
                        }
                        return;
                    }
                    // The empty placeholder is hidden whenever a dialogs array arrives, even an
                    // empty one, and only if the dialogs tab is visible.
                    if (!dialogsActivity.showingFavorites) {
                        dialogsActivity.state.setVisibility(View.GONE);
                    }
                    // today is set before any notification, so rows that rebind after the notify
                    // calls read the new value.
                    dialogsActivity.dialogAdapter.today = jSONObject.optString("today");
                    int size3 = arrayList2.size();
                    arrayList2.clear();
                    for (int i4 = 0; i4 < optJSONArray.length(); i4++) {
                        JSONObject optJSONObject2 = optJSONArray.optJSONObject(i4);
                        if (optJSONObject2 != null) {
                            arrayList2.add(optJSONObject2);
                        }
                    }
                    int size4 = arrayList2.size();
                    if (size3 > 0 && size4 > 0) {
                        DialogListAdapter adapter2 = dialogsActivity.dialogAdapter;
                        int min2 = Math.min(size3, size4);
                        adapter2.notifyItemRangeChanged(0, min2);
                    }
                    if (size4 > size3) {
                        dialogsActivity.dialogAdapter.notifyItemRangeInserted(size3, size4 - size3);
                    } else if (size4 < size3) {
                        dialogsActivity.dialogAdapter.notifyItemRangeRemoved(size4, size3 - size4);
                    }
                    dialogsActivity.forceReload = true;
                    boolean optBoolean = jSONObject.optBoolean("has_card", true);
                    dialogsActivity.canRefreshDialogs = optBoolean;
                    if (!dialogsActivity.showingFavorites) {
                        // The sheet is offered only if all of these hold: has_card is true, the
                        // device runs API 33 or later, POST_NOTIFICATIONS is not granted (0 means
                        // granted), push_on is true (its default), and push_asked is still false.
                        if (optBoolean && Build.VERSION.SDK_INT >= 33 && dialogsActivity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0 && _app.getAppPreferences().getBoolean("push_on", true) && !_app.getAppPreferences().getBoolean("push_asked", false)) {
                            // push_asked is saved before the sheet appears, so the prompt is
                            // offered at most once, whichever button the user picks.
                            _app.getAppPreferences().edit().putBoolean("push_asked", true).apply();
                            _app.showSheetDialog(dialogsActivity, dialogsActivity.getString(R.string.dc_push_title), dialogsActivity.getString(R.string.dc_push_text), dialogsActivity.getString(R.string.dc_push_btn), new EmptyStateAction(dialogsActivity, (byte) 5), dialogsActivity.getString(R.string.dc_push_later));
                        }
                        dialogsActivity.showDialogsState();
                        return;
                    }
                    return;
                }
                // A blocked reply skips every list update and passes its reason text to the block
                // screen.
                _app.openBlockActivity(dialogsActivity, jSONObject.optString("reason"));
                return;
        }
    }
}
