/*
 * Checks the two push paths separately: FirebasePushService gets a RemoteMessage built from a
 * Bundle, and FirebasePushReceiver gets an Intent carrying the same extras. Results are read back
 * from Robolectric's shadows. Posted notifications come from the NotificationManager shadow,
 * started activities from the application shadow, and a notification's target from its content
 * PendingIntent.
 */
package com.galvetia.patanartsincollege.PushNoti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvetia.patanartsincollege.PushNoti.Reciver.FirebasePushReceiver;
import com.galvetia.patanartsincollege.PushNoti.Service.FirebasePushService;
import com.galvetia.patanartsincollege.activity.HomeActivity;
import com.galvetia.patanartsincollege.activity.NotificationActivity;
import com.galvetia.patanartsincollege.activity.PostActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

// Firebase's servers can't be had: the tests hand the app's classes what Firebase would.
@RunWith(RobolectricTestRunner.class)
public class FirebasePushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Names the activity a notification opens, taken from the intent saved in its content
     * PendingIntent.
     */
    private static String opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    /**
     * Builds notification extras with the fixed title "Exam" and body "Starts Monday"; only the
     * click action varies, and it may be null.
     */
    private static Bundle push(String clickAction) {
        Bundle b = new Bundle();
        b.putString("gcm.notification.title", "Exam");
        b.putString("gcm.notification.body", "Starts Monday");
        b.putString("gcm.notification.clickaction", clickAction);
        return b;
    }

    @Test
    public void serviceNotificationOpensTheNotificationsScreen() {
        Bundle b = push(null);
        // gcm.n.e set to "1" marks the message as a notification message; without it RemoteMessage
        // offers no notification.
        b.putString("gcm.n.e", "1");
        Robolectric.setupService(FirebasePushService.class).onMessageReceived(new RemoteMessage(b));
        assertEquals(1, posted().size());
        Notification n = posted().get(0);
        assertEquals("Exam", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Starts Monday", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(NotificationActivity.class.getName(), opens(n));
    }

    @Test
    public void dataOnlyPushPostsNothing() {
        Bundle b = new Bundle();
        b.putString("extra information", "x");
        // This bundle has neither gcm.n.e nor notification keys, so the message carries data only.
        Robolectric.setupService(FirebasePushService.class).onMessageReceived(new RemoteMessage(b));
        assertTrue(posted().isEmpty());
    }

    @Test
    public void receiverOpensPostsForAPostPush() {
        // The click action contains get_post.php, and the receiver is expected to start
        // PostActivity for it.
        new FirebasePushReceiver().onReceive(app, new Intent().putExtras(push("get_post.php?")));
        assertEquals(PostActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void receiverPostsANotificationThatOpensHome() {
        new FirebasePushReceiver().onReceive(app, new Intent().putExtras(push("get_event.php?")));
        // With get_event.php no activity starts; the push becomes a notification whose tap opens
        // HomeActivity.
        assertNull(shadowOf(app).getNextStartedActivity());
        Notification n = posted().get(0);
        assertEquals("Exam", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(HomeActivity.class.getName(), opens(n));
    }

    @Test
    public void serviceNotificationIsPostedOnAChannelThatExists() {
        Bundle b = push(null);
        b.putString("gcm.n.e", "1");
        Robolectric.setupService(FirebasePushService.class).onMessageReceived(new RemoteMessage(b));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id must name a channel that was created, since from Android 8 the system
        // drops notifications posted on unknown channels.
        assertNotNull(manager.getNotificationChannel(posted().get(0).getChannelId()));
    }
}
