/*
 * Wraps one visit-history record held as a JSONObject and exposes its values through getters that
 * look up a fixed key on each call. The constructor parses nothing. Each getter calls one of
 * AppUtility's sanitize helpers on the stored object, writes the result into the matching field
 * and returns it, so a field only mirrors its getter's last read. Numeric keys go through the int
 * helper, the nested observations entry goes through the object helper, and all other keys go
 * through the string helper. Because the object is held by reference, later changes to it show up
 * on the next getter call.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.history_visits;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class HistoryVisitModel {

    /**
     * The only source of data for every getter. The constructor keeps the caller's reference as
     * given.
     */
    private JSONObject jsonObject;

    public HistoryVisitModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * The fields from here down are filled only as a side effect of their getters, so code reading
     * a field before its getter has run sees the Java default value.
     */
    private int id;

    private String fc_first_name;
    private String fc_last_name;
    private String fr_first_name;
    private String fr_last_name;
    private String village_name;
    private String plot_name;
    private int visit_number;
    private String guest_farmers;
    private String tech_demonstrations;
    /**
     * Typed as a nested JSONObject rather than a string, so callers read its inner keys
     * themselves.
     */
    private JSONObject observations;
    private String decision_taken;

    /**
     * Latitude and longitude come through the string helper, so callers must parse them if they
     * need numbers.
     */
    private String lat;
    private String lon;

    private String created_at;

    /**
     * The file_* keys here and the latlong_* keys below pair up by suffix: attendance, two
     * tech-demo slots and two observation slots, each with its own location string.
     */
    private String file_attendance;


    private String file_tech_demo_1;
    private String file_tech_demo_2;

    private String file_observation_1;
    private String file_observation_2;


    private String latlong_attendance;
    private String latlong_tech_demo_1;
    private String latlong_tech_demo_2;
    private String latlong_observation_1;
    private String latlong_observation_2;

    private String created_at_app;

    /**
     * Both action values come through the int helper and reach callers as primitive ints.
     */
    private int coord_action;
    private int sdao_action;

    public int getId() {
        // Uses the int helper, unlike the string getters, so the key's value reaches callers as a
        // primitive int rather than text.
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"id");
    }

    public String getFc_first_name() {
        return fc_first_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "fc_first_name");
    }

    public String getFc_last_name() {
        return fc_last_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "fc_last_name");
    }

    public String getFr_first_name() {
        return fr_first_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "fr_first_name");
    }

    public String getFr_last_name() {
        return fr_last_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "fr_last_name");
    }

    public String getPlot_name() {
        return plot_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "plot_name");
    }

    public int getVisit_number() {
        return visit_number = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "visit_number");
    }

    public String getGuest_farmers() {
        return guest_farmers = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "guest_farmers");
    }

    public String getTech_demonstrations() {
        return tech_demonstrations = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "tech_demonstrations");
    }

    public JSONObject getObservations() {
        // The only getter here that uses the object helper, returning the nested observations
        // entry as a JSONObject.
        return observations = AppUtility.getInstance().sanitizeJSONObjJSONObj(jsonObject, "observations");
    }

    public String getDecision_taken() {
        return decision_taken = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "decision_taken");
    }

    public String getLat() {
        return lat = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "lat");
    }

    public String getLon() {
        return lon = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "lon");
    }

    public String getCreated_at() {
        return created_at = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "created_at");
    }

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

    public String getCreated_at_app() {
        return created_at_app = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "created_at_app");
    }

    /**
     * Placed after the other getters, but it reads the village_name key the same way, and the
     * order of getters has no effect.
     */
    public String getVillage_name() {
        return village_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "village_name");
    }

    public int getCoord_action() {
        return coord_action = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "coord_action");
    }

    public int getSdao_action() {
        return sdao_action = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "sdao_action");
    }

}
