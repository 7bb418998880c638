/*
 * The parts of the crash tracer (the "tracer lite" SDK inside the payment SDK) that
 * ShowKeyboardTask kind 17 and TaskRunnable kind 9 use to build and upload a non-fatal report:
 * its session and settings holders, the store of dropped events, and a small multipart HTTP
 * upload. Stand-ins written from those two callers; the SDK itself is not in the tree.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the crash tracer's session and settings holders, a per-session report limit, a file-backed
 * store of dropped events, and a multipart HTTP upload. A report is sent by collecting form fields
 * and files in a MultipartBuilder, wrapping its parts and a boundary in a MultipartBody inside an
 * UploadRequest, and passing that to HttpClient.execute, which posts it and returns the whole
 * reply as an UploadResponse. DropStore keeps dropped-event counts in a JSON file between reports;
 * its StoreState subclasses record whether those events are unloaded, loaded or being sent, and
 * restore puts unsent ones back. The remaining classes are small helpers the report builder calls:
 * stack-trace text, gzip, preference lookup, device id, connection type and package-name check.
 */
public final class TracerLite {

    public static final class TracerSession {
        public boolean disabled;
        /** Holds TracerOptions, or null when the tracer is not configured. */
        public Lazy options;
        public SessionMeta meta;
        public TracerConfig config;
        public Context context;
        public Lazy libraryInfo;
        public TracerComponents components;
    }

    public static final class TracerOptions {
    }

    public static final class TracerSettings {
    }

    public static final class TracerConfig {
        public TracerSettings settings;
        public Object logger;
    }

    public static final class TracerComponents {
        public Lazy eventStore;
        public Lazy dropStore;
    }

    /** Allows a fixed number of reports per session. */
    public static final class FeatureLimiter {
        /**
         * Reports still allowed in this session; it keeps falling below zero once it is used up.
         */
        public int remaining;

        /**
         * Synchronized so two threads reporting at once cannot both take the last slot.
         */
        public synchronized boolean isLimited() {
            // Post-decrement tests the old value: with remaining 2, calls return false, false,
            // true, true, leaving 0, -1, -2.
            return remaining-- <= 0;
        }
    }

    public static final class TracerBackend {
        public Object session;
        public Object clientHolder;
        public Object meta;
    }

    public static final class ClientHolder {
        public Lazy client;
    }

    public static final class LogBuffer {
        public final LogQueue entries = new LogQueue();
    }

    public static final class LogQueue extends ArrayDeque<Object> {
    }

    /** The session's tags, and the server's reply to an upload. */
    public static final class SessionMeta {
        /**
         * A concurrent map, so tags can be read and written from several threads; like any
         * ConcurrentHashMap it throws NullPointerException on a null key or value.
         */
        public final ConcurrentHashMap<String, String> tags = new ConcurrentHashMap<>();

        public void handleResponse(String contentType, String text) {
            // The reply is only logged at debug level; nothing is parsed from it.
            Log.d("Tracer", "Upload reply (" + contentType + "): " + text);
        }
    }

    public static final class LibraryInfo {
        public String packageName, versionName, buildUuid, environment;
    }

    public static final class SessionIds {
        public static String sessionUuid;
    }

    public static final class TracerDeviceId {
        public static final Object lock = new Object();
        /**
         * Volatile, so an id written by one thread is seen by threads that read it without taking
         * lock.
         */
        public static volatile String deviceId;

        public static String create(Context context) {
            // Context is not read; each call makes a new random id, so a caller that needs a
            // stable id must keep the first one.
            return UUID.randomUUID().toString();
        }
    }

    public static final class ConnectionTypes {
        public static String getConnectionType(Context context) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // No active network, or one that is not connected, gives "NONE"; otherwise the
            // platform's type name, such as "WIFI" or "MOBILE".
            return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
        }
    }

    public static final class Validator {
        public static void check(String packageName) {
            // A null name fails earlier, with NullPointerException from isEmpty.
            if (packageName.isEmpty()) {
                throw new IllegalArgumentException("Empty package name");
            }
        }
    }

    /** Reads a value of the app's default preferences. */
    public static final class PrefsUtils {
        public static String findString(Context context, String key) {
            // The default preferences file is named after the package plus "_preferences"; mode 0
            // is private, and an absent key gives null.
            return context.getSharedPreferences(context.getPackageName() + "_preferences", 0).getString(key, null);
        }
    }

    public static final class StackTraces {
        /**
         * Only error and sb are read: the whole printed trace, causes and suppressed errors
         * included, is appended.
         */
        public static void append(Throwable error, StringBuilder sb, int depth, String prefix, StackTraceElement[] trace,
                                  int common, IdentityHashMap<Throwable, Boolean> seen) {
            StringWriter writer = new StringWriter();
            error.printStackTrace(new PrintWriter(writer));
            sb.append(writer);
        }
    }

    public static final class GzipUtils {
        public static byte[] compress(String text) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The stream must close before toByteArray, since closing writes the gzip trailer;
            // bytes read earlier would be truncated.
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return out.toByteArray();
        }
    }

    public static class StoreState {
    }

    public static final class UnloadedState extends StoreState {
    }

    public static final class LoadedState extends StoreState {
        public final List items;

        public LoadedState(List items) {
            this.items = items;
        }
    }

    public static final class SendingState extends StoreState {
        public final List items;

        public SendingState(List items) {
            this.items = items;
        }
    }

    public static final class UnexpectedStateException extends RuntimeException {
    }

    /** How many events of one kind were dropped, and why. */
    public static final class DropEvent {
        public final String event, reason;
        public final int count;

        public DropEvent(String event, String reason, int count) {
            this.event = event;
            this.reason = reason;
            this.count = count;
        }
    }

    /** Dropped events kept in file as a JSON array until a report sends them. */
    public static final class DropStore {
        public final Object lock = new Object();
        public final File file, sendingFile;
        /**
         * Begins unloaded; restore replaces it while holding lock.
         */
        public StoreState state = new UnloadedState();

        public DropStore(File file, File sendingFile) {
            this.file = file;
            this.sendingFile = sendingFile;
        }

        /**
         * A missing file gives an empty list. Each element needs event, reason and count, or
         * getString and getInt throw JSONException; [{"event":"e","reason":"r","count":3}] yields
         * one DropEvent with count 3. State is left unchanged.
         */
        public List readAll() throws IOException, org.json.JSONException {
            List<DropEvent> items = new ArrayList<>();
            if (file.exists()) {
                JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    items.add(new DropEvent(o.getString("event"), o.getString("reason"), o.getInt("count")));
                }
            }
            return items;
        }

        /** Puts events that could not be sent back, for the next report. */
        public void restore(Collection drops) {
            synchronized (lock) {
                // Moves the in-flight file back to the main name so the next readAll finds those
                // events again.
                sendingFile.renameTo(file);
                // Copies the collection, so later changes by the caller do not reach the stored
                // state.
                state = new LoadedState(new ArrayList(drops));
            }
        }
    }

    public static final class ByteBody {
        public final String contentType;
        public final byte[] bytes;

        public ByteBody(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static final class RequestBodies {
        public static ByteBody create(String contentType, String text) {
            return new ByteBody(contentType, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final class MultipartBuilder {
        /** Each part is {name, file name or null, ByteBody}. */
        public final List<Object[]> parts = new ArrayList<>();

        public MultipartBuilder(byte kind) {
        }

        public void addField(String name, String value) {
            // A null content type makes writeTo leave out the part's Content-Type header.
            addPart(name, null, RequestBodies.create(null, value));
        }

        public void addPart(String name, String fileName, ByteBody body) {
            parts.add(new Object[]{name, fileName, body});
        }
    }

    public static final class MultipartBody {
        public final String boundary;
        public final List<Object[]> parts;

        public MultipartBody(String boundary, List parts) {
            this.boundary = boundary;
            this.parts = parts;
        }

        public void writeTo(OutputStream out) throws IOException {
            StringBuilder head = new StringBuilder();
            for (Object[] part : parts) {
                // The third slot must be a ByteBody, or this cast throws ClassCastException.
                ByteBody body = (ByteBody) part[2];
                // One builder is reused for every part's header, so it is emptied first.
                head.setLength(0);
                // For a field a=1 and boundary B the whole body comes out as --B, CRLF,
                // Content-Disposition: form-data; name="a", a blank line, 1, CRLF, then --B-- and
                // CRLF.
                head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(part[0]).append('"');
                if (part[1] != null) head.append("; filename=\"").append(part[1]).append('"');
                if (body.contentType != null) head.append("\r\nContent-Type: ").append(body.contentType);
                out.write(head.append("\r\n\r\n").toString().getBytes(StandardCharsets.UTF_8));
                out.write(body.bytes);
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            // The closing delimiter is written even with no parts, so an empty body is just this
            // line.
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final class UploadRequest {
        public final String url;
        public final MultipartBody body;

        public UploadRequest(String url, MultipartBody body) {
            this.url = url;
            this.body = body;
        }
    }

    public static final class UploadResponse implements Closeable {
        public final int code;
        public final String message;
        public final ByteBody body;

        public UploadResponse(int code, String message, ByteBody body) {
            this.code = code;
            this.message = message;
            this.body = body;
        }

        /**
         * Nothing to release: the reply body has already been read fully into memory.
         */
        @Override
        public void close() {
        }
    }

    /** Posts an upload and reads the whole reply. */
    public static final class HttpClient {
        public UploadResponse execute(UploadRequest request) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                // Requesting output makes HttpURLConnection send a POST rather than a GET.
                connection.setDoOutput(true);
                // The boundary here must be the one writeTo uses, or the server cannot split the
                // parts.
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + request.body.boundary);
                // The body stream is closed before asking for the response code, which finishes
                // the request.
                try (OutputStream out = connection.getOutputStream()) {
                    request.body.writeTo(out);
                }
                int code = connection.getResponseCode();
                // getInputStream throws IOException for 400 and above, so those replies are read
                // from the error stream; that stream can be null, which leaves the body empty.
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream stream = in) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = stream.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
                    }
                }
                // The content type comes from the reply header and may be null.
                return new UploadResponse(code, connection.getResponseMessage(), new ByteBody(connection.getContentType(), bytes.toByteArray()));
            } finally {
                // Runs on success and on any exception, so the connection is always released.
                connection.disconnect();
            }
        }
    }
}
