/*
 * Lazily creates, once per instance, a value held in the volatile diskCache field. getDiskCache
 * builds an on-disk image cache under the app cache directory, while get pulls a value from the
 * delegate source. Both methods use double-checked locking on this, so concurrent callers share
 * one instance and later calls skip the lock. Because the two methods fill the same field,
 * whichever runs first decides what the other returns.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ImageDiskCacheProvider implements ValueSource {

    public volatile Object diskCache;
    public final Object delegateSource;

    public ImageDiskCacheProvider() {
        this.delegateSource = new CopyOnWriteArraySet<>();
    }

    public final DiskCacheHandle getDiskCache() {
        if ((DiskCacheHandle) diskCache == null) {
            synchronized (this) {
                if ((DiskCacheHandle) diskCache == null) {
                    File diskCacheDir;
                    // If the cache directory is unavailable, or the subdirectory can be neither
                    // found nor created, paymentComponents stays null and the TypedHandler below
                    // is used instead.
                    File cacheDir = ((ContextHolder) ((TracerMeta) delegateSource).source).context.getCacheDir();
                    if (cacheDir == null) {
                        diskCacheDir = null;
                    } else {
                        diskCacheDir = new File(cacheDir, "image_manager_disk_cache");
                    }
                    PaymentComponents paymentComponents = null;
                    if (diskCacheDir != null) {
                        if (diskCacheDir.isDirectory() || diskCacheDir.mkdirs()) {
                            paymentComponents = new PaymentComponents();
                            paymentComponents.registry = new BackendFactoryRegistry((byte) 14);
                            paymentComponents.directory = diskCacheDir;
                            paymentComponents.pairHolder = new PairHolder((byte) 7);
                        }
                    }
                    diskCache = paymentComponents;
                }
                // This fallback means getDiskCache never returns null.
                if ((DiskCacheHandle) diskCache == null) {
                    diskCache = new TypedHandler((byte) 6);
                }
            }
        }
        return (DiskCacheHandle) diskCache;
    }

    @Override
    public final Object get() {
        if (diskCache == null) {
            synchronized (this) {
                if (diskCache == null) {
                    Object holderValue = ((ValueSource) delegateSource).get();
                    // A null from the delegate is rejected here, so the field is never left null
                    // after get returns.
                    ArgumentChecks.checkNotNull(holderValue, "Argument must not be null");
                    diskCache = holderValue;
                }
            }
        }
        return diskCache;
    }

    public ImageDiskCacheProvider(Object delegateSource) {
        this.delegateSource = delegateSource;
    }
}
