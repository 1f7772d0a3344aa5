/*
 * Wraps one JSON object and, on each getter call, reads district_id from it as an int and
 * district_name as a string, using the AppUtility singleton's sanitize helpers.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.district;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class DistrictModel {

    private JSONObject jsonObject;

    private int district_id;

    private String district_name;

    public DistrictModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getDistrict_id() {
        return district_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "district_id");
    }

    public String getDistrict_name() {
        return district_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "district_name");
    }
}
