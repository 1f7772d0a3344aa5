// Stand-in for a list / date picker of the app maker's helper library, used without an import by the visit steps (FFSPlotObservation.3.kt, ControlPlotObservation1.3.kt), so it sits in their package; written from those calls.
package in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import in.co.appinventor.services_api.listener.AlertListEventListener;

/**
 * A list dialog of the items' "name" values; a tap calls didSelectListItem(code, name, id). The
 * code is the tag when the tag is a number, otherwise the list's own code: 1 here, N for
 * FilterListOptionNFragment, 0 for a list opened with AlertListParams (the attachment list).
 */
public class FilterListFragment extends DialogFragment {

    AlertListEventListener listener;
    JSONArray items;
    String title;
    int listCode;

    public static FilterListFragment newInstance(AlertListEventListener listener, JSONArray items, String tag, Object extra) {
        return init(new FilterListFragment(), listener, items, tag, 1);
    }

    public static FilterListFragment newInstance(AlertListEventListener listener, JSONArray items, AlertListParams params, Object extra) {
        FilterListFragment fragment = init(new FilterListFragment(), listener, items, null, 0);
        fragment.title = params == null ? null : params.getTitle();
        return fragment;
    }

    static <T extends FilterListFragment> T init(T fragment, AlertListEventListener listener, JSONArray items,
                                                 String tag, int defaultCode) {
        fragment.listener = listener;
        fragment.items = items == null ? new JSONArray() : items;
        fragment.listCode = defaultCode;
        if (tag != null && tag.trim().matches("-?[0-9]+")) {
            fragment.listCode = Integer.parseInt(tag.trim());
        }
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] labels = new String[items.length()];
        for (int i = 0; i < items.length(); i++) {
            labels[i] = text(items.optJSONObject(i), "name");
        }
        return new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setItems(labels, (dialog, which) -> {
                    JSONObject item = items.optJSONObject(which);
                    listener.didSelectListItem(listCode, text(item, "name"), text(item, "id"));
                })
                .create();
    }

    private static String text(JSONObject item, String key) {
        if (item == null || item.isNull(key)) {
            return "";
        }
        return String.valueOf(item.opt(key));
    }
}
