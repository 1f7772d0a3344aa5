// Stand-in for a list / date picker of the app maker's helper library, used without an import by the visit steps (FFSPlotObservation.3.kt, ControlPlotObservation1.3.kt), so it sits in their package; written from those calls.
package in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps;

import org.json.JSONArray;

import in.co.appinventor.services_api.listener.AlertListEventListener;

/** The FilterListFragment list that answers with code 3 (unless the tag is a number). */
public class FilterListOption3Fragment extends FilterListFragment {

    public static FilterListOption3Fragment newInstance(AlertListEventListener listener, JSONArray items, String tag, Object extra) {
        return init(new FilterListOption3Fragment(), listener, items, tag, 3);
    }
}
