/*
 * Carries one schedule row through Room: Room builds it with the implicit no-argument constructor
 * and fills each private field through its setter, and writes it back by reading each getter, so
 * every column needs both accessors under the field's own name. The fields fall into a header
 * (host farmer, village, plot, plan date, visit numbers), two parallel blocks for the ffs plot and
 * the control plot, a single-plot block without the major or inter split, and a few free-text
 * status columns. Nothing in the class validates, derives or links values; each accessor only
 * stores or returns its own field.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the FacilitatorSchedulesEY table. Columns follow FacilitatorSchedulesDAO_Impl, which writes and reads every field.
 */
@Entity(tableName = "FacilitatorSchedulesEY")
public class FacilitatorSchedulesEY {

    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert and lets SQLite assign the next
     * rowid; the in-memory object keeps 0 after insert, since Room does not write the new key back
     * into it.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * uid is an ordinary int column apart from id; the entity declares no index or uniqueness on
     * it, so inserting the same uid twice with id left at 0 gives two rows, each with its own
     * generated id.
     */
    private int uid;
    /**
     * Every int column here, this one included, is a primitive, so Room maps it to a NOT NULL
     * INTEGER and an unset value reads back as 0; a stored 0 and a value never set cannot be told
     * apart.
     */
    private int host_farmer_id;
    /**
     * String columns are nullable TEXT: a name never set is stored as NULL and comes back as null.
     */
    private String farmer_name;
    /**
     * Kept as text, so a number with a leading 0 or a + prefix survives unchanged; held as an int,
     * 0123 would come back as 123.
     */
    private String host_farmer_mobile;
    /**
     * plan_date is an int while every sowing date below is a String, so they sort differently in
     * queries: ints order by value, text character by character, where "10" comes before "9". The
     * class sets no date format for either.
     */
    private int plan_date;
    /**
     * visit_number, visit_count and inter_crop_visit_count are three independent ints; no code
     * here keeps one in step with another.
     */
    private int visit_number;
    /**
     * Each id with a matching name column (village, plot, crop and the pairs below) is stored as
     * given; changing the id through its setter leaves the name as it was, so callers must set
     * both.
     */
    private int village_id;
    private String village_name;
    private int plot_id;
    private String plot_name;
    /**
     * crop_id and crop_name are columns of their own, apart from ffsPlot_major_crop_id and
     * controlPlot_major_crop_id; the class copies nothing between them, so a write to one never
     * shows in another.
     */
    private int crop_id;
    private String crop_name;
    /**
     * Three cropping system ids sit side by side; only the ffs and control ones have name columns
     * further down, while cropping_system_id has none.
     */
    private int cropping_system_id;
    private int ffs_cropping_system_id;
    private int control_cropping_system_id;
    /**
     * Sowing dates for the ffs plot, split into major crop and inter crop, held as plain text
     * exactly as set.
     */
    private String ffs_major_crop_date_of_sowing;
    private String ffs_inter_crop_date_of_sowing;
    /**
     * Each ffsPlot_ field from here to the irrigation method id has a controlPlot_ counterpart of
     * the same type and suffix; the two blocks share no storage.
     */
    private int ffsPlot_major_crop_id;
    private String ffsPlot_major_crop_name;
    private int ffsPlot_inter_crop_id;
    private String ffsPlot_inter_crop_name;
    /**
     * Method of sowing, variety and irrigation ids for the ffs plot; their display names live in
     * name columns further down, not next to the ids.
     */
    private int ffsPlot_major_method_of_sowing_id;
    private int ffsPlot_inter_method_of_sowing_id;
    private int ffsPlot_major_crop_variety_id;
    private int ffsPlot_inter_crop_variety_id;
    private int ffsPlot_irrigation_method_id;
    /**
     * Control plot sowing dates, mirroring the ffs pair field for field and likewise kept as
     * unparsed text.
     */
    private String control_major_crop_date_of_sowing;
    private String control_inter_crop_date_of_sowing;
    /**
     * Control plot crop ids and names; as in the ffs block, the method of sowing, variety and
     * irrigation ids come next and their names later.
     */
    private int controlPlot_major_crop_id;
    private String controlPlot_major_crop_name;
    private int controlPlot_inter_crop_id;
    private String controlPlot_inter_crop_name;
    private int controlPlot_major_method_of_sowing_id;
    private int controlPlot_inter_method_of_sowing_id;
    private int controlPlot_major_crop_variety_id;
    private int controlPlot_inter_crop_variety_id;
    private int controlPlot_irrigation_method_id;
    /**
     * Four free-text variety columns, one per plot (ffs or control) and crop (major or inter);
     * they are separate from the variety id and name columns and nothing here chooses between
     * them.
     */
    private String ffs_major_other_variety;
    private String ffs_inter_other_variety;
    private String control_major_other_variety;
    private String control_inter_other_variety;
    /**
     * Names for ffs_cropping_system_id and control_cropping_system_id, paired only by naming, not
     * by any check.
     */
    private String ffs_cropping_system_name;
    private String control_cropping_system_name;
    /**
     * Variety, method of sowing and irrigation names for both plots follow, each paired by suffix
     * with an id column declared earlier.
     */
    private String ffsPlot_major_crop_variety_name;
    private String ffsPlot_inter_crop_variety_name;
    private String controlPlot_major_crop_variety_name;
    private String controlPlot_inter_crop_variety_name;
    private String ffsPlot_major_method_of_sowing_name;
    private String ffsPlot_inter_method_of_sowing_name;
    private String controlPlot_major_method_of_sowing_name;
    private String controlPlot_inter_method_of_sowing_name;
    private String ffsPlot_irrigation_method_name;
    private String controlPlot_irrigation_method_name;
    /**
     * FacilitatorSchedulesDAO.update takes a value under this same name as its first argument,
     * before the schedule id; the column accepts any int, with no limit to 0 and 1.
     */
    private int is_completed;
    private int visit_count;
    /**
     * inter_crop_id and inter_crop_name form a further inter crop pair, separate from
     * ffsPlot_inter_crop_id and controlPlot_inter_crop_id.
     */
    private int inter_crop_id;
    private String inter_crop_name;
    private int inter_crop_visit_count;
    /**
     * sdate and sday are plain text columns with no format imposed here.
     */
    private String sdate;
    private String sday;
    /**
     * A single-plot set without the major or inter split: sowing date, method of sowing and
     * variety, as id plus name where both exist; it neither reads from nor writes to the ffs block
     * above.
     */
    private String date_of_sowing;
    private int method_of_sowing_id;
    private String method_of_sowing_name;
    private int crop_variety_id;
    private String crop_variety_name;
    /**
     * The control counterpart of that set, again separate from the controlPlot_ and control_major_
     * columns.
     */
    private String control_date_of_sowing;
    private int control_method_of_sowing_id;
    private String control_method_of_sowing_name;
    private int control_crop_variety_id;
    private String control_crop_variety_name;
    /**
     * Irrigation id and name for the single-plot set, followed by the control pair.
     */
    private int irrigation_method_id;
    private String irrigation_method_name;
    private int control_irrigation_method_id;
    private String control_irrigation_method_name;
    /**
     * plot_marking, mode and geo_fencing_status are free text; the class defines no allowed
     * values, so any string, or null, is stored as given.
     */
    private String plot_marking;
    private String mode;
    private String geo_fencing_status;

    public int getId() {
        return id;
    }

    /**
     * A nonzero id set before insert is used as the key instead of a generated one, so reusing a
     * stored id makes the insert collide with that row under whatever conflict rule the DAO
     * applies.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getHost_farmer_id() {
        return host_farmer_id;
    }

    public void setHost_farmer_id(int host_farmer_id) {
        this.host_farmer_id = host_farmer_id;
    }

    public String getFarmer_name() {
        return farmer_name;
    }

    public void setFarmer_name(String farmer_name) {
        this.farmer_name = farmer_name;
    }

    public String getHost_farmer_mobile() {
        return host_farmer_mobile;
    }

    /**
     * No trimming or format check; the string is stored exactly as passed.
     */
    public void setHost_farmer_mobile(String host_farmer_mobile) {
        this.host_farmer_mobile = host_farmer_mobile;
    }

    public int getPlan_date() {
        return plan_date;
    }

    /**
     * Accepts any int, negatives included; no date check is made.
     */
    public void setPlan_date(int plan_date) {
        this.plan_date = plan_date;
    }

    public int getVisit_number() {
        return visit_number;
    }

    public void setVisit_number(int visit_number) {
        this.visit_number = visit_number;
    }

    public int getVillage_id() {
        return village_id;
    }

    public void setVillage_id(int village_id) {
        this.village_id = village_id;
    }

    public String getVillage_name() {
        return village_name;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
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

    public int getCrop_id() {
        return crop_id;
    }

    public void setCrop_id(int crop_id) {
        this.crop_id = crop_id;
    }

    public String getCrop_name() {
        return crop_name;
    }

    /**
     * Leaves crop_id untouched.
     */
    public void setCrop_name(String crop_name) {
        this.crop_name = crop_name;
    }

    public int getCropping_system_id() {
        return cropping_system_id;
    }

    public void setCropping_system_id(int cropping_system_id) {
        this.cropping_system_id = cropping_system_id;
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

    public String getFfs_major_crop_date_of_sowing() {
        return ffs_major_crop_date_of_sowing;
    }

    /**
     * The date string goes in unparsed; nothing here checks that it is a date.
     */
    public void setFfs_major_crop_date_of_sowing(String ffs_major_crop_date_of_sowing) {
        this.ffs_major_crop_date_of_sowing = ffs_major_crop_date_of_sowing;
    }

    public String getFfs_inter_crop_date_of_sowing() {
        return ffs_inter_crop_date_of_sowing;
    }

    public void setFfs_inter_crop_date_of_sowing(String ffs_inter_crop_date_of_sowing) {
        this.ffs_inter_crop_date_of_sowing = ffs_inter_crop_date_of_sowing;
    }

    public int getFfsPlot_major_crop_id() {
        return ffsPlot_major_crop_id;
    }

    public void setFfsPlot_major_crop_id(int ffsPlot_major_crop_id) {
        this.ffsPlot_major_crop_id = ffsPlot_major_crop_id;
    }

    public String getFfsPlot_major_crop_name() {
        return ffsPlot_major_crop_name;
    }

    public void setFfsPlot_major_crop_name(String ffsPlot_major_crop_name) {
        this.ffsPlot_major_crop_name = ffsPlot_major_crop_name;
    }

    public int getFfsPlot_inter_crop_id() {
        return ffsPlot_inter_crop_id;
    }

    public void setFfsPlot_inter_crop_id(int ffsPlot_inter_crop_id) {
        this.ffsPlot_inter_crop_id = ffsPlot_inter_crop_id;
    }

    public String getFfsPlot_inter_crop_name() {
        return ffsPlot_inter_crop_name;
    }

    public void setFfsPlot_inter_crop_name(String ffsPlot_inter_crop_name) {
        this.ffsPlot_inter_crop_name = ffsPlot_inter_crop_name;
    }

    public int getFfsPlot_major_method_of_sowing_id() {
        return ffsPlot_major_method_of_sowing_id;
    }

    public void setFfsPlot_major_method_of_sowing_id(int ffsPlot_major_method_of_sowing_id) {
        this.ffsPlot_major_method_of_sowing_id = ffsPlot_major_method_of_sowing_id;
    }

    public int getFfsPlot_inter_method_of_sowing_id() {
        return ffsPlot_inter_method_of_sowing_id;
    }

    public void setFfsPlot_inter_method_of_sowing_id(int ffsPlot_inter_method_of_sowing_id) {
        this.ffsPlot_inter_method_of_sowing_id = ffsPlot_inter_method_of_sowing_id;
    }

    public int getFfsPlot_major_crop_variety_id() {
        return ffsPlot_major_crop_variety_id;
    }

    public void setFfsPlot_major_crop_variety_id(int ffsPlot_major_crop_variety_id) {
        this.ffsPlot_major_crop_variety_id = ffsPlot_major_crop_variety_id;
    }

    public int getFfsPlot_inter_crop_variety_id() {
        return ffsPlot_inter_crop_variety_id;
    }

    public void setFfsPlot_inter_crop_variety_id(int ffsPlot_inter_crop_variety_id) {
        this.ffsPlot_inter_crop_variety_id = ffsPlot_inter_crop_variety_id;
    }

    public int getFfsPlot_irrigation_method_id() {
        return ffsPlot_irrigation_method_id;
    }

    public void setFfsPlot_irrigation_method_id(int ffsPlot_irrigation_method_id) {
        this.ffsPlot_irrigation_method_id = ffsPlot_irrigation_method_id;
    }

    public String getControl_major_crop_date_of_sowing() {
        return control_major_crop_date_of_sowing;
    }

    public void setControl_major_crop_date_of_sowing(String control_major_crop_date_of_sowing) {
        this.control_major_crop_date_of_sowing = control_major_crop_date_of_sowing;
    }

    public String getControl_inter_crop_date_of_sowing() {
        return control_inter_crop_date_of_sowing;
    }

    public void setControl_inter_crop_date_of_sowing(String control_inter_crop_date_of_sowing) {
        this.control_inter_crop_date_of_sowing = control_inter_crop_date_of_sowing;
    }

    public int getControlPlot_major_crop_id() {
        return controlPlot_major_crop_id;
    }

    public void setControlPlot_major_crop_id(int controlPlot_major_crop_id) {
        this.controlPlot_major_crop_id = controlPlot_major_crop_id;
    }

    public String getControlPlot_major_crop_name() {
        return controlPlot_major_crop_name;
    }

    public void setControlPlot_major_crop_name(String controlPlot_major_crop_name) {
        this.controlPlot_major_crop_name = controlPlot_major_crop_name;
    }

    public int getControlPlot_inter_crop_id() {
        return controlPlot_inter_crop_id;
    }

    public void setControlPlot_inter_crop_id(int controlPlot_inter_crop_id) {
        this.controlPlot_inter_crop_id = controlPlot_inter_crop_id;
    }

    public String getControlPlot_inter_crop_name() {
        return controlPlot_inter_crop_name;
    }

    public void setControlPlot_inter_crop_name(String controlPlot_inter_crop_name) {
        this.controlPlot_inter_crop_name = controlPlot_inter_crop_name;
    }

    public int getControlPlot_major_method_of_sowing_id() {
        return controlPlot_major_method_of_sowing_id;
    }

    public void setControlPlot_major_method_of_sowing_id(int controlPlot_major_method_of_sowing_id) {
        this.controlPlot_major_method_of_sowing_id = controlPlot_major_method_of_sowing_id;
    }

    public int getControlPlot_inter_method_of_sowing_id() {
        return controlPlot_inter_method_of_sowing_id;
    }

    public void setControlPlot_inter_method_of_sowing_id(int controlPlot_inter_method_of_sowing_id) {
        this.controlPlot_inter_method_of_sowing_id = controlPlot_inter_method_of_sowing_id;
    }

    public int getControlPlot_major_crop_variety_id() {
        return controlPlot_major_crop_variety_id;
    }

    public void setControlPlot_major_crop_variety_id(int controlPlot_major_crop_variety_id) {
        this.controlPlot_major_crop_variety_id = controlPlot_major_crop_variety_id;
    }

    public int getControlPlot_inter_crop_variety_id() {
        return controlPlot_inter_crop_variety_id;
    }

    public void setControlPlot_inter_crop_variety_id(int controlPlot_inter_crop_variety_id) {
        this.controlPlot_inter_crop_variety_id = controlPlot_inter_crop_variety_id;
    }

    public int getControlPlot_irrigation_method_id() {
        return controlPlot_irrigation_method_id;
    }

    public void setControlPlot_irrigation_method_id(int controlPlot_irrigation_method_id) {
        this.controlPlot_irrigation_method_id = controlPlot_irrigation_method_id;
    }

    public String getFfs_major_other_variety() {
        return ffs_major_other_variety;
    }

    public void setFfs_major_other_variety(String ffs_major_other_variety) {
        this.ffs_major_other_variety = ffs_major_other_variety;
    }

    public String getFfs_inter_other_variety() {
        return ffs_inter_other_variety;
    }

    public void setFfs_inter_other_variety(String ffs_inter_other_variety) {
        this.ffs_inter_other_variety = ffs_inter_other_variety;
    }

    public String getControl_major_other_variety() {
        return control_major_other_variety;
    }

    public void setControl_major_other_variety(String control_major_other_variety) {
        this.control_major_other_variety = control_major_other_variety;
    }

    public String getControl_inter_other_variety() {
        return control_inter_other_variety;
    }

    public void setControl_inter_other_variety(String control_inter_other_variety) {
        this.control_inter_other_variety = control_inter_other_variety;
    }

    public String getFfs_cropping_system_name() {
        return ffs_cropping_system_name;
    }

    public void setFfs_cropping_system_name(String ffs_cropping_system_name) {
        this.ffs_cropping_system_name = ffs_cropping_system_name;
    }

    public String getControl_cropping_system_name() {
        return control_cropping_system_name;
    }

    public void setControl_cropping_system_name(String control_cropping_system_name) {
        this.control_cropping_system_name = control_cropping_system_name;
    }

    public String getFfsPlot_major_crop_variety_name() {
        return ffsPlot_major_crop_variety_name;
    }

    public void setFfsPlot_major_crop_variety_name(String ffsPlot_major_crop_variety_name) {
        this.ffsPlot_major_crop_variety_name = ffsPlot_major_crop_variety_name;
    }

    public String getFfsPlot_inter_crop_variety_name() {
        return ffsPlot_inter_crop_variety_name;
    }

    public void setFfsPlot_inter_crop_variety_name(String ffsPlot_inter_crop_variety_name) {
        this.ffsPlot_inter_crop_variety_name = ffsPlot_inter_crop_variety_name;
    }

    public String getControlPlot_major_crop_variety_name() {
        return controlPlot_major_crop_variety_name;
    }

    public void setControlPlot_major_crop_variety_name(String controlPlot_major_crop_variety_name) {
        this.controlPlot_major_crop_variety_name = controlPlot_major_crop_variety_name;
    }

    public String getControlPlot_inter_crop_variety_name() {
        return controlPlot_inter_crop_variety_name;
    }

    public void setControlPlot_inter_crop_variety_name(String controlPlot_inter_crop_variety_name) {
        this.controlPlot_inter_crop_variety_name = controlPlot_inter_crop_variety_name;
    }

    public String getFfsPlot_major_method_of_sowing_name() {
        return ffsPlot_major_method_of_sowing_name;
    }

    public void setFfsPlot_major_method_of_sowing_name(String ffsPlot_major_method_of_sowing_name) {
        this.ffsPlot_major_method_of_sowing_name = ffsPlot_major_method_of_sowing_name;
    }

    public String getFfsPlot_inter_method_of_sowing_name() {
        return ffsPlot_inter_method_of_sowing_name;
    }

    public void setFfsPlot_inter_method_of_sowing_name(String ffsPlot_inter_method_of_sowing_name) {
        this.ffsPlot_inter_method_of_sowing_name = ffsPlot_inter_method_of_sowing_name;
    }

    public String getControlPlot_major_method_of_sowing_name() {
        return controlPlot_major_method_of_sowing_name;
    }

    public void setControlPlot_major_method_of_sowing_name(String controlPlot_major_method_of_sowing_name) {
        this.controlPlot_major_method_of_sowing_name = controlPlot_major_method_of_sowing_name;
    }

    public String getControlPlot_inter_method_of_sowing_name() {
        return controlPlot_inter_method_of_sowing_name;
    }

    public void setControlPlot_inter_method_of_sowing_name(String controlPlot_inter_method_of_sowing_name) {
        this.controlPlot_inter_method_of_sowing_name = controlPlot_inter_method_of_sowing_name;
    }

    public String getFfsPlot_irrigation_method_name() {
        return ffsPlot_irrigation_method_name;
    }

    public void setFfsPlot_irrigation_method_name(String ffsPlot_irrigation_method_name) {
        this.ffsPlot_irrigation_method_name = ffsPlot_irrigation_method_name;
    }

    public String getControlPlot_irrigation_method_name() {
        return controlPlot_irrigation_method_name;
    }

    public void setControlPlot_irrigation_method_name(String controlPlot_irrigation_method_name) {
        this.controlPlot_irrigation_method_name = controlPlot_irrigation_method_name;
    }

    public int getIs_completed() {
        return is_completed;
    }

    /**
     * Changing this field only alters the object; the DAO update takes plain ints rather than an
     * object, so an update run through it leaves already loaded instances with their old value
     * until they are read again.
     */
    public void setIs_completed(int is_completed) {
        this.is_completed = is_completed;
    }

    /**
     * Reads 0 both for a row stored with 0 and for one never set.
     */
    public int getVisit_count() {
        return visit_count;
    }

    public void setVisit_count(int visit_count) {
        this.visit_count = visit_count;
    }

    public int getInter_crop_id() {
        return inter_crop_id;
    }

    public void setInter_crop_id(int inter_crop_id) {
        this.inter_crop_id = inter_crop_id;
    }

    public String getInter_crop_name() {
        return inter_crop_name;
    }

    public void setInter_crop_name(String inter_crop_name) {
        this.inter_crop_name = inter_crop_name;
    }

    public int getInter_crop_visit_count() {
        return inter_crop_visit_count;
    }

    public void setInter_crop_visit_count(int inter_crop_visit_count) {
        this.inter_crop_visit_count = inter_crop_visit_count;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public String getSday() {
        return sday;
    }

    public void setSday(String sday) {
        this.sday = sday;
    }

    public String getDate_of_sowing() {
        return date_of_sowing;
    }

    public void setDate_of_sowing(String date_of_sowing) {
        this.date_of_sowing = date_of_sowing;
    }

    public int getMethod_of_sowing_id() {
        return method_of_sowing_id;
    }

    public void setMethod_of_sowing_id(int method_of_sowing_id) {
        this.method_of_sowing_id = method_of_sowing_id;
    }

    public String getMethod_of_sowing_name() {
        return method_of_sowing_name;
    }

    public void setMethod_of_sowing_name(String method_of_sowing_name) {
        this.method_of_sowing_name = method_of_sowing_name;
    }

    public int getCrop_variety_id() {
        return crop_variety_id;
    }

    public void setCrop_variety_id(int crop_variety_id) {
        this.crop_variety_id = crop_variety_id;
    }

    public String getCrop_variety_name() {
        return crop_variety_name;
    }

    public void setCrop_variety_name(String crop_variety_name) {
        this.crop_variety_name = crop_variety_name;
    }

    public String getControl_date_of_sowing() {
        return control_date_of_sowing;
    }

    public void setControl_date_of_sowing(String control_date_of_sowing) {
        this.control_date_of_sowing = control_date_of_sowing;
    }

    public int getControl_method_of_sowing_id() {
        return control_method_of_sowing_id;
    }

    public void setControl_method_of_sowing_id(int control_method_of_sowing_id) {
        this.control_method_of_sowing_id = control_method_of_sowing_id;
    }

    public String getControl_method_of_sowing_name() {
        return control_method_of_sowing_name;
    }

    /**
     * Sets only the name; control_method_of_sowing_id keeps its value.
     */
    public void setControl_method_of_sowing_name(String control_method_of_sowing_name) {
        this.control_method_of_sowing_name = control_method_of_sowing_name;
    }

    public int getControl_crop_variety_id() {
        return control_crop_variety_id;
    }

    public void setControl_crop_variety_id(int control_crop_variety_id) {
        this.control_crop_variety_id = control_crop_variety_id;
    }

    public String getControl_crop_variety_name() {
        return control_crop_variety_name;
    }

    public void setControl_crop_variety_name(String control_crop_variety_name) {
        this.control_crop_variety_name = control_crop_variety_name;
    }

    public int getIrrigation_method_id() {
        return irrigation_method_id;
    }

    public void setIrrigation_method_id(int irrigation_method_id) {
        this.irrigation_method_id = irrigation_method_id;
    }

    public String getIrrigation_method_name() {
        return irrigation_method_name;
    }

    public void setIrrigation_method_name(String irrigation_method_name) {
        this.irrigation_method_name = irrigation_method_name;
    }

    public int getControl_irrigation_method_id() {
        return control_irrigation_method_id;
    }

    public void setControl_irrigation_method_id(int control_irrigation_method_id) {
        this.control_irrigation_method_id = control_irrigation_method_id;
    }

    public String getControl_irrigation_method_name() {
        return control_irrigation_method_name;
    }

    public void setControl_irrigation_method_name(String control_irrigation_method_name) {
        this.control_irrigation_method_name = control_irrigation_method_name;
    }

    public String getPlot_marking() {
        return plot_marking;
    }

    public void setPlot_marking(String plot_marking) {
        this.plot_marking = plot_marking;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Returns null when the column was NULL or the setter was never called.
     */
    public String getGeo_fencing_status() {
        return geo_fencing_status;
    }

    /**
     * Like every setter here it assigns without checks; a new column needs a field plus both
     * accessors, or Room cannot map the private field.
     */
    public void setGeo_fencing_status(String geo_fencing_status) {
        this.geo_fencing_status = geo_fencing_status;
    }
}
