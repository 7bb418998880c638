/*
 * Base of the app's HTTP requests: method (0 GET, 1 POST), url, tag and retry policy, plus the
 * two listeners that cancelAll clears under their locks. Every request here is answered as text,
 * so decoding and delivery live in the base. The queue orders requests by their sequence.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class NetworkRequest implements Comparable<NetworkRequest> {
    public interface Listener {
        void onResponse(String response);
    }

    public interface ErrorListener {
        void onErrorResponse(RequestError error);
    }

    public final int method;
    public final String url;
    public Object tag;
    public Measurement retryPolicy = new Measurement(2500, 1);
    public RequestQueue requestQueue;
    public int sequence;
    /**
     * A stale cached reply, set by the cache dispatcher so that the network can revalidate it.
     */
    public DiskCache.Entry cacheEntry;
    public final Object lock = new Object();
    public boolean canceled;
    public ErrorListener listener;
    public final Object completionLock = new Object();
    public Listener completionListener;

    public NetworkRequest(int method, String url, Listener completionListener, ErrorListener listener) {
        this.method = method;
        this.url = url;
        this.completionListener = completionListener;
        this.listener = listener;
    }

    public void addMarker(String marker) {
        if (NetLog.enabled) {
            NetLog.debug("%s %s", marker, url);
        }
    }

    public byte[] getBody() {
        return null;
    }

    public final String getCacheKey() {
        return method == 0 ? url : method + "-" + url;
    }

    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    /**
     * Decodes the body in the charset that Content-Type names, UTF-8 when it names none.
     */
    public final String parse(NetworkResponse response) {
        String charset = "UTF-8";
        for (Header header : (List<Header>) response.headers) {
            int at = header.value.indexOf("charset=");
            if ("Content-Type".equalsIgnoreCase(header.name) && at >= 0) {
                charset = header.value.substring(at + 8).split(";")[0].trim();
            }
        }
        try {
            return new String(response.data, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(response.data);
        }
    }

    public final void deliverResponse(String response) {
        Listener target;
        synchronized (completionLock) {
            target = completionListener;
        }
        if (target != null) {
            target.onResponse(response);
        }
    }

    public final void deliverError(RequestError error) {
        ErrorListener target;
        synchronized (lock) {
            target = listener;
        }
        if (target != null) {
            target.onErrorResponse(error);
        }
    }

    public final void finish(String marker) {
        addMarker(marker);
        if (requestQueue != null) {
            requestQueue.finish(this);
        }
    }

    @Override
    public final int compareTo(NetworkRequest other) {
        return sequence - other.sequence;
    }
}
