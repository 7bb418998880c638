/*
 * An IndexedEntry that also carries a payload object and an int tag.
 */
package unnamed;

public final class IndexedValue extends IndexedEntry {
    public final Object payload;
    public final int tag;

    public IndexedValue(int tag, int index, Object payload) {
        super(index);
        this.payload = payload;
        this.tag = tag;
    }
}
