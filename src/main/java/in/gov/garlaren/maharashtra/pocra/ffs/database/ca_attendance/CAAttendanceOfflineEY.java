/*
 * Room entity for one offline attendance record, stored in a table whose name is spelled
 * CAAttenanceOfflineEY, a spelling every query in CAAttendanceOfflineDAO repeats. Fields come in
 * matching check-in and check-out sets: position, photo file name, time, photo position and
 * cluster id, with the out_ set written later by updateCheckOutOffline. Two integer flags,
 * is_data_sync and is_file_sync, track upload state, and server_sync_id holds a separate
 * server-side id. Room reads and writes each private field through its getter and setter.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database.ca_attendance;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The table name differs from the class name by one letter and the DAO's SQL uses this exact
 * spelling, so changing either side alone breaks the queries.
 */
@Entity(tableName = "CAAttenanceOfflineEY")
public class CAAttendanceOfflineEY {

    /**
     * Room assigns a new key on insert when id is 0, which is the value of a freshly built object.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int server_sync_id;
    private int user_id;
    private int role_id;
    /**
     * Check-in position as text; note the column is lng here but out_long for check-out, since
     * column names follow the field names exactly.
     */
    private String lat;
    private String lng;
    private String file_name;
    private String report_time;
    /**
     * Position attached to the check-in photo, kept apart from lat and lng.
     */
    private String file_lat;
    private String file_long;
    /**
     * These six stay null on a newly built object until set; the DAO writes all of them in one
     * statement.
     */
    private String out_lat;
    private String out_long;
    private String out_file_name;
    private String out_time;
    private String out_file_lat;
    private String out_file_long;
    /**
     * Plain ints start at 0, so a record inserted without setting them is stored with both flags
     * at 0.
     */
    private int is_data_sync;
    private int is_file_sync;
    /**
     * Separate cluster ids for check-in and check-out let the two ends of one record fall in
     * different clusters.
     */
    private int checkin_cluster_id;
    private int checkout_cluster_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getServer_sync_id() {
        return server_sync_id;
    }

    public void setServer_sync_id(int server_sync_id) {
        this.server_sync_id = server_sync_id;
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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getFile_lat() {
        return file_lat;
    }

    public void setFile_lat(String file_lat) {
        this.file_lat = file_lat;
    }

    public String getFile_long() {
        return file_long;
    }

    public void setFile_long(String file_long) {
        this.file_long = file_long;
    }

    public String getOut_lat() {
        return out_lat;
    }

    public void setOut_lat(String out_lat) {
        this.out_lat = out_lat;
    }

    public String getOut_long() {
        return out_long;
    }

    public void setOut_long(String out_long) {
        this.out_long = out_long;
    }

    public String getOut_file_name() {
        return out_file_name;
    }

    public void setOut_file_name(String out_file_name) {
        this.out_file_name = out_file_name;
    }

    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    public String getOut_file_lat() {
        return out_file_lat;
    }

    public void setOut_file_lat(String out_file_lat) {
        this.out_file_lat = out_file_lat;
    }

    public String getOut_file_long() {
        return out_file_long;
    }

    public void setOut_file_long(String out_file_long) {
        this.out_file_long = out_file_long;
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

    public int getCheckin_cluster_id() {

        return checkin_cluster_id;
    }

    public void setCheckin_cluster_id(int checkin_cluster_id) {
        this.checkin_cluster_id = checkin_cluster_id;
    }

    public int getCheckout_cluster_id() {
        return checkout_cluster_id;
    }

    public void setCheckout_cluster_id(int checkout_cluster_id) {
        this.checkout_cluster_id = checkout_cluster_id;
    }
}
