/*
 * Returns the id and name of one irrigation method entry. Each value is read from the held JSON
 * object through the int or string sanitizer on every call.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.offline;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class OffIrrigationMethodModel {
    private int id;
    private String name;
    private JSONObject jsonObject;

    public OffIrrigationMethodModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");
    }
}
