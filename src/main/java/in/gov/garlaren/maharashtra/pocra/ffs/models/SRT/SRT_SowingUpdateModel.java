/*
 * Wraps one sowing-update record held as a JSONObject and exposes its values through getter and
 * setter pairs. Each getter ignores the field's current value: it reads its key from the stored
 * JSONObject through AppUtility, writes the result into the field and returns it. The int keys
 * (user_id, role_id, cropping_system_id and year) go through sanitizeIntJSONObj, and every other
 * key goes through sanitizeJSONObj. Setters only change the field, and the next call to the
 * matching getter overwrites it with the JSON value.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.SRT;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class SRT_SowingUpdateModel {

    /**
     * Held by reference from the constructor, and every getter reads from it, so changes made to
     * this object later show up in later getter calls.
     */
    private JSONObject jsonObject;

    /**
     * Must receive the record before any getter is used, since no other method assigns jsonObject.
     */
    public SRT_SowingUpdateModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }


    private int user_id;

    public int getUser_id() {
        // Re-reads user_id on each call, so a value passed earlier to setUser_id is replaced here
        // rather than returned.
        return user_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "user_id");
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    private int role_id;

    public int getRole_id() {
        return role_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "role_id");
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }


    private int cropping_system_id;

    public int getCropping_system_id() {
        return cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "cropping_system_id");
    }

    public void setCropping_system_id(int cropping_system_id) {
        this.cropping_system_id = cropping_system_id;
    }


    private int year;

    public int getYear() {
        // year is read as an int, unlike id keys further down such as plot_id and crop_id, which
        // come back as strings through sanitizeJSONObj.
        return year = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "year");
    }

    public void setYear(int year) {
        this.year = year;
    }

    private String plot_code;

    public String getPlot_code() {
        // Text keys are returned in whatever form sanitizeJSONObj produces; this class does no
        // trimming or parsing of its own.
        return plot_code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "plot_code");
    }

    public void setPlot_code(String plot_code) {
        this.plot_code = plot_code;
    }

    private String plot_id;

    public String getPlot_id() {
        return plot_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "plot_id");
    }

    public void setPlot_id(String plot_id) {
        this.plot_id = plot_id;
    }

    private String host_farmer;

    public String getHost_farmer() {
        return host_farmer = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "host_farmer");
    }

    public void setHost_farmer(String host_farmer) {
        this.host_farmer = host_farmer;
    }

    private String crop_id;

    public String getCrop_id() {
        return crop_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "crop_id");
    }

    public void setCrop_id(String crop_id) {
        this.crop_id = crop_id;
    }

    private String major_crop;

    public String getMajor_crop() {
        return major_crop = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "major_crop");
    }

    public void setMajor_crop(String major_crop) {
        this.major_crop = major_crop;
    }

    private String date_of_sowing;

    public String getDate_of_sowing() {
        // The sowing date is kept as the raw string from the JSON, with no date parsing or format
        // check done here.
        return date_of_sowing = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "date_of_sowing");
    }

    public void setDate_of_sowing(String date_of_sowing) {
        this.date_of_sowing = date_of_sowing;
    }

    private String method_of_sowing_id;

    public String getMethod_of_sowing_id() {
        return method_of_sowing_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "method_of_sowing_id");
    }

    public void setMethod_of_sowing_id(String method_of_sowing_id) {
        this.method_of_sowing_id = method_of_sowing_id;
    }

    private String variety_id;

    public String getVariety_id() {
        return variety_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "variety_id");
    }

    public void setVariety_id(String variety_id) {
        this.variety_id = variety_id;
    }

    private String other_variety;

    public String getOther_variety() {
        return other_variety = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "other_variety");
    }

    public void setOther_variety(String other_variety) {
        this.other_variety = other_variety;
    }

    private String irrigation_method_id;

    public String getIrrigation_method_id() {
        return irrigation_method_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "irrigation_method_id");
    }

    public void setIrrigation_method_id(String irrigation_method_id) {
        this.irrigation_method_id = irrigation_method_id;
    }

    private String token;

    public String getToken() {
        // token is read from the same JSON record as the crop fields, through the same string path
        // as the other text getters.
        return token = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "token");
    }

    public void setToken(String token) {
        // As with the other setters, this value is lost on the next getToken call, which reloads
        // the field from the JSON.
        this.token = token;
    }
}
