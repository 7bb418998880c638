/*
 * Small Firebase internals that ShowKeyboardTask and TaskRunnable run as tasks: a provider that
 * may be supplied later, a set filled from providers, the in-app service's intent handling and
 * the persisted topic queue. Stand-ins written from those two callers.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inject.Deferred;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

public final class FirebaseParts {

    /** A provider whose delegate is supplied once, after creation. */
    public static final class DeferredProvider {
        public static final ValueProvider EMPTY = () -> null;
        public Deferred.DeferredHandler handler;
        public ValueProvider delegate = EMPTY;
    }

    /** A set built from providers; until it is built, providers wait in pendingProviders. */
    public static final class LazySetProvider {
        public Set<Object> values;
        public final Set<ValueProvider> pendingProviders = new HashSet<>();
    }

    public interface IntentHandler {
        void handle(Intent intent);
    }

    /** An intent handed to the in-app service, completed when the service is done with it. */
    public static final class IntentDispatch {
        public final Intent intent;
        public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

        public IntentDispatch(Intent intent) {
            this.intent = intent;
        }
    }

    /** Pending topic operations, saved under "topic_operation_queue". */
    public static final class TopicQueueStore {
        public final ArrayDeque<String> queue = new ArrayDeque<>();
        public final SharedPreferences preferences;

        public TopicQueueStore(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
