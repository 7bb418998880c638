/* The payment SDK's card payment method. */
package unnamed;

public final class CardPayment implements PaymentMethod {
}
