/*
 * A row of the payment SDK's method list: a tap hands the row's item to listener.
 */
package unnamed;

public final class OtherHolder {
    public final Consumer listener;

    public OtherHolder(Consumer listener) {
        this.listener = listener;
    }
}
