/*
 * Holds one ApiClient reference, fixed at construction.
 */
package unnamed;

public final class SourceWrapper2 {
    public final ApiClient source;

    public SourceWrapper2(ApiClient apiClient) {
        this.source = apiClient;
    }
}
