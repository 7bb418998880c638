/*
 * Starts the program in its host: runs AppLauncher (Robolectric boots _app, opens the launcher
 * screen and follows the screens it opens) through JUnit, with the server stand-in running.
 */
package com.app.myfriend.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public class Main {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
