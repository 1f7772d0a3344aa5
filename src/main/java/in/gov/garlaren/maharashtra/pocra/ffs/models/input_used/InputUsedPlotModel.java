/*
 * Wraps one plot entry for input-usage tracking, carrying plot, crop, season and host farmer
 * details plus a usage flag. It stores the JSONObject reference. Each getter reads its key through
 * the AppUtility singleton at call time and caches the value in the matching field before
 * returning it.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.input_used;

import in.co.appinventor.services_api.app_util.AppUtility;

import java.io.Serializable;

import org.json.JSONObject;

public class InputUsedPlotModel implements Serializable {
    private int plot_id;
    private String plot_code;
    private int cropping_system_id;
    private int crop_id;
    private String crop_name;
    private int inter_crop_id;
    private String inter_crop_name;
    private int season_id;
    private String host_farmer_name;
    private String host_farmer_mobile;
    private int is_input_used;
    /**
     * Every getter reads from this object, so the typed fields only mirror values that a getter
     * has already returned.
     */
    private JSONObject jsonObject;

    public InputUsedPlotModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;

    }

    public int getPlot_id() {
        return plot_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "plot_id");
    }


    public String getPlot_code() {
        return plot_code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "plot_code");
    }

    /**
     * The cropping system id is read here, but unlike the host farmer plot model this class has no
     * getter for its name.
     */
    public int getCropping_system_id() {
        return cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "cropping_system_id");
    }


    public int getCrop_id() {
        return crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "crop_id");
    }

    public String getCrop_name() {
        return crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "crop_name");
    }


    public int getInter_crop_id() {
        return inter_crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "inter_crop_id");
    }


    public String getInter_crop_name() {
        return inter_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "inter_crop_name");
    }

    public int getSeason_id() {
        return season_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "season_id");
    }

    public String getHost_farmer_name() {
        return host_farmer_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "host_farmer_name");
    }

    public String getHost_farmer_mobile() {
        return host_farmer_mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "host_farmer_mobile");
    }

    /**
     * Returns the raw integer under "is_input_used"; it is not mapped to a boolean here, so
     * callers decide which values count as used.
     */
    public int getIs_input_used() {
        return is_input_used = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_input_used");
    }

}
