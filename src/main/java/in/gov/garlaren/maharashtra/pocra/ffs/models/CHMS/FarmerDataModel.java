/*
 * Wraps one farmer JSON record and reads each field on demand through AppUtility's sanitize
 * helpers, using keys that match the getter names. No parsing happens in the constructor. Each
 * getter reads the JSON again and overwrites its field, so results always reflect the wrapped
 * object as it is now.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.CHMS;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class FarmerDataModel {
    private String farmer_name, date, village,crop;

    private JSONObject jsonObject;

    public FarmerDataModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public String getVillage() {
        return village = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "village");
    }

    public String getFarmer_name() {
        return farmer_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "farmer_name");
    }

    public String getCrop() {
        return crop = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "crop");
    }

    public String getDate() {
        return date = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "date");
    }

}
