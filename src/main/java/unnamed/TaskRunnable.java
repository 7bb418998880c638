/*
 * One Runnable type that performs one of thirteen unrelated tasks chosen by kind, casting target
 * to whatever that task needs. The general constructor takes the kind directly. The
 * ImageLoadRequest constructor fixes kind 12, which reaches the default branch, and does not store
 * its owner. A kind paired with the wrong target type fails with ClassCastException when run.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Trace;
import android.util.Log;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.app.myfriend.EventsActivity;
import com.app.myfriend.RatingActivity;
import com.app.myfriend.SubsActivity;
import com.app.myfriend._app;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Collection;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AndroidxParts.*;
import unnamed.FirebaseParts.*;
import unnamed.PaySdkParts.*;
import unnamed.TracerLite.DropEvent;

public final class TaskRunnable implements Runnable {
    public final byte kind;
    public final Object target;

    public TaskRunnable(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    public TaskRunnable(ImageLoadRequest request, TaskOwner owner) {
        this.kind = (byte) 12;
        this.target = request;
    }

    /**
     * Persists the topic queue as one comma-joined string with a comma after every entry, so a
     * queue of a and b becomes "a,b,".
     */
    private final void saveTopicQueue() {
        TopicQueueStore store = (TopicQueueStore) this.target;
        // Holding the queue's lock stops other writers from changing it while it is iterated and
        // saved.
        synchronized ((ArrayDeque) store.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences) store.preferences).edit();
            StringBuilder builder = new StringBuilder();
            for (String topic : (ArrayDeque<String>) store.queue) {
                builder.append(topic);
                builder.append(",");
            }
            // apply writes asynchronously, so this returns before the value reaches disk.
            editor.putString("topic_operation_queue", builder.toString()).apply();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PendingRunnableHolder holder = (PendingRunnableHolder) this.target;
                Runnable runnable = holder.pending;
                // The pending runnable runs at most once per assignment; it is cleared only after
                // run returns, so a throwing runnable stays set.
                if (runnable != null) {
                    runnable.run();
                    holder.pending = null;
                    return;
                }
                return;
            case 1:
                ScheduledCheck.perform((ScheduledCheck) this.target);
                return;
            case 2:
                EventsActivity eventsActivity = (EventsActivity) this.target;
                int i2 = EventsActivity.INITIAL_STATE;
                _app.openActivity(eventsActivity, "SubsActivity", null);
                return;
            case 3: {
                // Loads the emoji font and hands its metadata to the callback.
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                // Returns early when no callback is registered, before the costly font fetch.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo font = loader.fetchFont();
                    int resultCode = font.getResultCode();
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any nonzero result code becomes an exception, which the catch below passes
                    // to onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo metadata;
                    try {
                        // Trace sections nest, so each finally ends the most recently begun
                        // section, keeping begins and ends balanced even when a step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        FontInfo[] fonts = new FontInfo[]{font};
                        TraceCompat.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.context, null, font.getUri());
                        // A file that cannot be mapped, or a null typeface, aborts with an
                        // exception that is reported through onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new MetadataRepo(typeface, buffer);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, so one cleared during loading is
                    // skipped; cleanUp runs after both success and failure.
                    synchronized (loader.lock) {
                        LoadCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable e) {
                    synchronized (loader.lock) {
                        LoadCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
            case 4:
                BaseFragment baseFragment = (BaseFragment) this.target;
                // Restores the saved state, then drops the reference so the same state is not
                // restored twice.
                baseFragment.stateController.performRestore(baseFragment.savedState);
                baseFragment.savedState = null;
                return;
            case 5:
                ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) this.target;
                LifecycleRegistry registry = tracker.registry;
                // Pause is sent only when the resumed count is zero. Stop is sent only after a
                // pause and with no started count, so stop never comes before pause.
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    tracker.stopSent = true;
                    return;
                }
                return;
            case 6:
                RatingActivity ratingActivity = (RatingActivity) this.target;
                int[] colors = RatingActivity.ratingColors;
                ratingActivity.loadRatings();
                return;
            case 7:
                saveTopicQueue();
                return;
            case 8:
                ((SubsActivity) this.target).finish();
                return;
            case 9:
                TracerContext tracer = (TracerContext) this.target;
                // Reads and resets the count in one atomic step, so suppressions recorded during
                // this run are counted in the next report.
                int andSet = tracer.suppressedCount.getAndSet(0);
                tracer.settings.getClass();
                HttpConfig qoLogger = tracer.logger;
                EventStore firebaseCrashlytics = (EventStore) ((Lazy) qoLogger.components.eventStore).getValue();
                // Records a single DropEvent carrying the suppressed total; for example, 5
                // suppressed non-fatals give a count of 5.
                firebaseCrashlytics.record((Collection) CollectionsKt.listOf(new DropEvent("non_fatal", "max_non_fatals_per_session_reached", andSet)));
                return;
            case 10:
                IntentDispatch dispatch = (IntentDispatch) this.target;
                // Logs the timeout together with the intent action, then completes the dispatch
                // with a null result.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + dispatch.intent.getAction() + " finishing.");
                dispatch.completion.setResult(null);
                return;
            case 11:
                CallbackComponents components = (CallbackComponents) this.target;
                ((CallbackHost) components.callbackHost).register(new EventItemCallback(components, (byte) 13));
                return;
            default:
                ImageLoadRequest request = (ImageLoadRequest) this.target;
                ImageView view = request.getImageView();
                if (view != null) {
                    Object tag = view.getTag(-10002);
                    // Only apply the drawable if the view is still bound to this request.
                    if (Intrinsics.areEqual(tag instanceof String ? (String) tag : null, (String) request.url)) {
                        Drawable drawable = (Drawable) request.drawable;
                        // A null drawable leaves the view's current image unchanged.
                        if (drawable != null) {
                            view.setImageDrawable(drawable);
                        }
                    }
                }
                return;
        }
    }
}
