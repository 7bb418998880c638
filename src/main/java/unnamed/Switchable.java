/*
 * A base class holding an enabled flag, a listener collection and a list of pending entries;
 * subclasses supply onUpdate. Depending on the constructor, listeners is an xo or a
 * CopyOnWriteArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Switchable {
    public boolean enabled;
    public final Object listeners;
    public final Object pending;

    public Switchable(dw source) {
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
        pending = new ArrayList();
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    public abstract void onUpdate();

}
