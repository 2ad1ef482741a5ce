/*
 * Turns broadcast push intents into on-screen actions. When the extras hold no "notification"
 * parcelable and the click action is "get_post.php?", it starts PostActivity with the sent post
 * id. Whichever branch runs, it then posts a high-priority notification from the title and body
 * extras, and tapping it opens HomeActivity. Each post creates the app's channel on Android O and
 * later, and uses a fresh random request code and notification ID, so alerts stack rather than
 * replace each other.
 */
package com.galvetia.patanartsincollege.PushNoti.Reciver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.activity.HomeActivity;
import com.galvetia.patanartsincollege.activity.PostActivity;

import java.util.Random;

@SuppressWarnings("deprecation")
public class FirebasePushReceiver extends BroadcastReceiver {
    private static final String TAG = FirebasePushReceiver.class.getName();
    public Intent intent1;
    private String sendbirdData = "";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Keeps the latest broadcast intent on the instance; the local intents below shadow this
        // field.
        intent1 = intent;


        Bundle data = intent.getExtras();

        // A ready-made Notification parcelable takes one path; otherwise the FCM-style
        // "gcm.notification.*" keys are read.
        if (data.getParcelable("notification") != null) {
            sendNotification((Notification) data.getParcelable("notification"));
        } else {


            String action = data.getString("gcm.notification.clickaction");

            if (action != null) {
                // Case is ignored but the whole string must match, so "GET_POST.PHP?" opens the
                // post while "get_post.php" does not.
                if (action.equalsIgnoreCase("get_post.php?")) {
                    String title = data.getString("gcm.notification.title");
                    String msg = data.getString("gcm.notification.body");
                    String postid = data.getString("gcm.notification.userid");

                    Intent intent1 = new Intent(context, PostActivity.class);
                    // A receiver's context is not an activity, so NEW_TASK is needed to start one
                    // from here.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.putExtra("userid", postid);
                    context.startActivity(intent1);
                }
            }
        }
        // Runs after either branch, so even a post click still leaves a notification.
        String title = data.getString("gcm.notification.title");
        String msg = data.getString("gcm.notification.body");
        String ryid = data.getString("gcm.notification.ride_id");
        generateNotification(context, title, msg, "123", sendbirdData);
    }

    private void sendNotification(Notification notification) {
        sendNotification(notification, new Bundle());
    }

    private void sendNotification(Notification notification, Bundle data) {

    }


    private void generateNotification(Context context, String title, String message, String type, String data) {
        Intent intent1 = new Intent(context, HomeActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent1.putExtra("flag", "FirebasePushService");
        // A random request code makes each PendingIntent distinct, so one notification's extras
        // never overwrite another's. ONE_SHOT lets it fire once, and IMMUTABLE meets Android 12's
        // rule that a PendingIntent state its mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), intent1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationbuilder = new NotificationCompat.Builder(context, "default")
                .setSmallIcon(R.drawable.lhsciencelogo)
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The builder was made with channel "default"; on Android O and later this moves it to the
        // channel created next, which exists.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationbuilder.setChannelId("com.galvetia.patanartsincollege");
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "com.galvetia.patanartsincollege";
            NotificationChannel mChannel = new NotificationChannel(channelId, "cabme", NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        // A new random ID per call shows each push as its own entry instead of replacing the last.
        notificationManager.notify(new Random().nextInt() /* ID of notification */, notificationbuilder.build());
    }

    private int getNotificationIcon() {
        boolean useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return useWhiteIcon ? R.mipmap.ic_launcher : R.mipmap.ic_launcher;

    }
}
