/*
 * A run of size matching items starting at old index x and new index y.
 */
package unnamed;

public final class Diagonal {
    public final int x;
    public final int y;
    public final int size;

    public Diagonal(int x, int y, int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
