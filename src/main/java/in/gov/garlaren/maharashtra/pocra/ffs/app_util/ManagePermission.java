package in.gov.garlaren.maharashtra.pocra.ffs.app_util;

import android.app.Activity;

import java.util.List;

/**
 * The permissions a screen still has to ask for, with the request code it asks them under.
 */
public class ManagePermission {

    private final Activity activity;
    private final List<String> permissions;
    private final int requestCode;

    public ManagePermission(Activity activity, List<String> permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }
}
