/*
 * Holds one stored plot location: the village, facilitator, host farmer, year, season, plot and
 * mode it belongs to, plus a latitude, longitude and accuracy reading. Every field except the key
 * is a String, so coordinates and ids are kept as text and any numeric use needs parsing by
 * whoever reads them.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the PlotLatitudeLongitudeEY table. Columns follow PlotLatitudeLongitudeDAO_Impl, which writes and reads every field.
 */
@Entity(tableName = "PlotLatitudeLongitudeEY")
public class PlotLatitudeLongitudeEY {

    /**
     * Stays 0 for a new object; with autoGenerate, Room treats 0 as unset and assigns a fresh key
     * on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * These ids are text, unlike the int plot_id of the visit-step entities, so matching the two
     * needs a conversion.
     */
    private String village_id;
    private String facilitator_id;
    private String hostfarmer_id;
    private String hostfarmer_name;
    private String year;
    private String plot_id;
    private String plot_code;
    private String season_id;
    private String mode;
    /**
     * Latitude and longitude keep whatever string was set, with no range or format check, so their
     * precision is that of the stored text.
     */
    private String latitude;
    private String longitude;
    /**
     * Room takes the column name from this field name, so renaming the field renames the column
     * and needs a schema change.
     */
    private String locatioAccurcy;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVillage_id() {
        return village_id;
    }

    public void setVillage_id(String village_id) {
        this.village_id = village_id;
    }

    public String getFacilitator_id() {
        return facilitator_id;
    }

    public void setFacilitator_id(String facilitator_id) {
        this.facilitator_id = facilitator_id;
    }

    public String getHostfarmer_id() {
        return hostfarmer_id;
    }

    public void setHostfarmer_id(String hostfarmer_id) {
        this.hostfarmer_id = hostfarmer_id;
    }

    public String getHostfarmer_name() {
        return hostfarmer_name;
    }

    public void setHostfarmer_name(String hostfarmer_name) {
        this.hostfarmer_name = hostfarmer_name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(String plot_id) {
        this.plot_id = plot_id;
    }

    public String getPlot_code() {
        return plot_code;
    }

    public void setPlot_code(String plot_code) {
        this.plot_code = plot_code;
    }

    public String getSeason_id() {
        return season_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Returns the stored text unchanged, or null when no latitude was set.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocatioAccurcy() {
        return locatioAccurcy;
    }

    public void setLocatioAccurcy(String locatioAccurcy) {
        this.locatioAccurcy = locatioAccurcy;
    }
}
