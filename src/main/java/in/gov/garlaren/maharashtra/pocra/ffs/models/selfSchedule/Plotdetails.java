/*
 * Wraps one plot's JSON object for the self schedule screen. Each getter reads a single key
 * through AppUtility, saves it in its field and returns it, so the wrapped object's current
 * content is always what is returned.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.selfSchedule;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

/**
 * A plot offered for a self schedule, with its host farmer and crops. Each getter reads its key
 * when called.
 */
public class Plotdetails {

    private JSONObject jsonObject;
    private int id;
    private String code;
    private String first_name;
    private String last_name;
    private String mobile;
    private String crop_name;
    private String inter_crop_name;

    public Plotdetails(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * id is the plot's numeric key and code its text code. Both are read from separate keys.
     */
    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public String getCode() {
        return code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "code");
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

    public String getCrop_name() {
        return crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "crop_name");
    }

    /**
     * The inter crop name has its own key. A plot without an inter crop gets whatever AppUtility
     * returns for a missing key.
     */
    public String getInter_crop_name() {
        return inter_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "inter_crop_name");
    }
}
