/*
 * Exposes one JSON entry that ties a name to a pest and a crop, each given by both an id and a
 * name. Ids go through AppUtility's int sanitizer and names through its string sanitizer, and both
 * are read again from the held object on every call.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.offline;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class OffDefendersModel {
    private int id, pest_id, crop_id;
    private String name, pest_name, crop_name;
    private JSONObject jsonObject;

    public OffDefendersModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");
    }

    /**
     * pest_id and pest_name are separate keys, and nothing here checks that they match, so callers
     * get whatever pair the JSON carries.
     */
    public int getPest_id() {
        return pest_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "pest_id");
    }

    public String getPest_name() {
        return pest_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "pest_name");
    }

    public int getCrop_id() {
        return crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "crop_id");
    }

    public String getCrop_name() {
        return crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "crop_name");
    }
}
