/*
 * Tap and long-press listener of one DialogListAdapter row, carrying that row's item. Kind 0 is
 * the avatar (tap or long-press: onAvatarClick), kind 1 the row (tap: onItemClick, long-press:
 * onItemLongClick).
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public final class DialogLongClickListener implements View.OnClickListener, View.OnLongClickListener {
    public final DialogListAdapter adapter;
    public final JSONObject item;
    public final byte kind;

    public DialogLongClickListener(DialogListAdapter adapter, JSONObject item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        (kind == 0 ? adapter.onAvatarClick : adapter.onItemClick).onItem(item);
    }

    @Override
    public final boolean onLongClick(View view) {
        (kind == 0 ? adapter.onAvatarClick : adapter.onItemLongClick).onItem(item);
        return true;
    }
}
