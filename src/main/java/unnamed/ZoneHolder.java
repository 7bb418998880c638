/*
 * A row of the payment SDK's method list: a tap hands the row's item to listener.
 */
package unnamed;

public final class ZoneHolder {
    public final Consumer listener;

    public ZoneHolder(Consumer listener) {
        this.listener = listener;
    }
}
