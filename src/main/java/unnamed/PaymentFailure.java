/* A payment SDK payment result that failed (ValidationError). */
package unnamed;

public interface PaymentFailure {
}
