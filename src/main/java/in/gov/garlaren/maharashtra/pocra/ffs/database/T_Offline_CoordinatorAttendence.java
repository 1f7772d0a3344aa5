/*
 * Holds one stored attendance or image record as a Room entity in the table
 * T_Offline_CoordinatorAttendence, with a getter and setter for Room to use on each column. The
 * image-related text fields start as empty strings, so a row built with the no-argument
 * constructor stores '' rather than NULL for them. T_Offline_CoordinatorAttendenceDAO filters
 * these rows on plot_id, farmer_id, user_id, type, is_image, is_image_status and capture_date, and
 * it updates the image columns in place.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "T_Offline_CoordinatorAttendence")
public class T_Offline_CoordinatorAttendence {
    /**
     * On insert, Room treats an id of 0 as unset and assigns the next key. The DAO sorts by this
     * id descending, so the newest rows come first.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int user_id;
    private int plot_id;
    private String plot_name;
    private int farmer_id;
    private String host_farmer_name;

    private String lat;
    private String lng;

    /**
     * A row whose is_image stays '' never matches the DAO queries that require is_image like
     * 'yes'.
     */
    private String is_image = "";
    /**
     * is_image_status is compared with LIKE in the DAO, so an empty value matches only an empty
     * argument.
     */
    private String is_image_status = "";
    private String a_img = "";
    private String obs_img1 = "";
    private String obs_img2 = "";
    private String other_img = "";
    private String obs = "";

    /**
     * capture_date is text, and the DAO's BETWEEN filter compares it as a string. Date ranges work
     * only when the stored format's text order follows time order.
     */
    private String capture_date;
    private String image_url;
    /**
     * type is an int column that some queries compare with LIKE. With no wildcards, 5 matches only
     * rows holding 5.
     */
    private int type;
    private String image;

    /**
     * Room can build objects with this empty constructor when reading rows, then fill them through
     * the setters.
     */
    public T_Offline_CoordinatorAttendence() {

    }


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

    public int getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }

    public int getFarmer_id() {
        return farmer_id;
    }

    public void setFarmer_id(int farmer_id) {
        this.farmer_id = farmer_id;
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

    public String getA_img() {
        return a_img;
    }

    public void setA_img(String a_img) {
        this.a_img = a_img;
    }

    public String getObs_img1() {
        return obs_img1;
    }

    public void setObs_img1(String obs_img1) {
        this.obs_img1 = obs_img1;
    }

    public String getObs_img2() {
        return obs_img2;
    }

    public void setObs_img2(String obs_img2) {
        this.obs_img2 = obs_img2;
    }

    public String getOther_img() {
        return other_img;
    }

    public void setOther_img(String other_img) {
        this.other_img = other_img;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public String getCapture_date() {
        return capture_date;
    }

    public void setCapture_date(String capture_date) {
        this.capture_date = capture_date;
    }


    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPlot_name() {
        return plot_name;
    }

    public void setPlot_name(String plot_name) {
        this.plot_name = plot_name;
    }

    public String getHost_farmer_name() {
        return host_farmer_name;
    }

    public void setHost_farmer_name(String host_farmer_name) {
        this.host_farmer_name = host_farmer_name;
    }

    public String getIs_image() {
        return is_image;
    }

    public void setIs_image(String is_image) {
        this.is_image = is_image;
    }

    public String getIs_image_status() {
        return is_image_status;
    }

    public void setIs_image_status(String is_image_status) {
        this.is_image_status = is_image_status;
    }
}
