/*
 * The payment SDK's current purchase screen, which its close button closes.
 */
package unnamed;

public interface PurchaseScreen {
    void close();
}
