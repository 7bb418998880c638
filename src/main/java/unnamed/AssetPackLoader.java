/*
 * Holds what is needed to read a named asset file on the running Android version and report
 * progress through an executor. The constructor picks a version-specific checksum array,
 * openAssetStream opens an asset for reading, and post queues a NotifyTask on the executor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetPackLoader {
    public boolean closed = false;
    public final Executor executor;
    public final File file;
    public final EventSink listener;
    public final String name;
    public final byte[] checksum;
    public byte[] digest;
    public DexChunk[] chunks;

    public AssetPackLoader(final AssetManager assetManager, final Executor executor, final EventSink listener, final String name, final File file) {
        this.executor = executor;
        this.listener = listener;
        this.name = name;
        this.file = file;
        byte[] checksum = null;
        // API 31 and newer share one array, 28 to 30 share another, 24 and 25 share one, 26 and 27
        // each have their own, and any other level, such as 23, leaves checksum null.
        if (Build.VERSION.SDK_INT >= 31) {
            checksum = ProfileVersions.FOR_API_31;
        } else {
            switch (Build.VERSION.SDK_INT) {
                case 24:
                case 25:
                    checksum = ProfileVersions.FOR_API_24;
                    break;
                case 30:
                case 29:
                case 28:
                    checksum = ProfileVersions.FOR_API_28;
                    break;
                case 27:
                    checksum = ProfileVersions.FOR_API_27;
                    break;
                case 26:
                    checksum = ProfileVersions.FOR_API_26;
                    break;
            }
        }
        this.checksum = checksum;
    }

    public final FileInputStream openAssetStream(final AssetManager assetManager, final String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            final String message = e.getMessage();
            // A compressed asset cannot be opened as a file descriptor, and that case also signals
            // onComplete; every missing-file case returns null, so callers must check for null.
            if (message != null && message.contains("compressed")) {
                this.listener.onComplete();
            }
            return null;
        }
    }

    public final void post(final int code, final Serializable serializable) {
        // The task runs on the executor, not on the caller's thread unless the executor runs tasks
        // inline.
        this.executor.execute(new NotifyTask(this, code, serializable));
    }
}
