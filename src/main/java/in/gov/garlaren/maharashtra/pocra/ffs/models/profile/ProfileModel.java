/*
 * Wraps the user's profile JSON. Each getter reads one key through AppUtility, saves the value in
 * the matching field and returns it, so nothing is cached between calls. Besides scalar ids and
 * names, it exposes two arrays: the talukas and the roles.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.profile;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The logged-in user's profile, as stored at login. Each getter reads its key from the wrapped
 * object when called.
 */
public class ProfileModel {

    /**
     * Kept by reference. Changes the caller makes to this object show up in the next getter call.
     */
    private JSONObject jsonObject;

    public ProfileModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Declared after the constructor but set only inside their getters, each field holds the last
     * value its getter read.
     */
    private String username;
    private String first_name;
    private String last_name;
    private String profile_pic;
    private String designation;
    private int role_id;
    private int district_id;
    private String district_name;
    private int taluka_id;
    private int subdivision_id;
    private String subdivision_name;
    private JSONArray talukaJSONArray;
    private JSONArray rolearray;

    public String getUsername() {
        return username = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "username");
    }

    public String getFirst_name() {
        return first_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "first_name");
    }

    public String getLast_name() {
        return last_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "last_name");
    }

    public String getProfile_pic() {
        return profile_pic = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "profile_pic");
    }

    public String getDesignation() {
        return designation = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "designation");
    }

    public int getRole_id() {
        return role_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "role_id");
    }

    public int getDistrict_id() {
        return district_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "district_id");
    }

    public String getDistrict_name() {
        return district_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "district_name");
    }

    /**
     * taluka_id is a single id read from its own key, separate from the taluka array. Nothing here
     * checks that one appears in the other.
     */
    public int getTaluka_id() {
        return taluka_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "taluka_id");
    }

    public int getSubdivision_id() {
        return subdivision_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "subdivision_id");
    }

    public String getSubdivision_name() {
        return subdivision_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "subdivision_name");
    }

    /**
     * The talukas the user works in.
     */
    public JSONArray getTalukaJSONArray() {
        // Reads the key "taluka", not "talukaJSONArray", so the method name does not match the
        // JSON key.
        return talukaJSONArray = AppUtility.getInstance().sanitizeArrayJSONObj(jsonObject, "taluka");
    }

    /**
     * The roles the user holds; more than one shows the role switch.
     */
    public JSONArray getRolearray() {
        // For example, an array of two roles shows the switch, and an array of one does not.
        return rolearray = AppUtility.getInstance().sanitizeArrayJSONObj(jsonObject, "rolearray");
    }
}
