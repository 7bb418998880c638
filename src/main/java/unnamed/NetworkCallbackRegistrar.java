/*
 * Ties one ConnectivityListener to the shared ConnectivityMonitor over a lifecycle. start adds the
 * listener and asks the monitor to register. stop removes it and unregisters the network callback
 * once no listeners remain. Both run under the monitor's lock, so the listener set and the
 * registered flag change together.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class NetworkCallbackRegistrar implements LifecycleListener {
    public final Context context;
    public final ConnectivityListener listener;

    public NetworkCallbackRegistrar(Context context, ConnectivityListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public final void stop() {
        ConnectivityMonitor monitor = ConnectivityMonitor.getInstance(this.context);
        synchronized (monitor) {
            ((HashSet) monitor.listeners).remove(this.listener);
            if (monitor.registered && ((HashSet) monitor.listeners).isEmpty()) {
                MessagingAutoInit messagingAutoInit = (MessagingAutoInit) monitor.callbackHolder;
                ((ConnectivityManager) ((LazyValue) messagingAutoInit.value).get()).unregisterNetworkCallback((ConnectivityCallback) messagingAutoInit.owner);
                // Resetting the flag lets a later start register the callback again.
                monitor.registered = false;
            }
        }
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void start() {
        ConnectivityMonitor monitor = ConnectivityMonitor.getInstance(this.context);
        synchronized (monitor) {
            ((HashSet) monitor.listeners).add(this.listener);
            monitor.register();
        }
    }
}
