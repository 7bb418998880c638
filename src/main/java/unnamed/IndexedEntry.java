/*
 * Base of a value found at an index (IndexedValue).
 */
package unnamed;

public abstract class IndexedEntry {
    public final int index;

    public IndexedEntry(int index) {
        this.index = index;
    }
}
