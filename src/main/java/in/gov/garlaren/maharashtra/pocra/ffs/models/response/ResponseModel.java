package in.gov.garlaren.maharashtra.pocra.ffs.models.response;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The envelope of every server reply: "status" (200 on success), "response" (the message to show)
 * and "data" (an object or an array, as the request implies).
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
     * True only when "status" reads as exactly 200.
     */
    public boolean getStatus() {
        if (AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "status") == 200) {
            status = true;
        } else {
            status = false;
        }
        return status;
    }

    /**
     * The "status" code itself, for replies that tell several outcomes apart (for example 200 or
     * 202).
     */
    public int getCheckFlag() {
        return AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "status");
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
