/*
 * Wraps one JSON object describing an advisory and exposes its id, advisory_period, published_date
 * and pdf keys through getters that each read the object afresh through AppUtility.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.crop_advisory;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class CropAdvisoryModel {

    private JSONObject jsonObject;

    private int id;

    public String getAdvisory_period() {
        return advisory_period = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"advisory_period");
    }

    /**
     * published_date and advisory_period come back as raw strings; no date parsing happens here.
     */
    private String advisory_period;

    public String getPublished_date() {
        return published_date = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"published_date");
    }

    private String published_date;

    public CropAdvisoryModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }


    private String pdf;

    public String getPdf() {
        return pdf = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"pdf");
    }

}
