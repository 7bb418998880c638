/* The payment SDK's API client, as its holders keep it. */
package unnamed;

public final class ApiClient {
}
