/*
 * Exposes one user's profile as typed values read from a JSON object that the model keeps for its
 * whole life. Each getter looks up its key through the shared AppUtility instance on every call,
 * using the integer accessor for ids and age and the string accessor for text. It then stores the
 * result in the matching field before returning it. No getter depends on another, so they can be
 * called in any order and repeatedly.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.profile;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class UserModel {

    private JSONObject jsonObject;
    /**
     * Keeps a reference to the given object instead of parsing it up front, so changes made to
     * that object after construction show up in later getter calls.
     */
    public UserModel(JSONObject jsonObject) {
               this.jsonObject = jsonObject;
    }
    /**
     * These fields are written only by their getters and hold whatever was last read, so a field
     * stays unset until its getter has run.
     */
    private int id;
    private String username;
    private String email;
    private String mobile;
    private String name;
    private String first_name;
    private String last_name;
    private String gender;
    private String profile_pic;
    private int social_category_id;
    private int age;
    private String date_of_birth;
    private int village_id;
    private String created_at;
    private long joining_date;

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"id");
    }

    public String getUsername() {
        return username = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"username");
    }

    public String getEmail() {
        return email = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"email");
    }

    public String getMobile() {
        return mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"mobile");
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"name");
    }

    public String getFirst_name() {
        return first_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"first_name");
    }

    public String getLast_name() {
        return last_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"last_name");
    }

    public String getGender() {
        return gender = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"gender");
    }

    public String getProfile_pic() {
        return profile_pic  = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"profile_pic");
    }

    public int getSocial_category_id() {
        return social_category_id  = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"social_category_id");
    }

    public int getAge() {
        return age  = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"age");
    }

    public String getDate_of_birth() {
        return date_of_birth  = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"date_of_birth");
    }

    public int getVillage_id() {
        return village_id  = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"village_id");
    }

    public String getCreated_at() {
        return created_at  = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"created_at");
    }

    /**
     * Unlike the other numeric getters, this one reads the key with the float-named accessor and
     * returns the result as a long.
     */
    public long getJoining_date() {
        return joining_date  = AppUtility.getInstance().sanitizeFloatJSONObj(jsonObject,"joining_date");
    }
}
