/*
 * Stores one pest recorded against a plot visit as a row of the T_PestEY table. Room maps each
 * private field to a same-named column through its accessors, so a field rename changes the
 * schema. Besides the pest's id and name, each row repeats the visit context (plan date, plot,
 * visit number, host farmer, schedule, crop) and who created it. This lets rows be filtered by
 * those columns without a join.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the T_PestEY table. Columns follow T_PestDAO_Impl, which writes and reads every field.
 */
@Entity(tableName = "T_PestEY")
public class T_PestEY {

    /**
     * id is this row's own key, assigned on insert while left at 0. pest_id is the pest chosen.
     * Nothing here makes pest_id unique, so the same pest may appear in several rows.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int pest_id;
    private int user_id;
    private int role_id;
    private String plan_date;
    private int plot_id;
    private String plot_name;
    private int visit_number;
    private int host_farmer_id;
    private int schedule_id;
    /**
     * pest_name is stored beside pest_id and is not derived from it. Both must be set together.
     */
    private String pest_name;
    private int crop_id;
    /**
     * cropping_system and plot_obs are the two values T_PestDAO filters and deletes by. A row
     * saved with the wrong pair is missed by those calls.
     */
    private int cropping_system;
    private int plot_obs;
    private int created_by;
    /**
     * created_at is free text, formatted by whoever sets it.
     */
    private String created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPest_id() {
        return pest_id;
    }

    public void setPest_id(int pest_id) {
        this.pest_id = pest_id;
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

    public String getPest_name() {
        return pest_name;
    }

    public void setPest_name(String pest_name) {
        this.pest_name = pest_name;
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

    public int getCreated_by() {
        return created_by;
    }

    public void setCreated_by(int created_by) {
        this.created_by = created_by;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
