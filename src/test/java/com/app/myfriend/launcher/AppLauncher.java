/*
 * The program's start under Robolectric (mvn -q test -Dtest=AppLauncher): the server stand-in listens on this machine, _app boots,
 * the manifest's launcher activity opens, and every screen the app then opens is followed; each
 * screen's view tree is printed and a PNG screenshot written to target/screens/.
 * Run with -Doffline=true to start with no network (the splash screen's retry sheet).
 */
package com.app.myfriend.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import com.app.myfriend.AppTestBase;

import server.BackendServer;

/**
 * Native graphics mode lets root.draw in show paint real pixels into the saved PNGs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Started before any activity so the app's first requests find it; the finally block stops
        // it even when a step throws.
        BackendServer server = BackendServer.start(8765);
        try {
            AppTestBase.deviceOnline();
            // Only -Doffline=true (in any case) turns this on, and it must come after deviceOnline
            // so that the cleared network is what the app sees.
            if (Boolean.getBoolean("offline")) {
                ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
                shadowOf(cm).setActiveNetworkInfo(null);
            }
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // setup() takes the activity through create, start, resume and visible, so its views
            // are laid out before show reads their size.
            Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
            // At most five screens are followed; a screen that starts no further activity ends the
            // loop.
            for (int screen = 0; activity != null && screen < 5; screen++) {
                Intent next = null;
                // Up to 400 rounds, each sleeping 10 ms of real time for background threads and
                // advancing the main looper 50 ms: at most about 4 s of sleeping and 20 s of
                // looper time per screen.
                for (int i = 0; i < 400 && next == null; i++) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                    // getNextStartedActivity removes the intent it returns, so each started intent
                    // is taken once.
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                show(activity);
                if (next == null) break;
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root, "  ");
        // getShownDialogs also lists dialogs already dismissed, hence the isShowing check; dialogs
        // are printed but not drawn into the PNG.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("  [sheet]");
                print(dialog.getWindow().getDecorView(), "    ");
            }
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // createBitmap rejects a zero width or height, which a root that was never laid out would
        // give, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A screen opened twice overwrites its earlier PNG, since the file is named by the
        // activity class.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view, String indent) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
