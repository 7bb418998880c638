/* A record of the payment SDK's payment history (PaymentHistoryRecord). */
package unnamed;

public abstract class BaseRecord {
}
