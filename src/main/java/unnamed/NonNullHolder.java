/*
 * Wraps an ApiClient; the constructor throws NullPointerException when the client is null.
 */
package unnamed;

public final class NonNullHolder {
    public final ApiClient client;

    public NonNullHolder(ApiClient apiClient) {
        if (apiClient != null) {
            this.client = apiClient;
            return;
        }
        throw null;
    }
}
