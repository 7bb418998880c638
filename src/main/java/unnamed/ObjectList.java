/*
 * A growable array of objects as ArrayListCleaner keeps it: the slots and the count in use.
 */
package unnamed;

public final class ObjectList {
    public int size;
    public Object[] values;
}
