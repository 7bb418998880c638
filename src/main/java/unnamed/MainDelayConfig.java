/*
 * Holds a flag fixed at 0. During class initialization it reads the kotlinx.coroutines.main.delay
 * system property and, based on it, reads either the background executor or the default and main
 * coroutine dispatchers.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import unnamed.CoroutineParts.BackgroundExecutor;
import unnamed.CoroutineParts.SystemProps;

public abstract class MainDelayConfig {
    public static final int mainDelayFlag;

    static {
        mainDelayFlag = 0;
        int propsFlag = SystemProps.availableProcessors;
        String value = null;
        try {
            // A SecurityException leaves the value null, which counts the same as a property not
            // set to true.
            value = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        // The looked-up dispatchers are only read, never stored.
        if (value != null ? !Boolean.parseBoolean(value) : true) {
            BackgroundExecutor executor = BackgroundExecutor.INSTANCE;
        } else {
            // Reached only when Boolean.parseBoolean reads the property as true, ignoring case, so
            // "TRUE" counts but "yes" does not.
            CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
            MainCoroutineDispatcher immediate = mainDispatcher.getImmediate();
            if (mainDispatcher == null) {
                BackgroundExecutor executor = BackgroundExecutor.INSTANCE;
            }
        }
    }
}
