/*
 * Wraps one JSON record with id, name and gp_code keys. Each getter reads its key from the held
 * JSONObject when called, so no value is taken at construction and each field keeps only the last
 * value read.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class CAGPModel {
    
    private int id;
    private String name;
    private String gp_code;

    private JSONObject jsonObject;

    public CAGPModel(JSONObject jsonObject) {

        this.jsonObject = jsonObject;
    }

    public int getId() {

        id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");

        return id;
    }

    public String getName() {

        name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");

        return name;
    }

    public String getGp_code() {

        gp_code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "gp_code");

        return gp_code;
    }

}
