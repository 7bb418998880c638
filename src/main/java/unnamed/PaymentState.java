/* The payment SDK's payment state: the method of the payment under way, if any. */
package unnamed;

public final class PaymentState {
    public final SelectedMethodHolder holder = new SelectedMethodHolder();
}
