/*
 * Wraps one JSON row of a host farmer's plot, giving the farmer, village, plot, crop and the two
 * pending flags. Each getter reads its key through AppUtility, saves it in its field and returns
 * it.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

/**
 * A host farmer's plot row; ffs_plot and control_plot are 0 while that plot's entry is pending.
 * Each getter reads its key when called.
 */
public class HostFarmerModel {

    private JSONObject jsonObject;
    private int host_farmer_id;
    private String farmer_name;
    private String village;
    private int plot_id;
    private String plot;
    private int crop_id;
    private int ffs_plot;
    private int control_plot;

    public HostFarmerModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getHost_farmer_id() {
        return host_farmer_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "host_farmer_id");
    }

    public String getFarmer_name() {
        return farmer_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "farmer_name");
    }

    public String getVillage() {
        return village = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "village");
    }

    /**
     * plot_id and plot are separate keys, one numeric and one text, read independently of each
     * other.
     */
    public int getPlot_id() {
        return plot_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "plot_id");
    }

    public String getPlot() {
        return plot = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "plot");
    }

    public int getCrop_id() {
        return crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "crop_id");
    }

    /**
     * Unlike the other getters, these two have no capital after get. A rename changes the method
     * every caller names.
     */
    public int getffs_plot() {
        return ffs_plot = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "ffs_plot");
    }

    /**
     * For example, a row with ffs_plot 1 and control_plot 0 has only the control plot's entry
     * still pending.
     */
    public int getcontrol_plot() {
        return control_plot = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "control_plot");
    }
}
