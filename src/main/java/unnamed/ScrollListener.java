/*
 * Scroll listener of the app's lists, by kind: 2 is the main feed (hides the hint and loads the
 * next page near the end), 0 is the card screen's photo pager (keeps its counter on the photo
 * shown), 3 runs the gift picker's position update after each scroll.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myfriend.CardInfoActivity;
import com.app.myfriend.MainActivity;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final byte kind;

    public ScrollListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 2:
                MainActivity main = (MainActivity) target;
                if (dy != 0) main.hideHint();
                main.maybeLoadMore();
                return;
            case 3:
                ((Runnable) target).run();
                return;
            default:
                CardInfoActivity card = (CardInfoActivity) target;
                int position = card.photoLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (position >= 0) card.setCurrentPhoto(position);
        }
    }
}
