/*
 * Handle of the payment SDK's Rx-like library: dispose() stops the work or subscription it stands
 * for.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
