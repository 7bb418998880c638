/* The purchase type of a payment SDK purchase request (DefaultSingleton is the default one). */
package unnamed;

public interface PurchaseType2 {
}
