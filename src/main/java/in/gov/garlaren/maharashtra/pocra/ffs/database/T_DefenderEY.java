/*
 * Holds one defender record: int ids for user, role, plot, host farmer, schedule, defender, pest
 * and crop, a visit number, plot_obs and cropping_system, plus plan date, plot name, defender name
 * and crop type as text. T_DefenderDAO_Impl binds all sixteen fields on insert and sets each one
 * back from the column of the same name on every read.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A defender recorded in a visit step: plot_obs 1 is the FFS plot and 2 the control plot; cropping_system 2 is the major crop and 4 the inter crop.
 */
@Entity(tableName = "T_DefenderEY")
public class T_DefenderEY {

    /**
     * Left at 0 for a new row; the insert turns 0 into NULL so SQLite picks the key, and reads
     * fill in the assigned value.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int user_id;
    private int role_id;
    /**
     * plan_date is free text with no format enforced here or on insert, so comparing or sorting it
     * is string comparison.
     */
    private String plan_date;
    private int plot_id;
    private String plot_name;
    private int visit_number;
    private int host_farmer_id;
    private int schedule_id;
    private int defender_id;
    /**
     * defender_name and crop_type, together with plot_obs, are the text pair that
     * checkName_and_crop_type_Exists looks up; a null here can never be matched by that query.
     */
    private String defender_name;
    /**
     * deleteByPestId removes rows by this value, together with cropping_system and plot_obs.
     */
    private int pest_id;
    private String crop_type;
    private int crop_id;
    /**
     * plot_obs is the column the DAO's plot_type arguments filter on; with cropping_system it
     * selects rows for getDefenderType and the filtered deletes.
     */
    private int plot_obs;
    private int cropping_system;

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

    public int getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(int schedule_id) {
        this.schedule_id = schedule_id;
    }

    public int getDefender_id() {
        return defender_id;
    }

    public void setDefender_id(int defender_id) {
        this.defender_id = defender_id;
    }

    public String getDefender_name() {
        return defender_name;
    }

    public void setDefender_name(String defender_name) {
        this.defender_name = defender_name;
    }

    public int getPest_id() {
        return pest_id;
    }

    public void setPest_id(int pest_id) {
        this.pest_id = pest_id;
    }

    public String getCrop_type() {
        return crop_type;
    }

    public void setCrop_type(String crop_type) {
        this.crop_type = crop_type;
    }

    public int getCrop_id() {
        return crop_id;
    }

    public void setCrop_id(int crop_id) {
        this.crop_id = crop_id;
    }

    public int getPlot_obs() {
        return plot_obs;
    }

    public void setPlot_obs(int plot_obs) {
        this.plot_obs = plot_obs;
    }

    public int getCropping_system() {
        return cropping_system;
    }

    public void setCropping_system(int cropping_system) {
        this.cropping_system = cropping_system;
    }
}
