/*
 * A backend is built on first request from the factory the registry finds for the name, handed the
 * shared context, both dispatchers and that name, and kept in a map for every later request.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.HashMap;

import unnamed.LibraryParts.BackendDependencies;
import unnamed.LibraryParts.BackendFactoryRegistry;

/**
 * Creates {@link Backend} instances through the factory found for a name and caches them, so a
 * backend is created only once per name.
 */
public final class BackendCache {

    public final BackendFactoryRegistry factoryRegistry;
    public final HashMap<String, TransportBackend> backends = new HashMap<>();
    public final BackendDependencies backendDependencies;

    public BackendCache(Context context, BackendDependencies backendDependencies) {
        // The registry is created once here from the context and the byte value passed with it.
        this.factoryRegistry = new BackendFactoryRegistry(context, (byte) 26);
        this.backendDependencies = backendDependencies;
    }

    /**
     * Gets the {@link Backend} instance corresponding to the given name
     *
     * @param name the name of the {@link Backend}.
     * @return The cached or newly created {@link Backend}, null if no factory exists for the name
     */
    public synchronized TransportBackend getBackend(String name) {
        // containsKey is used instead of a null check on get, so whatever create returned, even
        // null, is returned again without a second create.
        if (backends.containsKey(name)) {
            return backends.get(name);
        }

        final CctBackendFactory factory = factoryRegistry.getFactory(name);
        if (factory == null) {
            return null;
        }

        final TransportBackend backend = factory.create(CreationContext.create(
                (Context) backendDependencies.context,
                (Clock) backendDependencies.blockingDispatcher,
                (Clock) backendDependencies.backgroundDispatcher,
                name
        ));
        backends.put(name, backend);
        return backend;
    }

}
