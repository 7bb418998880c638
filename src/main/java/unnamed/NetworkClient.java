/* The payment SDK's network client, as SourceHolder2 keeps it. */
package unnamed;

public final class NetworkClient {
}
