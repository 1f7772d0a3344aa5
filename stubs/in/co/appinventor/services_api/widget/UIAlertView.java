// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/** A plain message alert with an OK button. */
public class UIAlertView {

    private static final UIAlertView INSTANCE = new UIAlertView();

    public static UIAlertView getOurInstance() {
        return INSTANCE;
    }

    public void show(Context context, String message) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
