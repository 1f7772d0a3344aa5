/*
 * Holds one JSON object and returns its "name" key through AppUtility's string sanitizer, looking
 * it up again on each getName call.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.observations;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class ObsModel {
    private String name;
    private JSONObject jsonObject;

    public ObsModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");
    }
}
