/*
 * Receives Firebase Cloud Messaging messages and turns those that carry a notification payload
 * into a local notification. onMessageReceived reads the title and body and hands them to
 * sendNormalNotification. On Android O and later, that method first registers the "my_channel_01"
 * channel, and then it delegates display to the Notification singleton. The channel id here must
 * match the one the Notification builder uses, or nothing is shown on O and later.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.firebasenotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    String token = FirebaseInstanceId.getInstance().getToken();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        super.onMessageReceived(remoteMessage);

        remoteMessage.getData().size();
        // Messages with only a data part have no notification section, so they return here and no
        // notification is posted.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        // The title and body may be null when the payload omits them; they are passed through
        // unchanged and logged with String.valueOf.
        String title = remoteMessage.getNotification().getTitle();
        String body = remoteMessage.getNotification().getBody();
        sendNormalNotification(title, body);
        Log.d("title1234", String.valueOf(title));
        Log.d("body1234", String.valueOf(body));
    }

    void sendNormalNotification(String title, String body){
        // Notification channels exist only from API 26, so older versions skip this block and post
        // without a channel. Creating a channel whose id already exists keeps its existing
        // importance and behaviour settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //getting the notification manager
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            //creating the notification channel
            NotificationChannel mChannel = new NotificationChannel("my_channel_01", "Simplified Coding Notification", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("www.simplifiedcoding.net");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            //adding the notification channel to the notification manager
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // The singleton may hold the Context from its first call, so later services reuse that one
        // rather than this instance.
        Notification.getInstance(this).displayNotification(
                title,
                body);

    }
}
