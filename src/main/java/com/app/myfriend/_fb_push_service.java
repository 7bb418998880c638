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

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class _fb_push_service extends FirebaseMessagingService {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        // the data payload without the reserved google., gcm., from, message_type and
        // collapse_key entries
        Map<String, String> data = new HashMap<>(remoteMessage.getData());

        String title = null;
        String body  = null;

        RemoteMessage.Notification notification = remoteMessage.getNotification();

        if (notification != null) {
            title = notification.getTitle();
            body  = notification.getBody();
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

        NotificationManagerCompat manager = NotificationManagerCompat.from(this);

        // Nothing is posted when notifications are turned off for the app, though the icon may
        // already have been downloaded.
        if (manager.areNotificationsEnabled()) {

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

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);

            // small icon, accent color, title and text
            builder.setSmallIcon(R.drawable.app_icon_small);
            builder.setColor(getColor(R.color.ui_accent));
            builder.setContentTitle(title);
            builder.setContentText(body);

            // big text style with the body
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(body);
            builder.setStyle(style);

            // message category, high priority, public visibility, auto cancel
            builder.setCategory(Notification.CATEGORY_MESSAGE);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);

            if (largeIcon != null) {
                builder.setLargeIcon(largeIcon);
            }

            Notification builtNotification = builder.build();
            // NotificationManagerCompat delivers through the side channel, and drops any posted
            // copy, when the built extras carry android.support.useSideChannel.
            manager.notify(null, newId, builtNotification);
        }

    }

    /**
     * Receives each new token and saves it with apply under var_k_fb, the key fetchFcmToken reads
     * as its fallback.
     */
    @Override
    public final void onNewToken(String token) {
        _app.getAppPreferences().edit().putString(_app.instance.getString(R.string.var_k_fb), token).apply();
    }
}
