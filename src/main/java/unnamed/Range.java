/*
 * A pair of half-open index ranges, one in the old list and one in the new, that MyersDiff still
 * has to search.
 */
package unnamed;

public final class Range {
    public int oldStart;
    public int oldEnd;
    public int newStart;
    public int newEnd;

    public final int oldLength() {
        return oldEnd - oldStart;
    }

    public final int newLength() {
        return newEnd - newStart;
    }
}
