package in.gov.garlaren.maharashtra.pocra.ffs.models.response;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The envelope of every server reply: "status" (200, or true, on success), "response" (the message
 * to show), "data" (an object or an array, as the request implies) and, for the visit upload,
 * "checkflag".
 */
public class ResponseModel {

    private boolean status = false;
    private String response;
    private JSONObject data;
    private JSONArray dataArray;
    private JSONObject jsonObject;

    public ResponseModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * True when "status" reads as exactly 200 or is the boolean true.
     */
    public boolean getStatus() {
        if (AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "status") == 200
                || (jsonObject != null && Boolean.TRUE.equals(jsonObject.opt("status")))) {
            status = true;
        } else {
            status = false;
        }
        return status;
    }

    /**
     * The outcome code of a visit upload: 200 received, 202 stored (the offline copy may go).
     */
    public int getCheckFlag() {
        return AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "checkflag");
    }

    public String getResponse() {
        return response = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "response");
    }

    /**
     * This and getDataArray read the same "data" key, one as an object and one as an array.
     */
    public JSONObject getData() {
        return data = AppUtility.getInstance().sanitizeJSONObjJSONObj(jsonObject, "data");
    }

    public JSONArray getDataArray() {
        return dataArray = AppUtility.getInstance().sanitizeArrayJSONObj(jsonObject, "data");
    }

    public JSONArray getPlot_And_Crop() {
        return dataArray = AppUtility.getInstance().sanitizeArrayJSONObj(jsonObject, "plot_and_crop");
    }

    /**
     * Report attempts still allowed after this one.
     */
    public int getRemaining() {
        return AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "remaining");
    }

    @Override
    public String toString() {
        return String.valueOf(jsonObject);
    }
}
