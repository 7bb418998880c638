/*
 * Forwards adapter change notifications to every registered RecyclerViewRefresher. Each notify
 * method queues one update operation on the observer's pending-update helper. It also ORs the
 * operation's code (1 insert, 2 remove, 4 change, 8 move) into the helper's updateFlags and may
 * ask the observer to schedule a layout. Empty ranges, and moves onto the same position, queue
 * nothing.
 */
package unnamed;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AdapterChangeObservable extends Observable {
    public final void notifyItemMoved(int fromPosition, int toPosition) {
        // Walking from last to first means removing an observer at the current index leaves the
        // ones still to visit at unchanged positions.
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            RecyclerViewRefresher observer = (RecyclerViewRefresher) this.mObservers.get(i);
            RecyclerView recyclerView = observer.recyclerView;
            recyclerView.j(null);

            PendingUpdateHelper helper = recyclerView.g;
            ArrayList pendingList = (ArrayList) helper.pendingUpdates;
            if (fromPosition != toPosition) {
                // A move stores toPosition in the count slot: moving 5 to 2 queues an op with code
                // 8, start 5 and count 2.
                pendingList.add(helper.obtainUpdateOp(null, 8, fromPosition, toPosition));
                helper.updateFlags |= 8;
                // Layout is requested only when this op made the queue go from empty to one entry,
                // so a burst of notifications asks once.
                if (pendingList.size() == 1) {
                    observer.scheduleLayout();
                }
            }
        }
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            RecyclerViewRefresher observer = (RecyclerViewRefresher) this.mObservers.get(i);
            RecyclerView recyclerView = observer.recyclerView;
            recyclerView.j(null);

            PendingUpdateHelper helper = recyclerView.g;
            ArrayList pendingList = (ArrayList) helper.pendingUpdates;
            if (itemCount >= 1) {
                // Only change ops carry the payload; the other kinds pass null.
                pendingList.add(helper.obtainUpdateOp(payload, 4, positionStart, itemCount));
                helper.updateFlags |= 4;
                if (pendingList.size() == 1) {
                    observer.scheduleLayout();
                }
            }
        }
    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            RecyclerViewRefresher observer = (RecyclerViewRefresher) this.mObservers.get(i);
            RecyclerView recyclerView = observer.recyclerView;
            recyclerView.j(null);

            PendingUpdateHelper helper = recyclerView.g;
            ArrayList pendingList = (ArrayList) helper.pendingUpdates;
            if (itemCount >= 1) {
                // Inserting 2 items at position 3 queues an op with code 1, start 3 and count 2; a
                // count of 0 or less queues nothing.
                pendingList.add(helper.obtainUpdateOp(null, 1, positionStart, itemCount));
                helper.updateFlags |= 1;
                if (pendingList.size() == 1) {
                    observer.scheduleLayout();
                }
            }
        }
    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            RecyclerViewRefresher observer = (RecyclerViewRefresher) this.mObservers.get(i);
            RecyclerView recyclerView = observer.recyclerView;
            recyclerView.j(null);

            PendingUpdateHelper helper = recyclerView.g;
            ArrayList pendingList = (ArrayList) helper.pendingUpdates;
            if (itemCount >= 1) {
                pendingList.add(helper.obtainUpdateOp(null, 2, positionStart, itemCount));
                helper.updateFlags |= 2;
                if (pendingList.size() == 1) {
                    observer.scheduleLayout();
                }
            }
        }
    }
}
