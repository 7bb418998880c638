/*
 * The empty map that OrderedMapCopy starts from.
 */
package unnamed;

public final class MapDefaults {
    public static final MapBase DEFAULT = new MapBase((byte) 0);
}
