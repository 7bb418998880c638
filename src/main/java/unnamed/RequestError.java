/*
 * A failed request, handed to the request's error listener. The nested kinds are the failures the
 * network reports: TransientError (timeouts, auth, server and network errors, the retryable
 * ones), ClientError (other 4xx replies) and NoConnectionError (no reply at all).
 */
package unnamed;

public class RequestError extends Exception {
    public RequestError() {
    }

    public RequestError(Throwable cause) {
        super(cause);
    }

    public static final class TransientError extends RequestError {
    }

    public static final class ClientError extends RequestError {
    }

    public static final class NoConnectionError extends RequestError {
        public NoConnectionError(Throwable cause) {
            super(cause);
        }
    }
}
