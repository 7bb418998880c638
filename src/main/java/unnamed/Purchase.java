/* A purchase of the payment SDK, as Product and ProductInfo carry it. */
package unnamed;

public final class Purchase {
}
