/*
 * Reports one result code and its data to an AssetPackLoader's listener, on the loader's
 * executor.
 */
package unnamed;

import java.io.Serializable;

public final class NotifyTask implements Runnable {
    public final AssetPackLoader loader;
    public final int code;
    public final Serializable data;

    public NotifyTask(AssetPackLoader loader, int code, Serializable data) {
        this.loader = loader;
        this.code = code;
        this.data = data;
    }

    @Override
    public final void run() {
        loader.listener.onEvent(code, data);
    }
}
