/*
 * Orders MyersDiff's diagonals by their start: old index first, then new index. The kind byte is
 * the case of the merged comparator its callers pass; only diagonal order is used.
 */
package unnamed;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public OrderComparator(byte kind) {
    }

    @Override
    public final int compare(Object a, Object b) {
        Diagonal first = (Diagonal) a;
        Diagonal second = (Diagonal) b;
        return first.x != second.x ? Integer.compare(first.x, second.x) : Integer.compare(first.y, second.y);
    }
}
