/*
 * Holds process-wide state and the static helpers shared by the screens. It lazily builds a
 * request queue, sends parameterised requests with the stored user id added, and offers URL and
 * preference helpers, a connectivity check, activity launching and bottom-sheet dialogs. onCreate
 * must run first, because almost every helper reads the static instance. onCreate also fills the
 * user id, device model, OS string and GMT offset that requests and putDeviceInfo later copy into
 * parameter maps. Requests go from sendWrappedRequest or sendRequest into sendRequestWithTimeout,
 * which builds the full URL from two string resources and hands the request to getRequestQueue.
 */
package com.app.myfriend;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.core.view.ViewCompat;

import unnamed.AppLifecycleCallbacks;
import unnamed.CallbackDispatcher;
import unnamed.ClickDispatcher;
import unnamed.ContextSupplier;
import unnamed.DialogCloseListener;
import unnamed.OpenCreateAction;
import unnamed.PaddingInsetsListener;
import unnamed.PostRequest;
import unnamed.ResponseCallback;
import unnamed.ResponseHandler;
import unnamed.TokenCallback;
import unnamed.CacheDispatcher;
import unnamed.DiskCache;
import unnamed.Measurement;
import unnamed.MultiRoleHandler;
import unnamed.NetworkDispatcher;
import unnamed.NetworkRequest;
import unnamed.RequestQueue;
import unnamed.ResponseDelivery;
import unnamed.UrlStack;

/**
 * Serves as the process Application object, and its static fields act as global state that the
 * activities and the push service read.
 */
public class _app extends Application {

    /**
     * Set in onCreate. Every static helper dereferences it, so calling one before the Application
     * exists throws NullPointerException.
     */
    public static _app instance;

    /**
     * Guards openBlockActivity so the block screen is launched at most once per process. Nothing
     * in this class resets it.
     */
    public static boolean blockShown = false;

    /**
     * Empty until onCreate loads or generates them. After onCreate, userId is upper-case and at
     * least 8 characters long.
     */
    public static String userId         = "";
    public static String userName        = "";
    public static String userGender      = "";

    /**
     * Device descriptors filled in onCreate and sent by putDeviceInfo. gmtOffset keeps its +00
     * default only until onCreate runs.
     */
    public static String osModel        = "";
    public static String phoneModel     = "";
    public static String gmtOffset      = "+00";

    /**
     * Built on the first call to getRequestQueue and returned unchanged by every later call.
     */
    public static RequestQueue requestQueue = null;

    /**
     * Builds the queue on the first call only. It combines a DiskCache built from the application
     * context, a MultiRoleHandler network over a UrlStack, a ResponseDelivery built around a
     * main-looper Handler, two priority blocking queues, one CacheDispatcher thread and four
     * NetworkDispatcher threads that share them.
     */
    public static RequestQueue getRequestQueue() {
        RequestQueue queue = requestQueue;
        if (queue == null) {
            Context context = _app.instance;
            UrlStack stack = new UrlStack();
            MultiRoleHandler network = new MultiRoleHandler(stack);
            Context applicationContext = context.getApplicationContext();
            ContextSupplier cacheDirSupplier = new ContextSupplier(applicationContext, (byte) 21);
            DiskCache cache = new DiskCache(cacheDirSupplier);
            Handler handler = new Handler(Looper.getMainLooper());
            ResponseDelivery delivery = new ResponseDelivery(handler);

            queue = new RequestQueue();
            // Every field is assigned before any thread is created, because the thread
            // constructors below read the queues, cache, network and delivery back from the queue.
            queue.sequenceGenerator = new AtomicInteger();
            queue.currentRequests = new HashSet<>();
            queue.cacheQueue = new PriorityBlockingQueue<>();
            queue.networkQueue = new PriorityBlockingQueue<>();
            queue.finishedListeners = new ArrayList<>();
            queue.waitingRequests = new ArrayList<>();
            queue.cache = cache;
            queue.network = network;
            // The array length decides how many NetworkDispatcher threads the loop below creates,
            // here four.
            queue.dispatchers = new NetworkDispatcher[4];
            queue.delivery = delivery;

            // stop dispatchers that may already be running
            CacheDispatcher oldCacheDispatcher = (CacheDispatcher) queue.cacheDispatcher;
            if (oldCacheDispatcher != null) {
                oldCacheDispatcher.quit = true;
                oldCacheDispatcher.interrupt();
            }
            for (NetworkDispatcher oldDispatcher : (NetworkDispatcher[]) queue.dispatchers) {
                if (oldDispatcher != null) {
                    oldDispatcher.quit = true;
                    oldDispatcher.interrupt();
                }
            }

            // start the cache dispatcher and the network dispatchers
            Thread cacheDispatcher = new CacheDispatcher((PriorityBlockingQueue) queue.cacheQueue,
                    (PriorityBlockingQueue) queue.networkQueue, (DiskCache) queue.cache,
                    (ResponseDelivery) queue.delivery);
            // Kept in cacheDispatcher, the field the stop step above reads.
            queue.cacheDispatcher = cacheDispatcher;
            cacheDispatcher.start();
            // The CacheDispatcher receives both priority queues, while each NetworkDispatcher
            // receives only the network queue. All of them share the same cache and delivery.
            for (int index = 0; index < ((NetworkDispatcher[]) queue.dispatchers).length; index++) {
                NetworkDispatcher networkDispatcher = new NetworkDispatcher(
                        (PriorityBlockingQueue) queue.networkQueue, (MultiRoleHandler) queue.network,
                        (DiskCache) queue.cache, (ResponseDelivery) queue.delivery);
                ((NetworkDispatcher[]) queue.dispatchers)[index] = networkDispatcher;
                networkDispatcher.start();
            }
            // Assigned last, so this fully started queue is what later calls return.
            requestQueue = queue;
        }

        return queue;
    }

    /**
     * Adds one ResponseHandler layer around listener, then takes the same path as sendRequest.
     */
    public static void sendWrappedRequest(Object tag, int site_page, HashMap params, ResponseCallback listener) {
        sendRequest(tag, site_page, params, new ResponseHandler(listener));
    }

    /**
     * Same as sendRequestWithTimeout with a fixed timeout value of 8000.
     */
    public static void sendRequest(final Object tag, final int site_page, HashMap params, ResponseCallback listener) {
        sendRequestWithTimeout(tag, site_page, params, 8000, listener);
    }

    /**
     * site_page is a string resource id whose text is appended directly to the var_app_site text,
     * with no slash added. For example, site "S/" and page "p" give "S/p". params is changed in
     * place: userid is always put, overwriting any value the caller set.
     */
    public static void sendRequestWithTimeout(final Object tag, final int site_page, final HashMap params, int timeout, ResponseCallback listener) {

        String url = _app.instance.getString(R.string.var_app_site) + _app.instance.getString(site_page);

        params.put("userid", userId);

        // The same listener is wrapped separately for each of the two handler slots that
        // PostRequest takes.
        NetworkRequest str_request = new PostRequest(
                url,
                new ResponseHandler(listener),
                new ResponseHandler(listener),
                params,
                (byte) 1);

        str_request.tag = tag;
        str_request.retryPolicy = new Measurement(timeout, 0);

        getRequestQueue().add(str_request);
    }

    /**
     * Adds seven device and build fields to the caller's map, overwriting existing keys. Values
     * are empty until onCreate has run, except gmt, which defaults to +00.
     */
    public static void putDeviceInfo(HashMap params) {
        params.put("phonemodel", phoneModel);
        params.put("osmodel", osModel);
        params.put("gmt", gmtOffset);
        params.put("locale", Locale.getDefault().toString());
        params.put("lang", _app.instance.getString(R.string.app_lang));
        params.put("store", _app.instance.getString(R.string.var_app_store));
        params.put("version", _app.instance.getString(R.string.var_app_version));
    }

    /**
     * Returns null for null or blank input, and returns the input unchanged if it starts with
     * "http", which covers https too. Otherwise it joins the input to the site text, adding a
     * slash only when neither side has one. "S" and "p" give "S/p". "S/" and "p", or "S" and "/p",
     * get no added slash. If both sides have a slash, the result keeps both.
     */
    public static String buildFullUrl(String relative) {
        if (relative == null || relative.trim().isEmpty()) return null;

        if (relative.startsWith("http")) return relative;

        String base = _app.instance.getString(R.string.var_app_site);

        return base + (base.endsWith("/") || relative.startsWith("/") ? "" : "/") + relative;
    }

    /**
     * One private settings file, named by the app_settings resource, holds the user id, name,
     * gender and push token.
     */
    public static SharedPreferences getAppPreferences() {
        return instance.getSharedPreferences(_app.instance.getString(R.string.app_settings), Activity.MODE_PRIVATE);
    }

    /**
     * Reports offline when the service, the active network or its capabilities are missing, or
     * when the network lacks the internet capability. It does not check whether the network is
     * validated.
     */
    public static boolean isOffline() {
        ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return true;

        Network network = cm.getActiveNetwork();
        if (network == null) return true;

        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        return caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * The flag is set before the launch, so repeated calls, even from different activities, start
     * only one block screen. The new-task and clear-task flags replace the existing task.
     */
    public static void openBlockActivity(Activity from, String reason) {

        if (blockShown) return;

        blockShown = true;

        from.startActivity(new Intent(from, BlockActivity.class)
                .putExtra("reason", reason)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
        );
    }

    /**
     * classname is relative to the package name. For example, "Profile" becomes the package name
     * followed by ".Profile". A missing activity is caught and shown as a message dialog with the
     * m_soon strings.
     */
    public static void openActivity(Activity context, String classname, String userid) {
        try {
            Intent intent = new Intent();
            intent.setClassName(context, context.getPackageName() + '.' + classname);
            if (userid != null) intent.putExtra("userid", userid);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMessageDialog(context, _app.instance.getString(R.string.m_soon_title), _app.instance.getString(R.string.m_soon_text));
        }
    }

    /**
     * Uses the application's display density. For example, 16 dp at density 2.75 gives 44 px.
     */
    public static int dpToPx(float dp) {
        // Get display metrics from the application context
        DisplayMetrics metrics = _app.instance.getResources().getDisplayMetrics();

        return Math.round(dp * metrics.density);
    }

    /**
     * Captures the current padding once and passes these values to PaddingInsetsListener. If the
     * padding was already changed before this call, the changed values are what get kept.
     */
    public static void keepPaddingOnInsets(View view) {

        int initialLeft   = view.getPaddingLeft();
        int initialTop    = view.getPaddingTop();
        int initialRight  = view.getPaddingRight();
        int initialBottom = view.getPaddingBottom();

        PaddingInsetsListener listener =
                new PaddingInsetsListener(initialLeft, initialTop, initialRight, initialBottom, (byte) 2);

        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /**
     * instance is set first because getAppPreferences and the helpers used later read it.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        instance = this;

        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());

        // fetchFcmToken later uses the default FirebaseApp, so this setup with the application
        // context must happen before any token fetch.
        FirebaseApp.initializeApp(getApplicationContext());

        String CHANNEL_ID = getString(R.string.default_notification_channel_id);

        // Channels exist only from API 26. On older versions the push service still passes the
        // channel id, but no channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager manager = getSystemService(NotificationManager.class);

            // Creation is skipped when the channel already exists, so changing the name, sound or
            // importance here has no effect on installs that already have it.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {

                String name = getString(R.string.l_title);

                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(getString(R.string.notification));
                channel.setLightColor(getColor(R.color.color_white));
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                // Sound
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();

                channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);

                channel.enableLights(true);
                channel.enableVibration(true);

                manager.createNotificationChannel(channel);
            }
        }

        // the crash catcher restarts into SplashActivity and shows CrashActivity
        CaocConfig.Builder.create()
                .restartActivity(SplashActivity.class)
                .errorActivity(CrashActivity.class)
                .apply();

        SharedPreferences settings = getAppPreferences();

        // For example, SDK 34 with release 14 gives Android_34_(14).
        osModel = "Android_" + Build.VERSION.SDK_INT + "_(" + Build.VERSION.RELEASE + ")";

        // Avoids repeating the maker when the model already begins with it. Maker X with model "X
        // 5" gives "X 5", and maker X with model Y gives "X Y". Spaces then become underscores, as
        // X_Y.
        String deviceName = Build.MODEL.startsWith(Build.MANUFACTURER) ? Build.MODEL : Build.MANUFACTURER + " " + Build.MODEL;

        phoneModel = deviceName.replace(" ", "_");

        // The Z pattern yields forms like +0530 or -0800. The first three characters keep the sign
        // and hours, so +0530 becomes +05 and the minutes are dropped.
        gmtOffset = new SimpleDateFormat("Z", Locale.US).format(new Date()).substring(0, 3);

        // The stored id is upper-cased on read. An id shorter than 8 characters, including the
        // empty default, is replaced below.
        _app.userId = settings.getString(_app.instance.getString(R.string.var_k_userid), "").toUpperCase(Locale.ROOT);

        if (_app.userId.length() < 8) { // generate a random id and save it

            // The id is 20 characters drawn from a 36-symbol alphabet. It is saved with apply, so
            // the disk write is asynchronous, but userId holds the new value immediately.
            final int KEY_SIZE = 20;

            final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

            SecureRandom random = new SecureRandom();
            StringBuilder sb = new StringBuilder(KEY_SIZE);

            for (int i = 0; i < KEY_SIZE; i++) {
                int index = random.nextInt(CHARS.length());
                sb.append(CHARS.charAt(index));
            }

            _app.userId = sb.toString();

            settings.edit().putString(_app.instance.getString(R.string.var_k_userid), _app.userId).apply();
        }

        // Both are empty when they have never been saved.
        _app.userName   = settings.getString(_app.instance.getString(R.string.var_k_name), "");
        _app.userGender = settings.getString(_app.instance.getString(R.string.var_k_gender), "");

    }

    public static int launchCount = 0;

    /** Runs a task off the main thread (CreateActivity's upload). */
    public static void runAsync(Runnable task) {
        new Thread(task).start();
    }

    /**
     * Reads the stored token first so it is available as a fallback. CallbackDispatcher receives
     * both the stored token and callBack and runs when the token task completes.
     */
    public static void fetchFcmToken(TokenCallback callBack) {

        String fb = getAppPreferences().getString(_app.instance.getString(R.string.var_k_fb), "");

        try {

            FirebaseMessaging fm = FirebaseMessaging.getInstance();

            // The task fails at once when the API is disabled; otherwise the lookup runs on fm's
            // executor.
            Task<String> tokenTask = fm.getToken();

            // register the completion listener on the token task
            CallbackDispatcher listener = new CallbackDispatcher(fb, callBack, (byte) 11);
            tokenTask.addOnCompleteListener(listener);

        } catch (Exception e) {
            // Any exception while setting up the lookup returns the stored token directly, which
            // is empty if none was ever saved.
            callBack.onToken(fb);
        }

    }

    /**
     * Passes no action and no second button text, so only the single OK button is set up.
     */
    public static void showMessageDialog(Activity activity, String title, String desc) {

        String button_text = activity.getString(R.string.l_ok);

        showSheetDialog(activity, title, desc, button_text, null, null);
    }

    /**
     * The single button runs an OpenCreateAction bound to the activity. No second button is shown.
     */
    public static void showNoConnectionDialog(Activity activity) {

        String title         = _app.instance.getString(R.string.nc_title);
        String desc          = _app.instance.getString(R.string.nc_text);
        String button_text   = _app.instance.getString(R.string.nc_btn);
        String button_text2  = null;

        Runnable listener1 = new OpenCreateAction(activity, (byte) 1);

        showSheetDialog(activity, title, desc, button_text, listener1, button_text2);

    }


    /**
     * Returns null and shows nothing when the activity is null or finishing, so callers must
     * handle null. The first button gets the dialog and listener through ClickDispatcher, and
     * listener may be null. The second button keeps the visibility the layout gives it unless
     * button_text2 is set, in which case it becomes visible with a DialogClickListener.
     */
    public static Dialog showSheetDialog(Activity activity, String title, String desc, String button_text, Runnable listener, String button_text2) {

        if (activity == null || activity.isFinishing()) return null;

        Dialog dialog = new Dialog(activity, R.style.SheetDialog);
        dialog.setContentView(R.layout.sheet_bottom);

        Window w = dialog.getWindow();
        if (w != null) {
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            w.setGravity(Gravity.BOTTOM);
        }

        ((TextView)dialog.findViewById(R.id.sheet_title)).setText(title);
        ((TextView)dialog.findViewById(R.id.sheet_text)).setText(desc);

        Button button1 = dialog.findViewById(R.id.sheet_btn1);
        button1.setText(button_text);
        button1.setOnClickListener(new ClickDispatcher(dialog, listener, (byte) 6));

        Button button2 = dialog.findViewById(R.id.sheet_btn2);
        if (button_text2 != null) {
            button2.setVisibility(View.VISIBLE);
            button2.setText(button_text2);
            button2.setOnClickListener(new DialogCloseListener(dialog, (byte) 2));
        }

        dialog.show();

        return dialog;
    }

    /**
     * Unlike showSheetDialog, this neither checks the activity nor shows the dialog. The caller
     * fills the views of layout_res and calls show.
     */
    public static Dialog createSheetDialog(Activity activity, int layout_res) {

        Dialog dialog = new Dialog(activity, R.style.SheetDialog);
        dialog.setContentView(layout_res);

        Window w = dialog.getWindow();

        if (w != null) {
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            w.setGravity(Gravity.BOTTOM);
        }

        return dialog;
    }

}
