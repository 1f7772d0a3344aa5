/*
 * Wraps one village record with its taluka, subdivision and district ids and names, read from a
 * JSONObject. Each getter fetches its key through the AppUtility singleton on every call. It uses
 * the int helper for ids and the string helper for names, and stores the result in the matching
 * field before returning it.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.input_used;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class InputUsedVillModel {
    private int village_id;
    private String village_name;
    private int taluka_id;
    private String taluka_name;
    private int subdivision_id;
    private String subdivision_name;
    private int district_id;
    private String district_name;
    private JSONObject jsonObject;

    /**
     * Keeps the reference only; no copy is taken, so later changes to the same JSONObject are seen
     * by subsequent getter calls.
     */
    public InputUsedVillModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;

    }

    public int getVillage_id() {
        return village_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "village_id");
    }

    public String getVillage_name() {
        return village_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "village_name");
    }

    public int getTaluka_id() {
        return taluka_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "taluka_id");
    }

    public String getTaluka_name() {
        return taluka_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "taluka_name");
    }

    public int getSubdivision_id() {
        return subdivision_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "subdivision_id");
    }

    public String getSubdivision_name() {
        return subdivision_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "subdivision_name");
    }


    public int getDistrict_id() {
        return district_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "district_id");
    }

    public String getDistrict_name() {
        return district_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "district_name");
    }
}
