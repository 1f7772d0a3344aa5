/*
 * Wraps one guest farmer's JSON object. Each getter fetches its key through AppUtility, overwrites
 * the matching field with the value and returns it, so the fields only hold the last value read.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.guest_farmer;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

/**
 * A guest farmer row of the edit list. Each getter reads its key when called.
 */
public class GuestFarmerEditModel {

    private JSONObject jsonObject;
    private String first_name;
    private String middle_name;
    private String last_name;
    private String mobile;
    private String plot_code;

    /**
     * Stores the caller's object itself, so edits to it after construction are seen by every later
     * getter call.
     */
    public GuestFarmerEditModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public String getFirst_name() {
        return first_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "first_name");
    }

    /**
     * middle_name is read like the other names. A row without that key gets whatever AppUtility
     * returns for a missing key, so callers joining the names must allow for it.
     */
    public String getMiddle_name() {
        return middle_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "middle_name");
    }

    public String getLast_name() {
        return last_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "last_name");
    }

    public String getMobile() {
        return mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "mobile");
    }

    public String getPlot_code() {
        return plot_code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "plot_code");
    }
}
