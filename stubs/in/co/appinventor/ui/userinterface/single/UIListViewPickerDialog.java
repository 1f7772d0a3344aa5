// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.ui.userinterface.single;

import android.app.Activity;
import android.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import in.co.appinventor.ui.listener.AlertListCallbackEventListener;

/**
 * A single-choice list dialog of items[i][labelKey]; a tap calls
 * didSelectAlertViewListItem(requestCode, label, id).
 */
public class UIListViewPickerDialog {

    public void initListViewPickerDialog(final JSONArray items, String title, final String labelKey, final String idKey,
                                         final int requestCode, Activity activity,
                                         final AlertListCallbackEventListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final JSONArray list = items == null ? new JSONArray() : items;
        String[] labels = new String[list.length()];
        for (int i = 0; i < list.length(); i++) {
            labels[i] = text(list.optJSONObject(i), labelKey);
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(labels, (dialog, which) -> {
                    JSONObject item = list.optJSONObject(which);
                    listener.didSelectAlertViewListItem(requestCode, text(item, labelKey), text(item, idKey));
                })
                .show();
    }

    private static String text(JSONObject item, String key) {
        if (item == null || key == null || item.isNull(key)) {
            return "";
        }
        return String.valueOf(item.opt(key));
    }
}
