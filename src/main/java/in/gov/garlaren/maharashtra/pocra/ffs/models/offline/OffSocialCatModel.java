/*
 * Wraps one social-category record held as a JSONObject. Each getter reads id, name, code or
 * name_mr from that object through the shared AppUtility helper, stores the value in the matching
 * field and returns it, so every call reflects the object's current contents.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.offline;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class OffSocialCatModel {
    private int id;
    private String name;
    private String code;
    private String name_mr;

    public OffSocialCatModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    private JSONObject jsonObject;

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"id");
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"name");
    }

    public String getCode() {
        return code = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"code");
    }

    public String getName_mr() {
        return name_mr = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"name_mr");
    }

}
