/*
 * Reads a plot record from a JSONObject. Each getter fetches its key through AppUtility on every
 * call, stores the result in the matching field and returns it. Setters assign the field only, so
 * a later get replaces that value with the one from the JSON.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.SRTSelfVisit;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class SrtPlotDetails {
    private int id;
    /**
     * Assigned only by the constructor further down, and every getter depends on it.
     */
    private JSONObject jsonObject;

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public void setId(int id) {
        this.id = id;
    }

    private String code;

    public String getCode() {
        return code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "code");
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String first_name;

    public String getFirst_name() {
        return first_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "first_name");
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    private String last_name;

    public String getLast_name() {
        return last_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "last_name");
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    private String mobile;

    public String getMobile() {
        return mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "mobile");
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String crop_name;

    public String getCrop_name() {
        return crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "crop_name");
    }

    public void setCrop_name(String crop_name) {
        this.crop_name = crop_name;
    }

    /**
     * Stores the given record by reference without filling any field, because each getter loads
     * its own value when called.
     */
    public SrtPlotDetails(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }


    private int farmer_id;

    public int getFarmer_id() {
        // farmer_id is read as an int, whereas mobile and code above are read as strings.
        return farmer_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "farmer_id");
    }

    public void setFarmer_id(int farmer_id) {
        this.farmer_id = farmer_id;
    }
}
