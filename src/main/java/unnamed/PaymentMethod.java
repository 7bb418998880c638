/* A payment method of the payment SDK; it travels to PayActivity as an intent extra. */
package unnamed;

import java.io.Serializable;

public interface PaymentMethod extends Serializable {
}
