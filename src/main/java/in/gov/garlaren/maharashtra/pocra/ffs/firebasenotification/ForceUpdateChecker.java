/*
 * Built fluently: with(context) makes the checker, onUpdateNeeded sets the listener, and check()
 * then compares the two build numbers. When an update is needed, check() hands the listener the
 * store page URL for this package.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.firebasenotification;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;

/**
 * Tells the listener that an update is needed when the server's build number, fetched by the
 * dashboard's version check and kept in the session, is above this app's version code.
 */
public class ForceUpdateChecker {

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
    }

    private final Context context;
    private OnUpdateNeededListener onUpdateNeededListener;

    private ForceUpdateChecker(Context context) {
        this.context = context;
    }

    public static ForceUpdateChecker with(Context context) {
        return new ForceUpdateChecker(context);
    }

    public ForceUpdateChecker onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
        this.onUpdateNeededListener = onUpdateNeededListener;
        return this;
    }

    public void check() {
        int serverBuild = new AppSession(context).getServerAppBuildVer();
        // The comparison is strict, so equal builds need no update. For example, server 42 against
        // app 41 calls the listener, while 41 against 41 does not. If check() runs before a
        // listener is set, nothing happens.
        if (serverBuild > getAppVersionCode() && onUpdateNeededListener != null) {
            String updateUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            onUpdateNeededListener.onUpdateNeeded(updateUrl);
        }
    }

    private int getAppVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returning 0 here means any positive server build triggers the update callback.
            return 0;
        }
    }
}
