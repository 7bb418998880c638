/* The result of a payment SDK purchase (ProductPurchaseSuccess). */
package unnamed;

public abstract class PurchaseResult {
}
