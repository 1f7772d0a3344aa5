/*
 * Resolves the app's user-facing texts, such as dialog buttons, farmer and village labels and
 * soil-test report labels, from Android string resources through the Context handed to the
 * constructor. Every getter goes through getText, which asks the context's resources again on each
 * call. The public kMSG_WAIT field is the exception: it is filled once, at construction. A missing
 * resource surfaces as an exception from the lookup rather than as a default text.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.app_util;

import android.content.Context;

import in.gov.garlaren.maharashtra.pocra.ffs.R;

/**
 * The texts shown to the user, read from the string resources (values/strings_core.xml).
 */
public class AppString {

    /**
     * Kept for the object's whole life because every getter resolves through it, so whatever
     * Context is passed in stays referenced for as long as this object does.
     */
    private final Context mContext;

    /**
     * The wait message, also read as a property from Kotlin.
     */
    public String kMSG_WAIT;

    public AppString(Context context) {
        this.mContext = context;
        // Must come after the assignment above, because getText reads mContext and would throw a
        // NullPointerException before it is set. The field keeps the text resolved at this moment;
        // later changes to the resources are seen only through getkMSG_WAIT.
        this.kMSG_WAIT = getText(R.string.core_msg_wait);
    }

    /**
     * Resources.getString throws Resources.NotFoundException when resId names no string resource,
     * and each call repeats the lookup instead of caching the result.
     */
    private String getText(int resId) {
        return mContext.getResources().getString(resId);
    }

    /**
     * Reads core_msg_wait afresh rather than returning the field, so assigning a new value to the
     * public kMSG_WAIT does not change what this returns.
     */
    public String getkMSG_WAIT() {
        return getText(R.string.core_msg_wait);
    }

    public String getkUNAUTHORISED() {
        return getText(R.string.core_unauthorised);
    }

    public String getkNETWORK() {
        return getText(R.string.core_network);
    }

    public String getAppName() {
        return getText(R.string.core_app_name);
    }

    public String getLoading() {
        return getText(R.string.core_loading);
    }

    public String getOK() {
        return getText(R.string.core_ok);
    }

    public String getCANCEL() {
        return getText(R.string.core_cancel);
    }

    public String getYES() {
        return getText(R.string.core_yes);
    }

    public String getNO() {
        return getText(R.string.core_no);
    }

    public String getLogoutAlertMsg() {
        return getText(R.string.core_logout_alert);
    }

    public String getHostFarmer() {
        return getText(R.string.core_host_farmer);
    }

    public String getHostFarmerName() {
        return getText(R.string.core_host_farmer_name);
    }

    public String getGuestFarmer() {
        return getText(R.string.core_guest_farmer);
    }

    public String getMobile() {
        return getText(R.string.core_mobile);
    }

    public String getEmail() {
        return getText(R.string.core_email);
    }

    public String getPlotNum() {
        return getText(R.string.core_plot_num);
    }

    public String getVillage() {
        return getText(R.string.core_village);
    }

    public String getCropName() {
        return getText(R.string.core_crop_name);
    }

    public String getInterCropName() {
        return getText(R.string.core_inter_crop_name);
    }

    public String getDay() {
        return getText(R.string.core_day);
    }

    public String getScheduleDate() {
        return getText(R.string.core_schedule_date);
    }

    public String getCroppingName() {
        return getText(R.string.core_cropping_name);
    }

    public String getCroppingSole() {
        return getText(R.string.core_cropping_sole);
    }

    public String getCroppingInter() {
        return getText(R.string.core_cropping_inter);
    }

    public String getCropAdvisoryWeek() {
        return getText(R.string.core_crop_advisory_week);
    }

    public String getLandMarginal() {
        return getText(R.string.core_land_marginal);
    }

    public String getLandSmall() {
        return getText(R.string.core_land_small);
    }

    public String getLandOthers() {
        return getText(R.string.core_land_others);
    }

    /**
     * The village and report methods from here down drop the get prefix used above, so Kotlin code
     * cannot read them as properties and must call them as methods.
     */
    public String villageName() {
        return getText(R.string.core_village_name);
    }

    public String villageDistrict() {
        return getText(R.string.core_village_district);
    }

    public String villageTaluka() {
        return getText(R.string.core_village_taluka);
    }

    public String villageSubdivision() {
        return getText(R.string.core_village_subdivision);
    }

    public String villageCensusCode() {
        return getText(R.string.core_village_census_code);
    }

    public String villageGramPanchayatName() {
        return getText(R.string.core_village_gp_name);
    }

    public String villageGramPanchayatCode() {
        return getText(R.string.core_village_gp_code);
    }

    public String soilTestReportDone() {
        return getText(R.string.core_soil_test_done);
    }

    public String soilTestReportNotDone() {
        return getText(R.string.core_soil_test_not_done);
    }

    public String inputUsedTestReportDone() {
        return getText(R.string.core_input_used_done);
    }

    public String inputUsedTestReportNotDone() {
        return getText(R.string.core_input_used_not_done);
    }
}
