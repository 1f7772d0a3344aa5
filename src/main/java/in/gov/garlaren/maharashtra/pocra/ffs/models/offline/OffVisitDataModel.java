/*
 * Wraps one visit record held as a JSONObject and exposes its keys through typed getters, each of
 * which asks the AppUtility singleton to read and sanitize one key at the moment it is called. The
 * constructor does no parsing, so every getter call re-reads the wrapped object and then stores
 * the result in the matching field before returning it. The fields are therefore only a record of
 * the last value read, and nothing in the class reads them back. Most getters read the key that
 * matches their own name, but a few map to differently named keys.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.offline;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class OffVisitDataModel {
    /**
     * Source of every getter's value. It is kept by reference, so edits made to this JSON object
     * after construction show up in later getter calls.
     */
    private JSONObject jsonObject = null;

    /**
     * Takes the record as given without checking its keys. Any handling of missing or malformed
     * entries happens only inside the AppUtility sanitize calls when a getter runs.
     */
    public OffVisitDataModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Cache fields written by the getters below. Their names mirror the record's keys, except
     * facilitator_id and plan_date, whose getters read other keys.
     */
    private int id;
    private int facilitator_id;
    private int role_id;
    private int plot_id;
    private String plan_date;
    private int visit_number;
    private int host_farmer_id;
    private String guest_farmers;
    private String tech_demonstrations;
    private String observations;
    private String decision_taken;
    private int crop_id;
    private int schedule_id;
    private int cropping_system_id;
    private int is_online;

    /**
     * Attachment strings for attendance, two technology demonstrations and four observations. Each
     * has a latlong_ counterpart with the same suffix below.
     */
    private String file_attendance;
    private String file_tech_demo_1;
    private String file_tech_demo_2;
    private String file_observation_1;
    private String file_observation_2;
    private String file_observation_3;
    private String file_observation_4;

    /**
     * Location values stay as the strings found in the JSON, and nothing here parses them into
     * numbers.
     */
    private String latlong_attendance;
    private String latlong_tech_demo_1;
    private String latlong_tech_demo_2;
    private String latlong_observation_1;
    private String latlong_observation_2;
    private String latlong_observation_3;
    private String latlong_observation_4;
    private String created_at;
    private String created_at_app;
    /**
     * lat and lon are separate string fields read from keys of the same names, apart from the
     * per-photo latlong_ strings.
     */
    private String lat;
    private String lon;
    private String latlong_attendance_list;
    private String latlong_attendance_snacks;
    /**
     * The control_ fields repeat the file, location, sowing and observation values under control_
     * prefixed keys and are read exactly like their plain counterparts.
     */
    private String control_file_obs1;
    private String control_file_obs2;
    private String control_file_obs3;
    private String control_file_obs4;
    /**
     * Filled by sanitizeFloatJSONObj, whose result is assigned straight to this long field.
     */
    private long date_of_sowing;
    private int method_of_sowing;
    private int crop_variety;

    private long control_date_of_sowing;
    private int control_method_of_sowing;
    private int control_crop_variety;
    private String control_latlong_obs1;
    private String control_latlong_obs2;
    private String control_latlong_obs3;
    private String control_latlong_obs4;
    private String control_observations;

    /**
     * Reads the id key on each call. The returned value and the stored field always match right
     * after the call.
     */
    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    /**
     * Reads the user_id key, not facilitator_id, so the record's user_id is what callers receive
     * as the facilitator.
     */
    public int getFacilitator_id() {
        return facilitator_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "user_id");
    }

    public int getRole_id() {
        return role_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "role_id");
    }

    public int getPlot_id() {
        return plot_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "plot_id");
    }

    /**
     * Reads the schedule_date key, not plan_date.
     */
    public String getPlan_date() {
        return plan_date = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "schedule_date");
    }

    /**
     * Only writes the field. The next getPlan_date call overwrites it with the schedule_date value
     * from the JSON, so a value set here is not what the getter returns.
     */
    public void setPlan_date(String plan_date) {
        this.plan_date = plan_date;
    }

    public int getVisit_number() {
        return visit_number = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "visit_number");
    }

    public int getHost_farmer_id() {
        return host_farmer_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "host_farmer_id");
    }

    /**
     * Guest farmers come back as one sanitized string, with no splitting done here.
     */
    public String getGuest_farmers() {
        return guest_farmers = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "guest_farmers");
    }

    public String getTech_demonstrations() {
        return tech_demonstrations = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "tech_demonstrations");
    }

    public String getObservations() {
        return observations = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "observations");
    }

    public String getDecision_taken() {
        return decision_taken = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "decision_taken");
    }

    public int getCrop_id() {
        return crop_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "crop_id");
    }

    /**
     * Separate from getPlan_date, which reads the schedule_date key rather than anything derived
     * from this id.
     */
    public int getSchedule_id() {
        return schedule_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "schedule_id");
    }

    public int getCropping_system_id() {
        return cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "cropping_system_id");
    }

    /**
     * Returns the attachment string after sanitizing. No file is opened or checked here.
     */
    public String getFile_attendance() {
        return file_attendance = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "file_attendance");
    }

    public String getFile_tech_demo_1() {
        return file_tech_demo_1 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "file_tech_demo_1");
    }

    public String getFile_tech_demo_2() {
        return file_tech_demo_2 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "file_tech_demo_2");
    }

    public String getFile_observation_1() {
        return file_observation_1 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "file_observation_1");
    }

    public String getFile_observation_2() {
        return file_observation_2 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "file_observation_2");
    }


    /**
     * The location string for the attendance attachment, read from the key with the same name.
     */
    public String getLatlong_attendance() {
        return latlong_attendance = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "latlong_attendance");
    }

    public String getLatlong_tech_demo_1() {
        return latlong_tech_demo_1 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "latlong_tech_demo_1");
    }

    public String getLatlong_tech_demo_2() {
        return latlong_tech_demo_2 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "latlong_tech_demo_2");
    }

    public String getLatlong_observation_1() {
        return latlong_observation_1 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "latlong_observation_1");
    }

    public String getLatlong_observation_2() {
        return latlong_observation_2 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "latlong_observation_2");
    }

    /**
     * Observation files 3 and 4 are read the same way as 1 and 2, and their location getters
     * follow.
     */
    public String getFile_observation_3() {
        return file_observation_3 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "file_observation_3");
    }

    public String getFile_observation_4() {
        return file_observation_4 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "file_observation_4");
    }

    public String getLatlong_observation_3() {
        return latlong_observation_3 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "latlong_observation_3");
    }

    public String getLatlong_observation_4() {
        return latlong_observation_4 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "latlong_observation_4");
    }

    /**
     * created_at and created_at_app are two separate keys read independently. Neither is compared
     * with the other or converted to another format here.
     */
    public String getCreated_at() {
        return created_at = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "created_at");
    }

    public String getCreated_at_app() {
        return created_at_app = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "created_at_app");
    }

    public String getLat() {
        return lat = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "lat");
    }

    public String getLon() {
        return lon = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "lon");
    }

    /**
     * Read as an int. The class gives no meaning to any particular value.
     */
    public int getIs_online() {
        return is_online = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_online");
    }

    public String getLatlong_attendance_list() {
        return latlong_attendance_list = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "latlong_attendance_list");
    }

    public String getLatlong_attendance_snacks() {
        return latlong_attendance_snacks = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "latlong_attendance_snacks");
    }

    /**
     * Control observation files use the shorter obs1 to obs4 key names rather than the
     * observation_1 to observation_4 pattern of the main plot.
     */
    public String getControl_file_obs1() {
        return control_file_obs1 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_file_obs1");
    }

    public String getControl_file_obs2() {
        return control_file_obs2 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_file_obs2");
    }

    public String getControl_file_obs3() {
        return control_file_obs3 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_file_obs3");
    }

    public String getControl_file_obs4() {
        return control_file_obs4 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_file_obs4");
    }

    /**
     * Fetched with sanitizeFloatJSONObj and returned as a long, so callers always get a whole
     * number.
     */
    public long getDate_of_sowing() {
        return date_of_sowing = AppUtility.getInstance().sanitizeFloatJSONObj(jsonObject, "date_of_sowing");
    }

    public int getMethod_of_sowing() {
        return method_of_sowing = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "method_of_sowing");
    }

    public int getCrop_variety() {
        return crop_variety = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "crop_variety");
    }

    /**
     * The same float-named read as getDate_of_sowing, applied to the control_date_of_sowing key.
     */
    public long getControl_date_of_sowing() {
        return control_date_of_sowing = AppUtility.getInstance().sanitizeFloatJSONObj(jsonObject, "control_date_of_sowing");
    }

    /**
     * Read as an int, like getMethod_of_sowing, but from the control_ prefixed key.
     */
    public int getControl_method_of_sowing() {
        return control_method_of_sowing = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "control_method_of_sowing");
    }

    public int getControl_crop_variety() {
        return control_crop_variety = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "control_crop_variety");
    }

    /**
     * Control location strings also use the obs1 to obs4 suffixes, matching the control file
     * getters above.
     */
    public String getControl_latlong_obs1() {
        return control_latlong_obs1 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_latlong_obs1");
    }

    public String getControl_latlong_obs2() {
        return control_latlong_obs2 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_latlong_obs2");
    }

    public String getControl_latlong_obs3() {
        return control_latlong_obs3 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_latlong_obs3");
    }

    public String getControl_latlong_obs4() {
        return control_latlong_obs4 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_latlong_obs4");
    }

    /**
     * Like every other getter, this one re-reads the JSON on each call, so repeated calls do a
     * fresh lookup and sanitize pass each time.
     */
    public String getControl_observations() {
        return control_observations = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_observations");
    }
}
