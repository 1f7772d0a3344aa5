/*
 * Reads one pest entry and the crop it belongs to from a held JSON object. It uses the int
 * sanitizer for both ids and the string sanitizer for both names, and looks each up again per
 * call.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.offline;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class OffPestModel {
    private int id, crop_id;
    private String name, crop_name;
    private JSONObject jsonObject;

    public OffPestModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");
    }

    /**
     * crop_id and crop_name come from separate keys, and no check ties them together.
     */
    public int getCrop_id() {
        return crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "crop_id");
    }

    public String getCrop_name() {
        return crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "crop_name");
    }
}
