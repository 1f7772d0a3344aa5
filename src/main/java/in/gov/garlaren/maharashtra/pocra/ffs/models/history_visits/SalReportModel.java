/*
 * Wraps one payment report row held as a JSONObject. The getters that call AppUtility read their
 * key from the stored object on every call and store the result in the field before returning it.
 * Amounts, ids, status flags and the generation fields go through the int helper. The name,
 * contact details and plot code go through the string helper.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.history_visits;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class SalReportModel {

    /**
     * Stored by reference in the constructor. Each getter that calls AppUtility reads it afresh,
     * so edits to the object appear in later reads.
     */
    private JSONObject jsonObject;

    public SalReportModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    private int id;

    /**
     * Both amounts are typed int and read through the int helper.
     */
    private int amt_travel;
    private int amt_total;

    private String fullname;
    private String mobile;
    private String email;

    private String plot_code;

    private String district_name;
    private String taluka_name;
    private String village_name;
    private String sub_div_name;

    private int payment_status;
    private int created_by;
    private int facilitator_id;
    private int visit_number;
    private int visit_id;

    /**
     * The finalisation flag and both generation fields are typed int, so generated_at reaches
     * callers as a number rather than as a date string.
     */
    private int is_payment_finalise;
    private int generated_by;
    private int generated_at;


    public int getAmt_total() {
        // amt_total is read from its own key, independently of amt_travel, and nothing here
        // derives one amount from the other.
        return amt_total = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "amt_total");
    }

    public int getAmt_travel() {
        return amt_travel = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "amt_travel");
    }

    public int getCreated_by() {
        return created_by = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "created_by");
    }

    public String getDistrict_name() {
        return district_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "district_name");
    }

    public String getEmail() {
        return email = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "email");
    }

    public int getFacilitator_id() {
        return facilitator_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "facilitator_id");
    }

    public String getFullname() {
        return fullname = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "fullname");
    }

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public String getMobile() {
        return mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "mobile");
    }

    public int getPayment_status() {
        // payment_status is returned as the int read from the JSON, and this class attaches no
        // meaning to its values.
        return payment_status = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "payment_status");
    }

    public String getPlot_code() {
        return plot_code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "plot_code");
    }

    public String getSub_div_name() {
        return sub_div_name;
    }

    public String getTaluka_name() {
        return taluka_name;
    }

    public String getVillage_name() {
        return village_name;
    }

    public int getVisit_id() {
        return visit_id;
    }

    public int getVisit_number() {
        // Like the fuller visit model, and unlike PlotHisVisitModel, this class reads visit_number
        // as an int.
        return visit_number = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "visit_number");
    }

    public int getIs_payment_finalise() {
        return is_payment_finalise = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_payment_finalise");
    }

    public int getGenerated_at() {
        // Reads the generated_at key through the int helper like the other numeric getters,
        // caching the value in its field.
        return generated_at = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "generated_at");
    }

    public int getGenerated_by() {
        return generated_by = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "generated_by");
    }
}
