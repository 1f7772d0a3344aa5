/*
 * Wraps one JSON object and exposes its id, name, is_selected and icon keys as getters, each of
 * which reads the object anew through the AppUtility singleton, so the getters may be called in
 * any order.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.common;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class CommonModel {

    private JSONObject jsonObject ;

    private int id ;

    public CommonModel(JSONObject jsonObject){
        this.jsonObject= jsonObject ;
    }

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"id");
    }

    private String name ;

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"name");
    }

    private int is_selected ;

    /**
     * Reads is_selected as an int rather than a boolean; the field keeps whatever the last call
     * returned.
     */
    public int getIs_selected() {
        return is_selected = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"is_selected");
    }

    private String icon ;

    public String getIcon() {
        return icon = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"icon");
    }
}
