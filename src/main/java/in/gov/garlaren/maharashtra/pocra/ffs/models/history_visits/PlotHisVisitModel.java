/*
 * Wraps a JSONObject for one plot's past visit and reads its id, visit number and app creation
 * time from it on demand, storing each read in the matching field.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.history_visits;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class PlotHisVisitModel {

    private JSONObject jsonObject;

    public PlotHisVisitModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    private int id;
    private String visit_number;

    private String created_at_app;

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"id");
    }

    /**
     * Reads visit_number through the string helper, so this class returns text while
     * HistoryVisitModel returns an int for the same key.
     */
    public String getVisit_number() {
        return visit_number = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "visit_number");
    }

    public String getCreated_at_app() {
        return created_at_app = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "created_at_app");
    }

}
