/*
 * Builds and shows an AlertDialog on the given activity. Its Update button calls openStorePage,
 * which tries the store app's market link first and falls back to the web page.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * The "new version available" dialog, whose Update button opens the app's store page.
 */
public class AppUpdater {

    /**
     * With force set the dialog cannot be dismissed and offers no Later button.
     */
    public static void showDialog(final Activity activity, boolean force) {
        // Returns early for a missing or finishing activity, because a dialog cannot be shown over
        // a window that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Update available");
        builder.setMessage("A new version of the app is available. Please update to continue.");
        builder.setPositiveButton("Update", (dialog, which) -> openStorePage(activity));
        if (!force) {
            builder.setNegativeButton("Later", (dialog, which) -> dialog.dismiss());
        }
        // When forced, the back key and taps outside the dialog do not close it.
        builder.setCancelable(!force);
        builder.create().show();
    }

    private static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
