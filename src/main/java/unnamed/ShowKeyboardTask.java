/*
 * Runs one of a fixed set of deferred actions through a single Runnable. The byte kind chosen at
 * construction picks which branch of run() executes, and the two Object fields carry that branch's
 * inputs, cast to the types the branch expects. The branches cover several jobs: continuing a
 * serial executor, completing futures and task sources, applying view and animation updates,
 * decoding and sending a chat photo, and building and uploading a non-fatal crash report. For the
 * photo, kind 9 does the heavy work off the UI thread and then posts a kind 10 instance through
 * runOnUiThread. Any throwable from a branch, checked or not, leaves run() unchanged through
 * rethrow.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.exifinterface.media.ExifInterface;

import com.app.myfriend.CreateActivity;
import com.app.myfriend.DialogChatActivity;
import com.app.myfriend.DialogsActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inject.Deferred;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import unnamed.AndroidxParts.*;
import unnamed.FirebaseParts.*;
import unnamed.PaySdkParts.*;
import unnamed.TracerLite.*;

/**
 * Runnable that performs one of several small tasks, selected by {@link #kind},
 * on the two stored arguments.
 */
public final class ShowKeyboardTask implements Runnable {
    /**
     * Selects the branch of run(). Values 0 through 17 have their own cases, and any other value
     * falls through to the image-binding default branch. Because the field is final, an instance
     * always performs the same action each time it runs.
     */
    public final byte kind;
    /**
     * Primary input of the branch, such as the owner, context, activity or source object. It is
     * cast in run() to the type that kind expects, so a kind paired with the wrong argument fails
     * with ClassCastException only when run.
     */
    public final Object first;
    /**
     * Secondary input of the branch, such as the runnable, listener, uri, encoded image or result
     * source. It is cast the same way as first, so it must match the chosen kind.
     */
    public final Object second;

    /**
     * Always produces kind 7. When run, the operation is removed from the list and its fragment's
     * root view is given the operation's final state, but only if the list still contains it. The
     * third argument is not stored.
     */
    public ShowKeyboardTask(ArrayList first, EffectOperation second, EffectsController unused) {
        this.kind = 7;
        this.first = first;
        this.second = second;
    }

    /** Builds and uploads a non-fatal crash report for the stored throwable. */
    private final void reportCrash() {
        // The whole body sits in one try so that checked exceptions from JSON building, IO or
        // reflection leave through rethrow unchanged. run() itself does not handle them.
        try {
            // Only kind 17 reaches this method, so first holds the tracer context and second holds
            // the throwable to report.
            TracerContext tracer = (TracerContext) this.first;
            Throwable error = (Throwable) this.second;
            // The bare getClass() calls here and below only act as null checks: a null reference
            // throws NullPointerException before any further work is done.
            tracer.getClass();
            TracerSession session = tracer.session;
            // A session that is already disabled skips straight to the final disabled log. If the
            // options have no value, the session is marked disabled at the bottom, and then the
            // tracer is too, so later reports stop at this check.
            if (!session.disabled) {
                if ((TracerOptions) session.options.getValue() != null) {
                    // When the limiter refuses, the report is dropped entirely: nothing is
                    // uploaded and no stored drop events are taken.
                    if (tracer.limiter.isLimited()) {
                        Log.e("Tracer", "Feature CRASH_REPORT limited");
                        return;
                    }
                    TracerBackend backend = tracer.backend;
                    LogBuffer logBuffer = tracer.logBuffer;
                    List logs;
                    // The log queue is copied while its lock is held, so a concurrent writer
                    // cannot change it mid-copy. The copy is used later, outside the lock.
                    synchronized ((LogQueue) logBuffer.entries) {
                        logs = CollectionsKt.toList((LogQueue) logBuffer.entries);
                    }
                    TracerSession metaSession = tracer.session;
                    metaSession.getClass();
                    SessionMeta meta = metaSession.meta;
                    meta.getClass();
                    // Each tag becomes a "key=value" string; for example, the entry screen→chat
                    // becomes "screen=chat". The iteration runs under the map's own monitor.
                    List list = CollectionsKt.createListBuilder();
                    synchronized ((ConcurrentHashMap) meta.tags) {
                        for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) meta.tags).entrySet()) {
                            list.add((String) entry.getKey() + "=" + (String) entry.getValue());
                        }
                    }
                    List tags = CollectionsKt.build(list);
                    backend.getClass();
                    tags.getClass();
                    String libToken;
                    // The lib token is produced only while the options hold a value. Any failure
                    // here, including a missing token, is logged and abandons the report before
                    // any payload is built.
                    try {
                        TracerSession tokenSession = (TracerSession) backend.session;
                        TracerSettings settings = tokenSession.config.settings;
                        if ((TracerOptions) tokenSession.options.getValue() != null) {
                            libToken = "YOUR_TRACER_LIB_TOKEN";
                        } else {
                            libToken = null;
                        }
                        if (libToken == null) {
                            throw new IllegalStateException("No lib token");
                        }
                    } catch (Exception tokenError) {
                        Log.e("Tracer", "No lib token");
                        return;
                    }
                    Context context = ((TracerSession) backend.session).context;
                    context.getClass();
                    String appToken;
                    // The app token is first read reflectively, through a singleton's
                    // getAppToken(). If the class, field or method cannot be found, or the call
                    // throws, the code falls back to the stored "tracer_app_token" preference.
                    // That preference is treated as absent when it is missing or equals the fixed
                    // default string compared below.
                    try {
                        Class<?> tracerClass = Class.forName("ru.ok.tracer.Tracer");
                        Field field = tracerClass.getField("INSTANCE");
                        appToken = (String) tracerClass.getMethod("getAppToken", null).invoke(field.get(null), null);
                    } catch (Exception reflectionError) {
                        String packageName = context.getPackageName();
                        packageName.getClass();
                        Validator.check(packageName);
                        String stored = PrefsUtils.findString(context, "tracer_app_token");
                        appToken = stored != null && !stored.equals("0000000000000000000000000000000000000000000") ? stored : null;
                    }
                    TracerSession infoSession = (TracerSession) backend.session;
                    Context appContext = infoSession.context;
                    LibraryInfo libraryInfo = (LibraryInfo) infoSession.libraryInfo.getValue();
                    // The session uuid comes from a static field. sessionUuid.getClass() below
                    // throws if it was never set.
                    String sessionUuid = SessionIds.sessionUuid;
                    Date date = new Date();
                    // An empty tag list becomes null. JSONObject.put with a null value removes the
                    // key, so the "tags" key is then left out of the report entirely.
                    if (tags.isEmpty()) {
                        tags = null;
                    }
                    appContext.getClass();
                    libraryInfo.getClass();
                    sessionUuid.getClass();
                    PackageManager packageManager = appContext.getPackageManager();
                    packageManager.getClass();
                    String packageName = appContext.getPackageName();
                    packageName.getClass();
                    // The host app's package info supplies the package name, version name and
                    // version code sent in the report.
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                    String packageName2 = appContext.getPackageName();
                    packageName2.getClass();
                    Validator.check(packageName2);
                    String mappingUuid = PrefsUtils.findString(appContext, "tracer_mapping_uuid");
                    // The mapping uuid preference becomes buildUuid. It is null when the
                    // preference is absent or equals the default string compared here, and a null
                    // value leaves the key out of the JSON.
                    String buildUuid = mappingUuid == null || mappingUuid.equals("00000000-0000-0000-0000-000000000000") ? null : mappingUuid;
                    JSONObject report = new JSONObject();
                    report.put("packageName", packageInfo.packageName);
                    report.put("versionName", packageInfo.versionName);
                    report.put("versionCode", PackageInfoCompat.getLongVersionCode(packageInfo));
                    report.put("buildUuid", buildUuid);
                    report.put("sessionUuid", sessionUuid);
                    report.put("device", Build.MODEL);
                    // Double-checked lazy initialisation. A lock-free read comes first, then a
                    // re-read under DeviceIds.lock, so only one thread creates and publishes the
                    // id. Later reports reuse the cached value.
                    String deviceId = TracerDeviceId.deviceId;
                    if (deviceId == null) {
                        synchronized (TracerDeviceId.lock) {
                            deviceId = TracerDeviceId.deviceId;
                            if (deviceId == null) {
                                Context applicationContext = appContext.getApplicationContext();
                                applicationContext.getClass();
                                deviceId = TracerDeviceId.create(applicationContext);
                                TracerDeviceId.deviceId = deviceId;
                            }
                        }
                    }
                    report.put("deviceId", deviceId);
                    report.put("vendor", Build.MANUFACTURER);
                    report.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                    // getMyMemoryState fills in this process's importance. The values 100 and 200
                    // are ActivityManager's IMPORTANCE_FOREGROUND and IMPORTANCE_VISIBLE, so every
                    // other level is reported as inBackground true.
                    ActivityManager.getMyMemoryState(runningAppProcessInfo);
                    int importance = runningAppProcessInfo.importance;
                    report.put("inBackground", !(importance == 100 || importance == 200));
                    String connection = "UNKNOWN";
                    // The connection type stays "UNKNOWN" if the lookup throws.
                    try {
                        connection = ConnectionTypes.getConnectionType(appContext);
                    } catch (Exception ignored) {
                    }
                    report.put("connection", connection);
                    String androidId = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
                    String product = Build.PRODUCT;
                    // 1 when running on an emulator
                    int emulator;
                    // The device is treated as an emulator when the product is "sdk" or
                    // "google_sdk", or when android_id is null.
                    if (!"sdk".equals(product) && !"google_sdk".equals(product) && androidId != null) {
                        emulator = 0;
                    } else {
                        emulator = 1;
                    }
                    String buildTags = Build.TAGS;
                    boolean rooted;
                    // rooted is true if a Superuser.apk exists, on any device. On a non-emulator
                    // it is also true if the build tags contain "test-keys" or an su binary
                    // exists. So an emulator with test-keys and su but no apk reports false.
                    if ((emulator != 0 || buildTags == null || !StringsKt.contains(buildTags, "test-keys", false))
                            && !new File("/system/app/Superuser.apk").exists()) {
                        File suBinary = new File("/system/xbin/su");
                        if (emulator != 0 || !suBinary.exists()) {
                            rooted = false;
                        } else {
                            rooted = true;
                        }
                    } else {
                        rooted = true;
                    }
                    report.put("isRooted", rooted);
                    JSONObject properties = new JSONObject();
                    // The date is formatted as ISO 8601 with a colon-separated zone offset such as
                    // +03:00. Locale.US keeps the digits ASCII.
                    String formattedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(date);
                    formattedDate.getClass();
                    properties.put("date", formattedDate);
                    properties.put("board", Build.BOARD);
                    properties.put("brand", Build.BRAND);
                    // Supported ABIs are joined into one string separated by ", ".
                    properties.put("cpuABI", TextUtils.join(", ", Build.SUPPORTED_ABIS));
                    properties.put("device", Build.DEVICE);
                    properties.put("manufacturer", Build.MANUFACTURER);
                    properties.put("model", Build.MODEL);
                    properties.put("cpuCount", String.valueOf(Runtime.getRuntime().availableProcessors()));
                    properties.put("osVersionSdkInt", String.valueOf(Build.VERSION.SDK_INT));
                    properties.put("osVersionRelease", Build.VERSION.RELEASE);
                    report.put("properties", properties);
                    JSONArray tagArray;
                    // Tags are copied into a JSONArray in list order. When tags is null, the array
                    // is null too and the key is omitted.
                    if (tags != null) {
                        tagArray = new JSONArray();
                        ListIterator iterator = tags.listIterator(0);
                        while (true) {
                            ListIterator tagIterator = iterator;
                            if (!tagIterator.hasNext()) {
                                break;
                            }
                            tagArray.put((String) tagIterator.next());
                        }
                    } else {
                        tagArray = null;
                    }
                    report.put("tags", tagArray);
                    JSONObject library = new JSONObject();
                    library.put("packageName", libraryInfo.packageName);
                    library.put("versionName", libraryInfo.versionName);
                    library.put("buildUuid", libraryInfo.buildUuid);
                    library.put("environment", libraryInfo.environment);
                    report.put("libraryInfo", library);
                    String reportJson = report.toString();
                    reportJson.getClass();
                    StringBuilder sb = new StringBuilder();
                    // The throwable's text trace is built into sb and gzipped. It is always sent
                    // as the binary stackTrace part.
                    StackTraceElement[] stackTrace = error.getStackTrace();
                    stackTrace.getClass();
                    StackTraces.append(error, sb, 0, "", stackTrace, 0, new IdentityHashMap<>());
                    byte[] stackBytes = GzipUtils.compress(sb.toString());
                    String logText;
                    if (logs.isEmpty()) {
                        logText = null;
                    } else {
                        StringBuilder logBuilder = new StringBuilder();
                        Iterator logIterator = logs.iterator();
                        if (logIterator.hasNext()) {
                            logIterator.next().getClass();
                            throw new NotImplementedError();
                        }
                        logText = logBuilder.toString();
                    }
                    // The logs part is attached only when logText is non-null, so an empty log
                    // copy sends no logs.
                    byte[] logBytes;
                    if (logText != null) {
                        logBytes = GzipUtils.compress(logText);
                    } else {
                        logBytes = null;
                    }
                    // The labelled block takes the pending drop events out of the store. A Loaded
                    // state with no items, or a Sending state, yields an empty collection without
                    // taking the lock. Otherwise the state is re-read under store.lock, because it
                    // may have changed in the meantime.
                    DropStore store = (DropStore) ((Lazy) ((TracerSession) backend.session).components.dropStore).getValue();
                    StoreState state = store.state;
                    // Takes the stored drop events, marking them as being sent
                    Collection drops;
                    taken: {
                        if (state instanceof LoadedState && ((LoadedState) state).items.isEmpty()) {
                            drops = CollectionsKt.emptyList();
                        } else if (state instanceof SendingState) {
                            drops = CollectionsKt.emptyList();
                        } else {
                            synchronized (store.lock) {
                                StoreState current = store.state;
                                List items;
                                // An unloaded store is read in full, and any state that is neither
                                // Unloaded, Loaded nor Sending throws UnexpectedStateException.
                                if (current instanceof UnloadedState) {
                                    items = store.readAll();
                                } else {
                                    if (!(current instanceof LoadedState)) {
                                        if (!(current instanceof SendingState)) {
                                            throw new UnexpectedStateException();
                                        }
                                        drops = CollectionsKt.emptyList();
                                        break taken;
                                    }
                                    items = ((LoadedState) current).items;
                                }
                                // Non-empty items move the file to sendingFile and switch the
                                // state to SendingState, so a concurrent report sees Sending and
                                // takes nothing. Empty items reset the state to Loaded with an
                                // empty list.
                                if (!items.isEmpty()) {
                                    store.file.renameTo(store.sendingFile);
                                    store.state = new SendingState(items);
                                } else {
                                    store.state = new LoadedState(CollectionsKt.emptyList());
                                }
                                drops = items;
                            }
                        }
                    }
                    Collection pendingDrops;
                    // No drop events means no drops part.
                    if (!drops.isEmpty()) {
                        pendingDrops = drops;
                    } else {
                        pendingDrops = null;
                    }
                    String dropsJson;
                    if (pendingDrops != null) {
                        JSONArray dropArray = new JSONArray();
                        // Each drop event is serialised as an object with event, reason and count
                        // fields.
                        for (DropEvent drop : (Collection<DropEvent>) pendingDrops) {
                            JSONObject dropObject = new JSONObject();
                            dropObject.put("event", drop.event);
                            dropObject.put("reason", drop.reason);
                            dropObject.put("count", drop.count);
                            dropArray.put(dropObject);
                        }
                        dropsJson = dropArray.toString();
                    } else {
                        dropsJson = null;
                    }
                    Object logger = ((TracerSession) backend.session).config.logger;
                    // The upload address always carries the lib token as crashToken. It adds
                    // crashHostAppToken only when an app token was found.
                    Uri.Builder uriBuilder = Uri.parse("https://sdk-api.apptracer.ru").buildUpon()
                            .appendEncodedPath("api/crash/upload").appendQueryParameter("crashToken", libToken);
                    if (appToken != null) {
                        uriBuilder.appendQueryParameter("crashHostAppToken", appToken);
                    }
                    String uploadUrl = uriBuilder.toString();
                    uploadUrl.getClass();
                    // The fixed fields mark the report as a non-fatal JVM stack trace. The
                    // stackTrace and uploadBean parts are always present, while logs and drops are
                    // added only when they exist.
                    MultipartBuilder multipart = new MultipartBuilder((byte) 0);
                    multipart.addField("type", "NON_FATAL");
                    multipart.addField("format", "JVM_STACKTRACE");
                    multipart.addField("severity", "NON_FATAL");
                    multipart.addPart("stackTrace", "stack.gzip", new ByteBody("application/octet-stream", stackBytes));
                    multipart.addPart("uploadBean", null, RequestBodies.create("application/json; charset=utf-8", reportJson));
                    if (logBytes != null) {
                        multipart.addPart("logs", "logs.gzip", new ByteBody("application/octet-stream", logBytes));
                    }
                    if (dropsJson != null) {
                        multipart.addPart("drops", "drops.json", RequestBodies.create("application/json", dropsJson));
                    }
                    // The boundary is twelve dashes followed by the random long as sixteen
                    // zero-padded lowercase hex digits. For example, 255 gives
                    // "------------00000000000000ff", and a negative long prints as its 64-bit
                    // two's complement.
                    MultipartBody body = new MultipartBody(String.format("------------%016x",
                            Arrays.copyOf(new Object[]{Long.valueOf(Random.Default.nextLong())}, 1)), CollectionsKt.toList(multipart.parts));
                    UploadRequest request = new UploadRequest(uploadUrl, body);
                    UploadResponse response;
                    IOException failure;
                    // If the request itself fails with IOException, the failure is logged and the
                    // taken drop events are restored to the store, so a later report can send
                    // them.
                    try {
                        response = ((HttpClient) ((Lazy) ((ClientHolder) backend.clientHolder).client).getValue()).execute(request);
                    } catch (IOException requestError) {
                        failure = requestError;
                        Log.e("ru.ok.tracer", "Tracer crash report failed", failure);
                        ((DropStore) ((Lazy) ((TracerSession) backend.session).components.dropStore).getValue()).restore(drops);
                        return;
                    }
                    // The response body is decoded and handed to the meta handler before the
                    // status is checked, so error responses are processed too. A non-200 code then
                    // becomes an IOException.
                    try {
                        int code = response.code;
                        String message = response.message;
                        ByteBody responseBody = response.body;
                        String contentType = responseBody.contentType;
                        byte[] bytes = responseBody.bytes;
                        String text = new String(bytes, Charsets.UTF_8);
                        ((SessionMeta) backend.meta).handleResponse(contentType, text);
                        if (code != 200) {
                            throw new IOException("HTTP " + code + " " + message);
                        }
                        CloseableKt.closeFinally(response, null);
                        return;
                    } catch (Throwable responseError) {
                        try {
                            CloseableKt.closeFinally(response, responseError);
                            throw responseError;
                        } catch (IOException ioError) {
                            failure = ioError;
                        }
                    }
                    Log.e("ru.ok.tracer", "Tracer crash report failed", failure);
                    ((DropStore) ((Lazy) ((TracerSession) backend.session).components.dropStore).getValue()).restore(drops);
                    return;
                }
                session.disabled = true;
            }
            // This is reached both when the session was already disabled and when it has just been
            // disabled because the options were missing.
            Log.d("Tracer", "Tracer is disabled");
            tracer.disabled = true;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void run() {
        // One try wraps every branch, so checked exceptions from call(), streams and JSON are
        // rethrown unchecked through rethrow.
        try {
            byte kind = this.kind;
            // These defaults are used by kind 9: without a readable EXIF orientation the photo is
            // not rotated.
            int orientation = 1;
            int rotation = 0;
            // encoded stays null whenever kind 9 fails, and kind 10 turns a null into an error
            // dialog.
            String encoded = null;
            switch (kind) {
                case 0:
                    {
                        // The finally block makes scheduleNext run even when the task throws, so
                        // the serial queue keeps draining. The exception still propagates
                        // afterwards.
                        SerialExecutor executor = (SerialExecutor) this.first;
                        Runnable runnable = (Runnable) this.second;
                        try {
                            runnable.run();
                        } finally {
                            executor.scheduleNext();
                        }
                        return;
                    }
                case 1:
                    {
                        ListenerOwner owner = (ListenerOwnerImpl) this.first;
                        Listener listener = (Listener) this.second;
                        // The listener is applied inside the registry's update callback, receiving
                        // both the current and the updated value.
                        owner.registry.update((RegistryCallback) (current, updated) -> ListenerOwner.applyListener(listener, owner, current, updated));
                        return;
                    }
                case 2:
                    {
                        DeferredProvider provider = (DeferredProvider) this.first;
                        ValueProvider delegate = (ValueProvider) this.second;
                        // A one-time handoff. Only while delegate is still EMPTY are the handler
                        // cleared and the delegate installed, both under the provider's lock, and
                        // a second call reports an illegal state. handler.getClass() throws if no
                        // handler was set.
                        if (provider.delegate == DeferredProvider.EMPTY) {
                            Deferred.DeferredHandler handler;
                            synchronized (provider) {
                                handler = provider.handler;
                                provider.handler = null;
                                provider.delegate = delegate;
                            }
                            handler.getClass();
                            handler.handle(delegate);
                        } else {
                            throw new IllegalStateException("provide() can be called only once.");
                        }
                        return;
                    }
                case 3:
                    {
                        LazySetProvider setProvider = (LazySetProvider) this.first;
                        ValueProvider provider = (ValueProvider) this.second;
                        synchronized (setProvider) {
                            // A null values set means it is not built yet, so the provider is
                            // queued for later. Otherwise its value is fetched at once and added,
                            // all under setProvider's monitor.
                            if (setProvider.values == null) {
                                setProvider.pendingProviders.add(provider);
                            } else {
                                setProvider.values.add(provider.get());
                            }
                        }
                        return;
                    }
                case 4:
                    {
                        CreateActivity createActivity = (CreateActivity) this.first;
                        HashMap params = (HashMap) this.second;
                        int flag = CreateActivity.NO_FLAG;
                        // The request is skipped once the activity is destroyed. Otherwise it is
                        // sent with a 40000 ms timeout, and the response goes to
                        // CreateResponseHandler.
                        if (!createActivity.isDestroyed()) {
                            _app.sendRequestWithTimeout(createActivity, R.string.app_php_create_v2, params, 40000, new CreateResponseHandler(createActivity));
                        }
                        return;
                    }
                case 5:
                    {
                        Context context = (CreateActivity) this.first;
                        EditText editText = (EditText) this.second;
                        int flag = CreateActivity.NO_FLAG;
                        // A null manager leaves the keyboard hidden. Flag 1 is
                        // InputMethodManager.SHOW_IMPLICIT.
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
                        if (inputMethodManager != null) {
                            inputMethodManager.showSoftInput(editText, 1);
                        }
                        return;
                    }
                case 6:
                    {
                        NamedThreadFactory namedThreadFactory = (NamedThreadFactory) this.first;
                        Runnable runnable = (Runnable) this.second;
                        // The priority and the optional StrictMode policy are applied to the
                        // current thread before the task runs. Nothing here restores them
                        // afterwards.
                        android.os.Process.setThreadPriority(namedThreadFactory.priority);
                        StrictMode.ThreadPolicy threadPolicy = namedThreadFactory.threadPolicy;
                        if (threadPolicy != null) {
                            StrictMode.setThreadPolicy(threadPolicy);
                        }
                        runnable.run();
                        return;
                    }
                case 7:
                    {
                        ArrayList arrayList = (ArrayList) this.first;
                        EffectOperation operation = (EffectOperation) this.second;
                        // The contains check makes repeated runs no-ops, so the final state is
                        // applied at most once per operation.
                        if (arrayList.contains(operation)) {
                            arrayList.remove(operation);
                            View view = operation.fragment.getView();
                            int finalState = operation.finalState;
                            view.getClass();
                            ViewStates.apply(view, finalState);
                        }
                        return;
                    }
                case 8:
                    {
                        Callable callable = (Callable) this.first;
                        MultiRoleHandler completer = (MultiRoleHandler) this.second;
                        try {
                            Object result = callable.call();
                            PendingFuture future = (PendingFuture) completer.payload;
                            // A null result is stored as the NULL_VALUE sentinel, because the
                            // compare-and-set treats a null field as not yet completed. Only the
                            // first successful CAS completes the future. A thrown exception goes
                            // to setException instead.
                            Object value = result == null ? BaseFuture.NULL_VALUE : result;
                            if (BaseFuture.ATOMIC_HELPER.casValue(future, null, value)) {
                                BaseFuture.complete(future);
                            }
                        } catch (Exception callError) {
                            completer.setException(callError);
                        }
                        return;
                    }
                case 9:
                    {
                        DialogChatActivity dialogChatActivity = (DialogChatActivity) this.first;
                        Uri uri = (Uri) this.second;
                        int flag = DialogChatActivity.REQUEST_CODE;
                        // Labels route the outcomes. break done, taken for a non-image or an
                        // undecodable bitmap, leaves encoded null, and so does break failed for
                        // load exceptions. break exifRead skips only the rotation mapping: scaling
                        // still runs with rotation 0.
                        done: {
                            failed: {
                                Exception failure;
                                Bitmap bitmap;
                                exifRead: {
                                    InputStream exifStream;
                                    Exception exifFailure;
                                    try {
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        // The first pass decodes only the bounds, so no pixels are
                                        // allocated. A content stream cannot be rewound, so a new
                                        // stream is opened for each pass.
                                        options.inJustDecodeBounds = true;
                                        InputStream boundsStream = dialogChatActivity.getContentResolver().openInputStream(uri);
                                        try {
                                            BitmapFactory.decodeStream(boundsStream, null, options);
                                        } catch (Throwable decodeError) {
                                            if (boundsStream != null) {
                                                try {
                                                    boundsStream.close();
                                                } catch (Throwable closeError) {
                                                    decodeError.addSuppressed(closeError);
                                                }
                                            }
                                            throw decodeError;
                                        }
                                        if (boundsStream != null) {
                                            boundsStream.close();
                                        }
                                        // A non-positive width means the content was not decodable
                                        // as an image.
                                        if (options.outWidth <= 0) {
                                            break done;
                                        }
                                        // Largest power-of-two sample size that keeps the longer side at least 350 px
                                        int sampleSize = 1;
                                        while (true) {
                                            // For example, a 4000×3000 photo checks 4000/2, /4 and
                                            // /8, all at least 350, then 4000/16=250 stops, giving
                                            // sample 8 and a decode of about 500×375. A 600 px
                                            // side stops at once (600/2=300), giving sample 1.
                                            int max = Math.max(options.outWidth, options.outHeight);
                                            int next = sampleSize << 1;
                                            if (max / next < 350) {
                                                break;
                                            }
                                            sampleSize = next;
                                        }
                                        options.inJustDecodeBounds = false;
                                        options.inSampleSize = sampleSize;
                                        InputStream imageStream = dialogChatActivity.getContentResolver().openInputStream(uri);
                                        try {
                                            bitmap = BitmapFactory.decodeStream(imageStream, null, options);
                                        } catch (Throwable decodeError) {
                                            if (imageStream != null) {
                                                try {
                                                    imageStream.close();
                                                } catch (Throwable closeError) {
                                                    decodeError.addSuppressed(closeError);
                                                }
                                            }
                                            throw decodeError;
                                        }
                                        if (imageStream != null) {
                                            imageStream.close();
                                        }
                                        if (bitmap == null) {
                                            break done;
                                        }
                                        try {
                                            // A third stream is opened just for reading the EXIF
                                            // data. If opening it fails, the code skips to scaling
                                            // without rotation.
                                            exifStream = dialogChatActivity.getContentResolver().openInputStream(uri);
                                        } catch (Exception openError) {
                                            exifFailure = openError;
                                            break exifRead;
                                        }
                                    } catch (Exception loadError) {
                                        failure = loadError;
                                        break failed;
                                    }
                                    try {
                                        // A null stream throws IllegalStateException, which
                                        // becomes exifFailure, leaving rotation at 0.
                                        if (exifStream == null) {
                                            throw new IllegalStateException();
                                        }
                                        // An orientation value that is missing or cannot be parsed
                                        // keeps the default of 1.
                                        orientation = new ExifInterface(exifStream).getAttributeInt("Orientation", orientation);
                                    } catch (Throwable exifError) {
                                        if (exifStream != null) {
                                            try {
                                                exifStream.close();
                                            } catch (Throwable closeError) {
                                                try {
                                                    exifError.addSuppressed(closeError);
                                                } catch (Exception suppressError) {
                                                    exifFailure = suppressError;
                                                    break exifRead;
                                                }
                                            }
                                        }
                                        try {
                                            throw exifError;
                                        } catch (Exception rethrown) {
                                            exifFailure = rethrown;
                                            break exifRead;
                                        }
                                    }
                                    // EXIF orientation to clockwise rotation in degrees
                                    if (orientation == 6) {
                                        rotation = 90;
                                    } else if (orientation == 3) {
                                        rotation = 180;
                                    } else if (orientation == 8) {
                                        rotation = 270;
                                    }
                                    try {
                                        exifStream.close();
                                    } catch (Exception closeError) {
                                        exifFailure = closeError;
                                    }
                                }
                                try {
                                    // The scale caps the longer side at 350 and never enlarges.
                                    // For example, 500×375 gives 350/500=0.7, about 350×263, while
                                    // 300×200 gives min(1, 1.17)=1. The rotation is applied before
                                    // the scale, with filtering on.
                                    float min = Math.min(1.0F, 350.0F / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(rotation);
                                    matrix.postScale(min, min);
                                    Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                            bitmap.getHeight(), matrix, true);
                                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                    // The image is compressed as JPEG at quality 80. Base64 flag 2
                                    // is NO_WRAP, so the string contains no line breaks.
                                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                                    encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
                                } catch (Exception encodeError) {
                                    failure = encodeError;
                                }
                            }
                        }
                        // The result is always posted to the UI thread as kind 10, even when
                        // encoding failed and encoded is null.
                        dialogChatActivity.runOnUiThread(new ShowKeyboardTask(dialogChatActivity, encoded, (byte) 10));
                        return;
                    }
                case 10:
                    {
                        DialogChatActivity dialogChatActivity = (DialogChatActivity) this.first;
                        String image = (String) this.second;
                        int flag = DialogChatActivity.REQUEST_CODE;
                        // A finishing activity only resets sendingPhoto and sends nothing. A null
                        // image resets it and shows the error dialog.
                        if (dialogChatActivity.isFinishing()) {
                            dialogChatActivity.sendingPhoto = false;
                        } else if (image == null) {
                            dialogChatActivity.sendingPhoto = false;
                            _app.showMessageDialog(dialogChatActivity, dialogChatActivity.getString(R.string.l_err_title), dialogChatActivity.getString(R.string.l_err_text));
                        } else {
                            HashMap hashMap = new HashMap<>();
                            hashMap.put("action", "photo");
                            hashMap.put("touserid", dialogChatActivity.userId);
                            // A fresh random UUID is sent as hash with every photo.
                            hashMap.put("hash", UUID.randomUUID().toString());
                            String string = _app.getAppPreferences().getString("rate_bonus_date", "");
                            // An empty stored bonus date leaves the bonus_date key out of the
                            // request.
                            if (!string.isEmpty()) {
                                hashMap.put("bonus_date", string);
                            }
                            hashMap.put("image", image);
                            _app.putDeviceInfo(hashMap);
                            _app.sendRequest(dialogChatActivity, R.string.app_php_dialog_photo_v2, hashMap, new DialogResponseHandler(dialogChatActivity, (byte) 3));
                        }
                        return;
                    }
                case 11:
                    {
                        DialogsActivity dialogsActivity = (DialogsActivity) this.first;
                        String text = (String) this.second;
                        int flag = DialogsActivity.REQUEST_CODE;
                        // The text is placed 8 dp below its position, then faded to full alpha and
                        // slid back into place over 200 ms.
                        dialogsActivity.premiumFeature.setText(text);
                        dialogsActivity.premiumFeature.setTranslationY(_app.dpToPx(8.0F));
                        dialogsActivity.premiumFeature.animate().alpha(1.0F).translationY(0.0F).setDuration(200L).start();
                        return;
                    }
                case 12:
                    ((IntentHandler) this.first).handle((Intent) this.second);
                    return;
                case 13:
                    {
                        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
                        TaskCompletionSource source = (TaskCompletionSource) this.second;
                        try {
                            // The outcome of the token fetch is recorded on the task source, either
                            // as its result or as its exception, so nothing is thrown to the caller.
                            source.setResult(Tasks.await(firebaseMessaging.getToken()));
                        } catch (Exception resultError) {
                            source.setException(resultError);
                        }
                        return;
                    }
                case 14:
                    {
                        java.util.concurrent.Callable supplier = (java.util.concurrent.Callable) this.first;
                        TaskCompletionSource source = (TaskCompletionSource) this.second;
                        try {
                            // Same pattern as kind 13, with the supplier's value or exception
                            // completing the source.
                            source.setResult(supplier.call());
                        } catch (Exception resultError) {
                            source.setException(resultError);
                        }
                        return;
                    }
                case 15:
                    {
                        JobService jobService = (JobInfoSchedulerService) this.first;
                        JobParameters jobParameters = (JobParameters) this.second;
                        // Passing false as wantsReschedule tells the job scheduler this job is
                        // done and needs no retry.
                        jobService.jobFinished(jobParameters, false);
                        return;
                    }
                case 16:
                    ((ResourcesCompat.FontCallback) this.first).onFontRetrieved((Typeface) this.second);
                    return;
                case 17:
                    reportCrash();
                    return;
                default:
                    {
                        ImageLoadRequest request = (ImageLoadRequest) this.first;
                        ImageLoadCallback callback = (ImageLoadCallback) this.second;
                        ImageView imageView = request.getImageView();
                        // If the request no longer has a view, nothing is applied.
                        if (imageView != null) {
                            callback.getClass();
                            // Only apply the drawable if the view still shows the requested url
                            Object tag = imageView.getTag(-10002);
                            if (Intrinsics.areEqual(tag instanceof String ? (String) tag : null, (String) request.url)) {
                                Drawable drawable = (Drawable) request.drawable;

                                if (drawable != null) {
                                    imageView.setImageDrawable(drawable);
                                    // After the drawable is set, a second tag on the view is set
                                    // to Boolean.TRUE.
                                    imageView.setTag(-10001, Boolean.TRUE);
                                }
                            }
                        }
                        return;
                    }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * General constructor. The kind chooses the branch, and the caller must pass arguments whose
     * types match that branch's casts. Kind 9, for example, needs a DialogChatActivity and a Uri.
     */
    public ShowKeyboardTask(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The unchecked cast to the type variable T is erased at run time, so the original throwable
     * is thrown as-is, without wrapping, even when it is checked. The declared return type lets
     * callers write throw rethrow(th), but the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
