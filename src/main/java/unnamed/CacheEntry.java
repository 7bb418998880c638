/*
 * Per-key entry of a file cache. It holds the clean and temporary file paths for each value slot
 * and their recorded lengths. The cache's storesValue flag decides whether the entry has one slot
 * or none.
 */
package unnamed;

import java.io.File;

import unnamed.LibraryParts.CacheEditor;
import unnamed.LibraryParts.CacheStore;

public final class CacheEntry {
    public boolean readable;
    public CacheEditor currentEditor;
    public final CacheStore cache;
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public CacheEntry(CacheStore cache, String key) {
        this.cache = cache;
        this.key = key;
        // The slot count is 1 when the cache stores values and 0 otherwise; with 0, all three
        // arrays are empty and no files are named.
        int count = cache.storesValue ? 1 : 0;
        File directory = cache.directory;
        this.lengths = new long[count];
        this.cleanFiles = new File[count];
        this.dirtyFiles = new File[count];
        StringBuilder builder = new StringBuilder(key);
        builder.append('.');
        int baseLength = builder.length();

        // For slot 0 of key "abc" the files are "abc.0" and "abc.0.tmp". The builder is cut back
        // to "abc." after each slot so that indexes never pile up.
        for (int index = 0; index < count; ++index) {
            builder.append(index);
            this.cleanFiles[index] = new File(directory, builder.toString());
            builder.append(".tmp");
            this.dirtyFiles[index] = new File(directory, builder.toString());
            builder.setLength(baseLength);
        }

    }

    /**
     * Each length is preceded by a space, e.g. {1024} gives " 1024"; with no slots the result is
     * an empty string.
     */
    public final String getLengths() {
        StringBuilder builder = new StringBuilder();
        long[] values = this.lengths;
        int size = values.length;

        for (int index = 0; index < size; ++index) {
            long length = values[index];
            builder.append(' ').append(length);
        }

        String result = builder.toString();
        return result;
    }
}
