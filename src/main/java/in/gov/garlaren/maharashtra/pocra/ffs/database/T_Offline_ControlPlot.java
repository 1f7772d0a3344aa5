/*
 * Holds one control-plot visit record as a mutable bean. Private fields hold identifiers, sync
 * flags, location, dates, and paired major-crop and inter-crop observations. Each public getter
 * returns its field unchanged and each setter overwrites it. Nothing is computed, validated or
 * cross-checked inside the class, so every rule about ranges, formats or consistency between
 * fields is left to the code that fills or reads an instance. With no constructor declared, the
 * implicit no-argument constructor leaves every int at 0 and every String at null until a setter
 * runs, and setters may be called in any order, the last write winning.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

/**
 * Declares no equals, hashCode or toString, so two instances with identical field values still
 * compare unequal under equals and print in the default Object form; deduplicating or matching
 * records means comparing fields such as id or server_sync_id directly.
 */
public class T_Offline_ControlPlot {

    /**
     * These identifier, visit and sync fields are primitive ints, so they can never be null; an
     * unset one reads as 0, which looks the same as an explicit 0 written through a setter, e.g. a
     * new instance returns 0 from both getServer_sync_id and getIs_data_sync.
     */
    private int id, user_id, role_id, plot_id, visit_number, host_farmer_id, crop_id, schedule_id, server_sync_id, is_data_sync, is_file_sync;
    /**
     * Method-of-sowing and variety ids are ints kept beside String fields of the same theme
     * declared further down; the class does not tie an id to its text, so setting
     * major_crop_variety_id to 5 leaves major_crop_variety unchanged.
     */
    private int major_crop_method_of_sowing_id, inter_crop_method_of_sowing_id, major_crop_variety_id, inter_crop_variety_id;
    /**
     * Rodent damage, irrigation and weed ids follow the same int-plus-String pairing; each half is
     * set through its own setter and neither is filled from the other.
     */
    private int major_crop_rodent_damage_id, inter_crop_rodent_damage_id, irrigation_method_id, weeds_types_and_intensity_id;
    /**
     * Soil, weather, wind and rainfall ids are the int halves of condition pairs whose String
     * halves are declared with irrigation_method below; each reads 0 until set.
     */
    private int soil_conditions_id, weather_condition_id, wind_condition_id, rainfall_condition_id;
    /**
     * plan_date is held as a String, so no date format is enforced and whatever text is passed
     * comes back verbatim from getPlan_date.
     */
    private String plan_date, plot_name;
    /**
     * Sowing dates and day-after-sowing values are independent Strings: setting
     * major_crop_date_of_sowing does not recompute major_crop_dayAfter_of_sowing, and the
     * inter-crop counterpart is spelled inter_crop_dateAfter_of_sowing, a spelling its accessors
     * repeat.
     */
    private String major_crop_date_of_sowing, inter_crop_date_of_sowing, major_crop_dayAfter_of_sowing, inter_crop_dateAfter_of_sowing;
    /**
     * Text forms of sowing method and variety, held apart from the int ids, so a label for display
     * has to be read from these fields rather than derived from an id here.
     */
    private String major_crop_method_of_sowing, inter_crop_method_of_sowing, major_crop_variety, inter_crop_variety;
    /**
     * Growth measurements are Strings, so any arithmetic needs parsing by the reader; "45.5" comes
     * back as the same text, and non-numeric text is accepted without error.
     */
    private String major_crop_vegetative_growth_height, inter_crop_vegetative_growth_height, major_crop_vegetative_growth_canopy, inter_crop_vegetative_growth_canopy;
    /**
     * From here through the ear-head line each observation is a count plus an of_which_damaged
     * count for both crops; the class never checks that damaged stays at or below the total, so
     * branches "10" with damaged "12" is stored as given.
     */
    private String major_crop_branches, inter_crop_branches, major_crop_branches_of_which_damaged, inter_crop_branches_of_which_damaged;
    private String major_crop_flowering_stage_squares, inter_crop_flowering_stage_squares, major_crop_flowering_stage_squares_of_which_damaged, inter_crop_flowering_stage_squares_of_which_damaged;
    private String major_crop_flowering_stage_bud, inter_crop_flowering_stage_bud, major_crop_flowering_stage_bud_of_which_damaged, inter_crop_flowering_stage_bud_of_which_damaged;
    private String major_crop_number_of_flower, inter_crop_number_of_flower, major_crop_number_of_flower_of_which_damaged, inter_crop_number_of_flower_of_which_damaged;
    /**
     * Fruiting damage fields drop the "of" used by the flower fields
     * (number_fruiting_of_which_damaged versus number_of_flower_of_which_damaged), and the pod,
     * boll and ear-head fields follow the fruiting pattern; accessor names mirror these field
     * names exactly.
     */
    private String major_crop_number_of_fruiting, inter_crop_number_of_fruiting, major_crop_number_fruiting_of_which_damaged, inter_crop_number_fruiting_of_which_damaged;
    private String major_crop_number_of_pod, inter_crop_number_of_pod, major_crop_number_pod_of_which_damaged, inter_crop_number_pod_of_which_damaged;
    private String major_crop_number_of_boll, inter_crop_number_of_boll, major_crop_number_boll_of_which_damaged, inter_crop_number_boll_of_which_damaged;
    private String major_crop_number_of_ear_heads, inter_crop_number_of_ear_heads, major_crop_number_ear_heads_of_which_damaged, inter_crop_number_ear_heads_of_which_damaged;
    /**
     * Pest and natural-defender counts are plain Strings; no code here derives the ratio declared
     * on the next line from them.
     */
    private String major_crop_number_of_insect_pests, inter_crop_number_of_insect_pests, major_crop_number_of_natural_defenders, inter_crop_number_of_natural_defenders;
    /**
     * pests_defenders_ratio is stored, not computed: with pests "20" and defenders "5" the ratio
     * still reads null until its setter is called. The rodent damage Strings pair with the int
     * rodent damage ids above.
     */
    private String major_crop_pests_defenders_ratio, inter_crop_pests_defenders_ratio, major_crop_rodent_damage, inter_crop_rodent_damage;
    /**
     * is_complete is a String, unlike the int sync flags, so a fresh instance holds null here
     * rather than 0, and its value is whatever text was last set.
     */
    private String major_crop_condition_by_eye_observations, inter_crop_condition_by_eye_observations, is_complete;
    /**
     * These two eye-observation ids are Strings, while every other field ending in _id is an int,
     * so they hold null rather than 0 until set.
     */
    private String major_crop_condition_by_eye_observations_id, inter_crop_condition_by_eye_observations_id;
    /**
     * Latitude and longitude are Strings, so precision and format are exactly what was supplied;
     * both are null on a fresh instance.
     */
    private String lat, lon;


    /**
     * Free-text other-variety values sit beside major_crop_variety and inter_crop_variety; the
     * class does not choose between them, so both can hold text at once.
     */
    private String major_crop_other_variety, inter_crop_other_variety;
    /**
     * Text halves of the irrigation, weed, soil, weather, wind and rainfall pairs; each stays null
     * until its own setter runs, whatever the matching id holds.
     */
    private String irrigation_method, weeds_types_and_intensity, soil_conditions, weather_condition, wind_condition, rainfall_condition;
    /**
     * Capture time is stored as text with no parsing or time-zone handling in this class.
     */
    private String capture_date_time;


    /**
     * Returns the stored value with no lookup; a new instance returns 0.
     */
    public int getId() {
        return id;
    }

    /**
     * Overwrites id without any check, so negative or repeated values are accepted as they are.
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

    /**
     * Returns the plan date text as set, or null if setPlan_date was never called.
     */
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

    /**
     * visit_number has no range check, and a value of 0 reads the same as one never set.
     */
    public int getVisit_number() {
        return visit_number;
    }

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

    /**
     * Returns the latitude text unchanged; converting it to a number, for example with
     * Double.parseDouble, is up to the caller and fails on null or non-numeric text.
     */
    public String getLat() {
        return lat;
    }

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
     * Any int is accepted, not just 0 and 1, and the flag is independent of is_file_sync, so
     * changing one leaves the other as it was.
     */
    public void setIs_data_sync(int is_data_sync) {
        this.is_data_sync = is_data_sync;
    }

    /**
     * File sync status is tracked in its own field, so a record can read 1 here and 0 from
     * getIs_data_sync, or the reverse.
     */
    public int getIs_file_sync() {
        return is_file_sync;
    }

    public void setIs_file_sync(int is_file_sync) {
        this.is_file_sync = is_file_sync;
    }

    /**
     * Returns the sowing date text exactly as set; no Date or LocalDate conversion happens here.
     */
    public String getMajor_crop_date_of_sowing() {
        return major_crop_date_of_sowing;
    }

    public void setMajor_crop_date_of_sowing(String major_crop_date_of_sowing) {
        this.major_crop_date_of_sowing = major_crop_date_of_sowing;
    }

    public String getInter_crop_date_of_sowing() {
        return inter_crop_date_of_sowing;
    }

    public void setInter_crop_date_of_sowing(String inter_crop_date_of_sowing) {
        this.inter_crop_date_of_sowing = inter_crop_date_of_sowing;
    }

    /**
     * Returns stored text only; the value is not calculated from getMajor_crop_date_of_sowing or
     * the current date.
     */
    public String getMajor_crop_dayAfter_of_sowing() {
        return major_crop_dayAfter_of_sowing;
    }

    public void setMajor_crop_dayAfter_of_sowing(String major_crop_dayAfter_of_sowing) {
        this.major_crop_dayAfter_of_sowing = major_crop_dayAfter_of_sowing;
    }

    /**
     * The accessor names keep the dateAfter spelling of the field, so searching for dayAfter finds
     * only the major-crop pair.
     */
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

    /**
     * Returns the variety text, which is independent of getMajor_crop_variety_id and
     * getMajor_crop_other_variety.
     */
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

    /**
     * Height is returned as text; a caller comparing two visits must parse both values, since
     * String comparison would rank "9" above "10".
     */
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

    /**
     * Returns the damaged count as text; a damage share, e.g. 3 of 12 branches giving 25 percent,
     * must be worked out by the caller after parsing this and getMajor_crop_branches.
     */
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

    /**
     * Flower count as text; a null result means the setter was never called, which is different
     * from a stored "0".
     */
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

    /**
     * Note the name form number_fruiting rather than number_of_fruiting; this getter pairs with
     * getMajor_crop_number_of_fruiting.
     */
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

    /**
     * Pest count is returned as stored and has no effect on getMajor_crop_pests_defenders_ratio.
     */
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

    /**
     * Returns the stored text, not a quotient; its format is whatever
     * setMajor_crop_pests_defenders_ratio was given.
     */
    public String getMajor_crop_pests_defenders_ratio() {
        return major_crop_pests_defenders_ratio;
    }

    public void setMajor_crop_pests_defenders_ratio(String major_crop_pests_defenders_ratio) {
        this.major_crop_pests_defenders_ratio = major_crop_pests_defenders_ratio;
    }

    public String getInter_crop_pests_defenders_ratio() {
        return inter_crop_pests_defenders_ratio;
    }

    public void setInter_crop_pests_defenders_ratio(String inter_crop_pests_defenders_ratio) {
        this.inter_crop_pests_defenders_ratio = inter_crop_pests_defenders_ratio;
    }

    /**
     * Text form of rodent damage, held apart from getMajor_crop_rodent_damage_id; updating one
     * does not touch the other.
     */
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

    /**
     * Returns null on a new instance, since is_complete is a String with no default.
     */
    public String getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(String is_complete) {
        this.is_complete = is_complete;
    }

    /**
     * Reads 0 when unset; the matching text comes from getMajor_crop_method_of_sowing and is not
     * looked up from this id.
     */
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

    /**
     * Variety id as an int, 0 until set, independent of the variety text fields.
     */
    public int getMajor_crop_variety_id() {
        return major_crop_variety_id;
    }

    public void setMajor_crop_variety_id(int major_crop_variety_id) {
        this.major_crop_variety_id = major_crop_variety_id;
    }

    public int getInter_crop_variety_id() {
        return inter_crop_variety_id;
    }

    public void setInter_crop_variety_id(int inter_crop_variety_id) {
        this.inter_crop_variety_id = inter_crop_variety_id;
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

    /**
     * Returns the other-variety text, which can be set alongside a non-zero
     * getMajor_crop_variety_id without any conflict check.
     */
    public String getMajor_crop_other_variety() {
        return major_crop_other_variety;
    }

    public void setMajor_crop_other_variety(String major_crop_other_variety) {
        this.major_crop_other_variety = major_crop_other_variety;
    }

    public String getInter_crop_other_variety() {
        return inter_crop_other_variety;
    }

    public void setInter_crop_other_variety(String inter_crop_other_variety) {
        this.inter_crop_other_variety = inter_crop_other_variety;
    }

    /**
     * Irrigation method id; 0 when unset, and not derived from getIrrigation_method.
     */
    public int getIrrigation_method_id() {
        return irrigation_method_id;
    }

    public void setIrrigation_method_id(int irrigation_method_id) {
        this.irrigation_method_id = irrigation_method_id;
    }

    public String getIrrigation_method() {
        return irrigation_method;
    }

    public void setIrrigation_method(String irrigation_method) {
        this.irrigation_method = irrigation_method;
    }

    /**
     * Weed id reads 0 until set, and its text half comes from getWeeds_types_and_intensity.
     */
    public int getWeeds_types_and_intensity_id() {
        return weeds_types_and_intensity_id;
    }

    public void setWeeds_types_and_intensity_id(int weeds_types_and_intensity_id) {
        this.weeds_types_and_intensity_id = weeds_types_and_intensity_id;
    }

    public String getWeeds_types_and_intensity() {
        return weeds_types_and_intensity;
    }

    public void setWeeds_types_and_intensity(String weeds_types_and_intensity) {
        this.weeds_types_and_intensity = weeds_types_and_intensity;
    }

    public int getSoil_conditions_id() {
        return soil_conditions_id;
    }

    public void setSoil_conditions_id(int soil_conditions_id) {
        this.soil_conditions_id = soil_conditions_id;
    }

    public String getSoil_conditions() {
        return soil_conditions;
    }

    public void setSoil_conditions(String soil_conditions) {
        this.soil_conditions = soil_conditions;
    }

    /**
     * Weather id as an int; the text from getWeather_condition may describe a different option,
     * since the class never checks the two against each other.
     */
    public int getWeather_condition_id() {
        return weather_condition_id;
    }

    public void setWeather_condition_id(int weather_condition_id) {
        this.weather_condition_id = weather_condition_id;
    }

    public String getWeather_condition() {
        return weather_condition;
    }

    public void setWeather_condition(String weather_condition) {
        this.weather_condition = weather_condition;
    }

    public int getWind_condition_id() {
        return wind_condition_id;
    }

    public void setWind_condition_id(int wind_condition_id) {
        this.wind_condition_id = wind_condition_id;
    }

    public String getWind_condition() {
        return wind_condition;
    }

    public void setWind_condition(String wind_condition) {
        this.wind_condition = wind_condition;
    }

    public int getRainfall_condition_id() {
        return rainfall_condition_id;
    }

    public void setRainfall_condition_id(int rainfall_condition_id) {
        this.rainfall_condition_id = rainfall_condition_id;
    }

    public String getRainfall_condition() {
        return rainfall_condition;
    }

    /**
     * Stores the rainfall text as given; passing null clears it, as with every String setter here.
     */
    public void setRainfall_condition(String rainfall_condition) {
        this.rainfall_condition = rainfall_condition;
    }

    /**
     * Returns a String, so unlike the other id getters it can return null.
     */
    public String getMajor_crop_condition_by_eye_observations_id() {
        return major_crop_condition_by_eye_observations_id;
    }

    public void setMajor_crop_condition_by_eye_observations_id(String major_crop_condition_by_eye_observations_id) {
        this.major_crop_condition_by_eye_observations_id = major_crop_condition_by_eye_observations_id;
    }

    public String getInter_crop_condition_by_eye_observations_id() {
        return inter_crop_condition_by_eye_observations_id;
    }

    /**
     * Stores the id text as given; a numeric id has to become a String first, e.g.
     * String.valueOf(3) stores "3".
     */
    public void setInter_crop_condition_by_eye_observations_id(String inter_crop_condition_by_eye_observations_id) {
        this.inter_crop_condition_by_eye_observations_id = inter_crop_condition_by_eye_observations_id;
    }

    /**
     * Returns the capture timestamp text exactly as set, or null if none was set.
     */
    public String getCapture_date_time() {
        return capture_date_time;
    }

    /**
     * Accepts any text including null; no setter in this class rejects or normalises its argument.
     */
    public void setCapture_date_time(String capture_date_time) {
        this.capture_date_time = capture_date_time;
    }
}
