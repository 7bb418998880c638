/*
 * A pooled key-value node; MultiRoleHandler.recycle clears it and returns it to the pool.
 */
package unnamed;

public final class ReusableNode {
    public Object key;
    public Object value;
}
