/*
 * Wraps one survey record JSON object and exposes its fields through getters, each of which calls
 * an AppUtility sanitize helper on the wrapped object. The constructor parses nothing. Every
 * getter reads the JSON again and stores the result in its matching field before returning it, so
 * the fields hold only the last values read. Changes made to the JSONObject after construction are
 * therefore visible to later getter calls.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.NRMActivity;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class NRMActivitySurvey1 {

    private int id , user_id , village_id , is_active , is_delete ,job_number ,year, act_id;

    private long estimated_cost , created_at;
    private String surver_number , area_in_hectare  , name_mr , activity_name, activity_name_mr;
    private String activated_before_img1 , activated_before_img2 , activated_work_in_progress_img1 , activated_work_in_progress_img2 , activated_completion_img1,
            activated_completion_img2 , total_expenditure , group_name , name;

    private JSONObject jsonObject;


    /**
     * Keeps only the reference, so a missing or malformed key shows up only when the getter for it
     * runs.
     */
    public NRMActivitySurvey1(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }


    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public int getuser_id() {
        return user_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "user_id");
    }

    public String getsurver_number() {
        // The key is used exactly as spelled, "surver_number"; renaming it here without the
        // payload changing would stop this getter from finding the value.
        return surver_number = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "surver_number");
    }

    public String getarea_in_hectare() {
        // Area is returned as the raw JSON string, not as a number, so any parsing or unit
        // handling is left to the code that uses it.
        return area_in_hectare = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "area_in_hectare");
    }

    /**
     * The value lands in a primitive long field and is boxed to Long on return, so this getter
     * never returns null.
     */
    public Long getestimated_cost() {
        return estimated_cost = AppUtility.getInstance().sanitizeFloatJSONObj(jsonObject, "estimated_cost");
    }

    /**
     * Six image getters cover three stages, before, work in progress and completion, with two
     * images each; every one returns the string stored under its own key.
     */
    public String getactivated_before_img1() {
        return activated_before_img1 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "activated_before_img1");
    }

    public String getactivated_before_img2() {
        return activated_before_img2 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "activated_before_img2");
    }

    public String getactivated_work_in_progress_img1() {
        return activated_work_in_progress_img1 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "activated_work_in_progress_img1");
    }

    public String getactivated_work_in_progress_img2() {
        return activated_work_in_progress_img2 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "activated_work_in_progress_img2");
    }

    public String getactivated_completion_img1() {
        return activated_completion_img1 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "activated_completion_img1");
    }

    public String getactivated_completion_img2() {
        return activated_completion_img2 = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "activated_completion_img2");
    }

    /**
     * Total expenditure comes back as a string, unlike estimated_cost, which is numeric; mixing
     * the two in arithmetic needs an explicit parse.
     */
    public String gettotal_expenditure() {
        return total_expenditure = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "total_expenditure");
    }

    public int getvillage_id() {
        return village_id  = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "village_id");
    }

    /**
     * is_active and is_delete are returned as ints read through the integer sanitizer, not as
     * booleans.
     */
    public int getis_active() {
        return is_active  = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_active");
    }

    public int getis_delete() {
        return is_delete   = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "is_delete");
    }

    /**
     * Read the same way as estimated_cost: the float sanitizer's result goes into a long field and
     * is boxed on return.
     */
    public Long getcreated_at() {
        return created_at = AppUtility.getInstance().sanitizeFloatJSONObj(jsonObject, "created_at");
    }

    public int getjob_number() {
        return job_number   = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "job_number");
    }

    public int getyear() {
        return  year  = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "year");
    }

    public int getact_id() {
        return  act_id  = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "act_id");
    }

    public String getgroup_name() {
        return group_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "group_name");
    }

    /**
     * getName reads "act_name", while getname_mr reads "name_mr" and getactivity_name reads
     * "activity_name". These are three separate keys, so they can differ within one record.
     */
    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "act_name");
    }

    public String getname_mr() {
        return name_mr = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name_mr");
    }


    public String getactivity_name() {
        return activity_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "activity_name");
    }

    public String getactivity_name_mr() {
        return activity_name_mr = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "activity_name_mr");
    }


}
