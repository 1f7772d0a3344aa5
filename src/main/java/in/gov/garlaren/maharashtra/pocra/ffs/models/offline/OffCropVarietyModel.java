/*
 * Reads one crop variety entry from a held JSON object. It uses the int sanitizer for id and
 * crop_id and the string sanitizer for name. Each getter queries the object again and only
 * incidentally caches the result in its field.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.offline;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class OffCropVarietyModel {
    private int id, crop_id;
    private String name;
    private JSONObject jsonObject;

    public OffCropVarietyModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");
    }

    public int getCrop_id() {
        return crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "crop_id");
    }
}
