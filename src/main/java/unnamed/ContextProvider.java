/*
 * Provider that builds one of three values from the Context held in a ContextHolder, chosen by
 * kind.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import unnamed.LibraryParts.BackendDependencies;
import unnamed.LibraryParts.EventsStore;

public final class ContextProvider implements ValueProvider {
    
    public final byte kind;
    public final ContextHolder handle;

    public ContextProvider(ContextHolder storeHandle, byte b) {
        this.kind = b;
        this.handle = storeHandle;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 builds backend dependencies over the context, using a new wall clock
                // and a new uptime clock.
                Context context = (Context) this.handle.context;
                return new BackendDependencies(context, 
                    new WallTimeClock(), 
                    new UptimeClock(), (byte) 9);
                
            case 1:
                Object packageName = ((Context) this.handle.context).getPackageName();
                // A null package name is refused with NullPointerException.
                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;

            default:
                Context context2 = (Context) this.handle.context;
                // The default kind builds an EventsStore over the context, named by the events
                // string and typed by EventsStore.TYPE.
                String str = "com.google.android.datatransport.events";
                byte type = EventsStore.TYPE;
                return new EventsStore(type, context2, str);
        }
    }
}
