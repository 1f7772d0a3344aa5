/*
 * Wraps one technology-demonstration record held as a JSONObject. Every getter looks its key up
 * afresh through the shared AppUtility helper, then stores and returns the value.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.offline;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class OffTechDemoModel {
    private int id;
    private String name;
    private int crop_id;
    private int visit_number;

    public OffTechDemoModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    private JSONObject jsonObject;

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"id");
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"name");
    }

    /**
     * crop_id and visit_number are plain int keys. Nothing here checks them against any other
     * record.
     */
    public int getCrop_id() {
        return crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"crop_id");
    }

    public int getVisit_number() {
        return visit_number = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"visit_number");
    }
}
