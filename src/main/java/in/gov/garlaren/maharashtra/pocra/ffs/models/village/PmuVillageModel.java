/*
 * Wraps one JSON record that ties together a facilitator, a farmer, a plot, a crop and a village
 * with its taluka, subdivision and district. Each getter rereads its own key from the held object
 * via the AppUtility singleton and writes the value into its field. Ids go through the integer
 * reader, while names, codes, contacts and timestamps go through the string reader. No getter
 * depends on another, so they can run in any order, and repeat calls see the current JSON.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.village;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class PmuVillageModel {
    /**
     * Stored by reference and the only state the getters read; the constructor does not check
     * which keys it contains.
     */
    private JSONObject jsonObject;

    public PmuVillageModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    private int id;

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    private int facilitator_id;

    public int getFacilitator_id() {
        return facilitator_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "facilitator_id");
    }

    private String facilitator_name;

    public String getFacilitator_name() {
        return facilitator_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "facilitator_name");
    }

    private String facilitator_mobile;

    public String getFacilitator_mobile() {
        return facilitator_mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "facilitator_mobile");
    }

    private String email;

    public String getEmail() {
        return email = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "email");
    }

    private int farmer_id;

    public int getFarmer_id() {
        return farmer_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "farmer_id");
    }

    private String farmer_name;

    public String getFarmer_name() {
        return farmer_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "farmer_name");
    }

    private String farmer_mobile;

    public String getFarmer_mobile() {
        return farmer_mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "farmer_mobile");
    }

    private int plot_id;

    public int getPlot_id() {
        return plot_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "plot_id");
    }

    /**
     * plot_code is read as a String while plot_id above is an int; they come from separate keys,
     * and neither is derived from the other.
     */
    private String plot_code;

    public String getPlot_code() {
        return plot_code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "plot_code");
    }

    private int village_id;

    public int getVillage_id() {
        return village_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "village_id");
    }

    private int district_id;

    public int getDistrict_id() {
        return district_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "district_id");
    }

    /**
     * Read from key "subdivision" as a name string, while the numeric id comes from
     * "subdivision_id" at the end of the class.
     */
    private String subdivision;

    public String getSubdivision() {
        return subdivision = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "subdivision");
    }

    private int taluka_id;

    public int getTaluka_id() {
        return taluka_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "taluka_id");
    }

    /**
     * The name string comes from key "taluka" and the number from taluka_id above; VillageModel
     * uses "taluka_name" instead.
     */
    private String taluka;

    public String getTaluka() {
        return taluka = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "taluka");
    }

    /**
     * Read as a string, separate from the int village_id.
     */
    private String village_code;

    public String getVillage_code() {
        return village_code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "village_code");
    }

    private String village_name;

    public String getVillage_name() {
        return village_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "village_name");
    }

    private int crop_id;
    public int getCrop_id() {
        return crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "crop_id");
    }

    private String crop_name;
    public String getCrop_name() {
        return crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "crop_name");
    }

    /**
     * created_at and reported_at are returned as the raw JSON strings with no date parsing.
     */
    private String created_at;
    public String getCreated_at() {
        return created_at = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "created_at");
    }

    private String reported_at;
    public String getReported_at() {
        return reported_at = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "reported_at");
    }

    /**
     * Read from its own key, separately from district_id above, so the name is not looked up from
     * the id here.
     */
    private String district_name;
    public String getDistrict_name() {
        return district_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "district_name");
    }

    private int subdivision_id;
    public int getSubdivision_id() {
        return subdivision_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "subdivision_id");
    }
}
