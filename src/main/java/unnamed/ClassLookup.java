/*
 * Lookup of an id3 per class, with a check for whether one exists.
 */
package unnamed;

public interface ClassLookup {
    id3 getTypeAdapter(Class clazz);

    boolean hasAdapter(Class clazz);
}
