/*
 * The middle snake MyersDiff finds in a range: its start and end points, and whether the backward
 * search found it.
 */
package unnamed;

public final class Snake {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public boolean reverse;

    /** The length of the diagonal part: the smaller of the two extents. */
    public final int length() {
        return Math.min(endX - startX, endY - startY);
    }
}
