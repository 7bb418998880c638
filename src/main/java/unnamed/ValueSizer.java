/*
 * LRU cache of Glide resources that measures each entry by its reported size and tells the owning
 * Engine when an entry is removed.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.Resource;

public final class ValueSizer extends LruCache {

    public Engine owner;

    @Override
    public final int sizeOf(Object item) {
        Resource entry = (Resource) item;

        // A null entry still counts as 1 toward the maximum size.
        return entry == null ? 1 : entry.getSize();
    }

    @Override
    public final void entryRemoved(Object key, Object item) {
        Key clue = (Key) key;
        Resource entryGone = (Resource) item;
        Engine parent = this.owner;

        // Removals are not reported until owner is assigned after construction.
        if (parent != null && entryGone != null) {
            parent.onResourceRemoved(entryGone);
        }
    }

    public ValueSizer(long maxSize) {
        super(maxSize);
    }
}
