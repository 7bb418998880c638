/*
 * Storage of an androidx.collection array set or map: the hashes of its entries sorted in keys,
 * the entries themselves at the same indexes in values, and the count in use.
 */
package unnamed;

public class SparseMap {
    public int size;
    public int[] keys;
    public Object[] values;
}
