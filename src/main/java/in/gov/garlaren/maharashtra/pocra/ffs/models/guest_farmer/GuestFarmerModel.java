/*
 * Wraps one JSON object for a guest farmer record and exposes id and label pairs for the farmer,
 * plot and village through getters that re-read the object on every call.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.guest_farmer;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class GuestFarmerModel {

    private JSONObject jsonObject ;

    /**
     * The object is stored by reference, so edits made to it after construction show up in later
     * getter results.
     */
    public GuestFarmerModel(JSONObject jsonObject){
        this.jsonObject = jsonObject ;
    }
    private int guest_farmer_id;

    private String farmer_name;

    private int plot_id;

    private String plot;

    public int getGuest_farmer_id() {
        return guest_farmer_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"guest_farmer_id");
    }

    public String getFarmer_name() {
        return farmer_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"farmer_name");
    }

    public int getPlot_id() {
        return plot_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"plot_id");
    }

    public String getPlot() {
        return plot = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"plot");
    }

    public int getVillage_id() {
        return village_id =AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"village_id");
    }

    public String getVillage() {
        return village = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"village");
    }

    /**
     * village_id and village are assigned only by the getters above.
     */
    private int village_id ;

    private String village ;
}
