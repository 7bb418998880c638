/*
 * Supplies data store pieces chosen by kind. Kind 0 reads the data of the store held in storeLazy,
 * and any other kind creates a new DataStoreImpl for a file. Creation records the file's canonical
 * path in the shared DataStoreFiles.activePaths set under DataStoreFiles.LOCK, so a second store
 * for the same file is refused. Checked exceptions from file access leave invoke unwrapped.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class DataStoreSupplier extends LambdaBase implements Completer {

    public final byte kind;
    public final StoreHolder holder;

    public DataStoreSupplier(StoreHolder holder, byte kind) {

        super(0);

        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {

        try {

            switch (this.kind) {

                case 0: {

                    Lazy getStore = this.holder.storeLazy;

                    // Reading data makes storeLazy produce its store first if it has not yet.
                    return ((DataStoreImpl) getStore.getValue()).data;
                }

                default: {

                    StoreHolder holder = this.holder;

                    DataStoreFiles store = holder.store;

                    boolean exists = false;

                    Completer supplier = store.fileSupplier;

                    Object value = supplier.invoke();

                    // The canonical form makes different spellings of one file the same key, for
                    // example dir/../dir/a.db and dir/a.db. getCanonicalFile can throw
                    // IOException.
                    File canonical = ((File) value).getCanonicalFile();

                    Set stores = DataStoreFiles.activePaths;

                    // Check and add share one lock, so two threads cannot both see the path absent
                    // and both register it.
                    synchronized (DataStoreFiles.LOCK) {

                        String absolutePath = canonical.getAbsolutePath();

                        if (stores.contains(absolutePath)) {
                            exists = true;
                        }

                        if (exists) {

                            String message =

                                    "There are multiple DataStores active for the same file: "

                                            + absolutePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";

                            // For a duplicate path no store is created and the set is left
                            // unchanged.
                            throw new IllegalStateException(message.toString());

                        } else {

                            absolutePath.getClass();

                            stores.add(absolutePath);
                        }
                    }

                    Serializer serializer = store.serializer;

                    // The serializer turns the canonical file into the FileCoordinator. The new
                    // store gets that same file plus DispatchTask kind 1 built on it.
                    FileCoordinator factory = (FileCoordinator) serializer.apply(canonical);

                    DispatchTask handler = new DispatchTask(canonical, (byte) 1);

                    return new DataStoreImpl(canonical, factory, handler);
                }
            }

        } catch (

                Throwable thrown) {

            // rethrow always throws itself. The outer throw only satisfies Java's rule that the
            // method must not fall through.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from getCanonicalFile) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
