/*
 * Supplies a value derived from a context, chosen by kind: 21 is the request cache folder,
 * "volley" under the context's cache dir.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ContextSupplier {
    public final Context context;
    public final byte kind;

    public ContextSupplier(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    public final Object get() {
        return new File(context.getCacheDir(), "volley");
    }
}
