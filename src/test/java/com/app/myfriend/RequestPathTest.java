/*
 * The request path every job rests on (_app.sendRequest through the app's queue),
 * against a small server the test starts on 127.0.0.1 at the app's port.
 */
package com.app.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
    /**
     * Stopped by stop() after each test; it stays null in a test that calls send before serve, so
     * stop() must skip it.
     */
    HttpServer http;
    String body, contentType;
    /**
     * Held replies block on this latch until the test counts it down; JUnit makes a new instance
     * per test, so each test gets an unreleased latch.
     */
    final CountDownLatch release = new CountDownLatch(1);

    void serve(String reply, boolean hold) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        http.createContext("/", exchange -> {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            try {
                // Holding keeps the request in flight, so the test can act after the server has
                // read it but before any reply arrives.
                if (hold) release.await();
            } catch (InterruptedException ignored) {
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        http.start();
    }

    @After
    public void stop() {
        if (http != null) http.stop(0);
    }

    /**
     * Slot 0 starts as the literal "none" and is compared by reference, so a null reply can be
     * told apart from no reply yet; slot 1 records the thread that ran the callback.
     */
    Object[] send(Object tag) {
        Object[] got = {"none", null};
        HashMap params = new HashMap();
        params.put("action", "list");
        // Cyrillic text, spaces and an ampersand check that the value is UTF-8 form-encoded and
        // cannot split into a second field.
        params.put("text", "Привет & пока");
        _app.sendRequest(tag, R.string.app_php_rating_v2, params, response -> {
            got[0] = response;
            got[1] = Thread.currentThread();
        });
        return got;
    }

    @Test
    public void requestIsAFormPostAndTheReplyReachesTheMainThread() throws Exception {
        serve("{\"ok\":true,\"name\":\"Анна\"}", false);
        Object[] got = send(this);
        AppTestBase.waitFor(() -> got[0] != "none");
        assertEquals("Анна", ((JSONObject) got[0]).optString("name"));
        assertSame(Looper.getMainLooper().getThread(), got[1]);
        assertTrue(contentType.startsWith("application/x-www-form-urlencoded"));
        assertTrue(body.contains("text=%D0%9F%D1%80%D0%B8%D0%B2%D0%B5%D1%82+%26+%D0%BF%D0%BE%D0%BA%D0%B0"));
        // userid is not among the params given to send, so the request path must add it.
        assertTrue(body.contains("userid=" + _app.userId));
    }

    @Test
    public void failuresGiveNull() throws Exception {
        // serve has not run yet, so nothing listens on the port and the connection fails.
        Object[] nothingListening = send(this);
        AppTestBase.waitFor(() -> nothingListening[0] != "none");
        assertNull(nothingListening[0]);
        serve("not json", false);
        Object[] notAnObject = send(this);
        AppTestBase.waitFor(() -> notAnObject[0] != "none");
        assertNull(notAnObject[0]);
    }

    @Test
    public void cancelAllStopsAPendingCallback() throws Exception {
        serve("{\"ok\":true}", true);
        Object tag = new Object();
        Object[] got = send(tag);
        // A non-null body means the server has read the request and is holding it, so the cancel
        // hits a request in flight.
        AppTestBase.waitFor(() -> body != null);
        _app.getRequestQueue().cancelAll(tag);
        release.countDown();
        AppTestBase.waitFor(() -> got[0] != "none");
        // The reply was sent once released, but the cancelled request never calls back, so the
        // sentinel stays in place.
        assertEquals("none", got[0]);
    }
}
