/*
 * Finds the slot of a value in a map whose keys array holds sorted hashes, returning a negative
 * index when the value is absent.
 */
package unnamed;

import java.util.ConcurrentModificationException;

import kotlin.jvm.internal.Intrinsics;

public abstract class IndexSearch {
    public static final int indexOf(SparseMap map, Object value, int hash) {
        int N = map.size;
        if (N == 0) {
            return -1;
        }

        int index;
        try {
            index = ArrayUtils.binarySearch(N, hash, map.keys);
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range read means size and keys disagree, so it is reported as concurrent
            // modification.
            throw new ConcurrentModificationException();
        }
        if (index < 0) {
            return index;
        }

        if (Intrinsics.areEqual(value, map.values[index])) {
            return index;
        }

        int end;
        for (end = index + 1; end < N && map.keys[end] == hash; end++) {
            if (Intrinsics.areEqual(value, map.values[end])) {
                return end;
            }
        }

        for (int i = index - 1; i >= 0 && map.keys[i] == hash; i--) {
            if (Intrinsics.areEqual(value, map.values[i])) {
                return i;
            }
        }

        // Example: keys 3,5,5,5,9 with hash 5, a search hit at 2 and no matching value leave end
        // at 4, so this returns ~4 = -5.
        return ~end;
    }
}
