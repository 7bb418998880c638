/*
 * A base class holding an enabled flag, a listener collection and a list of pending entries;
 * subclasses supply onUpdate, which runs on a back press while enabled. Depending on the
 * constructor, listeners is an xo or a CopyOnWriteArrayList.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Switchable extends OnBackPressedCallback {
    public boolean enabled;
    public final Object listeners;
    public final Object pending;

    public Switchable(dw source) {
        super(false);
        enabled = false;
        listeners = new xo();
        pending = source;
    }

    /**
     * An entry is switched on only when both this flag and its own e flag are true, so passing
     * false turns every entry off. pending must be an ArrayList here.
     */
    public final void setEnabledAll(boolean enabled) {
        this.enabled = enabled;
        setEnabled(enabled);
        ArrayList items = (ArrayList) pending;
        int size = items.size();
        int index = 0;
        while (index < size) {
            Object item = items.get(index);
            index++;
            kl0 entry = (kl0) item;
            entry.b(entry.e && enabled);
        }
    }

    public Switchable(boolean enabled) {
        super(enabled);
        pending = new ArrayList();
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    public abstract void onUpdate();

    @Override
    public final void handleOnBackPressed() {
        onUpdate();
    }

}

/* The entry list the first constructor takes, its entries (switched on by b when e and the
 * callback are both on), and that constructor's listener set. */
class dw extends ArrayList<kl0> {
}

class kl0 {
    boolean e;
    boolean on;

    void b(boolean on) {
        this.on = on;
    }
}

class xo {
}
