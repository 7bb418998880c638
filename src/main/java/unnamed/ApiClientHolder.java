/*
 * Holds one ApiClient reference, fixed at construction.
 */
package unnamed;

public final class ApiClientHolder {
    public final ApiClient source;

    public ApiClientHolder(ApiClient apiClient) {
        this.source = apiClient;
    }
}
