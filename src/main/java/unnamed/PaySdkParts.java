/*
 * Small payment SDK internals that ShowKeyboardTask and TaskRunnable run as tasks: listener
 * registration, a scheduled check, callback registration and its image loader's request.
 * Stand-ins written from those two callers.
 */
package unnamed;

import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PaySdkParts {

    /** Receives the current listener set and its replacement, which it may change. */
    public interface RegistryCallback {
        void onUpdate(Object current, Object updated);
    }

    /** A listener set replaced as a whole on every change. */
    public static final class ListenerRegistry {
        public volatile Set<Object> listeners = Collections.emptySet();

        public synchronized void update(RegistryCallback callback) {
            Set<Object> updated = new LinkedHashSet<>(listeners);
            callback.onUpdate(listeners, updated);
            listeners = updated;
        }
    }

    public abstract static class ListenerOwner {
        public final ListenerRegistry registry = new ListenerRegistry();

        public static void applyListener(Listener listener, ListenerOwner owner, Object current, Object updated) {
            ((Set<Object>) updated).add(listener);
        }
    }

    public static final class ListenerOwnerImpl extends ListenerOwner {
    }

    public static final class ScheduledCheck {
        public Runnable check;

        public static void perform(ScheduledCheck scheduled) {
            if (scheduled.check != null) scheduled.check.run();
        }
    }

    public interface CallbackHost {
        void register(Runnable callback);
    }

    public static final class CallbackComponents {
        public CallbackHost callbackHost;
    }

    public interface TaskOwner {
    }

    public interface ImageLoadCallback {
    }

    /** An image to show in a view once loaded, if the view still waits for the same url. */
    public static final class ImageLoadRequest {
        public final WeakReference<ImageView> view;
        public final String url;
        public Object drawable;

        public ImageLoadRequest(ImageView view, String url) {
            this.view = new WeakReference<>(view);
            this.url = url;
        }

        public ImageView getImageView() {
            return view.get();
        }
    }
}
