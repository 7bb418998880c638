/* The payment SDK's SBP (fast payment system) payment method. */
package unnamed;

public final class SbpPayment implements PaymentMethod {
}
