/*
 * The item of a payment SDK method-list row that a tap hands to the row's listener.
 */
package unnamed;

public final class ZoneListener {
}
