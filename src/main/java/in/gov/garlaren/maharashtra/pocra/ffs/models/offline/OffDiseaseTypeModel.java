package in.gov.garlaren.maharashtra.pocra.ffs.models.offline;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

/**
 * Disease entry scoped to a crop by crop_id; is_severity holds the severity picked for it (0 while
 * none). Read from the wrapped JSON on each call.
 */
public class OffDiseaseTypeModel {

    private JSONObject jsonObject;
    private int id;
    private String name;
    private int crop_id;
    private int is_severity;

    public OffDiseaseTypeModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");
    }

    public int getCrop_id() {
        return crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "crop_id");
    }

    public int getIs_severity() {
        return is_severity = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_severity");
    }
}
