/*
 * Serves many unrelated roles from one class: type records the role chosen at construction, and
 * payload holds that role's state, such as a service-connection map, a node pool, a byte pool, a
 * popup menu, a layout or a pending future. Each interface method casts payload to the type its
 * role needs, so a method must only be called on an instance built with the matching payload.
 * Static members provide a synchronized shared instance, a double-checked lazy instance, and
 * default encoders used by the type 2 and 3 constructors. performRequest runs the HTTP retry loop
 * and reads response bodies through a BytePool payload.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentController;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.gms.common.wrappers.Wrappers;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import unnamed.CascadingPopup.PopupEntry;
import unnamed.CascadingPopup.ShowSubmenuTask;
import unnamed.FragmentRegistry.LaunchRecord;
import unnamed.IRepository.RepositoryListener;
import unnamed.RequestError.ClientError;
import unnamed.RequestError.NoConnectionError;
import unnamed.RequestError.TransientError;

public final class MultiRoleHandler implements MenuPresenter.Callback, MenuItemHoverListener, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, OnApplyWindowInsetsListener, MenuBuilder.Callback, StreamObserver, Supplier, ActivityResultCallback, EventSink {
    public final byte type;
    /**
     * Role state; left null by the (byte, boolean) constructor, otherwise chosen by type or
     * supplied by the caller.
     */
    public Object payload;

    public static final ConfigState defaultState;
    public static volatile MultiRoleHandler volatileInstance;
    public static MultiRoleHandler instance;

    public static final Object instanceLock;
    /**
     * Fallback descriptor factory used by the type 2 constructor when reflection fails.
     */
    public static final MultiInfoFactory defaultEncoder;
    public static final MultiInfoFactory defaultFactory;

    static {
        defaultState = new ConfigState(0, false, false, 0, 0);
        instanceLock = new Object();
        defaultEncoder = new MultiInfoFactory((byte) 1);
        defaultFactory = new MultiInfoFactory(((byte) 18));
    }

    /**
     * Picks the payload from type; every value not listed, including 0 and 1, gets a
     * ConcurrentHashMap, which is the map bindSafely and unbindSafely use.
     */
    public MultiRoleHandler(byte type) {
        this.type = type;
        switch (type) {
            default: {
                this.payload = new ConcurrentHashMap();
                break;
            }
            case 23: {
                this.payload = new FileLoader.StreamFactory();
                break;
            }
            case 26: {
                // The third argument true makes the map access-ordered, so iteration starts with
                // the least recently accessed entry.
                this.payload = new LinkedHashMap(0, 0.75f, true);
                break;
            }
            case 2: {
                final ServiceInfoFactory INSTANCE = ServiceInfoFactory.INSTANCE;
                // Slot 1 is filled below, either with the protobuf descriptor factory if it can be
                // loaded reflectively or with defaultEncoder.
                final ClassLookup[] infoFactories = {MultiInfoFactory.DEFAULT, null};
                try {
                    final Class<?> defaultDescriptorClass = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    // getInstance is static and takes no arguments, which is why the receiver is
                    // null.
                    infoFactories[1] = (ClassLookup) defaultDescriptorClass.getDeclaredMethod("getInstance", (Class<?>[]) new Class[0]).invoke(null, new Object[0]);
                } catch (final Exception ex) {
                    infoFactories[1] = defaultEncoder;
                }
                final CompositeInfoFactory ref = new CompositeInfoFactory();
                ref.factories = infoFactories;
                Charset charset = StandardCharsets.UTF_8;
                this.payload = ref;
                break;
            }
            case 3: {
                final ServiceInfoFactory liteInstance = ServiceInfoFactory.INSTANCE;
                final ClassLookup[] factories = {MultiInfoFactory.DEFAULT, defaultFactory};
                final CompositeInfoFactory serializers = new CompositeInfoFactory(factories);
                Charset charset = StandardCharsets.UTF_8;
                this.payload = serializers;
                break;
            }
            case 8: {
                this.payload = new AtomicInteger(0);
                break;
            }
            case 11: {
                this.payload = new ArrayDeque(0);
                break;
            }
            case 16: {
                this.payload = new DataUrlLoader.StreamFactory();
                break;
            }
        }
    }

    public MultiRoleHandler(final Object payload, final byte type) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Leaves payload null; the flag is never read and only selects this constructor.
     */
    public MultiRoleHandler(byte type, boolean empty) {
        this.type = type;
    }

    /**
     * The stack argument is not stored; the payload is a fresh BytePool that performRequest uses
     * to read bodies.
     */
    public MultiRoleHandler(UrlStack stack) {
        type = 10;
        BytePool schedulers = new BytePool();
        payload = schedulers;
    }

    public MultiRoleHandler(EditText text) {
        type = 19;
        payload = new EditTextHelper(text, (byte) 15);
    }

    public MultiRoleHandler(Uri uri, ClipDescription description, Uri linkUri) {
        type = 24;
        // API 25 and later get the platform InputContentInfo; older releases store the same three
        // values in an InputContentInfoCompat.
        if (Build.VERSION.SDK_INT >= 25) {
            payload = new InputContentInfo(uri, description, linkUri);
        } else {
            payload = new InputContentInfoCompat(uri, description, linkUri);
        }
    }

    /**
     * Synchronized on the class, so only one shared instance is ever created; it comes from the
     * (byte, boolean) constructor and therefore has a null payload.
     */
    public static synchronized MultiRoleHandler getSharedInstance() {
        MultiRoleHandler current = MultiRoleHandler.instance;
        if (current == null) {
            instance = new MultiRoleHandler((byte) 0, false);
            current = MultiRoleHandler.instance;
        }
        return current;
    }

    /**
     * Double-checked locking: the unlocked volatile read skips instanceLock once the instance
     * exists, and the second check inside the lock stops two threads from both creating one. Type
     * 1 falls into the constructor's default branch, which gives a ConcurrentHashMap payload.
     */
    public static MultiRoleHandler getLazyInstance() {
        if (volatileInstance == null) {
            synchronized (instanceLock) {
                if (volatileInstance == null) {
                    volatileInstance = new MultiRoleHandler((byte) 1);
                }
            }
        }
        final MultiRoleHandler h = volatileInstance;
        Objects.requireNonNull(h);
        return h;
    }

    /**
     * Expects a CompatDelegate payload; the boolean argument is ignored.
     */
    @Override
    public void onCloseMenu(final MenuBuilder menu, final boolean b) {
        ((CompatDelegate) payload).closeActionMenu(menu);
    }

    @Override
    public void onEvent(int eventType, Serializable data) {
    }

    @Override
    public void teardown() {
    }

    @Override
    public void onActivityResult(final Object result) {
        ActivityResult currentRequest = (ActivityResult) result;
        final FragmentRegistry e = (FragmentRegistry) this.payload;
        // The head of pendingLaunches is removed and consumed even if its fragment is no longer
        // found; an empty deque yields null.
        final LaunchRecord launch = e.pendingLaunches.pollFirst();
        if (launch == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
        }
        else {
            final String who = launch.who;
            final int requestCode = launch.requestCode;
            final Fragment k = e.fragmentStore.get(who);
            if (k == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            }
            else {
                // The fragment receives the request code saved at launch, together with the result
                // code and data.
                k.onActivityResult(requestCode, currentRequest.getResultCode(), currentRequest.getData());
            }
        }
    }

    @Override
    public ModelLoader build(final MultiModelLoaderFactory holder) {
        // Type 7 expects an AssetManager payload and type 16 the data-URL loader factory; any other
        // type is treated as holding the file loader factory, as type 23 does.
        switch (type) {
            case 7: {
                return new AssetUriLoader((AssetManager) payload, this);
            }
            case 16: {
                return ((DataUrlLoader.StreamFactory) payload).build(holder);
            }
            default: {
                return ((FileLoader.StreamFactory) payload).build(holder);
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(final MenuBuilder menu, final MenuItem menuItem) {
        final ActionMenuView b = (ActionMenuView) payload;
        final ActionMenuView.OnMenuItemClickListener listener = b.clickListener;
        // In a toolbar the listener is the toolbar's own, which passes the item to its listener.
        return listener != null && listener.onMenuItemClick(menuItem);
    }

    /**
     * Removes only callbacks posted with this menu as their token, which is how onItemHoverEnter posts
     * its delayed task.
     */
    @Override
    public void onItemHoverExit(final MenuBuilder menu, final MenuItem item) {
        ((CascadingPopup) payload).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onItemHoverEnter(final MenuBuilder menu, final MenuItem item) {
        final CascadingPopup popup = (CascadingPopup) payload;
        final Handler h = popup.handler;
        // A null token removes every pending callback on the handler, so only the task posted
        // below remains.
        h.removeCallbacksAndMessages(null);
        final List<PopupEntry> list = popup.showingMenus;
        // Finds the position of menu in showingMenus by identity; n2 stays -1 when the menu is not
        // showing, and then nothing is posted.
        int first = -1;
        int n = 0;
        int n2;
        while (true) {
            n2 = first;
            if (n >= list.size()) {
                break;
            }
            if (menu == list.get(n).menu) {
                n2 = n;
                break;
            }
            ++n;
        }
        if (n2 != -1) {
            PopupEntry next;
            // The task gets the entry after menu, or null when menu is last. Example: with
            // showingMenus [A, B], menu A gets B and menu B gets null.
            if ((first = n2 + 1) < popup.showingMenus.size()) {
                next = popup.showingMenus.get(first);
            }
            else {
                next = null;
            }
            // Runs 200 ms later on the uptime clock, tokened by menu so that cancelPending for
            // that menu can remove it.
            h.postAtTime(new ShowSubmenuTask(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        WindowInsetsCompat a = insets;
        final CoordinatorLayout b = (CoordinatorLayout) payload;
        // Equal insets return early, with no state change and no relayout. The layout keeps its
        // last insets itself; they are only read here.
        if (!Objects.equals(b.getLastWindowInsets(), insets)) {
            final boolean drawStatusBar = (insets.getSystemWindowInsetTop() > 0);
            // The layout skips drawing only when there is no top inset and no background;
            // otherwise its draw pass runs.
            b.setWillNotDraw(!drawStatusBar && b.getBackground() == null);
            if (!a.isConsumed()) {
                for (int childCount = b.getChildCount(), i = 0; i < childCount; ++i) {
                    final View child = b.getChildAt(i);
                    final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior();
                    if (child.getFitsSystemWindows() && behavior != null) {
                        a = behavior.onApplyWindowInsets(b, child, a);
                        if (a.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // A relayout is requested only when the insets changed.
            b.requestLayout();
        }
        return a;
    }

    /**
     * Expects a FragmentController payload and runs its fragment manager's pending actions.
     */
    public void execPendingActions() {
        ((FragmentController) payload).execPendingActions();
    }

    /**
     * Sends the request synchronously, looping until it returns a response or throws. Conditional
     * headers come from the cached entry, a 304 becomes a not-modified response, and a 2xx returns
     * the body. Failures are classed as socket, auth or network errors and retried while
     * request.retryPolicy allows, doubling its timeout each time; all other failures are thrown at
     * once.
     */
    public NetworkResponse performRequest(NetworkRequest request) {
        try {
            String url = request.url;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            while (true) {
                HttpResponse response = null;
                // Holds the body bytes until a failure, then the response itself.
                Object pending = null;
                Object contents;
                IOException ex;
                execute: {
                    try {
                        DiskCache.Entry entry = request.cacheEntry;
                        Map headers;
                        // Without a cache entry, no conditional headers are sent.
                        if (entry == null) {
                            headers = Collections.EMPTY_MAP;
                        } else {
                            HashMap conditionalHeaders = new HashMap<>();
                            String etag = entry.etag;
                            if (etag != null) {
                                conditionalHeaders.put("If-None-Match", etag);
                            }
                            long lastModified = entry.lastModified;
                            if (lastModified > 0L) {
                                Locale locale = Locale.US;
                                // HTTP date format with Locale.US and GMT, so day and month names
                                // stay English whatever the device locale; a lastModified of 0 or
                                // less omits the header.
                                DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
                                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                                conditionalHeaders.put("If-Modified-Since", format.format(new Date(lastModified)));
                            }
                            headers = conditionalHeaders;
                        }
                        response = UrlStack.executeRequest(request, headers);
                    } catch (IOException e1) {
                        // No response exists on this path: contents and pending stay null, so the
                        // classification below yields a timeout, a bad URL or a NoConnectionError.
                        ex = e1;
                        contents = null;
                        break execute;
                    }
                    try {
                        int status = response.statusCode;
                        List responseHeaders = Collections.unmodifiableList(response.headers);
                        if (status == 304) {
                            SystemClock.elapsedRealtime();
                            // A 304 returns at once through UrlStack.notModified, without
                            // reading a body.
                            return UrlStack.notModified(request, responseHeaders);
                        }
                        InputStream body = response.body;
                        if (body == null) {
                            body = null;
                        }
                        byte[] bytes;
                        if (body != null) {
                            // pending is set only after readBody succeeds, so a failed body read
                            // leaves it null and is later treated as a network error.
                            bytes = UrlStack.readBody(body, response.contentLength, (BytePool) this.payload);
                            pending = bytes;
                        } else {
                            // A missing body becomes an empty array, not null.
                            bytes = new byte[0];
                            pending = bytes;
                        }
                        long lifetime = SystemClock.elapsedRealtime() - elapsedRealtime;
                        // Logs every response when debug logging is on, and any response slower
                        // than 3000 ms even when it is off.
                        if (NetLog.enabled || lifetime > 3000L) {
                            Long lifetimeValue = lifetime;
                            Object size = pending != null ? Integer.valueOf(bytes.length) : "null";
                            Object[] args = new Object[5];
                            Integer statusValue = status;
                            Measurement measurement = request.retryPolicy;
                            args[0] = request;
                            args[1] = lifetimeValue;
                            args[2] = size;
                            args[3] = statusValue;
                            args[4] = measurement.count;
                            NetLog.debug("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                                    args);
                        }
                        // A non-2xx status is turned into an IOException so that it reaches the
                        // catch below with the body and response still available.
                        if (status < 200 || status > 299) {
                            throw new IOException();
                        }
                        SystemClock.elapsedRealtime();
                        return new NetworkResponse(bytes, false, responseHeaders);
                    } catch (IOException e1) {
                        // From here on, contents holds the body bytes, or null if the read failed,
                        // and pending holds the response.
                        ex = e1;
                        contents = pending;
                        pending = response;
                    }
                }
                Pair<String, RequestError> tuple;
                // Timeouts are retried as socket errors; a malformed URL is not retried and
                // surfaces as a RuntimeException.
                if (ex instanceof SocketTimeoutException) {
                    TransientError timeoutError = new TransientError();
                    tuple = new Pair<>("socket", timeoutError);
                } else {
                    if (ex instanceof MalformedURLException) {
                        String message = "Bad URL ".concat(url);
                        throw new RuntimeException(message, ex);
                    }
                    // No response at all means the connection failed, and this is thrown without a
                    // retry.
                    if (pending == null) {
                        throw new NoConnectionError(ex);
                    }
                    Object[] args = new Object[2];
                    int status = response.statusCode;
                    args[0] = status;
                    args[1] = url;
                    NetLog.error("Unexpected response code %d for %s", args);
                    if (contents != null) {
                        List responseHeaders = Collections.unmodifiableList(response.headers);
                        SystemClock.elapsedRealtime();
                        if (responseHeaders != null) {
                            if (responseHeaders.isEmpty()) {
                                Map headerMap = Collections.EMPTY_MAP;
                            } else {
                                Comparator comparator = String.CASE_INSENSITIVE_ORDER;
                                TreeMap headerMap = new TreeMap<>(comparator);
                                for (Header header : (List<Header>) responseHeaders) {
                                    headerMap.put(header.name, header.value);
                                }
                            }
                        }
                        if (responseHeaders != null) {
                            Collections.unmodifiableList(responseHeaders);
                        }
                        // 401 and 403 are retried as auth errors; other 4xx codes throw
                        // ClientError, and any other status throws TransientError, both without a
                        // retry. Example: 404 gives ClientError and 503 gives TransientError.
                        if (status != 401 && status != 403) {
                            if (status >= 400 && status <= 499) {
                                throw new ClientError();
                            }
                            throw new TransientError();
                        }
                        TransientError authError = new TransientError();
                        tuple = new Pair<>("auth", authError);
                    } else {
                        // A response whose body could not be read is retried as a network error.
                        TransientError networkError = new TransientError();
                        tuple = new Pair<>("network", networkError);
                    }
                }
                String reason = tuple.first;
                Measurement measurement = request.retryPolicy;
                // timeout holds the value before doubling, and it is the value the markers report.
                int timeout = measurement.size;
                try {
                    RequestError error = tuple.second;
                    int retries = ++measurement.count;
                    // Doubles the stored timeout, so 2500 becomes 5000 for the next attempt.
                    measurement.size = (int) (timeout * 1.0F) + timeout;
                    // Allows one retry when measurement.legacy is true and none otherwise.
                    // Example with legacy true: the first failure makes retries 1, which is not
                    // above 1, so the loop retries; the second makes it 2 and gives up.
                    if (retries > (measurement.legacy ? 1 : 0)) {
                        // Throwing inside the try sends the error to the catch, which adds the
                        // give-up marker before rethrowing it.
                        throw error;
                    }
                } catch (RequestError giveUp) {
                    request.addMarker(new StringBuilder(reason).append("-timeout-giveup [timeout=").append(timeout).append("]").toString());
                    throw giveUp;
                }
                request.addMarker(new StringBuilder(reason).append("-retry [timeout=").append(timeout).append("]").toString());
            }
        } catch (Throwable thrown) {
            // Rethrows every throwable unchanged, checked ones included, without declaring them;
            // sneakyThrow never returns, so this throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Key and value are cleared so that a pooled node keeps nothing alive; the method is
     * synchronized because ArrayDeque is not thread-safe.
     */
    public synchronized void recycle(ReusableNode node) {
        node.key = null;
        node.value = null;
        ((ArrayDeque<ReusableNode>) payload).offer(node);
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String s) {
        return new StreamAssetPathFetcher(assetManager, s);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(final Throwable t) {
    }

    @Override
    public void onNext(Object arg) {
        IRepository repo = (IRepository) payload;
        // Each listener gets deliver and then finish before the next one runs; iterating a
        // CopyOnWriteArraySet walks a snapshot, so listeners added or removed meanwhile do not
        // affect this pass.
        for (RepositoryListener listener : repo.listeners) {
            listener.deliver(arg);
            listener.finish();
        }
    }

    @Override
    public boolean onOpenSubMenu(final MenuBuilder menu) {
        final Window.Callback callback = ((CompatDelegate) payload).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        // Returns true even when the window has no callback.
        return true;
    }

    /**
     * Returns the payload itself, whatever role it holds.
     */
    @Override
    public Object get() {
        return payload;
    }

    public void setException(final Exception ex) {
        final PendingFuture origin = (PendingFuture) payload;
        // The compare-and-set succeeds only while the value is still null, so if the future
        // already holds a value the exception is dropped and complete is not called.
        if (BaseFuture.ATOMIC_HELPER.casValue(origin, null, new FailureValue(ex))) {
            BaseFuture.complete(origin);
        }
    }

    /**
     * Unbinds without letting IllegalArgumentException, IllegalStateException or
     * NoSuchElementException escape, for example when the connection is no longer bound.
     */
    public void unbindSafely(final Context context, final ServiceConnection serviceConnection) {
        ConcurrentHashMap serviceConnections = (ConcurrentHashMap) payload;
        // Connections that are untracked, or that bindSafely did not record, are unbound directly.
        if (serviceConnection instanceof UntrackedConnection || !serviceConnections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
            }
            catch (IllegalArgumentException ex) {}
            catch (IllegalStateException ex2) {}
            catch (NoSuchElementException ex3) {}
        }
        else {
            // For a tracked connection the stored value is unbound, and the finally block drops
            // the entry even when unbinding throws.
            try {
                context.unbindService((ServiceConnection) serviceConnections.get(serviceConnection));
            }
            catch (IllegalArgumentException ex4) {}
            catch (IllegalStateException ex5) {}
            catch (NoSuchElementException ex6) {}
            finally {
                serviceConnections.remove(serviceConnection);
            }
        }
    }

    public boolean bindSafely(final Context context, final String s, Intent intent, final ServiceConnection serviceConnection, final int n) {
        ConcurrentHashMap serviceConnections = (ConcurrentHashMap) payload;
        final ComponentName component = intent.getComponent();
        if (component != null) {
            final String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED, so binding to a stopped app is refused
                // with false; an unknown package skips this check.
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0x0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            }
            catch (PackageManager.NameNotFoundException ex) {}
        }
        // Untracked connections are bound without being recorded.
        if (serviceConnection instanceof UntrackedConnection) {
            return context.bindService(intent, serviceConnection, n);
        }

        // The connection is recorded as its own value before binding, so that unbindSafely can
        // find it later.
        final ServiceConnection serviceConnection2 = (ServiceConnection) serviceConnections.putIfAbsent(serviceConnection, serviceConnection);
        // Warns only when an existing entry maps the key to a different object; binding still goes
        // ahead.
        if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, s, intent.getAction()));
        }
        boolean bindService;
        try {
            bindService = context.bindService(intent, serviceConnection, n);
        } catch (Throwable t) {
            // remove(key, value) drops the entry only if it still maps to this connection, so the
            // map does not keep connections that never bound.
            serviceConnections.remove(serviceConnection, serviceConnection);
            throw t;
        }

        if (!bindService) {
            serviceConnections.remove(serviceConnection, serviceConnection);
        }
        return bindService;
    }

    @Override
    public void onMenuModeChange(final MenuBuilder menu) {
        final MenuBuilder.Callback w = ((ActionMenuView) payload).menuCallback;
        if (w != null) {
            w.onMenuModeChange(menu);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
