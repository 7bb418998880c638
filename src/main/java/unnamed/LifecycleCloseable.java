/*
 * Closeable bound to ON_DESTROY, whose close declares no IOException.
 */
package unnamed;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleListener, ItemArrayProvider {

    @Override
    @OnLifecycle(LifecycleEvent.ON_DESTROY)
    void close();
}
