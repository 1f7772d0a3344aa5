/*
 * Holds one farmer's details tied to a plot as a Room row: name parts, guest flag, age, mobile,
 * social category, gender, disability flag and a text position. Room reaches each private field
 * through its getter and setter pair, so a field added without both cannot be mapped to a column.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the FarmersPlotEY table. Columns follow FarmersPlotDAO_Impl, which writes and reads every field.
 */
@Entity(tableName = "FarmersPlotEY")
public class FarmersPlotEY {

    /**
     * Local key set by SQLite: with autoGenerate an id of 0 on insert counts as unset, so on a
     * table that never held rows two fresh objects get ids 1 and 2.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Kept apart from id, so this value never has to match the local key.
     */
    private int uid;
    private String first_name;
    private String middle_name;
    private String last_name;
    private String guest_farmer;
    /**
     * Age is text, so this layer applies no numeric check or range, and text ordering puts "9"
     * after "10".
     */
    private String age;
    private String mobile;
    /**
     * Category id and name are separate columns that nothing keeps in step, so a writer must set
     * both.
     */
    private int social_category_id;
    /**
     * No foreign key is declared on the entity, so Room does not check this against any table; it
     * stays 0 if never set.
     */
    private int plot_id;
    private String social_category_name;
    /**
     * Int flag with no range check; it is 0 when never set.
     */
    private int physically_challenged;
    private int gender;
    /**
     * Latitude and longitude are kept as the text given, with no parsing, and either may be null.
     */
    private String lat;
    private String lng;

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

    public String getGuest_farmer() {
        return guest_farmer;
    }

    public void setGuest_farmer(String guest_farmer) {
        this.guest_farmer = guest_farmer;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSocial_category_id() {
        return social_category_id;
    }

    public void setSocial_category_id(int social_category_id) {
        this.social_category_id = social_category_id;
    }

    public int getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }

    public String getSocial_category_name() {
        return social_category_name;
    }

    public void setSocial_category_name(String social_category_name) {
        this.social_category_name = social_category_name;
    }

    public int getPhysically_challenged() {
        return physically_challenged;
    }

    public void setPhysically_challenged(int physically_challenged) {
        this.physically_challenged = physically_challenged;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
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
}
