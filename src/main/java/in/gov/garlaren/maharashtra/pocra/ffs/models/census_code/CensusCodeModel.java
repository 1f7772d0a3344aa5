/*
 * Wraps one JSON record that links a village id and name to a code, along with its taluka and
 * district ids and names and an is_selected value. Each getter reads its key from the held
 * JSONObject when called and caches the value in the field it returns. Ids and is_selected go
 * through the int sanitizer, and names and code through the string sanitizer.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.census_code;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class CensusCodeModel {

    private int village_id;
    private String village_name;
    private String code;
    private int taluka_id;
    private String taluka_name;
    private int district_id;
    private String district_name;
    private int is_selected;

    private JSONObject jsonObject;

    public CensusCodeModel(JSONObject jsonObject) {

        this.jsonObject = jsonObject;
    }

    public int getVillage_id() {

        village_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "village_id");

        return village_id;
    }

    public String getVillage_name() {

        village_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "village_name");

        return village_name;
    }

    /**
     * The code is fetched as a string rather than an int, so callers get text and should compare
     * it with string equality.
     */
    public String getCode() {

        code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "code");

        return code;
    }

    public int getTaluka_id() {

        taluka_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "taluka_id");

        return taluka_id;
    }

    public String getTaluka_name() {

        taluka_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "taluka_name");

        return taluka_name;
    }

    public int getDistrict_id() {

        district_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "district_id");

        return district_id;
    }

    public String getDistrict_name() {

        district_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "district_name");

        return district_name;
    }

    /**
     * is_selected is an int read from the JSON on each call. The model has no setter, so a change
     * of selection must be made in the JSONObject itself before this getter can see it.
     */
    public int getIs_selected() {

        is_selected = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_selected");

        return is_selected;
    }
}
