/*
 * Gives a live Map.Entry view of one key in an IndexedMap whose keys and values sit in parallel
 * arrays. The key stays fixed, while the stored index is only a hint that refreshIndex re-checks
 * before each array access. When getMap returns a map, reads and writes go straight to that map
 * and the index is ignored.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

import unnamed.LibraryParts.IndexedMap;

public final class MapEntry extends BaseHolder {

    public final IndexedMap table;
    public final Object key;
    /**
     * Slot of key in the arrays, or -1 once the key is gone, in which case getValue yields null.
     */
    public int index;

    public MapEntry(IndexedMap table, int index) {
        super(0);
        this.table = table;
        Object[] keyArray = table.keys;
        // getClass() acts as a null check, so a missing keys array fails here with
        // NullPointerException.
        keyArray.getClass();
        this.key = keyArray[index];
        this.index = index;
    }

    public void refreshIndex() {
        int currentIndex = index;
        Object currentKey = key;
        IndexedMap backingMap = table;

        // Fast path: the index is kept if it is still in range and that slot still holds an equal
        // key; otherwise indexOf searches again.
        if (currentIndex != -1 && currentIndex < backingMap.size()) {
            Object[] keyArray = backingMap.keys;
            keyArray.getClass();

            if (Objects.equals(currentKey, keyArray[currentIndex])) {
                return;
            }
        }
        Object sentinel = IndexedMap.absent;
        index = backingMap.indexOf(currentKey);
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        IndexedMap backingMap = table;
        Map delegate = backingMap.getMap();

        if (delegate != null) {
            return delegate.get(key);
        }

        refreshIndex();
        int currentIndex = index;

        if (currentIndex == -1) {
            return null;
        }

        Object[] valueArray = backingMap.values;
        valueArray.getClass();
        return valueArray[currentIndex];
    }

    @Override
    public Object setValue(Object value) {
        IndexedMap backingMap = table;
        Map delegate = backingMap.getMap();

        if (delegate != null) {
            return delegate.put(key, value);
        }

        refreshIndex();
        int currentIndex = index;

        // The key was removed after this entry was made, so it is put back and no previous value
        // is reported.
        if (currentIndex == -1) {
            backingMap.put(key, value);
            return null;
        }

        Object[] valueArray = backingMap.values;
        valueArray.getClass();
        Object oldValue = valueArray[currentIndex];

        int indexToWrite = index;
        Object[] writeArray = backingMap.values;
        writeArray.getClass();
        writeArray[indexToWrite] = value;

        return oldValue;
    }
}
