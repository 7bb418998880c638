/*
 * A pair of two values (the base of ObjectPair).
 */
package unnamed;

public class BasePair {
    public final Object first;
    public final Object second;

    public BasePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
