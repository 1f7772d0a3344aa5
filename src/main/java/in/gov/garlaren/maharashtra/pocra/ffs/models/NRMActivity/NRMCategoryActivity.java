/*
 * Wraps one category-activity JSON object that holds category and activity names with their _mr
 * variants, an id, an active flag, an area string and a nested "data" array. Each getter reads its
 * key afresh through an AppUtility sanitize helper and stores the result in its matching field
 * before returning it. As a result, values follow the current contents of the wrapped object.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.NRMActivity;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONArray;
import org.json.JSONObject;

public class NRMCategoryActivity {


    private String category_name , category_name_mr , activity_name, activity_name_mr , area;
    private int id, is_active;
    private JSONObject jsonObject;
    private JSONArray dataArray;


    /**
     * Only the reference is kept; nothing is read until a getter runs.
     */
    public NRMCategoryActivity(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }


    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public String getcategory_name() {
        return category_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "category_name");
    }

    public String getcategory_name_mr() {
        return category_name_mr = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "category_name_mr");
    }

    public String getactivity_name() {
        return activity_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "activity_name");
    }

    public String getactivity_name_mr() {
        return activity_name_mr = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "activity_name_mr");
    }

    public int getis_active() {
        return is_active = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_active");
    }

    /**
     * Area is returned as the raw JSON string, not as a number.
     */
    public String getarea() {
        return area = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "area");
    }


    /**
     * Returns the nested "data" list as a JSONArray and leaves the wrapping of its elements to the
     * caller.
     */
    public JSONArray getDataArray() {
        return dataArray = AppUtility.getInstance().sanitizeArrayJSONObj(jsonObject, "data");

    }


}
