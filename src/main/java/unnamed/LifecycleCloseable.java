/*
 * Closeable bound to ON_DESTROY, whose close declares no IOException.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, ItemArrayProvider {

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
