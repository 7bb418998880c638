/*
 * Handles JSON replies for DialogChatActivity in one of two modes, chosen by mode. Mode 0 applies
 * a dialog load. It clears the loading state and records the other user's header fields and block
 * flags. It then either fills the message list for the first time or merges new messages and
 * status changes into the list already shown. Any other mode handles a block-change reply and
 * copies proxyRetention into blockedByMe on success, while c separately saves proxyRetention to
 * messaging preferences. The context must be a DialogChatActivity, because onResponse casts it
 * without checking.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.app.myfriend.DialogChatActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChatLoadHandler implements ResponseCallback, OnSuccessListener {

    /**
     * Selects the branch in onResponse: 0 for a dialog load, any other value for a block-change
     * reply.
     */
    public final byte mode;
    /**
     * Its use depends on the mode. In a load it suppresses the error shown when no user object
     * arrives, in a block reply it becomes the new blockedByMe value, and onSuccess stores it as
     * "proxy_retention".
     */
    public final boolean proxyRetention;
    public final Context context;

    public ChatLoadHandler(Context context, boolean proxyRetention, byte mode) {
        this.mode = mode;
        this.context = context;
        this.proxyRetention = proxyRetention;
    }

    @Override
    public final void onResponse(JSONObject response) {
        byte mode = this.mode;
        boolean proxyRetention = this.proxyRetention;
        DialogChatActivity activity = (DialogChatActivity) this.context;
        switch (mode) {
            case 0:
                ArrayList messages = activity.messages;
                int state = DialogChatActivity.REQUEST_CODE;
                // The loading state is cleared before any error check, so it is reset whatever the
                // reply holds.
                activity.loading = false;
                activity.progress.setVisibility(View.GONE);
                // When either error check returns true, processing ends here and nothing else
                // changes.
                if (!activity.handleBlocked(response) && !activity.handleNotFound(response)) {
                    // serverToday keeps its last value when the field is missing or empty.
                    // activity.today, set below, is overwritten even with an empty string.
                    if (response != null && !response.optString("today").isEmpty()) {
                        activity.serverToday = response.optString("today");
                    }
                    // A null response, or one without a user object, counts as a failed load. With
                    // proxyRetention set, the failure is ignored quietly.
                    if (response == null || response.optJSONObject("user") == null) {
                        if (proxyRetention) {
                            return;
                        }
                        activity.showError(true);
                        return;
                    }
                    JSONObject user = response.optJSONObject("user");
                    if (user == null) {
                        return;
                    }
                    activity.profileView.setVisibility(View.VISIBLE);
                    activity.title = user.optString("name");
                    activity.count = user.optInt("age");
                    String photo = user.optString("photo").trim();
                    activity.nameText.setText(activity.getTitleWithCount());
                    boolean online = user.optBoolean("online");
                    activity.onlineText.setText(online ? R.string.dc_online : R.string.dc_offline);
                    activity.onlineText.setTextColor(activity.getColor(online ? R.color.ui_online : R.color.ui_grey_light));
                    // The avatar is fetched only when the URL is non-empty and differs from
                    // photoUrl, so repeated replies with the same photo do not reload it.
                    if (!photo.isEmpty() && !photo.equals(activity.photoUrl)) {
                        activity.photoUrl = photo;
                        ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(_app.buildFullUrl(photo)).centerCrop()).placeholder(R.color.ui_surface_light)).into(activity.avatar);
                    }
                    activity.blocked = response.optBoolean("blocked_by_me");
                    activity.restricted = response.optBoolean("blocked_me");
                    activity.today = response.optString("today");
                    JSONArray messageArray = response.optJSONArray("messages");
                    // Null entries in the messages array are skipped, and a missing array yields
                    // an empty list.
                    ArrayList received = new ArrayList();
                    if (messageArray != null) {
                        for (int index = 0; index < messageArray.length(); index++) {
                            JSONObject message = messageArray.optJSONObject(index);
                            if (message != null) {
                                received.add(message);
                            }
                        }
                    }
                    // A reset on a list that is already loaded clears it and passes the earlier
                    // adapter.a() value to adapter.d. It also clears loaded, so the full-load
                    // branch below refills the list.
                    if (activity.loaded && response.optBoolean("reset")) {
                        int count = activity.chatAdapter.getItemCount();
                        messages.clear();
                        activity.hasMore = false;
                        activity.chatAdapter.notifyItemRangeRemoved(0, count);
                        activity.loaded = false;
                    }
                    if (activity.loaded) {
                        // When hasMore is set, every position passed to the adapter is shifted by
                        // one.
                        int offset = activity.hasMore ? 1 : 0;
                        int size = messages.size();
                        // Relies on messages being in ascending id order, so the last one holds
                        // the highest id. An empty list gives 0, so any incoming id above 0 counts
                        // as new.
                        int lastId = size > 0 ? ((JSONObject) messages.get(size - 1)).optInt("id") : 0;
                        ArrayList added = new ArrayList();
                        boolean changed = false;
                        for (Object item : received) {
                            JSONObject message = (JSONObject) item;
                            int id = message.optInt("id");
                            // Example: with ids 5, 7 and 9 shown, incoming 10 is appended and
                            // incoming 7 updates the status of the shown 7. Incoming 6 stops the
                            // backward search at 5 and is dropped.
                            if (id > lastId) {
                                added.add(message);
                            } else {
                                // Existing messages are ordered by id, so search backwards for a status update.
                                for (int j = size - 1; j >= 0; j--) {
                                    JSONObject existing = (JSONObject) messages.get(j);
                                    int existingId = existing.optInt("id");
                                    if (existingId == id) {
                                        if (existing.optInt("status") != message.optInt("status")) {
                                            int status = message.optInt("status");
                                            try {
                                                existing.put("status", status);
                                            } catch (JSONException ignored) {
                                            }
                                            changed = true;
                                        }
                                        break;
                                    }
                                    if (existingId < id) {
                                        break;
                                    }
                                }
                            }
                        }
                        // Finds the newest own message with status 1. If there is none,
                        // lastReadIndex stays -1 and the loop below does nothing.
                        int lastReadIndex = -1;
                        for (int k = messages.size() - 1; k >= 0; k--) {
                            if (((JSONObject) messages.get(k)).optBoolean("mine") && ((JSONObject) messages.get(k)).optInt("status") == 1) {
                                lastReadIndex = k;
                                break;
                            }
                        }
                        // Own messages before the last read one are marked as read too.
                        for (int k = 0; k < lastReadIndex; k++) {
                            // Example: own messages with statuses 0, 0, 1, 0 give index 2, so the
                            // first two become 1 and the last stays 0.
                            JSONObject ownMessage = (JSONObject) messages.get(k);
                            if (ownMessage.optBoolean("mine") && ownMessage.optInt("status") != 1) {
                                try {
                                    ownMessage.put("status", 1);
                                } catch (JSONException ignored) {
                                }
                                changed = true;
                            }
                        }
                        // Checked before new rows are inserted. False means the list is already at
                        // the bottom, and only then does the view follow the new messages.
                        boolean canScroll = activity.recyclerView.canScrollVertically(1);
                        // The changed range covers the size messages that existed before this
                        // merge, starting at offset.
                        if (changed && size > 0) {
                            activity.chatAdapter.notifyItemRangeChanged(offset, size);
                        }
                        if (!added.isEmpty()) {
                            messages.addAll(added);
                            // The inserted range starts right after the old messages, at offset +
                            // size, and spans the added count.
                            activity.chatAdapter.notifyItemRangeInserted(offset + size, added.size());
                            if (!canScroll) {
                                activity.scrollToBottom();
                            }
                        }
                    } else {
                        // This is the first load, or a reload after a reset. Every received
                        // message is added, and has_more is read only here.
                        messages.addAll(received);
                        activity.hasMore = response.optBoolean("has_more");
                        activity.loaded = true;
                        ChatMessageAdapter chatMessageAdapter = activity.chatAdapter;
                        chatMessageAdapter.notifyItemRangeInserted(0, chatMessageAdapter.getItemCount());
                        activity.scrollToBottom();
                    }
                    // Runs after both branches, so the block flags read above reach the UI.
                    activity.updateRestrictedState();
                    return;
                }
                return;
            default:
                int defaultState = DialogChatActivity.REQUEST_CODE;
                // This branch does not consult handleDialogError, so only handleError can stop it.
                if (!activity.handleBlocked(response)) {
                    if (response != null && response.optBoolean("ok")) {
                        // On success, blockedByMe takes the requested state carried in
                        // proxyRetention.
                        activity.blocked = proxyRetention;
                        activity.updateRestrictedState();
                        return;
                    } else {
                        // A null response, or one without a true "ok", gets the generic error
                        // dialog.
                        _app.showMessageDialog(activity, activity.getString(R.string.l_err_title), activity.getString(R.string.l_err_text));
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Ignores its argument and persists proxyRetention under "proxy_retention". apply writes
     * asynchronously, so the value may not be on disk when this returns.
     */
    @Override
    public final void onSuccess(Object result) {
        Void value = (Void) result;
        SharedPreferences.Editor editor = MessagingPrefs.getMessagingPrefs(this.context).edit();
        editor.putBoolean("proxy_retention", this.proxyRetention);
        editor.apply();
    }
}
