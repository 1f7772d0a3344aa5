/*
 * Gives typed access to one JSON record with name, mobile and email keys plus district,
 * subdivision, taluka and village id and name pairs. Each getter looks up its key in the wrapped
 * JSONObject at call time, writes the result into the matching field and returns it. Id keys go
 * through the int sanitizer and all other keys through the string sanitizer. The fields therefore
 * hold only what the most recent getter call returned.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class CAAgModel {

    private int id;
    private String name;
    private String mobile;
    private String email;
    private int district_id;
    private String district_name;
    private int subdivision_id;
    private String subdivision_name;
    private int taluka_id;
    private String taluka_name;
    private int village_id;
    private String village_name;

    /**
     * Held by reference, not copied, so changes made to this object after construction are seen by
     * later getter calls.
     */
    private JSONObject jsonObject;

    public CAAgModel(JSONObject jsonObject) {

        this.jsonObject = jsonObject;
    }

    public int getId() {

        id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");

        return id;
    }

    public String getName() {

        name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");

        return name;
    }

    /**
     * Mobile is fetched through the string sanitizer, not the int one, so callers get text and
     * should not expect a number.
     */
    public String getMobile() {

        mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "mobile");

        return mobile;
    }

    public String getEmail() {

        email = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "email");

        return email;
    }

    /**
     * Each id and name is read on its own, so nothing here checks that district_id and
     * district_name belong to the same entry; both simply mirror the JSON.
     */
    public int getDistrict_id() {

        district_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "district_id");

        return district_id;
    }

    public String getDistrict_name() {

        district_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "district_name");

        return district_name;
    }

    public int getSubdivision_id() {

        subdivision_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "subdivision_id");

        return subdivision_id;
    }

    public String getSubdivision_name() {

        subdivision_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "subdivision_name");

        return subdivision_name;
    }

    public int getTaluka_id() {

        taluka_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "taluka_id");

        return taluka_id;
    }

    public String getTaluka_name() {

        taluka_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "taluka_name");

        return taluka_name;
    }

    public int getVillage_id() {

        village_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "village_id");

        return village_id;
    }

    public String getVillage_name() {

        village_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "village_name");

        return village_name;
    }

}
