/*
 * Builds and posts the app's single notification and chooses where a tap leads from the login
 * state. getInstance keeps one shared instance bound to the first Context it receives.
 * displayNotification then builds a compat notification on channel "my_channel_01", which must
 * already exist on Android O and later. It sets the tap to open the notification list when a
 * session is logged in, or the login screen otherwise.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.firebasenotification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.login.LoginActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.notification.NotificationListActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;

public class Notification {

    //the context
    private Context mCtx;
    /**
     * Created lazily on the first getInstance call and kept for the rest of the process.
     */
    private static Notification mInstance;
    PendingIntent pendingIntent;

    private Notification(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; every later call
     * ignores its context argument.
     */
    public static synchronized Notification getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Notification(context);
        }
        return mInstance;
    }


    public void displayNotification(String title, String body) {

        NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(mCtx, "my_channel_01")
                        .setSmallIcon(R.drawable.ic_done_green)
                        .setContentTitle(title)
                        .setContentText(body);

        AppSession appSession =new AppSession(mCtx);

        // The login state is read afresh for each notification, so the tap target follows the
        // current session rather than the state at startup.
        if (appSession.isUserLoggedIn()) {
            Intent resultIntent = new Intent(mCtx, NotificationListActivity.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent for this
            // target and updates it in place rather than creating another.
            pendingIntent = PendingIntent.getActivity(mCtx, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            Intent resultIntent = new Intent(mCtx, LoginActivity.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);

            pendingIntent = PendingIntent.getActivity(mCtx, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        mBuilder.setContentIntent(pendingIntent);
        NotificationManager mNotifyMgr = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotifyMgr != null) {
            // The fixed id 1 means each new notification replaces the one already shown instead of
            // stacking beside it.
            mNotifyMgr.notify(1, mBuilder.build());
        }
    }

}
