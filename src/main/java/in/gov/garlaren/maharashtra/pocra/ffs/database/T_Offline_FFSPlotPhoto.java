/*
 * Holds one row of the T_Offline_FFSPlotPhoto table as a plain Room entity, with private fields,
 * matching getters and setters, and no logic of its own. Room builds instances through the
 * implicit no-argument constructor and fills them through the setters, so every persisted field
 * needs both accessors. No field carries @ColumnInfo, so each column name is the field name
 * exactly as written.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the T_Offline_FFSPlotPhoto table. Columns follow T_Offline_FFSPlotPhotoDAO_Impl, which writes and reads every field.
 */
@Entity(tableName = "T_Offline_FFSPlotPhoto")
public class T_Offline_FFSPlotPhoto {

    /**
     * Room treats an id of 0 as unset and assigns the next rowid on insert, so a new row should
     * leave id at 0; a nonzero id is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Java int fields become NOT NULL integer columns, and a freshly built object holds 0 in each,
     * so a value never set reads back as 0 rather than null.
     */
    private int user_id;
    private int role_id;
    private int name_id;
    /**
     * String fields map to nullable text columns, and a value never set is stored as null.
     */
    private String name;
    private String file_name;
    private String file_url;
    private String status;
    private String step;
    private String check_condition;
    private String image_url;
    /**
     * Kept as text, so Room applies no date conversion and sorting on this column is lexical,
     * following whatever format the caller wrote.
     */
    private String plan_date;
    private int plot_id;
    private String plot_name;
    private int visit_number;
    private int host_farmer_id;
    private int crop_id;
    private int schedule_id;
    /**
     * Coordinates are stored as text, so saving does no parsing or rounding, and callers must
     * convert them before any arithmetic.
     */
    private String lat;
    private String lon;
    /**
     * Renaming any field renames its column, which changes the schema Room validates when the
     * database opens and needs a matching migration.
     */
    private int server_sync_id;
    /**
     * Stored as int rather than boolean, so any integer a caller sets is kept unchanged, and
     * nothing in this class limits it to 0 or 1.
     */
    private int is_data_sync;
    private int is_file_sync;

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

    public int getName_id() {
        return name_id;
    }

    public void setName_id(int name_id) {
        this.name_id = name_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getCheck_condition() {
        return check_condition;
    }

    public void setCheck_condition(String check_condition) {
        this.check_condition = check_condition;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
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

    public int getIs_data_sync() {
        return is_data_sync;
    }

    public void setIs_data_sync(int is_data_sync) {
        this.is_data_sync = is_data_sync;
    }

    public int getIs_file_sync() {
        return is_file_sync;
    }

    /**
     * Like every setter here, this stores its argument with no validation or conversion, so the
     * entity holds exactly what the caller or Room supplied.
     */
    public void setIs_file_sync(int is_file_sync) {
        this.is_file_sync = is_file_sync;
    }
}
