/*
 * Presents one JSON record of a visit as typed getters. For an ffsPlot and a controlPlot it gives
 * crop, sowing-method, variety and irrigation entries, split into major and inter crop where the
 * keys have that split, each as both an id and a name. It also gives action codes, dates and
 * remarks for the coord and sdao roles, location names, two sets of person names, sowing dates and
 * record ids. Every getter reads its key from the one wrapped JSONObject through AppUtility's
 * sanitize helpers and writes the result into a field, so there is no required call order and
 * nothing is cached between calls.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.history_visits;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class FacVisitModel {

    /**
     * The wrapped record; it is assigned only in the constructor, so every getter reads the same
     * object.
     */
    private JSONObject jsonObject ;

    private int id ;

    /**
     * Crop ids are read with the string helper rather than the int one, so an id arrives as text
     * and callers must parse it if they need a number; the four crop-id getters cover ffsPlot and
     * controlPlot, each with major and inter.
     */
    public String getffsPlot_major_crop_id (){
        return this.ffsPlot_major_crop_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffsPlot_major_crop_id");
    }

    private String ffsPlot_major_crop_id;

    public String getffsPlot_inter_crop_id() {
        return ffsPlot_inter_crop_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_inter_crop_id");
    }

    private String ffsPlot_inter_crop_id;

    public String getcontrolPlot_major_crop_id() {
        return controlPlot_major_crop_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_major_crop_id");
    }

    private String controlPlot_major_crop_id;

    public String getcontrolPlot_inter_crop_id() {
        return controlPlot_inter_crop_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_inter_crop_id");
    }

    private String controlPlot_inter_crop_id;

    /**
     * Sowing-method ids follow the same four-way pattern as the crop ids and are again returned as
     * strings.
     */
    public String getffsPlot_major_method_of_sowing_id() {
        return ffsPlot_major_method_of_sowing_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_major_method_of_sowing_id");
    }

    private String ffsPlot_major_method_of_sowing_id;

    public String getffsPlot_inter_method_of_sowing_id() {
        return ffsPlot_inter_method_of_sowing_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_inter_method_of_sowing_id");
    }

    private String ffsPlot_inter_method_of_sowing_id;

    public String getcontrolPlot_major_method_of_sowing_id() {
        return controlPlot_major_method_of_sowing_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_major_method_of_sowing_id");
    }

    private String controlPlot_major_method_of_sowing_id;
    public String getcontrolPlot_inter_method_of_sowing_id() {
        return controlPlot_inter_method_of_sowing_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_inter_method_of_sowing_id");
    }

    private String controlPlot_inter_method_of_sowing_id;
    /**
     * Variety ids repeat the ffsPlot/controlPlot and major/inter split and are also strings.
     */
    public String getffsPlot_major_crop_variety_id() {
        return ffsPlot_major_crop_variety_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_major_crop_variety_id");
    }

    private String ffsPlot_major_crop_variety_id;
    public String getffsPlot_inter_crop_variety_id() {
        return ffsPlot_inter_crop_variety_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_inter_crop_variety_id");
    }

    private String ffsPlot_inter_crop_variety_id;
    public String getcontrolPlot_major_crop_variety_id() {
        return controlPlot_major_crop_variety_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_major_crop_variety_id");
    }

    private String controlPlot_major_crop_variety_id;
    public String getcontrolPlot_inter_crop_variety_id() {
        return controlPlot_inter_crop_variety_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_inter_crop_variety_id");
    }

    private String controlPlot_inter_crop_variety_id ;
    /**
     * Irrigation has no major/inter split: there is one id per plot kind, here the ffsPlot one,
     * with the controlPlot id just below.
     */
    public String getffsPlot_irrigation_method_id() {
        return ffsPlot_irrigation_method_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_irrigation_method_id");
    }

    private String ffsPlot_irrigation_method_id ;
    private String controlPlot_irrigation_method_id ;
    public String getcontrolPlot_irrigation_method_id() {
        return controlPlot_irrigation_method_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_irrigation_method_id");
    }

    /**
     * The name getters mirror the id getters key for key, with _name in place of the _id suffix,
     * so a display label can be paired with the id read above.
     */
    public String getffsPlot_major_method_of_sowing_name() {
        return ffsPlot_major_method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_major_method_of_sowing_name");
    }

    private String ffsPlot_major_method_of_sowing_name;
    public String getffsPlot_inter_method_of_sowing_name() {
        return ffsPlot_inter_method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_inter_method_of_sowing_name");
    }

    private String ffsPlot_inter_method_of_sowing_name ;
    public String getcontrolPlot_major_method_of_sowing_name() {
        return controlPlot_major_method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_major_method_of_sowing_name");
    }

    private String controlPlot_major_method_of_sowing_name ;
    public String getcontrolPlot_inter_method_of_sowing_name() {
        return controlPlot_inter_method_of_sowing_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_inter_method_of_sowing_name");
    }

    private String controlPlot_inter_method_of_sowing_name ;
    /**
     * Variety names for the ffsPlot are here; the controlPlot variety names come further down,
     * after the other_variety getters.
     */
    public String getffsPlot_major_crop_variety_name() {
        return ffsPlot_major_crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_major_crop_variety_name");
    }

    private String ffsPlot_major_crop_variety_name ;
    public String getffsPlot_inter_crop_variety_name() {
        return ffsPlot_inter_crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_inter_crop_variety_name");
    }

    private String ffsPlot_inter_crop_variety_name ;

    /**
     * The other_variety keys use an ffs_ or control_ prefix instead of ffsPlot or controlPlot, so
     * a key rename must match this exact spelling.
     */
    public String getffs_major_other_variety() {
        return ffs_major_other_variety = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffs_major_other_variety");
    }

    private String ffs_major_other_variety;

    public String getffs_inter_other_variety() {
        return ffs_inter_other_variety = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffs_inter_other_variety");
    }

    private String ffs_inter_other_variety ;

    public String getcontrol_major_other_variety() {
        return control_major_other_variety = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_major_other_variety");
    }

    private String control_major_other_variety ;

    public String getcontrol_inter_other_variety() {
        return control_inter_other_variety = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "control_inter_other_variety");
    }

    private String control_inter_other_variety;

    public String getcontrolPlot_major_crop_variety_name() {
        return controlPlot_major_crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_major_crop_variety_name");
    }

    private String controlPlot_major_crop_variety_name;
    public String getcontrolPlot_inter_crop_variety_name() {
        return controlPlot_inter_crop_variety_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_inter_crop_variety_name");
    }

    private String controlPlot_inter_crop_variety_name ;

    /**
     * Irrigation method names pair with the two irrigation id getters, one per plot kind.
     */
    public String getffsPlot_irrigation_method_name() {
        return ffsPlot_irrigation_method_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ffsPlot_irrigation_method_name");
    }

    private String ffsPlot_irrigation_method_name ;

    public String getcontrolPlot_irrigation_method_name() {
        return controlPlot_irrigation_method_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "controlPlot_irrigation_method_name");
    }

    private String controlPlot_irrigation_method_name ;



    /**
     * Keeps the given object by reference; later changes to it are visible through every getter.
     */
    public FacVisitModel(JSONObject jsonObject){
        this.jsonObject = jsonObject ;
    }

    /**
     * facilitator_id and visit_id are read with the int helper, unlike the crop ids, so they come
     * back as Java ints.
     */
    public int getFacilitator_id() {
        return facilitator_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"facilitator_id");
    }

    private int facilitator_id ;

    public int getVisit_id() {
        return visit_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"visit_id");
    }

    private int visit_id ;

    /**
     * The coord getters form a group of an action code as an int, an action date as an unparsed
     * string and a free-text remark; the sdao getters below repeat the same three shapes.
     */
    public int getCoord_action() {
        return coord_action = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"coord_action");
    }

    private int coord_action ;

    public String getCoord_action_date() {
        return coord_action_date = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"coord_action_date");
    }

    private String coord_action_date ;

    public String getCoord_remark() {
        return coord_remark = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"coord_remark");
    }

    private String coord_remark ;

    /**
     * Same trio of int code, string date and string remark as the coord group, read from the sdao_
     * keys.
     */
    public int getSdao_action() {
        return sdao_action = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"sdao_action");
    }

    private int sdao_action ;

    public String getSdao_action_date() {
        return sdao_action_date = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"sdao_action_date");
    }

    private String sdao_action_date ;

    public String getSdao_remark() {
        return sdao_remark = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"sdao_remark");
    }

    private String sdao_remark ;

    /**
     * year is read as an int, while created_at further down stays a string.
     */
    public int getYear() {
        return year = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"year");
    }

    private int year ;

    /**
     * plot_code is text, while plot_id, read further down, is an int; both come from the same
     * record.
     */
    public String getPlot_code() {
        return plot_code = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"plot_code");
    }

    private String plot_code ;

    /**
     * The location names for village, taluka, sub_div and district are plain string lookups; no
     * matching location ids are exposed by this class.
     */
    public String getVillage_name() {
        return village_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"village_name");
    }

    private String village_name ;
    public String getTaluka_name() {
        return taluka_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"taluka_name");
    }

    private String taluka_name ;
    public String getSub_div_name() {
        return sub_div_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"sub_div_name");
    }

    private String sub_div_name ;
    public String getDistrict_name() {
        return district_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"district_name");
    }

    private String district_name ;
    /**
     * first_name, middle_name and last_name form one name set; the h_ keys below form a second set
     * that is read the same way.
     */
    public String getFirst_name() {
        return first_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"first_name");
    }

    private String first_name ;

    public String getMiddle_name() {
        return middle_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"middle_name");
    }

    private String middle_name ;

    public String getLast_name() {
        return last_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"last_name");
    }

    private String last_name ;

    public String getH_first_name() {
        return h_first_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"h_first_name");
    }

    private String h_first_name ;

    public String getH_middle_name() {
        return h_middle_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"h_middle_name");
    }

    private String h_middle_name ;

    public String getH_last_name() {
        return h_last_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"h_last_name");
    }

    private String h_last_name ;

    /**
     * h_mobile is read as a string, so a ten-digit value does not have to fit in an int, whose
     * largest value is 2147483647.
     */
    public String getH_mobile() {
        return h_mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"h_mobile");
    }

    private String h_mobile ;

    /**
     * visit_number is a separate key from visit_id above; both are read as ints.
     */
    public int getVisit_number() {
        return visit_number = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"visit_number");
    }

    private int visit_number ;

    /**
     * date_of_sowing and control_date_of_sowing are read as ints, whereas the four per-crop
     * sowing-date getters at the end read their keys as strings, so the two kinds cannot be
     * compared without conversion.
     */
    public int getDate_of_sowing() {
        return date_of_sowing = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"date_of_sowing");
    }

    private int date_of_sowing ;

    public int getControl_date_of_sowing() {
        return control_date_of_sowing = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"control_date_of_sowing");
    }

    private int control_date_of_sowing ;

    /**
     * created_at is returned as the raw string in the record; no date parsing happens in this
     * class.
     */
    public String getCreated_at() {
        return created_at = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"created_at");
    }

    private String created_at ;

    /**
     * id is separate from visit_id and facilitator_id and reads its own key.
     */
    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"id");
    }

    /**
     * The getter names here differ from their keys: getffs_crop_name1 reads
     * ffsPlot_major_crop_name and getffs_crop_name2 reads ffsPlot_inter_crop_name, so 1 means
     * major and 2 means inter.
     */
    public String getffs_crop_name1() {
        return ffs_crop_name1 = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffsPlot_major_crop_name");
    }

    private String ffs_crop_name1 ;

    public String getffs_crop_name2() {
        return ffs_crop_name2 = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffsPlot_inter_crop_name");
    }

    private String ffs_crop_name2 ;

    /**
     * The same mapping holds for the controlPlot: 1 reads the major crop name and 2 the inter crop
     * name.
     */
    public String getcontrol_crop_name1() {
        return control_crop_name1 = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"controlPlot_major_crop_name");
    }

    private String control_crop_name1 ;

    public String getcontrol_crop_name2() {
        return control_crop_name2 = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"controlPlot_inter_crop_name");
    }

    private String control_crop_name2 ;

    /**
     * cropping_system is text; the three cropping-system id getters below are ints.
     */
    public String getcropping_system() {
        return cropping_system = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"cropping_system");
    }

    private String cropping_system ;

    /**
     * All three cropping-system getters, reading ffs_cropping_system_id, cropping_system_id and
     * control_cropping_system_id, store into the one cropping_system_id field, so that field holds
     * whichever was called last; calling the ffs getter and then the control getter, for example,
     * leaves the control value there. The return values themselves stay independent.
     */
    public int getffs_cropping_system_id() {
        return cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"ffs_cropping_system_id");
    }
    /**
     * Reads the bare cropping_system_id key, not an Srt-prefixed one.
     */
    public int getSrt_cropping_system_id() {
        return cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"cropping_system_id");
    }

    private int cropping_system_id ;

    public int getcontrol_cropping_system_id() {
        return cropping_system_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"control_cropping_system_id");
    }

    /**
     * plot_id is the numeric counterpart to plot_code above.
     */
    public int getplot_id() {
        return plot_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"plot_id");
    }

    private int plot_id ;

    /**
     * The four per-crop sowing dates cover ffs and control, each with major and inter, and each is
     * returned as an unparsed string; the getter names are capitalised FFS and FFs, but the keys
     * are all lowercase ffs_.
     */
    public String getFFS_major_crop_date_of_sowing() {
        return ffs_major_crop_date_of_sowing = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffs_major_crop_date_of_sowing");
    }

    private String ffs_major_crop_date_of_sowing ;

    public String getFFs_inter_crop_date_of_sowing() {
        return ffs_inter_crop_date_of_sowing = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"ffs_inter_crop_date_of_sowing");
    }

    private String ffs_inter_crop_date_of_sowing ;

    public String getControl_major_crop_date_of_sowing() {
        return control_major_crop_date_of_sowing = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"control_major_crop_date_of_sowing");
    }

    private String control_major_crop_date_of_sowing ;

    /**
     * Last of the sowing-date getters; like the others it reads straight from the wrapped object,
     * with no fallback logic in this class.
     */
    public String getControl_inter_crop_date_of_sowing() {
        return control_inter_crop_date_of_sowing = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"control_inter_crop_date_of_sowing");
    }

    private String control_inter_crop_date_of_sowing ;


}
