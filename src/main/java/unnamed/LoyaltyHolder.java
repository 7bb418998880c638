/*
 * A row of the payment SDK's method list: a tap hands the row's item to listener.
 */
package unnamed;

public final class LoyaltyHolder {
    public final Consumer listener;

    public LoyaltyHolder(Consumer listener) {
        this.listener = listener;
    }
}
