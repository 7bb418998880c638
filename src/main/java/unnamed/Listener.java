/* Marker for a payment SDK listener (a purchase state or a no-op). */
package unnamed;

public interface Listener {
}
