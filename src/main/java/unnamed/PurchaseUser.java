/* The user a payment SDK purchase result names. */
package unnamed;

public final class PurchaseUser {
}
