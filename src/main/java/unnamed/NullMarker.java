/*
 * A StateMarker with no state of its own, used through the shared INSTANCE.
 */
package unnamed;

public final class NullMarker implements StateMarker {
    public static final NullMarker INSTANCE = new NullMarker();
}
