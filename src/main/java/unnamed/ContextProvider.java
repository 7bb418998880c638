/*
 * Provider that builds one of three values from the Context held in a DataStoreHandle, chosen by
 * kind.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements ValueProvider {
    
    public final byte kind;
    public final DataStoreHandle handle;

    public ContextProvider(DataStoreHandle storeHandle, byte b) {
        this.kind = b;
        this.handle = storeHandle;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 builds backend dependencies over the context, using a new
                // ProviderRegistry and a new Mapper.
                Context context = (Context) this.handle.context;
                return new BackendDependencies(context, 
                    new ProviderRegistry((byte) 13), 
                    new Mapper((byte) 12), (byte) 9);
                
            case 1:
                Object packageName = ((Context) this.handle.context).getPackageName();
                // A null package name is reported through Bug.report, and the method then returns
                // null.
                if (packageName == null) {
                    Bug.report("Cannot return null from a non-@Nullable @Provides method");
                    return null;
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
