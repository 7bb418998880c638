/*
 * Holds one NetworkClient, fixed at construction and read as source.
 */
package unnamed;

public final class NetworkClientHolder {

    public final NetworkClient source;

    public NetworkClientHolder(NetworkClient source) {
        this.source = source;
    }
}
