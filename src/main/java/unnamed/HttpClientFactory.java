/* The payment SDK's HTTP client factory, as ErrorHandlerHolder keeps it; it logs the SDK's errors. */
package unnamed;

import android.util.Log;

public final class HttpClientFactory {

    public static void logError(HttpClientFactory factory, Exception error) {
        Log.e("RuStorePay", error.getMessage(), error);
    }
}
