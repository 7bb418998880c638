/*
 * Marks the singleton objects that stand for a special state (NullMarker).
 */
package unnamed;

public interface StateMarker {
}
