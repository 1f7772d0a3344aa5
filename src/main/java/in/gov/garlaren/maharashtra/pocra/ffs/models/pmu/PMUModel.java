/*
 * Wraps one JSONObject row holding short_name, total and role_id, and reads each key through the
 * AppUtility singleton when its getter is called. The results are cached in fields that are only
 * written, never read.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.pmu;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class PMUModel {
    private String short_name;
    private int total;
    private int role_id;
    private JSONObject jsonObject = null;

    public PMUModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public String getShort_name() {
        return short_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "short_name");
    }

    /**
     * total is read as an int with the same sanitize helper as role_id.
     */
    public int getTotal() {
        return total = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "total");
    }

    public int getRole_id() {
        return role_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "role_id");
    }
}
