/*
 * Small payment SDK internals that ShowKeyboardTask and TaskRunnable run as tasks: listener
 * registration, a scheduled check, callback registration and its image loader's request.
 * Stand-ins written from those two callers. Below them, the SDK types that its small wiring
 * classes (PaymentDeps, CurrentStateHolder, PaymentSessionReset, LoyaltyFeatureProvider, ...)
 * name, each written from those callers alone.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;

import ru.rustore.sdk.pay.model.Url;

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

    /** The purchase amount PaymentDeps carries; nothing of it is read. */
    public static final class Amount {
    }

    /** PaymentDeps' result handler, an SDK type unrelated to the app's ResultHandler. */
    public interface ResultHandler {
    }

    /** Runs a suspending call, given the frame to resume (ResultContinuation). */
    public interface PaymentComponents {
        Object runSuspending(Continuation continuation);
    }

    /** A media session's three parts, which DependencyBundle copies out with casts. */
    public static final class MediaSession {
        public Object coreRef;
        public Object controllerRef;
        public Object stateRef;
    }

    public interface CoreComponent {
    }

    public interface ControllerComponent {
    }

    /**
     * The SDK's payment state store, called Scheduler by its callers: cells for the market,
     * session, result and pending states, a state swapped with compare-and-set, and the theme.
     * sessionHolder is the session cell under the name LoyaltyFeatureProvider reads it by.
     */
    public static final class Scheduler {
        public final StateCell stateHolder = new StateCell();
        public final StateCell sessionState = new StateCell();
        public final StateCell sessionHolder = sessionState;
        public final StateCell resultState = new StateCell();
        public final StateCell pendingState = new StateCell();
        public final AtomicReference<Object> state = new AtomicReference<>();
        public SingleValue nextState;
        public final ThemeManager themeManager = new ThemeManager();
    }

    /** One state of the store; its callers read the same reference as ref, current or supplier. */
    public static final class StateCell {
        public final AtomicReference<Object> ref = new AtomicReference<>();
        public final AtomicReference<Object> current = ref;
        public final AtomicReference<Object> supplier = ref;
    }

    public static final class ThemeManager {
        public PurchaseBranding branding;
    }

    public static final class SingleValue {
    }

    public static final class ErrorState {
    }

    public abstract static class MarketId {
    }

    public static final class LoadedMarketId extends MarketId {
        public final User user;

        public LoadedMarketId(User user) {
            this.user = user;
        }
    }

    public static final class UrlSession extends SessionId {
        public final Url url;

        public UrlSession(Url url) {
            this.url = url;
        }
    }

    public static final class LoggedInSession extends SessionId {
        public final Map<String, String> attributes;

        public LoggedInSession(Map<String, String> attributes) {
            this.attributes = attributes;
        }
    }

    public static final class GuestSession extends SessionId {
    }

    public static final class ExpiredSession extends SessionId {
    }

    /** LoyaltyFeatureProvider's callback: it only reads the store from it. */
    public static final class Callback {
        public Object scheduler;
    }

    public static final class Settings {
    }

    /** Reports a session of a type LoyaltyFeatureProvider does not know. */
    public static final class Diagnostics {
        public static void report() {
            Log.w("PaySdk", "Unexpected session type");
        }
    }

    /** ActionSupplier's holder: its services and the event stream it posts to. */
    public static final class FeatureHolder {
        public FeatureServices services;
        public EventSink events;
    }

    public static final class FeatureServices {
        public Lazy loyaltyFeatureProvider;
    }

    public interface EventSink {
        void post(Object event);
    }

    public static final class ActionEvent {
        public static final ActionEvent INSTANCE = new ActionEvent();
    }

    public static final class LinkOpener {
        public Browser browser;
    }

    public interface Browser {
        void open(String url);
    }

    /** The location source LocationLookup serves. */
    public static final class LocationSource {
        public final Context context;

        public LocationSource(Context context) {
            this.context = context;
        }

        public Location lastKnownLocation(String provider) {
            LocationManager manager = (LocationManager) context.getSystemService(LocationManager.class);
            return manager == null ? null : manager.getLastKnownLocation(provider);
        }
    }

    /** A saved-card row of the payment SDK's method list (not the app's CardViewHolder). */
    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public CardViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The payment a SwitchedCompletionAction hands to its callback. */
    public static final class PaymentRequest {
    }
}
