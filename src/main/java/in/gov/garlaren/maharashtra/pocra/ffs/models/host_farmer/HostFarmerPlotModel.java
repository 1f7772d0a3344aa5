/*
 * Wraps one plot record received as a JSON object and exposes its fields through typed getters.
 * The constructor only keeps the object reference. Each getter reads its key at call time through
 * the AppUtility singleton, using the int or string sanitize helper to match the field type. It
 * stores the result in the matching private field and then returns it. Nothing is read up front,
 * so changes made to the shared JSONObject after construction show up in later getter calls.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class HostFarmerPlotModel {
    private int plot_id;
    private String plot_code;
    private int village_id;
    private String village_name;
    private int crop_id;
    private String crop_name;
    private int inter_crop_id;
    private String inter_crop_name;
    private int cropping_system_id;
    private String cropping_system_name;
    private int is_completed;
    private int remaining_attempt;
    private int is_harvesting_done;
    /**
     * The only source of data; the typed fields above are written by the getters and hold just the
     * last value each one returned.
     */
    private JSONObject jsonObject;

    /**
     * No parsing or validation happens here; key lookup and conversion take place only when a
     * getter runs.
     */
    public HostFarmerPlotModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;

    }

    public int getPlot_id() {
        return plot_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "plot_id");
    }


    public int getVillage_id() {
        return village_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "village_id");
    }


    public int getCrop_id() {
        return crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "crop_id");
    }


    public String getPlot_code() {
        return plot_code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "plot_code");
    }

    public String getVillage_name() {
        return village_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "village_name");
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

    public int getCropping_system_id() {
        return cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "cropping_system_id");
    }

    public String getCropping_system_name() {
        return cropping_system_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "cropping_system_name");
    }

    /**
     * Returned as the raw int from the payload; the completion and harvesting flags are not turned
     * into booleans here, so callers compare the number themselves.
     */
    public int getIs_completed() {
        return is_completed = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_completed");
    }

    public int getRemaining_attempt() {
        return remaining_attempt = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "remaining_attempt");
    }

    public int getIs_harvesting_done() {
        return is_harvesting_done = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_harvesting_done");
    }
}
