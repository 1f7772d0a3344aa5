/*
 * Room entity holding one offline final-decision record for a plot visit, kept in a table named
 * after the class and read and written through T_Offline_FinalDesicionDAO. A row records the user
 * and role, the plot, crop, schedule, season and cropping systems it belongs to, where and when it
 * was captured, and the observations and farmer counts entered. Upload progress is tracked in
 * several columns: is_data_sync covers the record itself, and four text flags cover separate image
 * groups, each of which the DAO looks for as the literal text 'false' and later sets to 'true'.
 * Room reads and writes each private field through its getter and setter.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class T_Offline_FinalDesicion {

    /**
     * Room assigns a new key on insert when id is 0, the default for a freshly built object, so
     * new rows are inserted with it unset; the whole-row update and delete find the row by this
     * value.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int user_id;
    private int role_id;
    private String plan_date;
    private int plot_id;
    private String plot_name;
    private int visit_number;
    private int host_farmer_id;
    private String host_farmer_name;
    private int crop_id;
    private int schedule_id;
    /**
     * Latitude and longitude are kept as text; the DAO's four-argument update overwrites both
     * together with capture_date_time and is_file_sync in one statement.
     */
    private String lat;
    private String lon;
    /**
     * The check_*_file_status queries filter on this value, so images are looked up for one
     * uploaded record at a time.
     */
    private int server_sync_id;
    /**
     * Stored as text, and the DAO's fixed queries compare it with the literals 'true' and 'false',
     * so a value such as 'TRUE' or null matches none of them.
     */
    private String is_data_sync;
    /**
     * Unlike the other sync flags this one is an integer column, written only by the DAO's
     * four-argument update alongside the location and capture time.
     */
    private int is_file_sync;
    /**
     * getIsVisitComplete returns this row only while this column holds exactly 'true'.
     */
    private String is_complete;
    private String final_decision;
    private String capture_date_time;
    private int ffs_cropping_system_id;
    private int control_cropping_system_id;
    private int inter_crop_id;
    private int season_id;
    private String MODE;
    /**
     * The four image flags are independent: each has its own check query selecting rows where it
     * is 'false' and its own update call that sets it to 'true', so one group can be finished
     * while the others stay pending.
     */
    private String is_ffs_file_sync;
    private String is_control_file_sync;
    private String is_tech_file_sync;
    private String is_farmer_file_sync;
    /**
     * selfi, obser1, obser2 and other are written together with the two farmer counts by the DAO's
     * seven-argument update.
     */
    private String selfi;
    private String obser1;
    private String obser2;
    private String other;

    public String getNumberOfmaleFaemer() {
        return numberOfmaleFaemer;
    }

    public void setNumberOfmaleFaemer(String numberOfmaleFaemer) {
        this.numberOfmaleFaemer = numberOfmaleFaemer;
    }

    public String getNumberOfFemaleFaemer() {
        return numberOfFemaleFaemer;
    }

    public void setNumberOfFemaleFaemer(String numberOfFemaleFaemer) {
        this.numberOfFemaleFaemer = numberOfFemaleFaemer;
    }

    /**
     * Declared after their accessors but still mapped as columns, since Room maps fields
     * regardless of their position; the spelling must stay as it is because the DAO's update query
     * names these columns directly.
     */
    private String numberOfmaleFaemer;
    private String numberOfFemaleFaemer;


    /**
     * Room reaches each private field through the getter and setter whose names match it, so a
     * field and its accessors must be renamed together, and renaming a field also renames its
     * column, which the DAO queries spell out by hand.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public String getPlan_date() {
        return plan_date;
    }

    public void setPlan_date(String plan_date) {
        this.plan_date = plan_date;
    }

    public int getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }

    public String getPlot_name() {
        return plot_name;
    }

    public void setPlot_name(String plot_name) {
        this.plot_name = plot_name;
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

    public int getServer_sync_id() {
        return server_sync_id;
    }

    public void setServer_sync_id(int server_sync_id) {
        this.server_sync_id = server_sync_id;
    }

    public String getIs_data_sync() {
        return is_data_sync;
    }

    public void setIs_data_sync(String is_data_sync) {
        this.is_data_sync = is_data_sync;
    }

    public int getIs_file_sync() {
        return is_file_sync;
    }

    public void setIs_file_sync(int is_file_sync) {
        this.is_file_sync = is_file_sync;
    }

    public String getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(String is_complete) {
        this.is_complete = is_complete;
    }

    public String getFinal_decision() {
        return final_decision;
    }

    public void setFinal_decision(String final_decision) {
        this.final_decision = final_decision;
    }

    public String getCapture_date_time() {
        return capture_date_time;
    }

    public void setCapture_date_time(String capture_date_time) {
        this.capture_date_time = capture_date_time;
    }

    public int getFfs_cropping_system_id() {
        return ffs_cropping_system_id;
    }

    public void setFfs_cropping_system_id(int ffs_cropping_system_id) {
        this.ffs_cropping_system_id = ffs_cropping_system_id;
    }

    public int getControl_cropping_system_id() {
        return control_cropping_system_id;
    }

    public void setControl_cropping_system_id(int control_cropping_system_id) {
        this.control_cropping_system_id = control_cropping_system_id;
    }

    public int getInter_crop_id() {
        return inter_crop_id;
    }

    public void setInter_crop_id(int inter_crop_id) {
        this.inter_crop_id = inter_crop_id;
    }

    public int getSeason_id() {
        return season_id;
    }

    public void setSeason_id(int season_id) {
        this.season_id = season_id;
    }

    public String getMODE() {
        return MODE;
    }

    public void setMODE(String MODE) {
        this.MODE = MODE;
    }

    public String getIs_tech_file_sync() {
        return is_tech_file_sync;
    }

    public void setIs_tech_file_sync(String is_tech_file_sync) {
        this.is_tech_file_sync = is_tech_file_sync;
    }

    public String getIs_ffs_file_sync() {
        return is_ffs_file_sync;
    }

    public void setIs_ffs_file_sync(String is_ffs_file_sync) {
        this.is_ffs_file_sync = is_ffs_file_sync;
    }

    public String getIs_control_file_sync() {
        return is_control_file_sync;
    }

    public void setIs_control_file_sync(String is_control_file_sync) {
        this.is_control_file_sync = is_control_file_sync;
    }

    public String getIs_farmer_file_sync() {
        return is_farmer_file_sync;
    }

    public void setIs_farmer_file_sync(String is_farmer_file_sync) {
        this.is_farmer_file_sync = is_farmer_file_sync;
    }

    public String getHost_farmer_name() {
        return host_farmer_name;
    }

    public void setHost_farmer_name(String host_farmer_name) {
        this.host_farmer_name = host_farmer_name;
    }

    public String getSelfi() {
        return selfi;
    }

    public void setSelfi(String selfi) {
        this.selfi = selfi;
    }

    public String getObser1() {
        return obser1;
    }

    public void setObser1(String obser1) {
        this.obser1 = obser1;
    }

    public String getObser2() {
        return obser2;
    }

    public void setObser2(String obser2) {
        this.obser2 = obser2;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
