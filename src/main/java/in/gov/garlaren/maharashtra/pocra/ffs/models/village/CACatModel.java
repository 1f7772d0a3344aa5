/*
 * Wraps one JSON record holding an integer id and a string name. Each getter rereads its key from
 * the held object through AppUtility and keeps the result in its field.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.village;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class CACatModel {
    private JSONObject jsonObject;
    public CACatModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    private int id;
    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    private String name;
    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");
    }
}
