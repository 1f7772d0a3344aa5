/*
 * Wraps one schedule record held as a JSONObject and gives typed access to each of its keys. The
 * constructor only keeps a reference to that object. Each getter looks its key up again through
 * the shared AppUtility instance, stores the result in the matching field and returns it. Numeric
 * keys go through sanitizeIntJSONObj and text keys through sanitizeJSONObj. No getter depends on
 * another, so they can be called in any order and any number of times.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.offline;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class OffScheduleModel {
    /**
     * Every field starts at Java's default, 0 for int and null for String, and gets a value only
     * when its own getter runs. Code that reads a field directly, without its getter, sees that
     * default until then.
     */
    private int id;
    private int host_farmer_id;
    private String farmer_name;
    /**
     * plan_date is read with the int helper, while sdate and sday are read as strings. If the JSON
     * type of any of these keys changes, the field type and the helper in its getter must change
     * together.
     */
    private int plan_date;
    private int visit_number;
    private int village_id;
    private String village_name;
    private int plot_id;
    private String plot_name;
    private int crop_id;
    private String crop_name;
    private int cropping_system_id;
    private int is_completed;
    private String sdate;
    private String sday;
    private String host_farmer_mobile;
    /**
     * visit_count and inter_crop_visit_count come from two separate keys. Neither getter sums,
     * derives or falls back to the other.
     */
    private int visit_count;
    private int inter_crop_id;
    private String inter_crop_name;
    private int inter_crop_visit_count;
    /**
     * These single-plot sowing, variety and irrigation fields are read from their own unprefixed
     * keys such as "date_of_sowing" and "crop_variety_id". They are independent of the major/inter
     * per-plot fields further down, and no value is ever copied between the two groups.
     */
    private String date_of_sowing;
    private int method_of_sowing_id;
    private String method_of_sowing_name;
    private int crop_variety_id;
    private String crop_variety_name;
    /**
     * The control counterparts of the fields above are read under keys with a "control_" prefix,
     * for example "control_method_of_sowing_id".
     */
    private String control_date_of_sowing;
    private int control_method_of_sowing_id;
    private String control_method_of_sowing_name;
    private int control_crop_variety_id;
    private String control_crop_variety_name;
    private int irrigation_method_id;
    private String irrigation_method_name;
    private int control_irrigation_method_id;
    private String control_irrigation_method_name;
    private String plot_marking;
    private String mode;
    private String geo_fencing_status;

    /**
     * The FFS-plot block splits each attribute into major crop and inter crop. The date keys use
     * the prefix "ffs_", while the id keys use "ffsPlot_". The exact key string written in each
     * getter decides what is read, not any pattern in the field names.
     */
    private String ffs_major_crop_date_of_sowing;
    private String ffs_inter_crop_date_of_sowing;
    private int ffs_cropping_system_id;
    private int ffsPlot_major_crop_id;
    private int ffsPlot_inter_crop_id;
    private int ffsPlot_major_method_of_sowing_id;
    private int ffsPlot_inter_method_of_sowing_id;
    private int ffsPlot_major_crop_variety_id;
    private int ffsPlot_inter_crop_variety_id;
    private int ffsPlot_irrigation_method_id;

    /**
     * The control-plot block follows the same split. Date keys use "control_" and id keys use
     * "controlPlot_", so a getter added here must copy the key spelling the JSON actually carries.
     */
    private String control_major_crop_date_of_sowing;
    private String control_inter_crop_date_of_sowing;
    private int control_cropping_system_id;
    private int controlPlot_major_crop_id;
    private int controlPlot_inter_crop_id;
    private int controlPlot_major_method_of_sowing_id;
    private int controlPlot_inter_method_of_sowing_id;
    private int controlPlot_major_crop_variety_id;
    private int controlPlot_inter_crop_variety_id;
    private int controlPlot_irrigation_method_id;

    /**
     * Free-text variety values for major and inter crop on both plots, read with the string helper
     * and returned as they are.
     */
    private String ffs_major_other_variety;
    private String ffs_inter_other_variety;
    private String control_major_other_variety;
    private String control_inter_other_variety;

    /**
     * Only the reference is stored and no key is read here. An object missing some keys is
     * therefore accepted at construction, and the effect appears only when the matching getter
     * runs. Changes made to the same object later are seen by every later getter call.
     */
    public OffScheduleModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Each name sits beside the ids at ffs_cropping_system_id and control_cropping_system_id but
     * comes from its own key. Nothing here checks that a name matches its id.
     */
    private String ffs_cropping_system_name;
    private String control_cropping_system_name;

    private String ffsPlot_major_crop_name;
    private String ffsPlot_inter_crop_name;
    private String ffsPlot_major_crop_variety_name;
    private String ffsPlot_inter_crop_variety_name;
    private String ffsPlot_major_method_of_sowing_name;
    private String ffsPlot_inter_method_of_sowing_name;
    private String ffsPlot_irrigation_method_name;

    private String controlPlot_major_crop_name;
    private String controlPlot_inter_crop_name;
    private String controlPlot_major_crop_variety_name;
    private String controlPlot_inter_crop_variety_name;
    private String controlPlot_major_method_of_sowing_name;
    private String controlPlot_inter_method_of_sowing_name;
    private String controlPlot_irrigation_method_name;

    /**
     * This one object is the only data source for every getter. It is declared after the
     * constructor that assigns it, which Java permits because field declarations do not depend on
     * their position.
     */
    private JSONObject jsonObject;

    /**
     * The getter name uses capitals, but the key is the lower-case "ffs_cropping_system_id". JSON
     * key lookups are case-sensitive, so renaming the getter is harmless, while editing the key
     * string changes which value is returned.
     */
    public int getFFS_cropping_system_id() {
        // An assignment expression evaluates to the value just assigned. The field and the return
        // value are therefore always the same number from this call.
        return ffs_cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"ffs_cropping_system_id");
    }

    public int getControl_cropping_system_id() {
        return control_cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"control_cropping_system_id");
    }

    /**
     * The key keeps the mixed-case prefix "ffsPlot_". Writing it as "ffsplot_" or "ffs_plot_"
     * would look up a different key.
     */
    public int getFFSPlot_major_crop_id() {
        return ffsPlot_major_crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"ffsPlot_major_crop_id");
    }

    public int getFFSPlot_inter_crop_id() {
        return ffsPlot_inter_crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"ffsPlot_inter_crop_id");
    }

    public int getFFSPlot_major_method_of_sowing_id() {
        return ffsPlot_major_method_of_sowing_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"ffsPlot_major_method_of_sowing_id");
    }

    /**
     * This is the inter-crop twin of the method-of-sowing getter above it. The two differ only in
     * the "major"/"inter" part of the key, so a copy-paste slip there silently returns the other
     * crop's value.
     */
    public int getFFSPlot_inter_method_of_sowing_id() {
        return ffsPlot_inter_method_of_sowing_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"ffsPlot_inter_method_of_sowing_id");
    }

    public int getFFSPlot_major_crop_variety_id() {
        return ffsPlot_major_crop_variety_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"ffsPlot_major_crop_variety_id");
    }

    public int getFFSPlot_inter_crop_variety_id() {
        return ffsPlot_inter_crop_variety_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"ffsPlot_inter_crop_variety_id");
    }

    /**
     * The FFS plot has a single irrigation id with no major/inter split. Unlike sowing and
     * variety, both crops on a plot share it.
     */
    public int getFFSPlot_irrigation_method_id() {
        return ffsPlot_irrigation_method_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"ffsPlot_irrigation_method_id");
    }

    /**
     * Control-plot ids mirror the FFS-plot getters above key for key, with "controlPlot_" in place
     * of "ffsPlot_".
     */
    public int getControlPlot_major_crop_id() {
        return controlPlot_major_crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"controlPlot_major_crop_id");
    }

    public int getControlPlot_inter_crop_id() {
        return controlPlot_inter_crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"controlPlot_inter_crop_id");
    }

    public int getControlPlot_major_method_of_sowing_id() {
        return controlPlot_major_method_of_sowing_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"controlPlot_major_method_of_sowing_id");
    }

    public int getControlPlot_inter_method_of_sowing_id() {
        return controlPlot_inter_method_of_sowing_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"controlPlot_inter_method_of_sowing_id");
    }

    public int getControlPlot_major_crop_variety_id() {
        return controlPlot_major_crop_variety_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"controlPlot_major_crop_variety_id");
    }

    public int getControlPlot_inter_crop_variety_id() {
        return controlPlot_inter_crop_variety_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"controlPlot_inter_crop_variety_id");
    }

    public int getControlPlot_irrigation_method_id() {
        return controlPlot_irrigation_method_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"controlPlot_irrigation_method_id");
    }

    /**
     * Dates are returned as the stored string with no parsing or format check, so comparing or
     * converting them is left to callers.
     */
    public String getFFS_major_crop_date_of_sowing() {
        return ffs_major_crop_date_of_sowing = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffs_major_crop_date_of_sowing");

    }

    public String getFFS_inter_crop_date_of_sowing() {
        return ffs_inter_crop_date_of_sowing = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffs_inter_crop_date_of_sowing");

    }

    /**
     * The crop name is read from its own key, independent of getFFSPlot_major_crop_id. A name and
     * id that disagree in the JSON are passed through unchanged.
     */
    public String getFFSPlot_major_crop_name() {
        return ffsPlot_major_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffsPlot_major_crop_name");

    }

    public String getFFSPlot_inter_crop_name() {
        return ffsPlot_inter_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffsPlot_inter_crop_name");

    }

    /**
     * The control-plot date keys start with "control_", not "controlPlot_". This differs from the
     * control id keys.
     */
    public String getControl_major_crop_date_of_sowing() {
        return control_major_crop_date_of_sowing = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"control_major_crop_date_of_sowing");

    }

    public String getControl_inter_crop_date_of_sowing() {
        return control_inter_crop_date_of_sowing = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"control_inter_crop_date_of_sowing");

    }

    public String getControlPlot_major_crop_name() {
        return controlPlot_major_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"controlPlot_major_crop_name");

    }

    public String getControlPlot_inter_crop_name() {
        return controlPlot_inter_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"controlPlot_inter_crop_name");

    }

    /**
     * The free-text variety is read separately from the variety id and name. Any choice between
     * them is made by the caller.
     */
    public String getFFS_major_other_variety() {
        return ffs_major_other_variety = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffs_major_other_variety");

    }

    public String getFFS_inter_other_variety() {
        return ffs_inter_other_variety = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffs_inter_other_variety");

    }

    public String getControl_major_other_variety() {
        return control_major_other_variety = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"control_major_other_variety");

    }

    public String getControl_inter_other_variety() {
        return control_inter_other_variety = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"control_inter_other_variety");

    }

    /**
     * The cropping-system name for the FFS plot uses the "ffs_" prefix, matching its id key rather
     * than the "ffsPlot_" names below.
     */
    public String getFFS_cropping_system_name() {
        return ffs_cropping_system_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffs_cropping_system_name");

    }

    public String getControl_cropping_system_name() {
        return control_cropping_system_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"control_cropping_system_name");

    }

    /**
     * The variety-name getters mirror the variety-id getters, one per crop and plot, each on its
     * own "_name" key.
     */
    public String getFFSPlot_major_crop_variety_name() {
        return ffsPlot_major_crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffsPlot_major_crop_variety_name");

    }

    public String getFFSPlot_inter_crop_variety_name() {
        return ffsPlot_inter_crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffsPlot_inter_crop_variety_name");

    }

    public String getControlPlot_major_crop_variety_name() {
        return controlPlot_major_crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"controlPlot_major_crop_variety_name");

    }

    public String getControlPlot_inter_crop_variety_name() {
        return controlPlot_inter_crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"controlPlot_inter_crop_variety_name");

    }

    /**
     * The method-of-sowing names pair with the method-of-sowing ids above and are read the same
     * way, from separate keys.
     */
    public String getFFSPlot_major_method_of_sowing_name() {
        return ffsPlot_major_method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffsPlot_major_method_of_sowing_name");

    }

    public String getFFSPlot_inter_method_of_sowing_name() {
        return ffsPlot_inter_method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffsPlot_inter_method_of_sowing_name");

    }

    public String getControlPlot_major_method_of_sowing_name() {
        return controlPlot_major_method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"controlPlot_major_method_of_sowing_name");

    }

    public String getControlPlot_inter_method_of_sowing_name() {
        return controlPlot_inter_method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"controlPlot_inter_method_of_sowing_name");

    }

    /**
     * The single irrigation-method name per plot matches the unsplit irrigation id.
     */
    public String getFFSPlot_irrigation_method_name() {
        return ffsPlot_irrigation_method_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffsPlot_irrigation_method_name");

    }

    public String getControlPlot_irrigation_method_name() {
        return controlPlot_irrigation_method_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"controlPlot_irrigation_method_name");

    }

    /**
     * From here on, the getters cover the record's general and single-plot keys, again one key per
     * getter with no fallbacks.
     */
    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"id");
    }

    public int getHost_farmer_id() {
        return host_farmer_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"host_farmer_id");
    }

    public String getFarmer_name() {
        return farmer_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"farmer_name");
    }

    /**
     * The int helper returns plan_date as an int, so it cannot hold text. The textual date and day
     * come from sdate and sday instead.
     */
    public int getPlan_date() {
        return plan_date = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"plan_date");
    }

    public int getVisit_number() {
        return visit_number = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"visit_number");
    }

    public int getVillage_id() {
        return village_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"village_id");
    }

    public String getVillage_name() {
        return village_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"village_name");
    }

    public int getPlot_id() {
        return plot_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"plot_id");
    }

    public String getPlot_name() {
        return plot_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"plot_name");
    }

    public int getCrop_id() {
        return crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"crop_id");
    }

    public String getCrop_name() {
        return crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"crop_name");
    }

    public int getCropping_system_id() {
        return cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"cropping_system_id");
    }

    /**
     * The flag is read as an int rather than a boolean, so callers compare it against numbers.
     */
    public int getIs_completed() {
        return is_completed = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"is_completed");
    }

    public String getSdate() {
        return sdate = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"sdate");
    }

    public String getSday() {
        return sday = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"sday");
    }

    /**
     * The value is kept as a String. A ten-digit number such as 9876543210 would exceed an int's
     * maximum of 2147483647.
     */
    public String getHost_farmer_mobile() {
        return host_farmer_mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"host_farmer_mobile");
    }

    public int getVisit_count() {
        return visit_count = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"visit_count");
    }

    public int getInter_crop_id() {
        return inter_crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"inter_crop_id");
    }

    public String getInter_crop_name() {
        return inter_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"inter_crop_name");
    }

    public int getInter_crop_visit_count() {
        return inter_crop_visit_count = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"inter_crop_visit_count");
    }

    /**
     * This plain date of sowing is separate from the per-plot major/inter dates. Neither getter
     * reads the other's key.
     */
    public String getDate_of_sowing() {
        return date_of_sowing = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"date_of_sowing");
    }

    public int getMethod_of_sowing_id() {
        return method_of_sowing_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"method_of_sowing_id");
    }

    public String getMethod_of_sowing_name() {
        return method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"method_of_sowing_name");
    }

    public int getCrop_variety_id() {
        return crop_variety_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"crop_variety_id");
    }

    public String getCrop_variety_name() {
        return crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"crop_variety_name");
    }

    /**
     * The control date is independent of "date_of_sowing" and returned as stored.
     */
    public String getControl_date_of_sowing() {
        return control_date_of_sowing = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"control_date_of_sowing");
    }

    public int getControl_method_of_sowing_id() {
        return control_method_of_sowing_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"control_method_of_sowing_id");
    }

    public String getControl_method_of_sowing_name() {
        return control_method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"control_method_of_sowing_name");
    }

    public int getControl_crop_variety_id() {
        return control_crop_variety_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"control_crop_variety_id");
    }

    public String getControl_crop_variety_name() {
        return control_crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"control_crop_variety_name");
    }

    /**
     * The general irrigation id and name, read from unprefixed keys apart from the per-plot
     * irrigation fields.
     */
    public int getIrrigation_method_id() {
        return irrigation_method_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"irrigation_method_id");
    }

    public String getIrrigation_method_name() {
        return irrigation_method_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"irrigation_method_name");
    }

    public int getControl_irrigation_method_id() {
        return control_irrigation_method_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"control_irrigation_method_id");
    }

    public String getControl_irrigation_method_name() {
        return control_irrigation_method_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"control_irrigation_method_name");
    }

    /**
     * These three text keys are returned as read. Nothing here restricts their values to any fixed
     * set.
     */
    public String getPlot_marking() {
        return plot_marking = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"plot_marking");
    }

    public String getMode() {
        return mode = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"mode");
    }

    public String getGeo_fencing_status() {
        return geo_fencing_status = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"geo_fencing_status");
    }

}
