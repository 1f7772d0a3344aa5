/*
 * Wraps one JSON record with id, name and is_new keys, and reads each key from the held JSONObject
 * only when its getter is called.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class CAMasterCatModel {

    private int id;
    private String name;
    private int is_new;

    private JSONObject jsonObject;

    public CAMasterCatModel(JSONObject jsonObject) {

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

    /**
     * is_new comes back as an int, not a boolean, so callers must test its numeric value.
     */
    public int getIs_new() {

        is_new = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_new");

        return is_new;
    }

}
