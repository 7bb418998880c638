/*
 * Grows a value that is absent, a single item or an ArrayList of items, allocating a list only
 * when a second item arrives.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ListUtils {
    public static final Object addToList(Object existing, Object newItem) {
        // For example, addToList(null, a) returns a, and addToList(a, b) returns a new [a, b];
        // adding c then appends to that same list. An item that is itself an ArrayList is taken as
        // the list.
        if (existing == null) {
            return newItem;
        }
        if (existing instanceof ArrayList) {
            ArrayList existingList = (ArrayList) existing;
            existingList.add(newItem);
            return existing;
        }

        int initialCapacity = 4;
        ArrayList newList = new ArrayList(initialCapacity);
        newList.add(existing);
        newList.add(newItem);
        return newList;
    }
}
