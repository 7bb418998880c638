/*
 * The HTTP stack under the network: executeRequest sends a request over HttpURLConnection with
 * the request's timeout and the extra headers, and a POST body as form-encoded UTF-8. readBody
 * reads a reply body through the byte pool, and notModified turns a 304 into the cached entry's
 * reply.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends one request and turns the reply into an HttpResponse, then helps read and map that reply.
 * executeRequest sets up an HttpURLConnection from the request and writes a POST body when there
 * is one. It then collects the status, every header value and, unless the status carries no body,
 * the reply stream. readBody drains that stream into a byte array through a pooled buffer and
 * closes it. notModified answers a 304 from the request's cacheEntry when it has one.
 */
public final class UrlStack {
    public static HttpResponse executeRequest(NetworkRequest request, Map<String, String> additionalHeaders) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        // The same value bounds both the connect wait and the read wait.
        int timeout = request.retryPolicy.size;
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // Only method 1 becomes a POST; other values keep HttpURLConnection's default GET. A null
        // body sends a POST with no body and no Content-Type.
        if (request.method == 1) {
            connection.setRequestMethod("POST");
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
        }
        int status = connection.getResponseCode();
        if (status == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
        List<Header> headers = new ArrayList<>();
        // The null key holds the status line and is skipped. A header with several values becomes
        // one Header per value, so repeated headers are all kept.
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            if (field.getKey() != null) {
                for (String value : field.getValue()) {
                    headers.add(new Header(field.getKey(), value));
                }
            }
        }
        // 1xx, 204 and 304 replies carry no body.
        InputStream body = null;
        // For example, 200 and 404 open a stream, while 150, 204 and 304 leave body null.
        if ((status < 100 || status >= 200) && status != 204 && status != 304) {
            try {
                body = connection.getInputStream();
            } catch (IOException e) {
                // Statuses of 400 and up make getInputStream throw, so their body comes from the
                // error stream.
                body = connection.getErrorStream();
            }
        }
        return new HttpResponse(status, headers, connection.getContentLength(), body);
    }

    public static byte[] readBody(InputStream body, int contentLength, BytePool pool) throws IOException {
        // A length of -1 (unknown) starts the buffer at 256 bytes; a length of 5000 starts it at
        // 5000.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(Math.max(contentLength, 256));
        byte[] buffer = pool.getBuf(1024);
        try {
            int count;
            while ((count = body.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            body.close();
            pool.returnBuf(buffer);
        }
    }

    public static NetworkResponse notModified(NetworkRequest request, List headers) {
        DiskCache.Entry entry = request.cacheEntry;
        if (entry == null) {
            return new NetworkResponse(null, true, headers);
        }
        return new NetworkResponse(entry.data, true, entry.headers);
    }
}
