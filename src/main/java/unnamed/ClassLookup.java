/*
 * Lookup of a RawMessageInfo per class, with a check for whether one exists.
 */
package unnamed;

public interface ClassLookup {
    RawMessageInfo getTypeAdapter(Class clazz);

    boolean hasAdapter(Class clazz);
}
