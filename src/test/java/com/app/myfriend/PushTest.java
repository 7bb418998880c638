/*
 * Push messages become notifications on the app's channel, a tap opens the launch
 * screen with the message's data, and a new token reaches the server with the next registration.
 */
package com.app.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTestBase {

    /** A message as Firebase delivers it: its reserved keys beside the data. */
    private static RemoteMessage message(String... keysAndValues) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "000000000000");
        bundle.putString("google.message_id", "0:" + System.nanoTime());
        for (int i = 0; i < keysAndValues.length; i += 2) bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        return new RemoteMessage(bundle);
    }

    private static _fb_push_service service() {
        return Robolectric.buildService(_fb_push_service.class).create().get();
    }

    @Test
    public void messagesBecomeNotificationsOnTheAppChannelAndATapOpensTheApp() throws Exception {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        String channel = _app.instance.getString(R.string.default_notification_channel_id);
        _fb_push_service push = service();
        push.onMessageReceived(message("gcm.n.e", "1", "gcm.n.title", "Новое сообщение", "gcm.n.body", "Анна: привет!",
                "id", "chat-7", "kind", "chat"));
        Notification shown = shadowOf(manager).getNotification(null, "chat-7".hashCode());
        assertNotNull(shown);
        assertEquals(channel, shown.getChannelId());
        assertNotNull(manager.getNotificationChannel(channel));
        assertEquals("Новое сообщение", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Анна: привет!", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // the same id replaces it; title and body from the data; an icon over http is not fetched
        String photo = post("rating", "userid", seedCard("PUSHSEED01", "Анна", 2, "Москва"), "action", "list")
                .getJSONArray("items").getJSONObject(0).getString("photo");
        assertTrue(photo.startsWith("http://"));
        push.onMessageReceived(message("title", "Лайк", "body", "Вам поставили лайк", "id", "chat-7", "icon", photo));
        assertEquals(1, shadowOf(manager).size());
        shown = shadowOf(manager).getNotification(null, "chat-7".hashCode());
        assertEquals("Лайк", shown.extras.getString(Notification.EXTRA_TITLE));
        assertNull(shown.getLargeIcon());
        // a blank title and body show nothing
        push.onMessageReceived(message("title", "  ", "body", "", "id", "other"));
        assertEquals(1, shadowOf(manager).size());
        // a tap opens the launch screen with the data as extras
        shown.contentIntent.send();
        Intent opened = nextScreen();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("chat-7", opened.getStringExtra("id"));
        assertEquals(photo, opened.getStringExtra("icon"));
        assertNull(opened.getStringExtra("from"));
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void newTokenIsStoredAndSentWithTheNextRegistration() {
        service().onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", _app.getAppPreferences().getString(_app.instance.getString(R.string.var_k_fb), ""));
        open(MainActivity.class);
        waitFor(() -> "fcm-token-1".equals(server.pushTokenForTest(_app.userId)));
        assertEquals("fcm-token-1", server.pushTokenForTest(_app.userId));
    }
}
