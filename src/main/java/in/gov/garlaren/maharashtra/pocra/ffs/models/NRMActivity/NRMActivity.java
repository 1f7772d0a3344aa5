/*
 * Wraps one activity JSON object and reads its fields lazily through AppUtility sanitize helpers
 * each time a getter is called. The assigned fields hold only the last value read and are not read
 * back.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.NRMActivity;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONArray;
import org.json.JSONObject;

public class NRMActivity {

    private int id;
    private String name, name_mr;
    private JSONObject data , jsonObject;
    private JSONArray dataArray;


    public NRMActivity(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }


    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "act_id");
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "act_name");
    }

    public String getactivityMarathiName() {
        return name_mr = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "act_name_mr");
    }

    /**
     * This shares the name_mr field with getactivityMarathiName, so that field holds whichever key
     * was read last; the return values are unaffected.
     */
    public String getCategoryMarathiName() {
        return name_mr = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "cat_name_mr");
    }




    /**
     * The same "data" key is read as an object here and as an array in getDataArray; which of the
     * two fits depends on the shape of the payload.
     */
    public JSONObject getData() {
        return data = AppUtility.getInstance().sanitizeJSONObjJSONObj(jsonObject, "data");
    }

    public JSONArray getDataArray() {
        return dataArray = AppUtility.getInstance().sanitizeArrayJSONObj(jsonObject, "data");

    }


}
