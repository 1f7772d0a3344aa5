/*
 * Holds one disease record for a visit step: int ids for disease, user, role, plot, host farmer,
 * schedule and crop, a visit number, plan date, plot and disease names, a text value, and three
 * int fields for cropping system, plot and severity. Every field is a plain value with getter and
 * setter and no checks, so anything set is stored as given.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the T_DiseaseTypeEY table. Columns follow T_DiseaseTypeDAO_Impl, which writes and reads every field.
 */
@Entity(tableName = "T_DiseaseTypeEY")
public class T_DiseaseTypeEY {

    /**
     * Stays 0 for a new object; with autoGenerate, Room treats 0 as unset and assigns a fresh key
     * on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * disease_id is kept apart from the row key id, so one disease can appear in several rows, one
     * per cropping system or plot.
     */
    private int disease_id;
    private int user_id;
    private int role_id;
    /**
     * plan_date is free text with no format check; comparing or sorting it is string comparison.
     */
    private String plan_date;
    private int plot_id;
    private String plot_name;
    private int visit_number;
    private int host_farmer_id;
    private int schedule_id;
    private String disease_name;
    /**
     * value is a String, so any number kept here must be parsed by the reader, and it is null
     * until set.
     */
    private String value;
    private int crop_id;
    /**
     * cropping_system and plot_obs are plain ints with no range check; an unset one is 0.
     */
    private int cropping_system;
    private int plot_obs;
    /**
     * is_severity is an int rather than a boolean, so values other than 0 and 1 can be stored.
     */
    private int is_severity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDisease_id() {
        return disease_id;
    }

    public void setDisease_id(int disease_id) {
        this.disease_id = disease_id;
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

    public String getDisease_name() {
        return disease_name;
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getCrop_id() {
        return crop_id;
    }

    public void setCrop_id(int crop_id) {
        this.crop_id = crop_id;
    }

    public int getCropping_system() {
        return cropping_system;
    }

    public void setCropping_system(int cropping_system) {
        this.cropping_system = cropping_system;
    }

    public int getPlot_obs() {
        return plot_obs;
    }

    public void setPlot_obs(int plot_obs) {
        this.plot_obs = plot_obs;
    }

    public int getIs_severity() {
        return is_severity;
    }

    public void setIs_severity(int is_severity) {
        this.is_severity = is_severity;
    }
}
