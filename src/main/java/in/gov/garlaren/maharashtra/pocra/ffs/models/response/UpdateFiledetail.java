/*
 * Wraps a server response object and reads its parts on demand through the shared AppUtility
 * instance, with each getter doing a fresh lookup on every call.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.response;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateFiledetail {

    private boolean status = false;
    private JSONArray dataArray;
    private String name;
    private String file_name;
    private String file_url;
    private String schedule_id;
    private String step;
    private String visit_number;
    private String plot_id;
    private String id;
    private String user_id;
    private JSONObject data;
    private JSONObject jsonObject;

    public UpdateFiledetail(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Returns true only when the integer read from the status key equals 200, and false for any
     * other value; the result is worked out again on every call.
     */
    public boolean getStatus() {
        if (AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "status") == 200) {
            status = true;
        }else{
            status = false;
        }
        return status;
    }

    public JSONObject getData() {
        return data =AppUtility.getInstance().sanitizeJSONObjJSONObj(jsonObject, "data");
    }

    /**
     * Reads the same data key as getData, but as an array, so the caller picks whichever one
     * matches the shape of the response.
     */
    public JSONArray getDataArray() {
        return dataArray =AppUtility.getInstance().sanitizeArrayJSONObj(jsonObject, "data");
    }

    /**
     * Overwrites dataArray just as the other array getters do, so that field holds only the array
     * read most recently.
     */
    public JSONArray getPlotGeoFence() {
        return dataArray =AppUtility.getInstance().sanitizeArrayJSONObj(jsonObject, "PlotGeoFence");
    }

    public JSONArray getPlot_And_Crop() {
        return dataArray =AppUtility.getInstance().sanitizeArrayJSONObj(jsonObject, "plot_and_crop");
    }



}
