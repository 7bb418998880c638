/* An event of a payment SDK payment (PaymentFinished). */
package unnamed;

public interface PaymentEvent {
}
