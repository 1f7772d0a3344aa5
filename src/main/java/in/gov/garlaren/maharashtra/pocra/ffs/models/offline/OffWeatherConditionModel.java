/*
 * Wraps one weather condition entry held as a JSONObject and reads its id and name through
 * AppUtility sanitize helpers when each getter is called, storing each result in a field that
 * nothing reads back.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.offline;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class OffWeatherConditionModel {
    private JSONObject jsonObject = null;
    private int id;
    private String name;

    public OffWeatherConditionModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");
    }
}
