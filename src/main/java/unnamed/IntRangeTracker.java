/*
 * Tracks a left and right bound plus the last raw pair passed to setRange. Integer.MIN_VALUE in
 * either argument leaves that bound unchanged.
 */
package unnamed;

public final class IntRangeTracker {
    public int left;
    public int right;
    public boolean reversed;
    public boolean hasValue;
    public int pendingStart;
    public int pendingEnd;
    public int baseLeft;
    public int baseRight;

    public final void setRange(int start, int end) {
        pendingStart = start;
        pendingEnd = end;
        hasValue = true;
        // When reversed, the pair is swapped: setRange(3, 8) sets left to 8 and right to 3, while
        // setRange(3, Integer.MIN_VALUE) only sets right to 3.
        if (reversed) {
            if (end != Integer.MIN_VALUE) {
                left = end;
            }
            if (start != Integer.MIN_VALUE) {
                right = start;
            }
        } else {
            if (start != Integer.MIN_VALUE) {
                left = start;
            }
            if (end != Integer.MIN_VALUE) {
                right = end;
            }
        }
    }
}
