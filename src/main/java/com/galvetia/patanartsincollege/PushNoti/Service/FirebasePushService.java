/*
 * Receives Firebase Cloud Messaging messages while the service runs. It logs the data payload and
 * its "extra information" entry. When the message has a notification part, it posts a local
 * notification built from that title and body, and tapping it opens NotificationActivity. The
 * notification ID and request code are fixed, so each new message replaces the one before it
 * instead of stacking.
 */
package com.galvetia.patanartsincollege.PushNoti.Service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.activity.NotificationActivity;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebasePushService extends FirebaseMessagingService {

    private static final String TAG = FirebasePushService.class.getSimpleName();
    private static final String CHANNEL_ID = "push_notifications";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {



        // The data is wrapped as JSON only to read one key. getString throws when "extra
        // information" is absent, and the catch keeps that from stopping the notification step.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "mesaage data played" + remoteMessage.getData());
            JSONObject jsonObject = new JSONObject(remoteMessage.getData());
            try
            {
                String jsonMesaage = jsonObject.getString("extra information");
                Log.e(TAG, "OnMessageReciverd" + jsonMesaage);
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        // Data-only messages have no notification part and so show nothing here.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();
            String clickaction = remoteMessage.getNotification().getClickAction();

            Log.e(TAG, "message title" + title);
            Log.e(TAG, "message " + message);
            Log.e(TAG, "message click" + clickaction);
            sendNotification(title, message, clickaction);


        }

    }

    private void sendNotification(String title, String messageBody, String clickaction) {
        Intent intent = new Intent(this, NotificationActivity.class);
        // CLEAR_TOP closes any activities above an existing NotificationActivity in the task
        // before it is shown.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("flag", "FirebasePushService");
        new Random().nextInt(60000);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The vibration pattern waits 1000 ms, then runs two pulses of 1000 ms on and 1000 ms off.
        NotificationCompat.Builder notificationbuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O a notification needs an existing channel; creating one whose ID already
        // exists leaves that channel's settings in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // ID 0 is fixed, so a newer push replaces the one on screen.
        notificationManager.notify(0, notificationbuilder.build());
    }
}
