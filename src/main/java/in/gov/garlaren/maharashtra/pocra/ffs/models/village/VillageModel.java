/*
 * Wraps one JSON record exposing village, administrative area, plot and geo fencing values. Each
 * getter reads one key via the AppUtility singleton on each call and stores the result in a field.
 * Several getters read a key whose name differs from the method name, so anyone mapping JSON keys
 * must follow the string literals, not the method names.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.village;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class VillageModel {
    private JSONObject jsonObject;
    public VillageModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    private int id;
    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    /**
     * getfarmer_name reads key "host_farmers", not "farmer_name".
     */
    private String farmer_name;
    public String getfarmer_name() {
        return farmer_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "host_farmers");
    }

    private String geo_fencing_status;
    public String getgeo_fencing_status() {
        return geo_fencing_status = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "geo_fencing_status");
    }

    /**
     * The field is named mode and its getter getgeo_fencing_mode, but the key read is plain
     * "mode".
     */
    private String mode;
    public String getgeo_fencing_mode() {
        return mode = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "mode");
    }

    private String plot_marking;
    public String getgeo_plot_marking() {
        return plot_marking = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "plot_marking");
    }

    private String plot_code;
    public String getplot_code() {return plot_code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "plot_code");
    }

    /**
     * getvillage_name and getName both write this one field but read different keys, "name" and
     * "village_name", so the field holds whichever of the two was called last.
     */
    private String name;
    public String getvillage_name() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "village_name");
    }

    /**
     * census_code is read as an int, while grampanchayat_code below is read as a String.
     */
    private int census_code;
    public int getCensus_code(){
        return census_code = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "census_code");
    }

    private String district_name;
    public String getDistrict_name() {
        return district_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "district_name");
    }

    private String taluka_name;
    public String getTaluka_name() {
        return taluka_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "taluka_name");
    }

    private String grampanchayat_code;
    public String getGrampanchayat_code(){
        return grampanchayat_code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "grampanchayat_code");
    }

    private String grampanchayat_name;
    public String getGrampanchayat_name() {
        return grampanchayat_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "grampanchayat_name");
    }

    private String subdivision_name;
    public String getSubdivision_name() {
        return subdivision_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "subdivision_name");
    }

    /**
     * subdivision_id comes back as an int and subdivision_name as a string from separate keys, and
     * neither is derived from the other.
     */
    private int subdivision_id;
    public int getSubdivision_id() {
        return subdivision_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "subdivision_id");
    }

}
