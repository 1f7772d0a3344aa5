/*
 * Wraps one soil test report record held as JSON and reads each value on demand. Identifier, flag
 * and season keys go through the AppUtility integer reader. The ph through cu readings, the file
 * and both timestamps come back through the string reader as the JSON gives them. Every getter
 * rereads the held object and overwrites its field, so each field holds only the last value
 * fetched, and the getters may be called in any order.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.soil_test_report;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class SoilTestReportModel {
    /**
     * Kept by reference from the constructor and consulted afresh by each getter, so edits a
     * caller makes to this JSONObject show up on the next call.
     */
    private JSONObject jsonObject;
    public SoilTestReportModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    private int host_farmer_id;
    public int getHost_farmer_id() {
        return host_farmer_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "host_farmer_id");
    }

    private int plot_id;
    public int getPlot_id() {
        return plot_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "plot_id");
    }

    private int cropping_system_id;
    public int getCropping_system_id() {
        return cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "cropping_system_id");
    }

    private int crop_id;
    public int getCrop_id() {
        return crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "crop_id");
    }

    /**
     * The readings from here down to cu are returned as strings, not numbers. Code that compares
     * or sums them has to parse them itself, and whatever the string reader yields for an absent
     * key passes through unchanged.
     */
    private String ph;
    public String getPh() {
        return ph = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ph");
    }

    private String ec;
    public String getEc() {
        return ec = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ec");
    }

    private String oc;
    public String getOc() {
        return oc = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "oc");
    }

    private String n;
    public String getN() {
        return n = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "n");
    }

    private String p;
    public String getP() {
        return p = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "p");
    }

    private String k;
    public String getK() {
        return k = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "k");
    }

    private String s;
    public String getS() {
        return s = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "s");
    }

    private String zn;
    public String getZn() {
        return zn = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "zn");
    }

    private String b;
    public String getB() {
        return b = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "b");
    }

    private String fe;
    public String getFe() {
        return fe = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "fe");
    }

    private String mn;
    public String getMn() {
        return mn = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "mn");
    }

    private String cu;
    public String getCu() {
        return cu = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "cu");
    }

    /**
     * Returned as the raw string under key "file"; no path handling happens here.
     */
    private String file;
    public String getFile() {
        return file = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "file");
    }

    /**
     * Both timestamps stay as the JSON strings; this class does no date parsing or time zone
     * handling.
     */
    private String reported_at;
    public String getReported_at() {
        return reported_at = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "reported_at");
    }

    private String created_at;
    public String getCreated_at() {
        return created_at = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "created_at");
    }

    private int id;
    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    /**
     * is_active, is_deleted and is_completed are read as plain ints, not booleans, so callers
     * compare against the number stored in the JSON.
     */
    private int is_active;
    public int getIs_active() {
        return is_active = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_active");
    }

    private int is_deleted;
    public int getIs_deleted() {
        return is_deleted = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_deleted");
    }

    private int created_by;
    public int getCreated_by() {
        return created_by = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "created_by");
    }

    private int season_id;
    public int getSeason_id() {
        return season_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "season_id");
    }

    private int is_completed;
    public int getIs_completed() {
        return is_completed = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_completed");
    }
}
