/*
 * Small androidx internals that ShowKeyboardTask and TaskRunnable run as tasks: a serial executor,
 * the view-state step of a fragment effect, the emoji font loader, the process lifecycle counters
 * and a one-shot runnable holder. Stand-ins written from those two callers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class AndroidxParts {

    /** Runs queued tasks one after another on the wrapped executor; each task runs the next. */
    public static final class SerialExecutor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public final Executor executor;
        public Runnable active;

        public SerialExecutor(Executor executor) {
            this.executor = executor;
        }

        public synchronized void scheduleNext() {
            active = tasks.poll();
            if (active != null) executor.execute(active);
        }
    }

    /** Applies an effect operation's final state: 1 removed, 2 visible, 3 gone, 4 invisible. */
    public static final class ViewStates {
        public static void apply(View view, int state) {
            if (state == 1) {
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            } else {
                view.setVisibility(state == 2 ? View.VISIBLE : state == 3 ? View.GONE : View.INVISIBLE);
            }
        }
    }

    public interface LoadCallback {
        void onLoaded(MetadataRepo metadata);

        void onFailed(Throwable error);
    }

    /** The emoji font and its mapped metadata. */
    public static final class MetadataRepo {
        public final Typeface typeface;
        public final ByteBuffer metadata;

        public MetadataRepo(Typeface typeface, ByteBuffer metadata) {
            this.typeface = typeface;
            this.metadata = metadata;
        }
    }

    /** Fetches the emoji font named by a font request and reports it to its callback. */
    public static final class FontMetadataLoader {
        public final Object lock = new Object();
        public final Context context;
        public final FontRequest request;
        public LoadCallback callback;

        public FontMetadataLoader(Context context, FontRequest request) {
            this.context = context;
            this.request = request;
        }

        public FontInfo fetchFont() throws Exception {
            FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
            FontInfo[] fonts = result.getFonts();
            if (result.getStatusCode() != 0 || fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            return fonts[0];
        }

        public void cleanUp() {
            synchronized (lock) {
                callback = null;
            }
        }
    }

    /** The app process's lifecycle, moved on by counts of started and resumed activities. */
    public static final class ProcessLifecycleTracker implements LifecycleOwner {
        public final LifecycleRegistry registry = new LifecycleRegistry(this);
        public int startedCount, resumedCount;
        public boolean pauseSent = true, stopSent = true;

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    public static final class PendingRunnableHolder {
        public Runnable pending;
    }
}
