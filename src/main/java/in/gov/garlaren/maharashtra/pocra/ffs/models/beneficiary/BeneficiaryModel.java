/*
 * Gives read-only access to one beneficiary record held as a JSONObject. The record covers the
 * location hierarchy from district down to village and grampanchayat, the beneficiary's identity
 * and category, the activity, sanction details, the subsidy amount and bank details. Unlike the
 * two other models, this class has getters only, so no value can be set from outside. Each getter
 * re-reads its key on every call and stores the result in the matching private field before
 * returning it. Ids and gender use sanitizeIntJSONObj, and all other keys use sanitizeJSONObj.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.beneficiary;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class BeneficiaryModel {

    private int id;

    /**
     * This is the only state the getters read; the private fields below are overwritten on every
     * call and are never used as input.
     */
    private JSONObject jsonObject;

    /**
     * Keeps the reference, so edits to the JSONObject after construction are visible through later
     * getter calls.
     */
    public BeneficiaryModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    private int district_id;

    public int getDistrict_id() {
        // Location ids are read as ints and paired with a separate name key, for example
        // district_id with district_name. Because the two come from different keys, nothing here
        // checks that they agree.
        return district_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "district_id");
    }

    private String district_name;

    public String getDistrict_name() {
        return district_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "district_name");
    }

    private int subdivision_id;

    public int getSubdivision_id() {
        return subdivision_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "subdivision_id");
    }

    private String subdivision_name;

    public String getSubdivision_name() {
        return subdivision_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "subdivision_name");
    }

    private int taluka_id;

    public int getTaluka_id() {
        return taluka_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "taluka_id");
    }

    private String taluka_name;

    public String getTaluka_name() {
        return taluka_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "taluka_name");
    }

    private int village_id;

    public int getVillage_id() {
        return village_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "village_id");
    }

    private String village_name;

    public String getVillage_name() {
        return village_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "village_name");
    }

    private int grampanchayat_id;

    public int getGrampanchayat_id() {
        return grampanchayat_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "grampanchayat_id");
    }

    private String grampanchayat_name;

    public String getGrampanchayat_name() {
        return grampanchayat_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "grampanchayat_name");
    }

    private String grampanchayat_code;

    public String getGrampanchayat_code() {
        // grampanchayat_code is a string key separate from grampanchayat_id and is read through
        // sanitizeJSONObj.
        return grampanchayat_code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "grampanchayat_code");
    }

    private String created_by;

    public String getCreated_by() {
        return created_by = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "created_by");
    }

    private String officer_name;

    public String getOfficer_name() {
        return officer_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "officer_name");
    }

    private String beneficiary_name;

    public String getBeneficiary_name() {
        return beneficiary_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "beneficiary_name");
    }

    private String aadhar_number;

    public String getAadhar_number() {
        // Returned as the stored string, with no masking or formatting applied in this class.
        return aadhar_number = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "aadhar_number");
    }

    private int social_category_id;

    public int getSocial_category_id() {
        return social_category_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "social_category_id");
    }

    private String social_category_name;

    public String getSocial_category_name() {
        return social_category_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "social_category_name");
    }

    private int gender;

    public int getGender() {
        // gender is the int code, and getGender_name below reads the matching text from its own
        // key.
        return gender = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "gender");
    }

    private String gender_name;

    public String getGender_name() {
        return gender_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "gender_name");
    }

    private int activity_id;

    public int getActivity_id() {
        return activity_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "activity_id");
    }

    private String activity_name;

    public String getActivity_name() {
        return activity_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "activity_name");
    }

    private String activity_name_mr;

    public String getActivity_name_mr() {
        // activity_name_mr is a separate key from activity_name, so callers choose which of the
        // two to show.
        return activity_name_mr = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "activity_name_mr");
    }

    private String activity_code;

    public String getActivity_code() {
        return activity_code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "activity_code");
    }

    private String vcrmc_approved_date;

    public String getVcrmc_approved_date() {
        // Dates in this class, such as this approval date and the sanction and release dates
        // below, come back as raw strings with no parsing.
        return vcrmc_approved_date = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "vcrmc_approved_date");
    }

    private String pre_sanctioned_number;

    public String getPre_sanctioned_number() {
        return pre_sanctioned_number = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "pre_sanctioned_number");
    }

    private String pre_sanctioned_date;

    public String getPre_sanctioned_date() {
        return pre_sanctioned_date = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "pre_sanctioned_date");
    }

    private String subsidy_amount;

    public String getSubsidy_amount() {
        // The subsidy amount is returned as text, not a number, so callers must parse it before
        // doing any arithmetic.
        return subsidy_amount = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "subsidy_amount");
    }

    private String bank_name;

    public String getBank_name() {
        return bank_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "bank_name");
    }

    private String bank_account_number;

    public String getBank_account_number() {
        return bank_account_number = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "bank_account_number");
    }

    private String bank_ifsc_code;

    public String getBank_ifsc_code() {
        return bank_ifsc_code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "bank_ifsc_code");
    }

    private String subsidy_payment_release_date;

    public String getSubsidy_payment_release_date() {
        return subsidy_payment_release_date = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "subsidy_payment_release_date");
    }

    private String created_at;

    public String getCreated_at() {
        // created_at is read like the other strings, and since the class has no setters, its value
        // always reflects the JSON at the time of the call.
        return created_at = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "created_at");
    }
}
