/* What a payment SDK payment is for (ProductInfo). */
package unnamed;

public interface PaymentSubject {
}
