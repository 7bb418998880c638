/*
 * Pairs two arbitrary objects, passing both unchanged to BasePair.
 */
package unnamed;

public final class ObjectPair extends BasePair {
    public ObjectPair(Object first, Object second) {
        super(first, second);
    }
}
