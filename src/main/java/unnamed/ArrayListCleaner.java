/*
 * A view model that owns an object list and clears it when the view model is cleared; an empty
 * list is reset to size zero, a non-empty one makes onCleared throw.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ArrayListCleaner extends ViewModel {

    public static final ByteSpec EMPTY_MARKER = new ByteSpec((byte) 1);
    public final ObjectList items = new ObjectList();

    @Override
    public final void onCleared() {
        ObjectList items = this.items;
        int size = items.size;
        Object[] objs = items.values;
        // Only a size of zero or less takes this branch, so the loop below never runs.
        if (size <= 0) {
            for (int i = 0; i < size; i++) {
                objs[i] = null;
            }
            items.size = 0;
        } else {
            objs[0].getClass();
            throw new IllegalStateException();
        }
    }
}
