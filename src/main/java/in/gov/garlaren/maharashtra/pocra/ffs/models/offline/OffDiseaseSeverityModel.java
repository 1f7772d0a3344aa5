/*
 * Reads the id and name of one disease severity entry from a held JSON object. It uses the int
 * sanitizer for id and the string sanitizer for name on each call.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.offline;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class OffDiseaseSeverityModel {
    private int id;
    private String name;
    private JSONObject jsonObject;

    public OffDiseaseSeverityModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");
    }
}
