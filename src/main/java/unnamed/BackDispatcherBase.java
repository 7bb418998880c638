/*
 * Base of a back-invoked callback registration on one platform OnBackInvokedDispatcher at one
 * priority (BackInvokedDispatcherCompat).
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public abstract class BackDispatcherBase {
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;

    public BackDispatcherBase(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
    }
}
