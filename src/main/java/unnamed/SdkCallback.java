/* A callback of the payment SDK; NoOpCallback is the one that does nothing. */
package unnamed;

public interface SdkCallback {
}
