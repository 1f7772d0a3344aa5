/*
 * Holds one stored visit record as a Room entity in the table t_offlinevisitey, with one column
 * per field. Room reads and writes each private field through its getter and setter pair, so every
 * field needs both. The record carries integer identifiers and a plan date. It also holds a set of
 * file_ text fields, each with a matching latlong_ field, plus creation times, location, plot and
 * village names, and three integers named for sync. There is no logic here, so any check on values
 * or on the order they are set falls to the code that calls the setters.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_offlinevisitey")
public class T_OfflineVisitEY {
    /**
     * On insert, Room treats an id of 0 as unset and lets SQLite assign the next key. A new object
     * starts at 0 because int fields default to 0, while a nonzero id is written exactly as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The integer identifiers below have no foreign-key constraint here. A value never set stays 0
     * and is stored as 0, not as NULL.
     */
    private int facilitator_id;
    private int role_id;
    private int plot_id;
    /**
     * plan_date is kept as text, so any SQL comparison or sort on it follows string order rather
     * than calendar order.
     */
    private String plan_date;
    private int visit_number;
    private int host_farmer_id;
    private int crop_id;
    private int schedule_id;

    /**
     * Each file_ field has a latlong_ partner with the same suffix: attendance, attendance_list,
     * tech_demo_1, tech_demo_2 and observation_1 to observation_4. Setting one field does not set
     * the other, and nothing here keeps the two in step.
     */
    private String file_attendance;
    private String file_attendance_list;
    private String file_tech_demo_1;
    private String file_tech_demo_2;
    private String file_observation_1;
    private String file_observation_2;
    private String file_observation_3;
    private String file_observation_4;

    /**
     * The latlong_ values are free text with no format parsed or enforced, and any that are never
     * set are stored as NULL.
     */
    private String latlong_attendance;
    private String latlong_attendance_list;
    private String latlong_tech_demo_1;
    private String latlong_tech_demo_2;
    private String latlong_observation_1;
    private String latlong_observation_2;
    private String latlong_observation_3;
    private String latlong_observation_4;
    /**
     * created_at and created_at_app are two separate text fields. This class fills neither, so
     * both stay null unless a caller assigns them.
     */
    private String created_at;
    private String created_at_app;
    /**
     * lat and lon are strings, so the caller must parse them before any numeric check or
     * arithmetic.
     */
    private String lat;
    private String lon;
    /**
     * is_online is an integer column, and nothing here limits its range.
     */
    private int is_online;
    /**
     * plot_name and village_name are plain text on this record, and no constraint ties them to
     * plot_id.
     */
    private String plot_name;
    private String village_name;

    /**
     * server_sync_id, is_data_sync and is_file_sync are plain ints. A freshly built record
     * therefore reads 0 in all three until they are set.
     */
    private int server_sync_id;
    private int is_data_sync;
    private int is_file_sync;

    /**
     * The control_file_obs1 to obs4 fields pair with control_latlong_obs1 to obs4 by index. They
     * are kept apart from the file_observation_ and latlong_observation_ fields.
     */
    private String control_file_obs1;
    private String control_file_obs2;
    private String control_file_obs3;
    private String control_file_obs4;

    private String control_latlong_obs1;
    private String control_latlong_obs2;
    private String control_latlong_obs3;
    private String control_latlong_obs4;

    /**
     * Returns 0 until the object is filled from a stored row or given a key with setId.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFacilitator_id() {
        return facilitator_id;
    }

    public void setFacilitator_id(int facilitator_id) {
        this.facilitator_id = facilitator_id;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public int getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }

    public String getPlan_date() {
        return plan_date;
    }

    public void setPlan_date(String plan_date) {
        this.plan_date = plan_date;
    }

    public int getVisit_number() {
        return visit_number;
    }

    public void setVisit_number(int visit_number) {
        this.visit_number = visit_number;
    }

    public int getHost_farmer_id() {
        return host_farmer_id;
    }

    public void setHost_farmer_id(int host_farmer_id) {
        this.host_farmer_id = host_farmer_id;
    }

    public int getCrop_id() {
        return crop_id;
    }

    public void setCrop_id(int crop_id) {
        this.crop_id = crop_id;
    }

    public int getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(int schedule_id) {
        this.schedule_id = schedule_id;
    }

    public String getFile_attendance() {
        return file_attendance;
    }

    public void setFile_attendance(String file_attendance) {
        this.file_attendance = file_attendance;
    }

    public String getFile_attendance_list() {
        return file_attendance_list;
    }

    public void setFile_attendance_list(String file_attendance_list) {
        this.file_attendance_list = file_attendance_list;
    }

    public String getFile_tech_demo_1() {
        return file_tech_demo_1;
    }

    public void setFile_tech_demo_1(String file_tech_demo_1) {
        this.file_tech_demo_1 = file_tech_demo_1;
    }

    public String getFile_tech_demo_2() {
        return file_tech_demo_2;
    }

    public void setFile_tech_demo_2(String file_tech_demo_2) {
        this.file_tech_demo_2 = file_tech_demo_2;
    }

    public String getFile_observation_1() {
        return file_observation_1;
    }

    public void setFile_observation_1(String file_observation_1) {
        this.file_observation_1 = file_observation_1;
    }

    public String getFile_observation_2() {
        return file_observation_2;
    }

    public void setFile_observation_2(String file_observation_2) {
        this.file_observation_2 = file_observation_2;
    }

    public String getLatlong_attendance() {
        return latlong_attendance;
    }

    public void setLatlong_attendance(String latlong_attendance) {
        this.latlong_attendance = latlong_attendance;
    }

    public String getLatlong_attendance_list() {
        return latlong_attendance_list;
    }

    public void setLatlong_attendance_list(String latlong_attendance_list) {
        this.latlong_attendance_list = latlong_attendance_list;
    }

    public String getLatlong_tech_demo_1() {
        return latlong_tech_demo_1;
    }

    public void setLatlong_tech_demo_1(String latlong_tech_demo_1) {
        this.latlong_tech_demo_1 = latlong_tech_demo_1;
    }

    public String getLatlong_tech_demo_2() {
        return latlong_tech_demo_2;
    }

    public void setLatlong_tech_demo_2(String latlong_tech_demo_2) {
        this.latlong_tech_demo_2 = latlong_tech_demo_2;
    }

    public String getLatlong_observation_1() {
        return latlong_observation_1;
    }

    public void setLatlong_observation_1(String latlong_observation_1) {
        this.latlong_observation_1 = latlong_observation_1;
    }

    public String getLatlong_observation_2() {
        return latlong_observation_2;
    }

    public void setLatlong_observation_2(String latlong_observation_2) {
        this.latlong_observation_2 = latlong_observation_2;
    }

    /**
     * The observation 3 and 4 accessors sit after the latlong group but follow the same file and
     * latlong pairing as observations 1 and 2.
     */
    public String getFile_observation_3() {
        return file_observation_3;
    }

    public void setFile_observation_3(String file_observation_3) {
        this.file_observation_3 = file_observation_3;
    }

    public String getFile_observation_4() {
        return file_observation_4;
    }

    public void setFile_observation_4(String file_observation_4) {
        this.file_observation_4 = file_observation_4;
    }

    public String getLatlong_observation_3() {
        return latlong_observation_3;
    }

    public void setLatlong_observation_3(String latlong_observation_3) {
        this.latlong_observation_3 = latlong_observation_3;
    }

    public String getLatlong_observation_4() {
        return latlong_observation_4;
    }

    public void setLatlong_observation_4(String latlong_observation_4) {
        this.latlong_observation_4 = latlong_observation_4;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_at_app() {
        return created_at_app;
    }

    public void setCreated_at_app(String created_at_app) {
        this.created_at_app = created_at_app;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public String getPlot_name() {
        return plot_name;
    }

    public void setPlot_name(String plot_name) {
        this.plot_name = plot_name;
    }

    public String getVillage_name() {
        return village_name;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }

    public int getServer_sync_id() {
        return server_sync_id;
    }

    public void setServer_sync_id(int server_sync_id) {
        this.server_sync_id = server_sync_id;
    }

    public int getIs_data_sync() {
        return is_data_sync;
    }

    public void setIs_data_sync(int is_data_sync) {
        this.is_data_sync = is_data_sync;
    }

    public int getIs_file_sync() {
        return is_file_sync;
    }

    public void setIs_file_sync(int is_file_sync) {
        this.is_file_sync = is_file_sync;
    }

    public String getControl_file_obs1() {
        return control_file_obs1;
    }

    public void setControl_file_obs1(String control_file_obs1) {
        this.control_file_obs1 = control_file_obs1;
    }

    public String getControl_file_obs2() {
        return control_file_obs2;
    }

    public void setControl_file_obs2(String control_file_obs2) {
        this.control_file_obs2 = control_file_obs2;
    }

    public String getControl_file_obs3() {
        return control_file_obs3;
    }

    public void setControl_file_obs3(String control_file_obs3) {
        this.control_file_obs3 = control_file_obs3;
    }

    public String getControl_file_obs4() {
        return control_file_obs4;
    }

    public void setControl_file_obs4(String control_file_obs4) {
        this.control_file_obs4 = control_file_obs4;
    }

    public String getControl_latlong_obs1() {
        return control_latlong_obs1;
    }

    public void setControl_latlong_obs1(String control_latlong_obs1) {
        this.control_latlong_obs1 = control_latlong_obs1;
    }

    public String getControl_latlong_obs2() {
        return control_latlong_obs2;
    }

    public void setControl_latlong_obs2(String control_latlong_obs2) {
        this.control_latlong_obs2 = control_latlong_obs2;
    }

    public String getControl_latlong_obs3() {
        return control_latlong_obs3;
    }

    public void setControl_latlong_obs3(String control_latlong_obs3) {
        this.control_latlong_obs3 = control_latlong_obs3;
    }

    public String getControl_latlong_obs4() {
        return control_latlong_obs4;
    }

    public void setControl_latlong_obs4(String control_latlong_obs4) {
        this.control_latlong_obs4 = control_latlong_obs4;
    }
}
