/*
 * When the gift picker closes, its list stops any scroll still running.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

public final class GiftDismissListener implements DialogInterface.OnDismissListener {
    public final RecyclerView list;

    public GiftDismissListener(RecyclerView list) {
        this.list = list;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        list.stopScroll();
    }
}
