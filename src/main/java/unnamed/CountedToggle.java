/*
 * Tracks whether one listener is active on an ObservableValue. Each change moves the owner's
 * shared count by one, and the listener is dispatched to when it becomes active.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class CountedToggle {
    /**
     * Starts at -1, and setActive never changes it.
     */
    public int count = -1;
    public boolean active;
    public final ObservableValue owner;
    public final Observer listener;

    public CountedToggle(ObservableValue owner, Observer listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public final void setActive(boolean active) {
        if (active != this.active) {
            this.active = active;
            int delta = active ? 1 : -1;
            ObservableValue owner = this.owner;
            int newCount = owner.count;
            owner.count = newCount + delta;
            // Only the outermost change loops. It rereads owner.count until two reads match, so
            // changes made during the loop are absorbed before the flag clears.
            if (!owner.dispatching) {
                owner.dispatching = true;
                int count;
                while (newCount != (count = owner.count)) {
                    newCount = count;
                }
                owner.dispatching = false;
            }
            // Dispatch happens only on the switch to active. Deactivating just lowers the count.
            if (this.active) {
                owner.dispatch(this);
            }
        }
    }
}
