/*
 * Holds one object reference, fixed at construction, as a BaseHolder.
 */
package unnamed;

public final class ObjectWrapper extends BaseHolder {

    public final Object value;

    public ObjectWrapper(Object source) {
        value = source;
    }
}
