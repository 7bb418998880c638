/*
 * POST request answered as text. Kind 0 sends its payload string as the body (the crash report);
 * kind 1 sends a map of params form-encoded in UTF-8.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Builds the body afresh on each getBody call, choosing by kind; the method code 1, the url and
 * both listeners go to NetworkRequest unchanged.
 */
public final class PostRequest extends NetworkRequest {
    public final Object payload;
    public final byte kind;

    public PostRequest(String url, Listener listener, ErrorListener errorListener, Object payload, byte kind) {
        super(1, url, listener, errorListener);
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final byte[] getBody() {
        try {
            // Any kind other than 0 takes the map path, so the payload must be a String for kind 0
            // and a Map otherwise, or the cast throws ClassCastException.
            if (kind == 0) {
                return ((String) payload).getBytes("UTF-8");
            }
            StringBuilder body = new StringBuilder();
            for (Map.Entry param : (Iterable<Map.Entry>) ((Map) payload).entrySet()) {
                // The separator goes only between pairs, in the map's iteration order: {a=1, b=x
                // y} gives a=1&b=x+y, and an empty map gives an empty body.
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(String.valueOf(param.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
            return body.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
