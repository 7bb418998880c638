/* The payment SDK's network client, as NetworkClientHolder keeps it. */
package unnamed;

public final class NetworkClient {
}
