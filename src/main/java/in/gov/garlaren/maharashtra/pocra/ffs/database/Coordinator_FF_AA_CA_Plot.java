/*
 * Describes one row of the Coordinator_FF_AA_CA table as a Room entity: a coordinator's ids and
 * name parts, a village, a host farmer, and the crop choices for an ffs plot and a control plot.
 * Room reaches the private fields through the matching getters and setters. The same table name is
 * used by Coordinator_FF_AA_CA_DAO_Impl, whose statements touch only id, uid, role_id and the four
 * name columns.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Coordinator_FF_AA_CA")
public class Coordinator_FF_AA_CA_Plot {


    /**
     * With autoGenerate, an id of 0 counts as unset on insert and the database assigns the key.
     * Any other value is inserted as given and can clash with an existing row.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * No unique constraint is declared on uid. The DAO lookups by uid return lists, so several
     * rows may share one value.
     */
    @ColumnInfo(name = "uid")
    private int uid;

    @ColumnInfo(name = "first_name")
    private String first_name;

    @ColumnInfo(name = "middle_name")
    private String middle_name;

    @ColumnInfo(name = "last_name")
    private String last_name;

    @ColumnInfo(name = "full_name")
    private String full_name;

    /**
     * Village key that getAllBasedOnVillage filters on together with uid. vill_name is stored
     * beside it, so the two can only be kept in step by whoever sets them.
     */
    @ColumnInfo(name = "vill_id")
    private int vill_id;

    @ColumnInfo(name = "vill_name")
    private String vill_name;

    @ColumnInfo(name = "host_farmer")
    private String host_farmer;

    @ColumnInfo(name = "host_far_mob")
    private String host_far_mob;

    /**
     * The cropping-system and crop ids for the ffs plot and the control plot are plain ints, so
     * one that is never set reads as 0 rather than null. Each crop id is paired with a stored
     * name.
     */
    @ColumnInfo(name = "ffs_cropping_system_id")
    private int ffs_cropping_system_id;

    @ColumnInfo(name = "control_cropping_system_id")
    private int control_cropping_system_id;

    @ColumnInfo(name = "ffsPlot_major_crop_id")
    private int ffsPlot_major_crop_id;

    /**
     * getAllBasedOnPlotCode runs its LIKE search on this name column rather than on an id, so
     * renaming or trimming names changes which rows that query finds.
     */
    @ColumnInfo(name = "ffsPlot_major_crop_name")
    private String ffsPlot_major_crop_name;

    @ColumnInfo(name = "ffsPlot_inter_crop_id")
    private int ffsPlot_inter_crop_id;
    @ColumnInfo(name = "ffsPlot_inter_crop_name")
    private String ffsPlot_inter_crop_name;

    @ColumnInfo(name = "controlPlot_major_crop_id")
    private int controlPlot_major_crop_id;
    @ColumnInfo(name = "controlPlot_major_crop_name")
    private String controlPlot_major_crop_name;

    @ColumnInfo(name = "controlPlot_inter_crop_id")
    private int controlPlot_inter_crop_id;
    @ColumnInfo(name = "controlPlot_inter_crop_name")
    private String controlPlot_inter_crop_name;

    /**
     * role_id and host_farmer_id are ints like the other ids and default to 0 when never set.
     */
    @ColumnInfo(name = "role_id")
    private int role_id;
    @ColumnInfo(name = "host_farmer_id")
    private int host_farmer_id;


    /**
     * Each accessor below reads or writes exactly one field, with no checks or conversion; null
     * strings pass through unchanged.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public int getVill_id() {
        return vill_id;
    }

    public void setVill_id(int vill_id) {
        this.vill_id = vill_id;
    }

    public String getVill_name() {
        return vill_name;
    }

    public void setVill_name(String vill_name) {
        this.vill_name = vill_name;
    }

    public String getHost_farmer() {
        return host_farmer;
    }

    public void setHost_farmer(String host_farmer) {
        this.host_farmer = host_farmer;
    }

    public String getHost_far_mob() {
        return host_far_mob;
    }

    public void setHost_far_mob(String host_far_mob) {
        this.host_far_mob = host_far_mob;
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

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public int getHost_farmer_id() {
        return host_farmer_id;
    }

    public void setHost_farmer_id(int host_farmer_id) {
        this.host_farmer_id = host_farmer_id;
    }
}
