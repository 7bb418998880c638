package unnamed;

public final class ValueSizer extends LruCache {

    public CacheOwner owner;

    @Override
    public final int getSize(Object item) {
        CacheEntry entry = (CacheEntry) item;

        return entry == null ? 1 : entry.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object item) {
        CacheKey clue = (CacheKey) key;
        CacheEntry entryGone = (CacheEntry) item;
        CacheOwner parent = this.owner;

        if (parent != null && entryGone != null) {
            parent.recycler.recycle(entryGone, true);
        }
    }

    public ValueSizer(long maxSize) {
        super(maxSize);
    }
}
