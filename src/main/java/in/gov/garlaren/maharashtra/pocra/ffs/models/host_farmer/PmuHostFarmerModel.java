/*
 * Wraps one JSON record that links a facilitator, a host farmer's plot and crop, and the village
 * with its taluka, subdivision and district, and exposes each value through a getter. Construction
 * only keeps the JSONObject. Each getter looks up its key on every call through the AppUtility
 * singleton, using the int helper for ids and the facilitator role and the string helper for
 * names, codes, mobiles and the host farmer role. The result is copied into the matching private
 * field before it is returned, so each field reflects only the last read. No getter depends on
 * another, so they can be called in any order.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class PmuHostFarmerModel {
    private int facilitator_id;
    private String facilitator_name;
    private String facilitator_mobile;
    private int facilitator_role;
    private int plot_id;
    private String plot;
    private int host_farmer_id;
    private String farmer_name;
    private String host_farmer_mobile;
    private String host_farmer_role;
    private int crop_id;
    private String crop_name;
    private int inter_crop_id;
    private String inter_crop_name;
    private int village_id;
    private String village;
    private String village_code;
    private int district_id;
    private String district_name;
    private int subdivision_id;
    private String subdivision_name;
    private int taluka_id;
    private String taluka_name;
    /**
     * Held by reference, not copied, so edits made to this object elsewhere change what later
     * getter calls return.
     */
    private JSONObject jsonObject;

    public PmuHostFarmerModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;

    }

    public int getFacilitator_id() {
        return facilitator_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "facilitator_id");
    }

    public String getFacilitator_name() {
        return facilitator_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "facilitator_name");
    }

    public String getFacilitator_mobile() {
        return facilitator_mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "facilitator_mobile");
    }

    /**
     * Read as an int, whereas the host farmer role further down is read as a string, so the two
     * role values are not interchangeable.
     */
    public int getFacilitator_role() {
        return facilitator_role = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "facilitator_role");
    }

    public int getPlot_id() {
        return plot_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "plot_id");
    }

    /**
     * Reads the key "plot", not "plot_code" as the plot model in this package does, so the payload
     * for this record must use that exact name.
     */
    public String getPlot() {
        return plot = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "plot");
    }

    public int getHost_farmer_id() {
        return host_farmer_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "host_farmer_id");
    }

    /**
     * Uses the key "farmer_name" without the host_ prefix that the mobile and role getters beside
     * it use.
     */
    public String getFarmer_name() {
        return farmer_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "farmer_name");
    }

    public String getHost_farmer_mobile() {
        return host_farmer_mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "host_farmer_mobile");
    }

    public String getHost_farmer_role() {
        return host_farmer_role = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "host_farmer_role");
    }

    public int getCrop_id() {
        return crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "crop_id");
    }

    public String getCrop_name() {
        return crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "crop_name");
    }

    public int getInter_crop_id() {
        return inter_crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "inter_crop_id");
    }

    public String getInter_crop_name() {
        return inter_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "inter_crop_name");
    }

    public int getVillage_id() {
        return village_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "village_id");
    }

    /**
     * Looks only at the key "village" rather than "village_name", which the other village-bearing
     * models read.
     */
    public String getVillage() {
        return village = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "village");
    }

    public String getVillage_code() {
        return village_code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "village_code");
    }

    public int getDistrict_id() {
        return district_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "district_id");
    }

    public String getDistrict_name() {
        return district_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "district_name");
    }

    public int getSubdivision_id() {
        return subdivision_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "subdivision_id");
    }

    public String getSubdivision_name() {
        return subdivision_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "subdivision_name");
    }

    public int getTaluka_id() {
        return taluka_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "taluka_id");
    }

    public String getTaluka_name() {
        return taluka_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "taluka_name");
    }
}
