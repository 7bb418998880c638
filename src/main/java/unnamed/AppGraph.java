/*
 * The payment SDK's graph root: one per process, its services built on first use over the
 * application context.
 */
package unnamed;

import com.app.myfriend._app;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppGraph {
    private static AppGraph instance;

    public final Lazy services = LazyKt.lazy(() -> new ServiceContainer(_app.instance));

    public static synchronized AppGraph get() {
        if (instance == null) {
            instance = new AppGraph();
        }
        return instance;
    }
}
