/*
 * The crash tracer's HTTP settings for a Context, with the tracer components (event and drop
 * stores) reached through it.
 */
package unnamed;

import android.content.Context;

import unnamed.TracerLite.TracerComponents;

public final class HttpConfig {
    public final Context context;
    public TracerComponents components;

    public HttpConfig(Context context) {
        this.context = context;
    }
}
