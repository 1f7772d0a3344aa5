/*
 * Carries one plot-visit record as plain mutable state. It holds identity and scheduling fields, a
 * location, sync flags, a long run of crop observations kept as major-crop and inter-crop pairs,
 * and conditions shared by the whole plot. Every field has its own getter and setter that read or
 * write it directly, with no validation, conversion or cross-field logic, so any consistency
 * between related fields rests on the caller. Counts, dates and coordinates are all held as text,
 * while most lookup codes are held as int beside their text labels. No call order is required: a
 * new instance starts with every int at 0 and every String null, and fields can be filled in any
 * sequence.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

/**
 * Only the implicit no-argument constructor exists. The class declares no equals or hashCode, so
 * two instances holding identical values are treated as distinct by equals and by hash-based
 * collections unless they are the same object.
 */
public class T_Offline_FFSPlot {

    /**
     * Stays 0 until setId is called, because nothing here assigns or generates it. A fresh
     * instance therefore cannot be told apart from one whose stored id really is 0.
     */
    private int id;

    /**
     * user_id and role_id are stored exactly as given, and both read 0 when unset. Nothing here
     * checks that the two belong together.
     */
    private int user_id;

    private int role_id;

    /**
     * Kept as free text with no date format enforced. An empty string or a date in any order is
     * returned unchanged by getPlan_date.
     */
    private String plan_date;

    /**
     * plot_id and plot_name are set independently, so changing one never updates the other. A
     * caller that renames a plot must keep the pair in step itself.
     */
    private int plot_id;

    private String plot_name;

    /**
     * Any int is accepted, including 0 and negatives. Nothing here increments it or ties it to
     * schedule_id.
     */
    private int visit_number;

    /**
     * host_farmer_id, crop_id and schedule_id are bare int keys whose unset value is 0. This
     * object alone cannot tell a missing key from a real key of 0.
     */
    private int host_farmer_id;

    private int crop_id;

    private int schedule_id;

    /**
     * Latitude and longitude are held as String, so no parsing or range check happens here. A
     * value like "91.5" or a non-numeric string is kept exactly as passed, and any conversion to a
     * number must happen outside this class.
     */
    private String lat;

    private String lon;

    /**
     * Held apart from id, so setting one leaves the other untouched. A record can carry a local id
     * and a server id at the same time, and 0 is the unset value for both.
     */
    private int server_sync_id;

    /**
     * Held as int rather than boolean, so any integer is accepted. Nothing here limits it to 0 and
     * 1.
     */
    private int is_data_sync;

    /**
     * Independent of is_data_sync, because setting one flag never changes the other. A record can
     * show its data synced while its files are not, or the reverse.
     */
    private int is_file_sync;

    //Major and Inter Plot Crop Details

    private String major_crop_date_of_sowing;

    /**
     * Each major_crop_ field has an inter_crop_ twin, and the twins are stored and accessed
     * separately. Filling the major value leaves the inter value null until its own setter runs.
     */
    private String inter_crop_date_of_sowing;

    /**
     * Stored apart from the sowing date, and nothing here derives it. Setting
     * major_crop_date_of_sowing does not update this value, so the two can disagree unless the
     * caller computes and sets both.
     */
    private String major_crop_dayAfter_of_sowing;

    /**
     * Like its major twin, this is kept separate from the sowing date it relates to and is never
     * recomputed here.
     */
    private String inter_crop_dateAfter_of_sowing;

    /**
     * Holds the text label only; the matching numeric code is major_crop_method_of_sowing_id. The
     * two are not linked, so setting the label leaves the id at 0 unless its own setter is called.
     */
    private String major_crop_method_of_sowing;

    private String inter_crop_method_of_sowing;

    /**
     * This field, major_crop_other_variety and major_crop_variety_id are three separate slots for
     * one crop's variety. None overrides another, so a reader has to decide which of them to use.
     */
    private String major_crop_variety;

    private String inter_crop_variety;

    /**
     * Free text held beside the chosen variety. It is null until set and is not cleared when
     * major_crop_variety changes.
     */
    private String major_crop_other_variety;

    private String inter_crop_other_variety;

    /**
     * Not split into major and inter values: one irrigation entry covers the whole record. Its
     * code is held in irrigation_method_id.
     */
    private String irrigation_method;

    /**
     * Growth measurements are Strings, so units and decimal format are whatever the caller
     * supplies. For example, "12.5" and "12,5" are both stored unchanged.
     */
    private String major_crop_vegetative_growth_height;

    private String inter_crop_vegetative_growth_height;

    private String major_crop_vegetative_growth_canopy;

    private String inter_crop_vegetative_growth_canopy;

    /**
     * The branch count and the of_which_damaged count are independent Strings. Nothing checks that
     * the damaged count stays within the total, so 4 branches with 7 damaged is stored as given.
     */
    private String major_crop_branches;

    private String inter_crop_branches;

    private String major_crop_branches_of_which_damaged;

    private String inter_crop_branches_of_which_damaged;

    /**
     * The flowering, fruiting, pod, boll and ear-head fields that follow repeat the same layout
     * for both crops: a total plus an of_which_damaged count. None of these pairs is
     * cross-checked.
     */
    private String major_crop_flowering_stage_squares;

    private String inter_crop_flowering_stage_squares;

    private String major_crop_flowering_stage_squares_of_which_damaged;

    private String inter_crop_flowering_stage_squares_of_which_damaged;

    private String major_crop_flowering_stage_bud;

    private String inter_crop_flowering_stage_bud;

    private String major_crop_flowering_stage_bud_of_which_damaged;

    private String inter_crop_flowering_stage_bud_of_which_damaged;

    /**
     * The flower count and its damaged share are separate Strings. An empty string, "0" and null
     * are three distinct stored states here.
     */
    private String major_crop_number_of_flower;

    private String inter_crop_number_of_flower;

    private String major_crop_number_of_flower_of_which_damaged;

    private String inter_crop_number_of_flower_of_which_damaged;

    private String major_crop_number_of_fruiting;

    private String inter_crop_number_of_fruiting;

    private String major_crop_number_fruiting_of_which_damaged;

    private String inter_crop_number_fruiting_of_which_damaged;

    private String major_crop_number_of_pod;

    private String inter_crop_number_of_pod;

    private String major_crop_number_pod_of_which_damaged;

    private String inter_crop_number_pod_of_which_damaged;

    private String major_crop_number_of_boll;

    private String inter_crop_number_of_boll;

    private String major_crop_number_boll_of_which_damaged;

    private String inter_crop_number_boll_of_which_damaged;

    private String major_crop_number_of_ear_heads;

    private String inter_crop_number_of_ear_heads;

    private String major_crop_number_ear_heads_of_which_damaged;

    private String inter_crop_number_ear_heads_of_which_damaged;

    /**
     * Pest and natural-defender counts are kept as text. Neither setter touches the ratio fields.
     */
    private String major_crop_number_of_insect_pests;

    private String inter_crop_number_of_insect_pests;

    private String major_crop_number_of_natural_defenders;

    private String inter_crop_number_of_natural_defenders;

    /**
     * Never computed from the counts. After the pests count is set to "10" and the defenders count
     * to "5", getMajor_crop_pests_defenders_ratio still returns null, or whatever was last set,
     * rather than "2". The caller must derive and store the ratio.
     */
    private String major_crop_pests_defenders_ratio;

    private String inter_crop_pests_defenders_ratio;

    /**
     * One value for the whole record, not one per crop. Its numeric code is held separately in
     * weeds_types_and_intensity_id.
     */
    private String weeds_types_and_intensity;

    /**
     * Unlike weeds, rodent damage is split by crop, and each side has its own int code field.
     */
    private String major_crop_rodent_damage;

    private String inter_crop_rodent_damage;

    /**
     * Soil, weather, wind and rainfall conditions each pair a text label with an int code further
     * down. They are shared by both crops and are set independently of their codes.
     */
    private String soil_conditions;

    private String weather_condition;

    private String wind_condition;

    private String rainfall_condition;

    /**
     * Its code counterpart is a String, unlike the int code fields used for sowing method, variety
     * and the other lookups.
     */
    private String major_crop_condition_by_eye_observations;

    private String inter_crop_condition_by_eye_observations;

    /**
     * Free-form text. No clock is read here, so the value is only what the caller passed to
     * setCapture_date_time.
     */
    private String capture_date_time;

    /**
     * A String flag kept separate from is_complete. The two are never synchronised, so setting one
     * leaves the other null.
     */
    private String is_ffsplot_complete;

    //Extra for id

    private String major_crop_condition_by_eye_observations_id;

    /**
     * Like its major twin, this is held as a String, so codes such as "03" and "3" stay distinct
     * rather than being normalised.
     */
    private String inter_crop_condition_by_eye_observations_id;

    /**
     * The int code fields start at 0 and are written only through their own setters. None is
     * looked up from, or checked against, its matching text label.
     */
    private int major_crop_method_of_sowing_id;

    private int inter_crop_method_of_sowing_id;

    private int major_crop_variety_id;

    private int inter_crop_variety_id;

    private int irrigation_method_id;

    private int weeds_types_and_intensity_id;

    private int major_crop_rodent_damage_id;

    private int inter_crop_rodent_damage_id;

    private int soil_conditions_id;

    private int weather_condition_id;

    private int wind_condition_id;

    private int rainfall_condition_id;

    /**
     * Independent of is_ffsplot_complete. getIs_complete reads only this field, so a caller
     * checking completion must know which of the two flags it relies on.
     */
    private String is_complete;

    public int getId() {
        return id;
    }

    /**
     * Overwrites the id with no uniqueness check, so two instances can be given the same id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public String getPlan_date() {
        return plan_date;
    }

    public void setPlan_date(String plan_date) {
        this.plan_date = plan_date;
    }

    public int getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }

    public String getPlot_name() {
        return plot_name;
    }

    public void setPlot_name(String plot_name) {
        this.plot_name = plot_name;
    }

    public int getVisit_number() {
        return visit_number;
    }

    /**
     * Replaces the stored number outright. Nothing here guards against going backwards, for
     * example from 3 to 1.
     */
    public void setVisit_number(int visit_number) {
        this.visit_number = visit_number;
    }

    public int getHost_farmer_id() {
        return host_farmer_id;
    }

    public void setHost_farmer_id(int host_farmer_id) {
        this.host_farmer_id = host_farmer_id;
    }

    public int getCrop_id() {
        return crop_id;
    }

    public void setCrop_id(int crop_id) {
        this.crop_id = crop_id;
    }

    public int getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(int schedule_id) {
        this.schedule_id = schedule_id;
    }

    public String getLat() {
        return lat;
    }

    /**
     * Stores the reference as passed, including null or an empty string. No trimming takes place.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public int getServer_sync_id() {
        return server_sync_id;
    }

    public void setServer_sync_id(int server_sync_id) {
        this.server_sync_id = server_sync_id;
    }

    public int getIs_data_sync() {
        return is_data_sync;
    }

    /**
     * Overwrites the flag with no transition check. A record marked with 1 can be set back to 0 or
     * to any other integer.
     */
    public void setIs_data_sync(int is_data_sync) {
        this.is_data_sync = is_data_sync;
    }

    public int getIs_file_sync() {
        return is_file_sync;
    }

    public void setIs_file_sync(int is_file_sync) {
        this.is_file_sync = is_file_sync;
    }

    public String getMajor_crop_date_of_sowing() {
        return major_crop_date_of_sowing;
    }

    /**
     * Only this field changes. The day-after value and the inter-crop date keep their previous
     * contents.
     */
    public void setMajor_crop_date_of_sowing(String major_crop_date_of_sowing) {
        this.major_crop_date_of_sowing = major_crop_date_of_sowing;
    }

    public String getInter_crop_date_of_sowing() {
        return inter_crop_date_of_sowing;
    }

    public void setInter_crop_date_of_sowing(String inter_crop_date_of_sowing) {
        this.inter_crop_date_of_sowing = inter_crop_date_of_sowing;
    }

    public String getMajor_crop_dayAfter_of_sowing() {
        return major_crop_dayAfter_of_sowing;
    }

    public void setMajor_crop_dayAfter_of_sowing(String major_crop_dayAfter_of_sowing) {
        this.major_crop_dayAfter_of_sowing = major_crop_dayAfter_of_sowing;
    }

    public String getInter_crop_dateAfter_of_sowing() {
        return inter_crop_dateAfter_of_sowing;
    }

    public void setInter_crop_dateAfter_of_sowing(String inter_crop_dateAfter_of_sowing) {
        this.inter_crop_dateAfter_of_sowing = inter_crop_dateAfter_of_sowing;
    }

    public String getMajor_crop_method_of_sowing() {
        return major_crop_method_of_sowing;
    }

    public void setMajor_crop_method_of_sowing(String major_crop_method_of_sowing) {
        this.major_crop_method_of_sowing = major_crop_method_of_sowing;
    }

    public String getInter_crop_method_of_sowing() {
        return inter_crop_method_of_sowing;
    }

    public void setInter_crop_method_of_sowing(String inter_crop_method_of_sowing) {
        this.inter_crop_method_of_sowing = inter_crop_method_of_sowing;
    }

    public String getMajor_crop_variety() {
        return major_crop_variety;
    }

    public void setMajor_crop_variety(String major_crop_variety) {
        this.major_crop_variety = major_crop_variety;
    }

    public String getInter_crop_variety() {
        return inter_crop_variety;
    }

    public void setInter_crop_variety(String inter_crop_variety) {
        this.inter_crop_variety = inter_crop_variety;
    }

    public String getIrrigation_method() {
        return irrigation_method;
    }

    /**
     * Writes the label only. irrigation_method_id keeps its previous code, so a label and a code
     * from different choices can coexist.
     */
    public void setIrrigation_method(String irrigation_method) {
        this.irrigation_method = irrigation_method;
    }

    public String getMajor_crop_vegetative_growth_height() {
        return major_crop_vegetative_growth_height;
    }

    public void setMajor_crop_vegetative_growth_height(String major_crop_vegetative_growth_height) {
        this.major_crop_vegetative_growth_height = major_crop_vegetative_growth_height;
    }

    public String getInter_crop_vegetative_growth_height() {
        return inter_crop_vegetative_growth_height;
    }

    public void setInter_crop_vegetative_growth_height(String inter_crop_vegetative_growth_height) {
        this.inter_crop_vegetative_growth_height = inter_crop_vegetative_growth_height;
    }

    public String getMajor_crop_vegetative_growth_canopy() {
        return major_crop_vegetative_growth_canopy;
    }

    public void setMajor_crop_vegetative_growth_canopy(String major_crop_vegetative_growth_canopy) {
        this.major_crop_vegetative_growth_canopy = major_crop_vegetative_growth_canopy;
    }

    public String getInter_crop_vegetative_growth_canopy() {
        return inter_crop_vegetative_growth_canopy;
    }

    public void setInter_crop_vegetative_growth_canopy(String inter_crop_vegetative_growth_canopy) {
        this.inter_crop_vegetative_growth_canopy = inter_crop_vegetative_growth_canopy;
    }

    public String getMajor_crop_branches() {
        return major_crop_branches;
    }

    public void setMajor_crop_branches(String major_crop_branches) {
        this.major_crop_branches = major_crop_branches;
    }

    public String getInter_crop_branches() {
        return inter_crop_branches;
    }

    public void setInter_crop_branches(String inter_crop_branches) {
        this.inter_crop_branches = inter_crop_branches;
    }

    public String getMajor_crop_branches_of_which_damaged() {
        return major_crop_branches_of_which_damaged;
    }

    public void setMajor_crop_branches_of_which_damaged(String major_crop_branches_of_which_damaged) {
        this.major_crop_branches_of_which_damaged = major_crop_branches_of_which_damaged;
    }

    public String getInter_crop_branches_of_which_damaged() {
        return inter_crop_branches_of_which_damaged;
    }

    public void setInter_crop_branches_of_which_damaged(String inter_crop_branches_of_which_damaged) {
        this.inter_crop_branches_of_which_damaged = inter_crop_branches_of_which_damaged;
    }

    public String getMajor_crop_flowering_stage_squares() {
        return major_crop_flowering_stage_squares;
    }

    public void setMajor_crop_flowering_stage_squares(String major_crop_flowering_stage_squares) {
        this.major_crop_flowering_stage_squares = major_crop_flowering_stage_squares;
    }

    public String getInter_crop_flowering_stage_squares() {
        return inter_crop_flowering_stage_squares;
    }

    public void setInter_crop_flowering_stage_squares(String inter_crop_flowering_stage_squares) {
        this.inter_crop_flowering_stage_squares = inter_crop_flowering_stage_squares;
    }

    public String getMajor_crop_flowering_stage_squares_of_which_damaged() {
        return major_crop_flowering_stage_squares_of_which_damaged;
    }

    public void setMajor_crop_flowering_stage_squares_of_which_damaged(String major_crop_flowering_stage_squares_of_which_damaged) {
        this.major_crop_flowering_stage_squares_of_which_damaged = major_crop_flowering_stage_squares_of_which_damaged;
    }

    public String getInter_crop_flowering_stage_squares_of_which_damaged() {
        return inter_crop_flowering_stage_squares_of_which_damaged;
    }

    public void setInter_crop_flowering_stage_squares_of_which_damaged(String inter_crop_flowering_stage_squares_of_which_damaged) {
        this.inter_crop_flowering_stage_squares_of_which_damaged = inter_crop_flowering_stage_squares_of_which_damaged;
    }

    public String getMajor_crop_flowering_stage_bud() {
        return major_crop_flowering_stage_bud;
    }

    public void setMajor_crop_flowering_stage_bud(String major_crop_flowering_stage_bud) {
        this.major_crop_flowering_stage_bud = major_crop_flowering_stage_bud;
    }

    public String getInter_crop_flowering_stage_bud() {
        return inter_crop_flowering_stage_bud;
    }

    public void setInter_crop_flowering_stage_bud(String inter_crop_flowering_stage_bud) {
        this.inter_crop_flowering_stage_bud = inter_crop_flowering_stage_bud;
    }

    public String getMajor_crop_flowering_stage_bud_of_which_damaged() {
        return major_crop_flowering_stage_bud_of_which_damaged;
    }

    public void setMajor_crop_flowering_stage_bud_of_which_damaged(String major_crop_flowering_stage_bud_of_which_damaged) {
        this.major_crop_flowering_stage_bud_of_which_damaged = major_crop_flowering_stage_bud_of_which_damaged;
    }

    public String getInter_crop_flowering_stage_bud_of_which_damaged() {
        return inter_crop_flowering_stage_bud_of_which_damaged;
    }

    public void setInter_crop_flowering_stage_bud_of_which_damaged(String inter_crop_flowering_stage_bud_of_which_damaged) {
        this.inter_crop_flowering_stage_bud_of_which_damaged = inter_crop_flowering_stage_bud_of_which_damaged;
    }

    public String getMajor_crop_number_of_flower() {
        return major_crop_number_of_flower;
    }

    public void setMajor_crop_number_of_flower(String major_crop_number_of_flower) {
        this.major_crop_number_of_flower = major_crop_number_of_flower;
    }

    public String getInter_crop_number_of_flower() {
        return inter_crop_number_of_flower;
    }

    public void setInter_crop_number_of_flower(String inter_crop_number_of_flower) {
        this.inter_crop_number_of_flower = inter_crop_number_of_flower;
    }

    public String getMajor_crop_number_of_flower_of_which_damaged() {
        return major_crop_number_of_flower_of_which_damaged;
    }

    public void setMajor_crop_number_of_flower_of_which_damaged(String major_crop_number_of_flower_of_which_damaged) {
        this.major_crop_number_of_flower_of_which_damaged = major_crop_number_of_flower_of_which_damaged;
    }

    public String getInter_crop_number_of_flower_of_which_damaged() {
        return inter_crop_number_of_flower_of_which_damaged;
    }

    public void setInter_crop_number_of_flower_of_which_damaged(String inter_crop_number_of_flower_of_which_damaged) {
        this.inter_crop_number_of_flower_of_which_damaged = inter_crop_number_of_flower_of_which_damaged;
    }

    public String getMajor_crop_number_of_fruiting() {
        return major_crop_number_of_fruiting;
    }

    public void setMajor_crop_number_of_fruiting(String major_crop_number_of_fruiting) {
        this.major_crop_number_of_fruiting = major_crop_number_of_fruiting;
    }

    public String getInter_crop_number_of_fruiting() {
        return inter_crop_number_of_fruiting;
    }

    public void setInter_crop_number_of_fruiting(String inter_crop_number_of_fruiting) {
        this.inter_crop_number_of_fruiting = inter_crop_number_of_fruiting;
    }

    public String getMajor_crop_number_fruiting_of_which_damaged() {
        return major_crop_number_fruiting_of_which_damaged;
    }

    public void setMajor_crop_number_fruiting_of_which_damaged(String major_crop_number_fruiting_of_which_damaged) {
        this.major_crop_number_fruiting_of_which_damaged = major_crop_number_fruiting_of_which_damaged;
    }

    public String getInter_crop_number_fruiting_of_which_damaged() {
        return inter_crop_number_fruiting_of_which_damaged;
    }

    public void setInter_crop_number_fruiting_of_which_damaged(String inter_crop_number_fruiting_of_which_damaged) {
        this.inter_crop_number_fruiting_of_which_damaged = inter_crop_number_fruiting_of_which_damaged;
    }

    public String getMajor_crop_number_of_pod() {
        return major_crop_number_of_pod;
    }

    public void setMajor_crop_number_of_pod(String major_crop_number_of_pod) {
        this.major_crop_number_of_pod = major_crop_number_of_pod;
    }

    public String getInter_crop_number_of_pod() {
        return inter_crop_number_of_pod;
    }

    public void setInter_crop_number_of_pod(String inter_crop_number_of_pod) {
        this.inter_crop_number_of_pod = inter_crop_number_of_pod;
    }

    public String getMajor_crop_number_pod_of_which_damaged() {
        return major_crop_number_pod_of_which_damaged;
    }

    public void setMajor_crop_number_pod_of_which_damaged(String major_crop_number_pod_of_which_damaged) {
        this.major_crop_number_pod_of_which_damaged = major_crop_number_pod_of_which_damaged;
    }

    public String getInter_crop_number_pod_of_which_damaged() {
        return inter_crop_number_pod_of_which_damaged;
    }

    public void setInter_crop_number_pod_of_which_damaged(String inter_crop_number_pod_of_which_damaged) {
        this.inter_crop_number_pod_of_which_damaged = inter_crop_number_pod_of_which_damaged;
    }

    public String getMajor_crop_number_of_boll() {
        return major_crop_number_of_boll;
    }

    public void setMajor_crop_number_of_boll(String major_crop_number_of_boll) {
        this.major_crop_number_of_boll = major_crop_number_of_boll;
    }

    public String getInter_crop_number_of_boll() {
        return inter_crop_number_of_boll;
    }

    public void setInter_crop_number_of_boll(String inter_crop_number_of_boll) {
        this.inter_crop_number_of_boll = inter_crop_number_of_boll;
    }

    public String getMajor_crop_number_boll_of_which_damaged() {
        return major_crop_number_boll_of_which_damaged;
    }

    public void setMajor_crop_number_boll_of_which_damaged(String major_crop_number_boll_of_which_damaged) {
        this.major_crop_number_boll_of_which_damaged = major_crop_number_boll_of_which_damaged;
    }

    public String getInter_crop_number_boll_of_which_damaged() {
        return inter_crop_number_boll_of_which_damaged;
    }

    public void setInter_crop_number_boll_of_which_damaged(String inter_crop_number_boll_of_which_damaged) {
        this.inter_crop_number_boll_of_which_damaged = inter_crop_number_boll_of_which_damaged;
    }

    public String getMajor_crop_number_of_ear_heads() {
        return major_crop_number_of_ear_heads;
    }

    public void setMajor_crop_number_of_ear_heads(String major_crop_number_of_ear_heads) {
        this.major_crop_number_of_ear_heads = major_crop_number_of_ear_heads;
    }

    public String getInter_crop_number_of_ear_heads() {
        return inter_crop_number_of_ear_heads;
    }

    public void setInter_crop_number_of_ear_heads(String inter_crop_number_of_ear_heads) {
        this.inter_crop_number_of_ear_heads = inter_crop_number_of_ear_heads;
    }

    public String getMajor_crop_number_ear_heads_of_which_damaged() {
        return major_crop_number_ear_heads_of_which_damaged;
    }

    public void setMajor_crop_number_ear_heads_of_which_damaged(String major_crop_number_ear_heads_of_which_damaged) {
        this.major_crop_number_ear_heads_of_which_damaged = major_crop_number_ear_heads_of_which_damaged;
    }

    public String getInter_crop_number_ear_heads_of_which_damaged() {
        return inter_crop_number_ear_heads_of_which_damaged;
    }

    public void setInter_crop_number_ear_heads_of_which_damaged(String inter_crop_number_ear_heads_of_which_damaged) {
        this.inter_crop_number_ear_heads_of_which_damaged = inter_crop_number_ear_heads_of_which_damaged;
    }

    public String getMajor_crop_number_of_insect_pests() {
        return major_crop_number_of_insect_pests;
    }

    public void setMajor_crop_number_of_insect_pests(String major_crop_number_of_insect_pests) {
        this.major_crop_number_of_insect_pests = major_crop_number_of_insect_pests;
    }

    public String getInter_crop_number_of_insect_pests() {
        return inter_crop_number_of_insect_pests;
    }

    public void setInter_crop_number_of_insect_pests(String inter_crop_number_of_insect_pests) {
        this.inter_crop_number_of_insect_pests = inter_crop_number_of_insect_pests;
    }

    public String getMajor_crop_number_of_natural_defenders() {
        return major_crop_number_of_natural_defenders;
    }

    public void setMajor_crop_number_of_natural_defenders(String major_crop_number_of_natural_defenders) {
        this.major_crop_number_of_natural_defenders = major_crop_number_of_natural_defenders;
    }

    public String getInter_crop_number_of_natural_defenders() {
        return inter_crop_number_of_natural_defenders;
    }

    public void setInter_crop_number_of_natural_defenders(String inter_crop_number_of_natural_defenders) {
        this.inter_crop_number_of_natural_defenders = inter_crop_number_of_natural_defenders;
    }

    public String getMajor_crop_pests_defenders_ratio() {
        return major_crop_pests_defenders_ratio;
    }

    /**
     * Accepts any text, so the ratio can be stored as "2", as "2:1" or left null. No format is
     * imposed.
     */
    public void setMajor_crop_pests_defenders_ratio(String major_crop_pests_defenders_ratio) {
        this.major_crop_pests_defenders_ratio = major_crop_pests_defenders_ratio;
    }

    public String getInter_crop_pests_defenders_ratio() {
        return inter_crop_pests_defenders_ratio;
    }

    public void setInter_crop_pests_defenders_ratio(String inter_crop_pests_defenders_ratio) {
        this.inter_crop_pests_defenders_ratio = inter_crop_pests_defenders_ratio;
    }

    public String getWeeds_types_and_intensity() {
        return weeds_types_and_intensity;
    }

    public void setWeeds_types_and_intensity(String weeds_types_and_intensity) {
        this.weeds_types_and_intensity = weeds_types_and_intensity;
    }

    public String getMajor_crop_rodent_damage() {
        return major_crop_rodent_damage;
    }

    public void setMajor_crop_rodent_damage(String major_crop_rodent_damage) {
        this.major_crop_rodent_damage = major_crop_rodent_damage;
    }

    public String getInter_crop_rodent_damage() {
        return inter_crop_rodent_damage;
    }

    public void setInter_crop_rodent_damage(String inter_crop_rodent_damage) {
        this.inter_crop_rodent_damage = inter_crop_rodent_damage;
    }

    public String getSoil_conditions() {
        return soil_conditions;
    }

    public void setSoil_conditions(String soil_conditions) {
        this.soil_conditions = soil_conditions;
    }

    public String getWeather_condition() {
        return weather_condition;
    }

    public void setWeather_condition(String weather_condition) {
        this.weather_condition = weather_condition;
    }

    public String getWind_condition() {
        return wind_condition;
    }

    public void setWind_condition(String wind_condition) {
        this.wind_condition = wind_condition;
    }

    public String getRainfall_condition() {
        return rainfall_condition;
    }

    public void setRainfall_condition(String rainfall_condition) {
        this.rainfall_condition = rainfall_condition;
    }

    public String getMajor_crop_condition_by_eye_observations() {
        return major_crop_condition_by_eye_observations;
    }

    public void setMajor_crop_condition_by_eye_observations(String major_crop_condition_by_eye_observations) {
        this.major_crop_condition_by_eye_observations = major_crop_condition_by_eye_observations;
    }

    public String getInter_crop_condition_by_eye_observations() {
        return inter_crop_condition_by_eye_observations;
    }

    public void setInter_crop_condition_by_eye_observations(String inter_crop_condition_by_eye_observations) {
        this.inter_crop_condition_by_eye_observations = inter_crop_condition_by_eye_observations;
    }

    public String getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(String is_complete) {
        this.is_complete = is_complete;
    }

    public int getMajor_crop_method_of_sowing_id() {
        return major_crop_method_of_sowing_id;
    }

    public void setMajor_crop_method_of_sowing_id(int major_crop_method_of_sowing_id) {
        this.major_crop_method_of_sowing_id = major_crop_method_of_sowing_id;
    }

    public int getInter_crop_method_of_sowing_id() {
        return inter_crop_method_of_sowing_id;
    }

    public void setInter_crop_method_of_sowing_id(int inter_crop_method_of_sowing_id) {
        this.inter_crop_method_of_sowing_id = inter_crop_method_of_sowing_id;
    }

    public int getMajor_crop_variety_id() {
        return major_crop_variety_id;
    }

    /**
     * Writes only the code. major_crop_variety and major_crop_other_variety keep their previous
     * text.
     */
    public void setMajor_crop_variety_id(int major_crop_variety_id) {
        this.major_crop_variety_id = major_crop_variety_id;
    }

    public int getInter_crop_variety_id() {
        return inter_crop_variety_id;
    }

    public void setInter_crop_variety_id(int inter_crop_variety_id) {
        this.inter_crop_variety_id = inter_crop_variety_id;
    }

    public int getIrrigation_method_id() {
        return irrigation_method_id;
    }

    public void setIrrigation_method_id(int irrigation_method_id) {
        this.irrigation_method_id = irrigation_method_id;
    }

    public int getWeeds_types_and_intensity_id() {
        return weeds_types_and_intensity_id;
    }

    public void setWeeds_types_and_intensity_id(int weeds_types_and_intensity_id) {
        this.weeds_types_and_intensity_id = weeds_types_and_intensity_id;
    }

    public int getMajor_crop_rodent_damage_id() {
        return major_crop_rodent_damage_id;
    }

    public void setMajor_crop_rodent_damage_id(int major_crop_rodent_damage_id) {
        this.major_crop_rodent_damage_id = major_crop_rodent_damage_id;
    }

    public int getInter_crop_rodent_damage_id() {
        return inter_crop_rodent_damage_id;
    }

    public void setInter_crop_rodent_damage_id(int inter_crop_rodent_damage_id) {
        this.inter_crop_rodent_damage_id = inter_crop_rodent_damage_id;
    }

    public int getSoil_conditions_id() {
        return soil_conditions_id;
    }

    public void setSoil_conditions_id(int soil_conditions_id) {
        this.soil_conditions_id = soil_conditions_id;
    }

    public int getWeather_condition_id() {
        return weather_condition_id;
    }

    public void setWeather_condition_id(int weather_condition_id) {
        this.weather_condition_id = weather_condition_id;
    }

    public int getWind_condition_id() {
        return wind_condition_id;
    }

    public void setWind_condition_id(int wind_condition_id) {
        this.wind_condition_id = wind_condition_id;
    }

    public int getRainfall_condition_id() {
        return rainfall_condition_id;
    }

    public void setRainfall_condition_id(int rainfall_condition_id) {
        this.rainfall_condition_id = rainfall_condition_id;
    }

    public String getMajor_crop_other_variety() {
        return major_crop_other_variety;
    }

    /**
     * Does not clear or replace major_crop_variety or its id. All three values can be non-empty at
     * once.
     */
    public void setMajor_crop_other_variety(String major_crop_other_variety) {
        this.major_crop_other_variety = major_crop_other_variety;
    }

    public String getInter_crop_other_variety() {
        return inter_crop_other_variety;
    }

    public void setInter_crop_other_variety(String inter_crop_other_variety) {
        this.inter_crop_other_variety = inter_crop_other_variety;
    }

    public String getMajor_crop_condition_by_eye_observations_id() {
        return major_crop_condition_by_eye_observations_id;
    }

    /**
     * Takes a String, so a numeric code from an int-based lookup must be converted by the caller
     * before it is stored here.
     */
    public void setMajor_crop_condition_by_eye_observations_id(String major_crop_condition_by_eye_observations_id) {
        this.major_crop_condition_by_eye_observations_id = major_crop_condition_by_eye_observations_id;
    }

    public String getInter_crop_condition_by_eye_observations_id() {
        return inter_crop_condition_by_eye_observations_id;
    }

    public void setInter_crop_condition_by_eye_observations_id(String inter_crop_condition_by_eye_observations_id) {
        this.inter_crop_condition_by_eye_observations_id = inter_crop_condition_by_eye_observations_id;
    }

    public String getCapture_date_time() {
        return capture_date_time;
    }

    /**
     * The stored text is returned as-is by getCapture_date_time. Any time zone or format is
     * whatever the caller chose.
     */
    public void setCapture_date_time(String capture_date_time) {
        this.capture_date_time = capture_date_time;
    }

    public String getIs_ffsplot_complete() {
        return is_ffsplot_complete;
    }

    /**
     * Changes only is_ffsplot_complete. getIs_complete still returns whatever setIs_complete last
     * stored.
     */
    public void setIs_ffsplot_complete(String is_ffsplot_complete) {
        this.is_ffsplot_complete = is_ffsplot_complete;
    }
}
