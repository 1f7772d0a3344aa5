/*
 * Wraps one farmer's JSON object. Each getter reads its key through AppUtility, stores the result
 * in the matching field and returns it. Nothing is cached ahead of time, so a change to the
 * wrapped object shows on the next call.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.attendance;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

/**
 * A farmer on a visit's attendance list; is_selected is 1 when marked present. Each getter reads
 * its key when called.
 */
public class AttendanceModel {

    private JSONObject jsonObject;
    private String first_name;
    private String last_name;
    private String mobile;
    private int is_selected;

    /**
     * The object is kept by reference, not copied. Later edits by the caller change what the
     * getters return.
     */
    public AttendanceModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public String getFirst_name() {
        return first_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "first_name");
    }

    public String getLast_name() {
        return last_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "last_name");
    }

    public String getMobile() {
        return mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "mobile");
    }

    public int getIs_selected() {
        return is_selected = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_selected");
    }
}
