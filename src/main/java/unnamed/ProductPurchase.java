/* The product purchase a payment SDK purchase result carries. */
package unnamed;

public final class ProductPurchase {
}
