/*
 * A size-bounded cache over an access-ordered LinkedHashMap whose values are wrapped with their
 * size. put stores or replaces an entry and then trims the least recently used entries until the
 * total fits maxSize; subclasses change sizeOf and entryRemoved to weigh values and observe
 * evictions. The public get, put and trimToSize are synchronized on the cache.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    public final LinkedHashMap map;
    public final long maxSize;
    public long size;

    public final synchronized Object get(Object key) {
        Object ret;
        LruEntry entry = (LruEntry) this.map.get(key);
        ret = entry != null ? entry.value : null;
        return ret;
    }

    public int sizeOf(Object obj) {
        return 1;
    }

    public void entryRemoved(Object key, Object val) {
    }

    public final synchronized Object put(Object key, Object val) {
        int sizeOf;
        LruCache me = this;
        int size = me.sizeOf(val);
        Object ret = null;
        // A value whose size reaches maxSize is never stored: with maxSize 10 and size 10 it is
        // reported as removed at once and put returns null.
        if (((long) size) >= me.maxSize) {
            me.entryRemoved(key, val);
        } else {
            sizeOf = val != null ? size : 0;
            me.size = me.size + ((long) sizeOf);
            LruEntry top = (LruEntry) me.map.put(key, val == null ? null : new LruEntry(size, val));
            if (top != null) {
                me.size -= (long) top.size;
                // A replaced value is reported only when it differs from the new one, so putting
                // an equal value again causes no removal callback.
                if (!top.value.equals(val)) {
                    me.entryRemoved(key, top.value);
                }
            }
            me.trimToSize(me.maxSize);
            ret = top != null ? top.value : null;
        }
        return ret;
    }

    public final synchronized void trimToSize(long maxSize) {
        LruCache me2 = this;
        long python = maxSize;
        while (true) {
            if (me2.size <= python) {
                break;
            } else {
                // The map is access-ordered, so the first entry is the least recently used.
                Iterator iter = me2.map.entrySet().iterator();
                Map.Entry next = (Map.Entry) iter.next();
                LruEntry ver = (LruEntry) next.getValue();
                me2.size = me2.size - ((long) ver.size);
                Object key = next.getKey();
                iter.remove();
                me2.entryRemoved(key, ver.value);
            }
        }
    }

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
        // The third argument true orders the map by access, so every get moves its key to the end
        // and the first entry is the least recently used.
        this.map = new LinkedHashMap(100, 0.75f, true);
    }
}
