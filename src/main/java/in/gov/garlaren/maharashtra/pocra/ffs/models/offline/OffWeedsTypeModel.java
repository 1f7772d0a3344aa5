/*
 * Wraps one weed type entry held as a JSONObject and reads its id and name through AppUtility
 * sanitize helpers on each getter call, caching each result in a field that is only written.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.offline;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class OffWeedsTypeModel {
    private JSONObject jsonObject = null;
    private int id;
    private String name;

    public OffWeedsTypeModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");
    }
}
