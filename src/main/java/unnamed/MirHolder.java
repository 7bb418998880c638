/*
 * A row of the payment SDK's method list: a tap hands the row's item to listener.
 */
package unnamed;

public final class MirHolder {
    public final Consumer listener;

    public MirHolder(Consumer listener) {
        this.listener = listener;
    }
}
