/*
 * Wraps one JSON object describing a KVK user and reads each value from it on demand. Numeric keys
 * go through AppUtility's int sanitizer and text keys through its string sanitizer. Nothing is
 * read in the constructor. Every getter looks up its key again on each call and stores the result
 * in the matching field before returning it, so the fields only mirror the last getter call.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.kvk;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class KVKModel {
    private int id;
    /**
     * The empty-string starting values last only until the matching getter runs, which overwrites
     * them with whatever the JSON lookup returns.
     */
    private String name = "", first_name = "", last_name = "";
    private JSONObject jsonObject;
    private String username,email, mobile, gender, profile_pic, date_of_birth, created_at;
    private int social_category_id, age, village_id;

    public KVKModel(JSONObject jsonObject) {
        // The object is kept by reference, so changes made to it later show up in later getter
        // calls.
        this.jsonObject = jsonObject;
    }

    public int getId() {
        // Each getter names its JSON key as a literal, so if a key in the incoming JSON changes,
        // the string here must change with it.
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public String getUsername() {
        return username = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "username");
    }

    public String getEmail() {
        return email = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "email");
    }

    public String getMobile() {
        return mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "mobile");
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");
    }

    public String getFirst_name() {
        return first_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "first_name");
    }

    public String getLast_name() {
        return last_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "last_name");
    }

    public String getGender() {
        return gender = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "gender");
    }

    public String getProfile_pic() {
        return profile_pic = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "profile_pic");
    }

    public int getSocial_category_id() {
        return social_category_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "social_category_id");
    }

    public int getAge() {
        return age = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "age");
    }

    public String getDate_of_birth() {
        return date_of_birth = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "date_of_birth");
    }

    public int getVillage_id() {
        return village_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "village_id");
    }

    public String getCreated_at() {
        return created_at = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "created_at");
    }
}
