/*
 * Wraps one JSON entry that pairs a farmer's personal details with a plot id and coordinates, for
 * offline use. Each getter reads its key from the held object on every call, using AppUtility's
 * int sanitizer for ids and coded values and its string sanitizer for everything else. It then
 * stores the value in the matching field, which keeps no state beyond the last read.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.offline;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class OffFarmerPlotModel {
    private int id, plot_id, social_category_id, physically_challenged, gender;
    /**
     * age, lat and lng are strings and are read with the string sanitizer, so a caller that needs
     * numbers must parse them itself.
     */
    private String first_name, middle_name, last_name, guest_farmer, age, mobile, lat, lng,
            social_category_name;
    private JSONObject jsonObject;

    public OffFarmerPlotModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public String getFirst_name() {
        return first_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "first_name");
    }

    public String getMiddle_name() {
        return middle_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "middle_name");
    }

    public String getLast_name() {
        return last_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "last_name");
    }

    public String getGuest_farmer() {
        return guest_farmer = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "guest_farmer");
    }

    public String getAge() {
        return age = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "age");
    }

    public String getMobile() {
        return mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "mobile");
    }

    public int getSocial_category_id() {
        return social_category_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "social_category_id");
    }

    public String getSocial_category_name() {
        return social_category_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "social_category_name");
    }

    public int getPlot_id() {
        // plot_id is a separate key from id, and the two are read independently of each other.
        return plot_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "plot_id");
    }

    public String getLat() {
        return lat = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "lat");
    }

    public String getLng() {
        return lng = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "lng");
    }

    public int getPhysically_challenged() {
        // This getter reads the key as an int, so the value comes back as a code, not as text.
        return physically_challenged = AppUtility.getInstance()
                .sanitizeIntJSONObj(jsonObject, "physically_challenged");
    }

    public int getGender() {
        // Here gender is read as an int, while KVKModel reads its gender key as a string.
        return gender = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "gender");
    }
}
