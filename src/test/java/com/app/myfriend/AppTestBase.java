/*
 * What every screen test shares: the server stand-in on this machine with empty storage, the app
 * booted by Robolectric, and helpers to open screens by the app's own intents, let time pass and
 * follow the screen the app opens next.
 */
package com.app.myfriend;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(8765);
        deviceOnline();
        _app.launchCount = 0;
        _app.blockShown = false;
    }

    @After
    public void stopServer() {
        _app.getRequestQueue().cancelAll(this);
        server.stop();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Lets the main looper and the network run until the condition holds (5 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app asked to open next, waiting for it. */
    protected static Intent nextScreen() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no screen was opened", next[0]);
        return next[0];
    }

    private static NetworkInfo network;

    protected static void offline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The device's network as a connected phone has it: an active network with internet. */
    public static void deviceOnline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    protected static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(network);
    }

    /** The sheet on top, or null. */
    protected static Dialog sheet() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }
}
