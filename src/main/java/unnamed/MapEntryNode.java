/*
 * A read-only map entry that also carries next and prev links for chaining nodes. Equality
 * compares key and value with equals and accepts only another MapEntryNode, and the hash XORs the
 * two hashes. A null key or value makes equals and hashCode throw NullPointerException.
 */
package unnamed;

import java.util.Map;

public final class MapEntryNode implements Map.Entry {
    public final Object key;
    public final Object value;
    public MapEntryNode next;
    public MapEntryNode prev;

    public MapEntryNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof MapEntryNode) {
                MapEntryNode other = (MapEntryNode) obj;
                if (this.key.equals(other.key) && this.value.equals(other.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        // Entries never change after construction, so setValue always throws.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
