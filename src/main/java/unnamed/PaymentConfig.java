/* The payment SDK's payment config, as ConfigHolder keeps it. */
package unnamed;

public final class PaymentConfig {
}
