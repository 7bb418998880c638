/*
 * GET request whose reply goes to its listener as text.
 */
package unnamed;

public final class TextRequest extends NetworkRequest {
    public TextRequest(String url, Listener listener, ErrorListener errorListener) {
        super(0, url, listener, errorListener);
    }
}
