/*
 * Wraps one host farmer's JSON object for the edit screen. It exposes two ids, the farmer's name
 * and mobile, and for each of the FFS and control plots a cropping system id with major and inter
 * crop names. Every getter reads its key through AppUtility and writes it into the matching field
 * before returning it.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

/**
 * A host farmer with the crops of the FFS and control plots. Each getter reads its key when called.
 */
public class HostFarmerEditModel {

    private JSONObject jsonObject;
    private int id;
    private int host_farmer_id;
    private String host_farmer;
    private String host_far_mob;
    private int ffs_cropping_system_id;
    private String ffsPlot_major_crop_name;
    private String ffsPlot_inter_crop_name;
    private int control_cropping_system_id;
    private String controlPlot_major_crop_name;
    private String controlPlot_inter_crop_name;

    public HostFarmerEditModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * id and host_farmer_id are read from separate keys and may differ. Code that needs the farmer
     * must use getHost_farmer_id.
     */
    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public int getHost_farmer_id() {
        return host_farmer_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "host_farmer_id");
    }

    public String getHost_farmer() {
        return host_farmer = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "host_farmer");
    }

    public String getHost_far_mob() {
        return host_far_mob = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "host_far_mob");
    }

    /**
     * The FFS and control plots are read from parallel keys. The id keys use the prefixes ffs_ and
     * control_, while the name keys use ffsPlot_ and controlPlot_. A new key must match that exact
     * spelling or it reads as missing.
     */
    public int getFfs_cropping_system_id() {
        return ffs_cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "ffs_cropping_system_id");
    }

    public String getFfsPlot_major_crop_name() {
        return ffsPlot_major_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_major_crop_name");
    }

    /**
     * The inter crop name is read independently of the cropping system id. Nothing here ties an
     * empty name to a particular system.
     */
    public String getFfsPlot_inter_crop_name() {
        return ffsPlot_inter_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_inter_crop_name");
    }

    public int getControl_cropping_system_id() {
        return control_cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "control_cropping_system_id");
    }

    public String getControlPlot_major_crop_name() {
        return controlPlot_major_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_major_crop_name");
    }

    /**
     * Same key pattern as the FFS plot's inter crop, with the controlPlot_ prefix.
     */
    public String getControlPlot_inter_crop_name() {
        return controlPlot_inter_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_inter_crop_name");
    }
}
