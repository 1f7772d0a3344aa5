/*
 * Wraps one JSON record with an id, a name and an is_selected value, reading each key through the
 * AppUtility singleton whenever its getter runs.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.tech_demo;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class TechDemoModel {
    private JSONObject jsonObject;
    public TechDemoModel(JSONObject jsonObject) {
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

    /**
     * Read through the integer reader, so a selection test has to compare this number rather than
     * a boolean.
     */
    private int is_selected;
    public int getIs_selected() {
        return is_selected = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_selected");
    }
}
