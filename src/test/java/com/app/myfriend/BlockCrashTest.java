/*
 * The block screen a blocked reply opens (and its restored mode), and the crash screen
 * the crash catcher opens after an uncaught exception.
 */
package com.app.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;

import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

/**
 * Drives the block and crash screens through Robolectric against the local test server. A blocked
 * account is made on the server, and MainActivity is set up so its calls get a blocked reply. The
 * block screen the app then asks for is built from that intent, while restore mode is opened
 * straight from an intent with the restore extra. For crashes, the crash library's provider
 * installs its uncaught-exception handler and a security manager catches the exit. The crash
 * screen's report is then checked on the server.
 */
public class BlockCrashTest extends AppTestBase {

    private static String shown(BlockActivity block, int id) {
        return ((TextView) block.findViewById(id)).getText().toString();
    }

    /** The block screen the app opens when the server answers MainActivity's first calls with blocked. */
    private ActivityController<BlockActivity> blockedWith(String reason) {
        // The reason is stored as given, padding included, so the screen's trimming and its
        // handling of a blank reason can be checked.
        server.blockAccountForTest(_app.userId, reason);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = nextScreen();
        // leaving the main screen cancels its other requests, so no later reply opens a block screen
        main.pause().stop().destroy();
        assertEquals(BlockActivity.class.getName(), next.getComponent().getClassName());
        // The flag is set once the block screen is asked for. The test below expects it cleared
        // again when that screen is destroyed.
        assertTrue(_app.blockShown);
        return Robolectric.buildActivity(BlockActivity.class, next).setup();
    }

    @Test
    public void blockedAccountSeesTheReasonAndLeaves() {
        ActivityController<BlockActivity> screen = blockedWith("  Спам в сообщениях  ");
        BlockActivity block = screen.get();
        // The padded reason comes back trimmed, with its caption shown.
        assertEquals("Спам в сообщениях", shown(block, R.id.tv_block_reason));
        assertEquals(View.VISIBLE, block.findViewById(R.id.tv_block_reason_cap).getVisibility());
        // the other replies that say blocked open no second block screen
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(block.findViewById(R.id.button_block_exit));
        assertTrue(block.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        screen.destroy();
        // Destroying the block screen clears the flag, which lets the next blockedWith call open a
        // second one.
        assertFalse(_app.blockShown);
        // a blank reason shows the default text; back leaves as the button does
        block = blockedWith(" ").get();
        assertEquals(block.getString(R.string.l_block_default), shown(block, R.id.tv_block_reason));
        block.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(block.isFinishing());
    }

    @Test
    public void restoredAccountRestartsFromTheSplashScreen() {
        Intent restored = new Intent(RuntimeEnvironment.getApplication(), BlockActivity.class).putExtra("restore", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        _app.userName = "Вера";
        ActivityController<BlockActivity> leaving = Robolectric.buildActivity(BlockActivity.class, restored).setup();
        BlockActivity block = leaving.get();
        // Restore mode swaps the icon, title and text, and hides the reason caption.
        assertEquals("✓", shown(block, R.id.tv_block_icon));
        assertEquals(block.getString(R.string.l_restore_title), shown(block, R.id.tv_block_title));
        assertEquals(block.getString(R.string.l_restore_text), shown(block, R.id.tv_block_reason));
        assertEquals(View.GONE, block.findViewById(R.id.tv_block_reason_cap).getVisibility());
        click(block.findViewById(R.id.button_block_exit));
        assertTrue(block.isFinishing());
        Intent restart = nextScreen();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Android's order: the leaving screen pauses, the splash is created, then the leaving screen stops
        leaving.pause();
        SplashActivity started = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        leaving.stop();
        // The splash is still alive after the leaving screen stops, and it goes on to open
        // MainActivity.
        assertFalse(started.isFinishing());
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        BlockActivity again = open(BlockActivity.class, restored);
        again.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(again.isFinishing());
        Intent splash = nextScreen();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Back leaves the same way the button does, with the splash intent clearing the task.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** Runs what ends the process (the crash library exits after it starts the next screen), stopping at the exit. */
    private static void untilExit(Runnable action) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing here ends the exit call inside the action, and the status reaches the
                // caller through the message.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            fail("the process did not end");
        } catch (SecurityException exit) {
            // The crash library's exit is expected with status 10.
            assertEquals("exit 10", exit.getMessage());
        } finally {
            // The manager is removed even when the action fails, so it does not outlive this call.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void crashOpensTheCrashScreenWhichReportsOnceAndRestarts() {
        Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
        // Setting up this provider replaces the default uncaught-exception handler with the crash
        // library's handler, which the next call invokes.
        Robolectric.setupContentProvider(CaocInitProvider.class);
        WelcomeActivity welcome = open(WelcomeActivity.class);
        try {
            untilExit(() -> Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), new IllegalStateException("boom in welcome " + "x".repeat(4000))));
        } finally {
            // The handler saved above is restored so that later tests do not run under the crash
            // library.
            Thread.setDefaultUncaughtExceptionHandler(system);
        }
        assertTrue(welcome.isFinishing());
        Intent crash = nextScreen();
        assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());
        // offline nothing is sent, and a re-created screen sends nothing; online the first creation sends once
        offline();
        ActivityController<CrashActivity> unsent = Robolectric.buildActivity(CrashActivity.class, crash).setup();
        online();
        unsent.recreate();
        CrashActivity screen = open(CrashActivity.class, crash);
        assertFalse(screen.isFinishing());
        waitFor(() -> !server.crashReportsForTest().isEmpty());
        idle();
        assertEquals(1, server.crashReportsForTest().size());
        String report = server.crashReportsForTest().get(0);
        // The long message shows that the report is cut to exactly 3000 characters and keeps the
        // start of the exception.
        assertEquals(3000, report.length());
        assertTrue(report.contains("IllegalStateException: boom in welcome"));
        screen.getOnBackPressedDispatcher().onBackPressed();
        // Back does not close the crash screen; only the restart button leaves it.
        assertFalse(screen.isFinishing());
        untilExit(() -> screen.findViewById(R.id.button_crush_restart).performClick());
        assertTrue(screen.isFinishing());
        assertEquals(SplashActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void crashScreenWithoutCrashDetailsClosesAtOnce() {
        CrashActivity screen = open(CrashActivity.class);
        // An intent without crash details makes the crash screen finish during its first start.
        assertTrue(screen.isFinishing());
    }
}
