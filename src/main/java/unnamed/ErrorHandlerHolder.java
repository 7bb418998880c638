/*
 * Wraps one HttpClientFactory so that it can be handed to code that logs errors.
 */
package unnamed;

public final class ErrorHandlerHolder {

    public final HttpClientFactory errorHandler;

    public ErrorHandlerHolder(HttpClientFactory errorHandler) {
        this.errorHandler = errorHandler;
    }
}
