/*
 * One LruCache value together with the size it was counted at.
 */
package unnamed;

public final class LruEntry {
    public final int size;
    public final Object value;

    public LruEntry(int size, Object value) {
        this.size = size;
        this.value = value;
    }
}
