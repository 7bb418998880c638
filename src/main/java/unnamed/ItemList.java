/*
 * Event state that carries a list of items, stored as passed.
 */
package unnamed;

import java.util.List;

public final class ItemList extends EventState {
    public final List items;

    public ItemList(List list) {
        super();
        this.items = list;
    }
}
