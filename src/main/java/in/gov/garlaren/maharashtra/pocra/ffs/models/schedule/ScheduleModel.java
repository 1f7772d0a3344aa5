/*
 * Wraps one JSON record for a schedule entry and exposes its values through typed getters. The
 * constructor only stores the JSONObject, and nothing is parsed up front. Each getter looks up one
 * key at call time through the AppUtility singleton. It uses sanitizeIntJSONObj for int values and
 * sanitizeJSONObj for String values, writes the result into the matching private field and returns
 * it. Because every call reads the JSON again, a getter reflects the object's contents at the
 * moment it is called. No getter depends on another, so they can be called in any order.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.schedule;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class ScheduleModel {
    /**
     * The data source for every getter. It is the same reference that was passed to the
     * constructor, so changes made to that JSONObject afterwards show up in later getter calls.
     */
    private JSONObject jsonObject;
    /**
     * Like every private field below, id and host_farmer_id are assigned only inside their own
     * getters. Until that getter runs, each holds Java's default of 0, or null for a String.
     */
    private int id, host_farmer_id;
    /**
     * plan_date is kept as a String, so whatever date text the JSON holds passes through unparsed.
     */
    private String plan_date, village_name;
    private int visit_number;
    private int village_id;
    private String plot_name;
    private int plot_id, crop_id;
    /**
     * sdate and sday are plain Strings taken from keys of the same names. No date arithmetic is
     * done on them here.
     */
    private String crop_name, sdate, sday, farmer_name;
    private int cropping_system_id, status;
    private String host_farmer_mobile;
    private int visit_count, inter_crop_id;
    private String inter_crop_name;
    private int inter_crop_visit_count, is_completed;
    /**
     * date_of_sowing is an int read with the int helper, while the ffs_ and control_ sowing dates
     * further down are Strings. Code that needs a sowing date must handle both forms.
     */
    private int date_of_sowing, method_of_sowing_id;
    private String method_of_sowing_name;
    private int crop_variety_id;
    /**
     * The field mode is filled by getGeofencemode, not by a getter named after the field.
     */
    private String crop_variety_name, geo_fencing_status, mode;
    /**
     * plot_marking is filled by getPlot_markingStatus, which reads the key "plot_marking".
     */
    private String plot_marking;

    /**
     * These control_ values sit at the top level of the JSON beside the un-prefixed sowing,
     * variety and irrigation keys. Each id and its name are read from two separate keys, and
     * nothing here checks that they agree.
     */
    private int control_date_of_sowing, control_method_of_sowing_id;
    private String control_method_of_sowing_name;
    private int control_crop_variety_id;
    private String control_crop_variety_name;
    private int irrigation_method_id;
    private String irrigation_method_name;
    private int control_irrigation_method_id;
    private String control_irrigation_method_name;


    /**
     * Values for the ffs plot, split into a major crop and an inter crop. Ids are read with the
     * int helper; names, sowing dates and the other_variety texts are read with the String helper.
     */
    private int ffs_cropping_system_id, ffsPlot_major_crop_id, ffsPlot_inter_crop_id, ffsPlot_major_method_of_sowing_id, ffsPlot_inter_method_of_sowing_id, ffsPlot_major_crop_variety_id, ffsPlot_inter_crop_variety_id, ffsPlot_irrigation_method_id;
    private String ffs_cropping_system_name, ffs_major_crop_date_of_sowing, ffs_inter_crop_date_of_sowing, ffsPlot_inter_crop_name, ffsPlot_major_crop_name, ffsPlot_major_method_of_sowing_name, ffsPlot_inter_method_of_sowing_name, ffsPlot_major_crop_variety_name, ffsPlot_inter_crop_variety_name, ffsPlot_irrigation_method_name;

    /**
     * The other_variety Strings come from their own keys. They are returned without any link to
     * the crop variety id or name.
     */
    private String ffs_major_other_variety, ffs_inter_other_variety;


    /**
     * The controlPlot_ group mirrors the ffsPlot_ group key for key, with the same split between
     * int reads and String reads.
     */
    private int controlPlot_major_crop_id, controlPlot_inter_crop_id, controlPlot_major_method_of_sowing_id, controlPlot_inter_method_of_sowing_id, controlPlot_major_crop_variety_id, controlPlot_inter_crop_variety_id, controlPlot_irrigation_method_id;
    private int control_cropping_system_id;
    private String control_cropping_system_name, control_major_crop_date_of_sowing, control_inter_crop_date_of_sowing, controlPlot_inter_crop_name, controlPlot_major_crop_name, controlPlot_major_method_of_sowing_name, controlPlot_inter_method_of_sowing_name, controlPlot_major_crop_variety_name, controlPlot_inter_crop_variety_name, controlPlot_irrigation_method_name;

    private String control_major_other_variety, control_inter_other_variety;


    /**
     * Stores the given object without reading it, so construction does no JSON work and does not
     * fail on odd content. A missing or malformed key only matters when its own getter is called.
     */
    public ScheduleModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Fetches AppUtility.getInstance() on each call, then reads "id" through sanitizeIntJSONObj
     * and returns the stored result. Two calls therefore cost two lookups and may differ if the
     * JSONObject changed in between.
     */
    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public int getHost_farmer_id() {
        return host_farmer_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "host_farmer_id");
    }

    /**
     * Returns the String under "plan_date" exactly as sanitizeJSONObj yields it. What callers see
     * for an absent key is decided by that helper, not by this class.
     */
    public String getPlan_date() {
        return plan_date = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "plan_date");
    }

    public int getVisit_number() {
        return visit_number = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "visit_number");
    }

    public String getVillage_name() {
        return village_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "village_name");
    }

    public int getVillage_id() {
        return village_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "village_id");
    }

    public String getPlot_name() {
        return plot_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "plot_name");
    }

    public int getPlot_id() {
        return plot_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "plot_id");
    }

    public int getCrop_id() {
        return crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "crop_id");
    }

    public String getCrop_name() {
        return crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "crop_name");
    }

    /**
     * The key string "sdate" is the only link to the JSON. Renaming the getter leaves the lookup
     * unchanged, but editing the literal changes which value is read.
     */
    public String getSdate() {
        return sdate = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "sdate");
    }

    public String getSday() {
        return sday = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "sday");
    }

    public String getFarmer_name() {
        return farmer_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "farmer_name");
    }

    public int getCropping_system_id() {
        return  cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "cropping_system_id");
    }

    /**
     * status comes back as an int, so callers compare numbers rather than text.
     */
    public int getStatus() {
        return status = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "status");
    }

    public String getHost_farmer_mobile() {
        return host_farmer_mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "host_farmer_mobile");
    }

    public int getVisit_count() {
        return visit_count = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "visit_count");
    }

    public int getInter_crop_id() {
        return inter_crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "inter_crop_id");
    }

    public String getInter_crop_name() {
        return inter_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "inter_crop_name");
    }

    public int getInter_crop_visit_count() {
        return inter_crop_visit_count = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "inter_crop_visit_count");
    }

    /**
     * is_completed is returned as an int, not a boolean. Callers decide which numbers count as
     * completed.
     */
    public int getIs_completed() {
        return is_completed = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_completed");
    }

    /**
     * Reads "date_of_sowing" with the int helper. Compare getffs_major_crop_date_of_sowing and
     * getcontrol_major_crop_date_of_sowing, which read their sowing dates as Strings.
     */
    public int getDate_of_sowing() {
        return date_of_sowing = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "date_of_sowing");
    }

    public int getMethod_of_sowing_id() {
        return method_of_sowing_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "method_of_sowing_id");
    }

    public String getMethod_of_sowing_name() {
        return method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "method_of_sowing_name");
    }

    public int getCrop_variety_id() {
        return crop_variety_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "crop_variety_id");
    }

    public String getCrop_variety_name() {
        return crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "crop_variety_name");
    }

    public int getControl_date_of_sowing() {
        return control_date_of_sowing = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "control_date_of_sowing");
    }

    public int getControl_method_of_sowing_id() {
        return control_method_of_sowing_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "control_method_of_sowing_id");
    }

    public String getControl_method_of_sowing_name() {
        return control_method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_method_of_sowing_name");
    }

    public int getControl_crop_variety_id() {
        return control_crop_variety_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "control_crop_variety_id");
    }

    public String getControl_crop_variety_name() {
        return control_crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_crop_variety_name");
    }

    /**
     * Reads the top-level "irrigation_method_id". This is a different key from
     * "ffsPlot_irrigation_method_id" and "controlPlot_irrigation_method_id" further down.
     */
    public int getIrrigation_method_id() {
        return irrigation_method_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "irrigation_method_id");
    }

    public String getIrrigation_method_name() {
        return irrigation_method_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "irrigation_method_name");
    }

    public int getControl_irrigation_method_id() {
        return control_irrigation_method_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "control_irrigation_method_id");
    }

    public String getControl_irrigation_method_name() {
        return control_irrigation_method_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_irrigation_method_name");
    }


    /**
     * Returned as a String, so any check on the fencing status compares text.
     */
    public String getGeo_fencing_status() {
        return geo_fencing_status = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "geo_fencing_status");

    }

    /**
     * The method name and the key differ: this reads the JSON key "mode" and stores it in the
     * field mode.
     */
    public String getGeofencemode() {
        return mode = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "mode");
    }

    /**
     * Reads the key "plot_marking"; the Status suffix exists only in the method name.
     */
    public String getPlot_markingStatus() {
        return plot_marking = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "plot_marking");
    }

    /**
     * In the ffs_ getters, the part after get matches the JSON key exactly, including its
     * lower-case start. JSONObject keys are case-sensitive, so the literal must match the record
     * character for character.
     */
    public int getffs_cropping_system_id() {
        return ffs_cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "ffs_cropping_system_id");
    }

    public String getffs_cropping_system_name() {
        return ffs_cropping_system_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffs_cropping_system_name");
    }

    /**
     * Unlike getDate_of_sowing, this sowing date is read as a String. The same holds for the inter
     * crop date in the next getter.
     */
    public String getffs_major_crop_date_of_sowing() {
        return ffs_major_crop_date_of_sowing = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffs_major_crop_date_of_sowing");
    }

    public String getffs_inter_crop_date_of_sowing() {
        return ffs_inter_crop_date_of_sowing = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffs_inter_crop_date_of_sowing");
    }

    /**
     * Each ffsPlot_ id and its name come from two separate keys, here "ffsPlot_major_crop_id" and
     * "ffsPlot_major_crop_name". A record can carry one without the other.
     */
    public int getffsPlot_major_crop_id() {
        return ffsPlot_major_crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "ffsPlot_major_crop_id");
    }

    public String getffsPlot_major_crop_name() {
        return ffsPlot_major_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_major_crop_name");
    }

    public int getffsPlot_inter_crop_id() {
        return ffsPlot_inter_crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "ffsPlot_inter_crop_id");
    }

    public String getffsPlot_inter_crop_name() {
        return ffsPlot_inter_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_inter_crop_name");
    }

    /**
     * Sowing method ids for the major and inter crops are read independently, so each crop can
     * report its own method.
     */
    public int getffsPlot_major_method_of_sowing_id() {
        return ffsPlot_major_method_of_sowing_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "ffsPlot_major_method_of_sowing_id");
    }

    public String getffsPlot_major_method_of_sowing_name() {
        return ffsPlot_major_method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_major_method_of_sowing_name");
    }

    public int getffsPlot_inter_method_of_sowing_id() {
        return ffsPlot_inter_method_of_sowing_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "ffsPlot_inter_method_of_sowing_id");
    }

    public String getffsPlot_inter_method_of_sowing_name() {
        return ffsPlot_inter_method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_inter_method_of_sowing_name");
    }

    public int getffsPlot_major_crop_variety_id() {
        return ffsPlot_major_crop_variety_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "ffsPlot_major_crop_variety_id");
    }

    public String getffsPlot_major_crop_variety_name() {
        return ffsPlot_major_crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_major_crop_variety_name");
    }

    public int getffsPlot_inter_crop_variety_id() {
        return ffsPlot_inter_crop_variety_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "ffsPlot_inter_crop_variety_id");
    }

    public String getffsPlot_inter_crop_variety_name() {
        return ffsPlot_inter_crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_inter_crop_variety_name");
    }

    /**
     * A single irrigation method pair covers the ffs plot; there is no separate major or inter
     * variant.
     */
    public int getffsPlot_irrigation_method_id() {
        return ffsPlot_irrigation_method_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "ffsPlot_irrigation_method_id");
    }

    public String getffsPlot_irrigation_method_name() {
        return ffsPlot_irrigation_method_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_irrigation_method_name");
    }

    /**
     * Free text under "ffs_major_other_variety", returned as is. It has no id counterpart.
     */
    public String getffs_major_other_variety() {
        return ffs_major_other_variety = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffs_major_other_variety");
    }

    public String getffs_inter_other_variety() {
        return ffs_inter_other_variety = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffs_inter_other_variety");
    }

    /**
     * control_ counterpart of getffs_cropping_system_id, reading "control_cropping_system_id" with
     * the int helper.
     */
    public int getcontrol_cropping_system_id() {
        return control_cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "control_cropping_system_id");
    }

    public String getcontrol_cropping_system_name() {
        return control_cropping_system_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_cropping_system_name");
    }

    /**
     * Read as a String, matching its ffs_ counterpart rather than the int
     * getControl_date_of_sowing.
     */
    public String getcontrol_major_crop_date_of_sowing() {
        return control_major_crop_date_of_sowing = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_major_crop_date_of_sowing");
    }

    public String getcontrol_inter_crop_date_of_sowing() {
        return control_inter_crop_date_of_sowing = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_inter_crop_date_of_sowing");
    }

    /**
     * The controlPlot_ getters follow the ffsPlot_ pattern: an int id and a String name from two
     * keys, for the major crop, the inter crop, sowing method, variety and irrigation.
     */
    public int getcontrolPlot_major_crop_id() {
        return controlPlot_major_crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "controlPlot_major_crop_id");
    }

    public String getcontrolPlot_major_crop_name() {
        return controlPlot_major_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_major_crop_name");
    }

    public int getcontrolPlot_inter_crop_id() {
        return controlPlot_inter_crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "controlPlot_inter_crop_id");
    }

    public String getcontrolPlot_inter_crop_name() {
        return controlPlot_inter_crop_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_inter_crop_name");
    }

    /**
     * Reads "controlPlot_major_method_of_sowing_id". This is separate from the top-level
     * "control_method_of_sowing_id" read by getControl_method_of_sowing_id.
     */
    public int getcontrolPlot_major_method_of_sowing_id() {
        return controlPlot_major_method_of_sowing_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "controlPlot_major_method_of_sowing_id");
    }

    public String getcontrolPlot_major_method_of_sowing_name() {
        return controlPlot_major_method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_major_method_of_sowing_name");
    }

    public int getcontrolPlot_inter_method_of_sowing_id() {
        return controlPlot_inter_method_of_sowing_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "controlPlot_inter_method_of_sowing_id");
    }

    public String getcontrolPlot_inter_method_of_sowing_name() {
        return controlPlot_inter_method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_inter_method_of_sowing_name");
    }

    /**
     * Reads "controlPlot_major_crop_variety_id". getControl_crop_variety_id reads a different key,
     * "control_crop_variety_id", so the two may hold different values.
     */
    public int getcontrolPlot_major_crop_variety_id() {
        return controlPlot_major_crop_variety_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "controlPlot_major_crop_variety_id");
    }

    public String getcontrolPlot_major_crop_variety_name() {
        return controlPlot_major_crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_major_crop_variety_name");
    }

    public int getcontrolPlot_inter_crop_variety_id() {
        return controlPlot_inter_crop_variety_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "controlPlot_inter_crop_variety_id");
    }

    public String getcontrolPlot_inter_crop_variety_name() {
        return controlPlot_inter_crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_inter_crop_variety_name");
    }

    /**
     * Irrigation for the control plot, read from "controlPlot_irrigation_method_id". This is
     * distinct from getControl_irrigation_method_id, which reads "control_irrigation_method_id".
     */
    public int getcontrolPlot_irrigation_method_id() {
        return controlPlot_irrigation_method_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "controlPlot_irrigation_method_id");
    }

    public String getcontrolPlot_irrigation_method_name() {
        return controlPlot_irrigation_method_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_irrigation_method_name");
    }

    /**
     * Free text under "control_major_other_variety", returned as is, like its ffs_ counterpart.
     */
    public String getcontrol_major_other_variety() {
        return control_major_other_variety = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_major_other_variety");
    }

    /**
     * Last getter. Like every other one, it reads its key afresh through AppUtility, stores the
     * String and returns it.
     */
    public String getcontrol_inter_other_variety() {
        return control_inter_other_variety = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_inter_other_variety");
    }
}
