/*
 * Callback that takes two untyped arguments and returns nothing.
 */
package unnamed;

public interface ObjectPairConsumer {
    void accept(Object obj, Object obj2);
}
