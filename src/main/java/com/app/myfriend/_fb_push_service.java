/*
 * Turns incoming push messages into local notifications and stores each new push token where
 * _app.fetchFcmToken reads it back. For each message it takes the title and body from the
 * notification part, or else from the data keys. It may download an https icon, then posts a
 * high-priority notification whose tap opens the launch activity with every data entry as an
 * extra. The channel id it uses must match the one _app.onCreate registers.
 */
package com.app.myfriend;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import unnamed.df0;
import unnamed.nk0;
import unnamed.ok0;
import unnamed.pk0;
import unnamed.sk0;
import unnamed.tk0;
import unnamed.vr0;
import unnamed.y6;
import unnamed.y60;

public class _fb_push_service extends FirebaseMessagingService {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    @Override
    public final void c(vr0 remoteMessage) {

        // build the data payload from the message extras, skipping reserved keys
        if (remoteMessage.d == null) {
            Bundle bundle = remoteMessage.c;
            y6 dataMap = new y6(0);
            // Only String values are kept. Values of other types in the bundle never reach the
            // data map.
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String text = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, text);
                    }
                }
            }
            // Cached in d, so the map is built at most once per message object.
            remoteMessage.d = dataMap;
        }

        // Copies the cached map into a plain HashMap that the rest of the method reads.
        Map<String, String> data = new HashMap<>(remoteMessage.d);

        Bundle bundle = remoteMessage.c;
        // e is filled lazily from the same bundle, and only when df0.D accepts it. Otherwise the
        // title and body come only from the data.
        if (remoteMessage.e == null && df0.D(bundle)) {
            remoteMessage.e = new y60(new df0(bundle));
        }

        String title = null;
        String body  = null;

        y60 notification = remoteMessage.e;

        if (notification != null) {
            title = notification.a;
            body  = notification.b;
        }

        // Each missing field falls back to the data key of the same name. A message is ignored
        // only when both are blank, so a title alone or a body alone is still shown.
        if (title == null) title = data.get("title");
        if (body == null) body = data.get("body");

        if (isBlank(title) && isBlank(body)) return;

        Bitmap largeIcon = null;

        String iconUrl = data.get("icon");

        // Only https icons are fetched, with 5000 ms connect and read timeouts on the calling
        // thread. Any failure leaves largeIcon null, and the notification is still posted without
        // it.
        if (!isBlank(iconUrl) && iconUrl.startsWith("https://")) {
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(iconUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(5000);

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    // Limit download size to 2 MB
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    int bufferSize = 8192;

                    int maxAllowed = 2 * 1024 * 1024;

                    boolean tooLarge = false;

                    try (InputStream is = urlConnection.getInputStream()) {
                        byte[] buffer = new byte[bufferSize];
                        int bytesRead;
                        int total = 0;
                        while ((bytesRead = is.read(buffer)) != -1) {
                            total += bytesRead;
                            // The chunk that crosses the limit is not written, and tooLarge then
                            // discards the whole image.
                            if (total > maxAllowed) {
                                tooLarge = true;
                                break;
                            }
                            output.write(buffer, 0, bytesRead);
                        }
                    }

                    if (!tooLarge) {
                        byte[] imageBytes = output.toByteArray();

                        // Downscale before decode
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);

                        int sampleSize = 1;
                        // Doubles the sample size while one more halving still leaves both sides
                        // at least 256 px. For a 1200 by 900 image, 2 passes (600 by 450) but 4
                        // would give 300 by 225, so 2 is used. Images with a side under 512 keep
                        // sample size 1.
                        while (options.outWidth / (sampleSize * 2) >= 256 && options.outHeight / (sampleSize * 2) >= 256) {
                            sampleSize *= 2;
                        }

                        options.inJustDecodeBounds = false;
                        options.inSampleSize = sampleSize;

                        Bitmap original = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);

                        if (original != null) {
                            largeIcon = original;
                        }
                    }
                }
            } catch (Exception ignored) {
            } finally {
                if (urlConnection != null) urlConnection.disconnect();
            }
        }

        String id = data.get("id");

        // An id key gives a stable notification id, so a later message with the same id replaces
        // the earlier notification; it also serves as the PendingIntent request code. Without an
        // id, the low 31 bits of the current time are used, which are never negative.
        final int newId = !isBlank(id) ? id.hashCode() : (int) (System.currentTimeMillis() & 0x7fffffffL);

        tk0 manager = new tk0(this);

        // Nothing is posted when notifications are turned off for the app, though the icon may
        // already have been downloaded.
        if (manager.a.areNotificationsEnabled()) {

            final String CHANNEL_ID = getString(R.string.default_notification_channel_id);

            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());

            // Falls back to SplashActivity when the package has no launch intent.
            if (intent == null) intent = new Intent(this, SplashActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Every data entry, including id and icon, becomes a string extra on the launch
            // intent.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }

            // With FLAG_UPDATE_CURRENT, a pending intent with the same request code has its extras
            // replaced by this message's data.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

            PendingIntent pendingIntent = PendingIntent.getActivity(this, newId, intent, flags);

            ok0 builder = new ok0(this, CHANNEL_ID);

            // small icon, accent color, title and text
            builder.t.icon = R.drawable.app_icon_small;
            builder.p = getColor(R.color.ui_accent);
            builder.e = ok0.b(title);
            builder.f = ok0.b(body);

            // big text style with the body
            nk0 style = new nk0();
            style.d = ok0.b(body);
            builder.e(style);

            // message category, high priority, public visibility, auto cancel
            builder.n = Notification.CATEGORY_MESSAGE;
            builder.j = 1;
            builder.q = 1;
            builder.c(true);
            builder.g = pendingIntent;

            if (largeIcon != null) {
                builder.d(largeIcon);
            }

            Notification builtNotification = builder.a();
            BaseBundle extras = builtNotification.extras;

            // The side-channel path is taken only when the built extras carry that flag. The
            // shared sk0 is created lazily while holding tk0.e, so all messages reuse one
            // instance.
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                // deliver through the side channel and drop any posted copy
                pk0 notifyTask = new pk0(getPackageName(), newId, builtNotification);
                synchronized (tk0.e) {
                    sk0 sideChannel = tk0.f;
                    if (sideChannel == null) {
                        sideChannel = new sk0(getApplicationContext());
                        tk0.f = sideChannel;
                    }
                    sideChannel.b.obtainMessage(0, notifyTask).sendToTarget();
                }
                manager.a.cancel(null, newId);
            } else {
                manager.a.notify(null, newId, builtNotification);
            }
        }

    }

    /**
     * Receives each new token and saves it with apply under var_k_fb, the key fetchFcmToken reads
     * as its fallback.
     */
    @Override
    public final void d(String token) {
        _app.getAppPreferences().edit().putString(_app.instance.getString(R.string.var_k_fb), token).apply();
    }
}
