/*
 * Wraps one JSON record and exposes its id, name, contact and area values through getters. Each
 * getter reads its key from the held JSONObject through the AppUtility singleton on every call and
 * also stores the value in the matching field. Nothing is parsed in the constructor, and no getter
 * depends on another, so they can be called in any order.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.sdao_kvk;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class SDAOKVKModel {

    /**
     * Held by reference, not copied, so a caller that changes this JSONObject sees the change on
     * the next getter call.
     */
    private JSONObject jsonObject;
    public SDAOKVKModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    private int id;
    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    private String name;
    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");
    }

    private String mobile;
    public String getMobile() {
        return mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "mobile");
    }

    private String email;
    public String getEmail() {
        return email = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "email");
    }

    private String email2;
    public String getEmail2() {
        return email2 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "email2");
    }

    private String district_name;
    public String getDistrict_name() {
        return district_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "district_name");
    }

    private String subdivision_name;
    public String getSubdivision_name() {
        return subdivision_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "subdivision_name");
    }
}
