/* Holds the payment method selected for the payment under way (null when none). */
package unnamed;

public final class SelectedMethodHolder {
    public Object method;
}
