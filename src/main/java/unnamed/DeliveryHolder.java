/*
 * A row of the payment SDK's method list: a tap hands the row's item to listener.
 */
package unnamed;

public final class DeliveryHolder {
    public final Consumer listener;

    public DeliveryHolder(Consumer listener) {
        this.listener = listener;
    }
}
