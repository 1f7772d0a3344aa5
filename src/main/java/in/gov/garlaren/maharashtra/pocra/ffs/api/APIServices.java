/*
 * Declares the service endpoint addresses as interface constants that any class can read as
 * APIServices.NAME. Most values are relative paths with no scheme or host, so they only form a
 * full address once joined to a base. The rest are already absolute: some are built by prefixing
 * BASE_API, BASE_API_CA or NOTIFICATION_API_URL, and some are written out as complete literals.
 * BASE_API, SSO and SSO_KEY come from method calls, so they and every constant built on them are
 * fixed once, when the interface is initialised at run time. Constants made only of string
 * literals are compile-time constants that Java copies into each class reading them, so editing
 * one means recompiling those classes.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.api;

/**
 * Every field here is implicitly public, static and final, and the interface declares no methods,
 * so it carries no per-instance state and nothing can reassign a value at run time.
 */
public interface APIServices {

    /**
     * The value is whatever AppEnv.PROD.instance() returns when the interface initialises. Every
     * constant written as BASE_API + "..." inherits it, so changing this one initialiser moves all
     * of them together. Java rejects a forward reference by simple name in a field initialiser, so
     * this line must stay above every constant that prefixes it.
     */
    String BASE_API = AppEnv.PROD.instance();
    /**
     * The SSO base and SSO_KEY are picked by two independent expressions, AppEnv.SSO and
     * APIKeys.SSO_PROD. Switching one of them therefore does not switch the other, and neither
     * follows BASE_API.
     */
    String SSO = AppEnv.SSO.instance();
    String SSO_KEY = APIKeys.SSO_PROD.key();

    /**
     * These relative paths have no leading slash, so they suit a base ending in "/". For example,
     * a base "h/v1/" joined with this path gives "h/v1/authServicemobile/sso" with a single
     * separator.
     */
    String kOAuth = "authServicemobile/sso";
    String kOAuthRefreshToken = "authServicemobile/refresh-token";
    String kCropStages = "masterService/get-cgm-crop-stages";
    String kCropsDiease = "masterService/get_crop_disease";
    String kCropsPest = "masterService/get_crop_pest";
    /**
     * This value is already absolute because BASE_API is prepended here, unlike its relative
     * neighbours. Prefixing a base again would repeat the host part. The trailing slash means a
     * value appended to it becomes its own final segment: with BASE_API "h/v1/" and an id of 7,
     * the result ends in "schedules-progress-all-observers/7".
     */
    String k_All_FFSScheduleProgress = BASE_API + "facilitatorService/schedules-progress-all-observers/";
    String k_All_FFSScheduleStatus = BASE_API + "facilitatorService/schedules-status-all-observers/";
    String kAA_SRT_VISIT_SOWING = "visitServiceaa/aa-visits-sowing-srt";
    String kAA_VISIT_SOWING = "visitServiceaa/aa-visits-sowing";
    String kAA_VISIT_SOWING_UPDATE_DATE = "visitServiceaa/aa-visits-sowing-pre-update";
    String kAA_VISIT_SOWING_UPDATE_DATE_SRT = "visitServiceaa/aa-visits-sowing-pre-update-srt";
    String kAGAsstLists = "pmuService/aa-list";
    /**
     * This holds the same path as kBankDetailAddUpdate below. The two are separate fields, so
     * editing one string leaves the other unchanged.
     */
    String kAadharAddUpdate = "userService/update-financial-details";
    String kAddControlPlot = "farmService/add-control-plot";
    String kAddYieldPlot = "facilitatorService/add-yield";
    String kAddYieldPlotReport = "facilitatorService/yield-report-for-plot";
    /**
     * This differs from kAddYieldPlotReport only by the "-special" suffix, so each one addresses
     * its own endpoint.
     */
    String kAddYieldPlotReport1 = "facilitatorService/yield-report-for-plot-special";
    String kAppVersion = "appVersionService/build_version";
    String kAuthCreate = "authService/create";
    String kBankDetailAddUpdate = "userService/update-financial-details";
    String kBankDetails = "userService/get-financial-details";
    String kBbfImgUpload = "TactorBbf/tactor-bbf-upload-img";
    String kBbfMachineList = "TactorBbf/tactor-bbf";
    String kBbfMachineList1 = "TactorBbf/tactor-bbf-role-based";
    String kBbfMachineRegistration = "TactorBbf/tactor-bbf-insert-data";
    /**
     * This holds the same string as kBbfMachineRegistration, while kBbfMachineList1 does differ
     * from kBbfMachineList, by its "-role-based" suffix.
     */
    String kBbfMachineRegistration1 = "TactorBbf/tactor-bbf-insert-data";
    String kCALists = "pmuService/ca-list";
    String kCAO_VISITS = "caoService/user-completed-visits-two-for-cao";
    String kCOORD_APPROVE_SAL = "coordinatorService/approve-coordinator-sal";
    String kCOORD_ATTENDANCE = "coordService/mark-coord-attendance";
    String kCOORD_FAC = "coordService/get-facilitator-list";
    String kCOORD_FAC1 = "coordService/get-observer-list-role-based";
    String kCOORD_FAC_P_F = "coordService/get-plot-farmer";
    String kCOORD_FAC_VILL = "coordService/get-facilitator-vill";
    String kCOORD_FAC_VILL1 = "coordService/get-village-list-role-based";
    String kCOORD_FAC_VILL_P = "coordService/get-village-plots";
    String kCOORD_FAC_VILL_P1 = "coordService/get-village-plot-of-observer";
    String kCOORD_PLOT = "salarySlip/coordinator-plot-count";
    String kCOORD_REVIEWED_VISITS = "coordinatorService/co-ordinator-approve-visit-two";
    String kCOORD_SAL_MONTH = "coordinatorService/month-for-sal";
    String kCOORD_SAL_STATUs = "coordinatorService/co-ordinator-sal-status";
    String kCOORD_SUB_DIVISION = "coordinatorService/coord-by-subdivision";
    String kCOORD_SUB_DIVISION_LIST = "coordinatorService/coordinator-list-sub-div-wise";
    String kCOORD_UPLOAD_IMG = "coordService/upload-coord-img";
    String kCROP_VARIETY = "masterService/get_crop_variety";
    String kCrops_CA = "farmService/crops-cgm";
    String kCrops_SRT = "farmService/crops-srt";
    /**
     * This is a complete literal address with its own host, not a relative path. It ends in "/" so
     * an appended value forms the last segment, and it does not change when BASE_API changes.
     */
    String kCropAdvisory = "http://api-ffs.mahapocra.gov.in/advisoryService/published-taluka-advisories/";
    /**
     * This holds the same path as kCrops_CA. Both are independent constants, so a change to that
     * endpoint's path must be made in each.
     */
    String kCropsCA = "farmService/crops-cgm";
    String kCrops = "farmService/crops";
    String kCHMS_Farmer_CropList = "masterService/get_image_data_by_form_no_cgm";
    String kCHMS_Farmer_CropListTC = "masterService/get_image_data_by_form_no_cgm_tc";
    String kDISEASE_SEVERITY = "masterService/get_disease_type_severity";
    String kDISEASE_TYPE = "masterService/get_crop_disease";
    String kDSAOLists = "pmuService/dsao-list";
    String kDashboardFarmerDataCA = "masterService/crop_image_details_by_ca";
    String kDashboardFarmerDataTC = "masterService/crop_image_details_by_tc";
    String kDashboardFarmerRandImgDataCA = "masterService/crop_image_rand_details_by_ca";
    String kDefendersMaster = "masterService/defender";
    String kDistrictList = "pmuService/get-district-list";
    String kEditYieldPlot = "facilitatorService/edit-yield";
    String kFACILITATOR_HONORARIUM_BILL = "coordinatorService/honorarium-generated";
    String kFACILITATOR_SAL_REPORT = "coordinatorService/sdao-approved-payment-facilitators";
    String kFACILITATOR_VISIT_SOWING = "visitService/facilitators-visits-sowing";
    String kFACILITATOR_VISIT_SOWING_UPDATE = "visitService/facilitators-visits-sowing-date-update";
    String kFACILITATOR_VISIT_SOWING_UPDATE_DATE = "visitService/facilitators-visits-sowing-pre-update";
    String kFACILITATOR_VISITS = "visitService/facilitators-completed-visits-two";
    String kFFSLists = "pmuService/get-facilitator-list";
    String kFacilitatorList = "userService/facilitators";
    String kFarmerList = "masterService/get_farmer_by_village_cgm";
    String kFarmerLists = "pmuService/get-host-farmer-list";
    String kFatchDataList = "caoService/get-observer-list-for-cao";
    String kFileUpload = "facilitatorService/visit/send-file";
    String kFileUploadImgCGM = "cgmService/upload-images-cgm";
    String kFileUploadImgCGMByTC = "cgmService/upload-images-cgm-tc";
    String kFirstAttemptPassChange = "authService/first-login-password-change";
    String kForgotPass = "authService/forgot-password-send-otp";
    String kGuestFarmerEditList = "facilitatorService/guest-farmer-list-for-edit";
    String kGuestFarmerList = "facilitatorService/guest-farmer-list";
    String kHistoryOfVisits = "visitService/history";
    String kHistoryOfVisitsSRT = "visitService/history-srt";
    String kHostFarmerEditList = "facilitatorService/host-farmer-list-for-edit";
    String kHostFarmerList = "facilitatorService/host-farmer-list";
    String kHostFarmerPlotList = "facilitatorService/host-farmer-plots";
    String kHostFarmerUpdate = "facilitatorService/host-farmer-edit-save";
    String kHostFarmerUpdateList = "facilitatorService/host-farmer-pic-update-list";
    String kHostFarmerYieldPlotList = "facilitatorService/host-farmer-plots-yield";
    String kHostSrtFarmerList = "facilitatorService/srt-host-farmer-list";
    String kIRRIGATION_METHOD = "masterService/get_irrigation_method";
    String kIsYieldPlot = "facilitatorService/is-yield";
    String kImageSection = "masterService/get-cgm-image-types";
    String kKVKLists = "pmuService/get-kvk-list";
    String kNRMApplicationList = "nrmActivity/nrm-application-fetch";
    String kNRMVillageLists = "nrmActivity/fac-vill-for-nrm-activity";
    String kNRM_ADD_DATA = "nrmActivity/nrm-add-application";
    String kNRM_IMG_UPLOAD = "nrmActivity/nrm-upload-img";
    String kNRM_Update_DATA = "nrmActivity/nrm-update-application";
    /**
     * All four nrm field constants, kNRM_early_treatment through kNRM_water_storage, hold the same
     * "nrm-field-activity" path. The path alone does not tell them apart, and an edit to that path
     * must be repeated in all four.
     */
    String kNRM_early_treatment = "nrmActivity/nrm-field-activity";
    String kNRM_field_storage = "nrmActivity/nrm-field-activity";
    String kNRM_field_treatment = "nrmActivity/nrm-field-activity";
    String kNRM_water_storage = "nrmActivity/nrm-field-activity";
    String kOfflineCoodImgSyncUp1 = "coordService/visit-upload-images-coord-cao";
    String kOfflineDefender = "offlineService/get-defender";
    String kOfflineFarmerPlot = "offlineService/guest-farmers-based-on-plot";
    String kOfflineImgSyncUp = "offlineService/add-visit-data-images";
    String kOfflineImgSyncUp1 = "offlineService/visit-upload-images";
    String kOfflineMethodSowing = "offlineService/get-method-of-sowing";
    String kOfflinePest = "offlineService/get-pest";
    String kOfflineSchedule = "offlineService/facilitator-schedule-split-screen";
    String kOfflineSocialCategory = "offlineService/social-categories";
    String kOfflineSyncUp = "offlineService/add-visit-data";
    String kOfflineTechDemo = "offlineService/get-tech-demo";
    String kOfflineUpdateGuest = "offlineService/update-guest-farmers";
    String kOfflineVisitSyncUp = "offlineService/add-visit-data-v-2";
    String kPDAtmaList = "pmuService/pd-atma-list";
    String kPMUList = "pmuService/pmu-list";
    String kPestsMaster = "masterService/pest";
    String kPlotHistoryVisits = "visitService/plot-history-visit";
    String kPmuUserCount = "reportService/get-number-of-officials-all-roles";
    String kPmuVillLists = "pmuService/get-plot-list-for-yield-soil";
    String kRAINFALL_CONDITION = "masterService/get_rainfall_condition";
    String kRODENT_DAMAGE = "masterService/get-rodent-damage";
    String kRegisterGuestFarmer = "farmService/add-guest";
    String kRegisterdfarmerData = "masterService/get_farmer_data_on_farmer_and_village";
    String kResendOtp = "authService/resend-otp";
    String kResetPass = "authService/reset-password";
    String kSDAOLists = "pmuService/get-sdao-list";
    /**
     * This is the complete address of a PDF document, not a service path, so no base should be
     * joined to it.
     */
    String kSHG_PDF = "https://mahapocra.gov.in/assets/docs/shg_guide.pdf";
    String kSOIL_CONDITION = "masterService/get_soil_condition";
    String kSRT_VISIT_SOWING_UPDATE = "visitServiceaa/visits-sowing-date-update-srt";
    String kSchedules = "facilitatorService/schedule-slit-screen";
    String kSchedulesSRT = "facilitatorService/schedule-slit-screen-srt";
    String kSearchVillageCensusCode = "masterService/get-census-code-by-village-name";
    String kSoilTestReport = "soilTestReport/soil-test-report";
    String kSoilTestReportForm = "soilTestReport/add";
    String kSoilTestReportUpload = "soilTestReport/send-file";
    String kSrtVillagePlot = "facilitatorService/get-srt-plots-by-village-of-aa";
    String kSubDivisionMaster = "facilitatorService/subdivision";
    String kTalukaBySubDivision = "facilitatorService/talukas-by-subdivision-all-users";
    String kTech_Demo = "techService/visit-demonstrations-against-crop";
    String kUpdateGuestFarmer = "facilitatorService/guest-farmer-edit-save";
    String kUpdateHostFarmerProfilePic = "userService/update-hostfarmer-profile-picture";
    String kUpdateProfile = "userService/update-profile";
    String kUpdateProfilePic = "authService/update-profile-picture";
    String kUpdatefarmerData = "masterService/update_form_data_cgm";
    String kUpdatefarmerDataByTC = "masterService/update_form_data_cgm_tc";
    String kVISIT_APPROVE_REJECT = "caoService/visit-approve-reject-for-cao";
    String kVISIT_COORD_REMARKS = "visitService/visit_remarks";
    String kVISIT_REJECT_BY_SDAO = "caoService/visit-reject-by-sdao-for-cao";
    String kVISIT_REMARKS = "masterService/get-visit-remark";
    String kVILLAGE_BY_TALUKA = "masterService/villages-by-taluka";
    String kVISIT_UPLOAD_IMG = "visitService/upload-visit-img-srt";
    String kVillage = "facilitatorService/get-villages-by-taluka-all-users";
    /**
     * This and kVISIT_V_END_POINT begin with the same text as visitsBaseUrl but are written out in
     * full. Editing visitsBaseUrl does not move them. Their trailing slash lets an appended value
     * form the final segment.
     */
    String kVISIT_END_POINT = "https://ffs.mahapocra.gov.in/facilitators/visit_fc_details/";
    String kVISIT_V_END_POINT = "https://ffs.mahapocra.gov.in/facilitators/visit_views/";
    /**
     * The trailing slash, shared by kVillageList1, differs from most relative paths here.
     * Appending 12 gives "facilitatorService/villages/12" before any base is joined.
     */
    String kVillageList = "facilitatorService/villages/";
    String kVillageList1 = "facilitatorService/villages-role-based/";
    String kVillageLists = "pmuService/get-village-list";
    String kVillagePlot = "facilitatorService/get-plots-by-village-of-all-users";
    String kVisits = "facilitatorService/visit/add";
    String kWEATHER_CONDITION = "masterService/get_weather_condition";
    String kWEEDS_TYPE_INTENSITY = "masterService/get_weeds_type_intensity";
    String kWIND_CONDITION = "masterService/get-wind-condition";
    String kYieldPlotGuestList = "facilitatorService/guest-farmer-list-of-plots";

    String kCA_And_AA_VISIT_SOWING_UPDATE = "visitServiceca/visits-sowing-date-update";
    String kCA_VISIT_SOWING = "visitServiceca/ca-visits-sowing";
    String kCA_VISIT_SOWING_UPDATE_DATE = "visitServiceca/ca-visits-sowing-pre-update";
    String kInputUsedDropdown = "aaService/inputs-used-master";
    String kInputUsedReports = "aaService/get-plotwise-report";
    String kInputUsedReport = "aaService/add-inputs-used";
    String kInputUsedPlot = "aaService/get-plots-against-village";
    String kInputUsedVillages = "aaService/get-village-list";
    String kTechAdoImgUpload = "technologyAdoptation/upload-tech-adoptation-img";
    String kTechAdoGFarmerList = "technologyAdoptation/guestfarmer-list-on-plot-code";
    String kTechAdoCropPlotList = "technologyAdoptation/crop-plot-list-on-hostfarmer-id" ;
    String kTechAdoTechenologyList = "technologyAdoptation/technology-demonstration-list-on-plot-code";
    String kTechAdoVillageList = "technologyAdoptation/village-list-facilitators";
    String kTechAdoHostFarmerList = "technologyAdoptation/hostfarmers-on-facilitators-id-and-village-id";
    String kTechAdoSubmit = "technologyAdoptation/submit-technology-adoptation";
    String userdetails = "authService/userdetail";
    String PlotLatLong = "geofencingServices/insert-geo-fencing-data-of-plot";
    String GetPlotLatLong = "geofencingServices/geo-fencing-data-of-plot-get";
    String DeletePlotLatLong = "geofencingServices/geo-fencing-delete";
    String host_farmer_list_and_yield = "facilitatorService/get-host-farmer-list-and-yield";
    String crop_details_and_yield = "facilitatorService/get-crop-details-and-yield";
    String fatch_cost_of_cultivation = "facilitatorService/get-cost-of-cultivation";
    String submit_cost_of_cultivation = "facilitatorService/cost-of-cultivation";
    String visit_observation = "oneday-facilFitatorService/visit/add-split";
    String abc = "http://ffs.mahapocra.gov.in/am-test/facilatorVisitHistory.php";

    //AA API Name

    String AAGuestFarmerList = "facilitatorService/guest-farmer-list-aa";
    /**
     * The AA constants mirror general ones under the same services with an "-aa" suffix. For
     * example, this is kHostFarmerUpdate's path plus "-aa", so each role reaches a separate
     * endpoint.
     */
    String AAHostFarmerUpdate = "facilitatorService/host-farmer-edit-save-aa";
    String AAGuestFarmerEditList = "facilitatorService/guest-farmer-list-for-edit-aa";
    String AAHostFarmerEditList = "facilitatorService/host-farmer-list-for-edit-aa";
    String AAUpdateGuestFarmer = "facilitatorService/guest-farmer-edit-save-aa";
    String AACrops = "farmService/crops-aa";
    String AAPlotList = "facilitatorService/plot-list-on-hostfarmer-id-for-aa";
    String AASrtPlotList = "facilitatorService/srt-plot-list-on-hostfarmer-id-for-aa";
    String AAVillagePlot = "facilitatorService/villages-plot-of-aa";
    String AAPlotHostFarmerList = "facilitatorService/hostfarmers-list-on-aa-and-village-id";
    String AARegisterGuestFarmer = "farmService/add-guest-aa";
    String AASoilTypes = BASE_API + "farmService/soil-types-aa";
    String AAIrrigation = BASE_API + "farmService/sources-of-irrigation-aa";
    String AASocialCat = BASE_API + "userService/social-categories-aa";
    String AAAddControlPlot = "farmService/add-control-plot-aa";
    String AAVillage = "facilitatorService/taluka-villages-aa";
    String AATalukaBySubDivision = "facilitatorService/talukas-by-subdivision-aa";
    String AASubDivisionMaster = "facilitatorService/subdivision-aa";
    /**
     * Like PlotVillageList, this ends in "/" so an appended value becomes the last path segment.
     */
    String AAPlotVillageList = "facilitatorService/get-facilitator-villages-aa/";
    String AAAuthCreate = "authService/create-aa";
    /**
     * The geofencing "-srt" pair matches PlotLatLong and GetPlotLatLong with a suffix, and
     * PlotLatLongCgm adds a third "-cgm" insert variant.
     */
    String GetPlotLatLongSrt = "geofencingServices/geo-fencing-data-of-plot-get-srt";
    String PlotLatLongSrt = "geofencingServices/insert-geo-fencing-data-of-plot-srt";

    String AaSrtAuthCreate = "authService/create-srt-farmer";


    //PLOT

    String PlotLatLongCgm = "geofencingServices/insert-geo-fencing-data-of-plot-cgm";
    String PlotList = "facilitatorService/plot-list-on-hostfarmer-id";
    String PlotListCgm = "facilitatorService/cgm-plot-list-on-hostfarmer-id";
    String PlotListSrt = "facilitatorService/srt-plot-list-on-hostfarmer-id";
    String PlotHostFarmerList = "facilitatorService/hostfarmers-list-on-user-id-and-village-id";
    String PlotCgmHostFarmerList = "facilitatorService/cgm-hostfarmers-list-on-user-id-and-village-id";
    String PlotSrtHostFarmerList = "facilitatorService/srt-hostfarmers-list-on-user-id-and-village-id";
    String PlotVillageList = "facilitatorService/get-facilitator-villages/";
    String AaCgmAuthCreate = "authService/create-cgm-farmer";


    String BASE_API_AA = "https://ilab-ffs-api.mahapocra.gov.in/v23/";
    String BASE_API_CA = BASE_API;
    /**
     * This is the plain concatenation BASE_API + "farmService/seasons" with no separator added.
     * The result is only well formed if BASE_API ends in "/": "h/v1/" gives
     * "h/v1/farmService/seasons", but "h/v1" would give "h/v1farmService/seasons".
     */
    String kSeasons = BASE_API + "farmService/seasons";
    /**
     * This ends in "/" so an appended identifier forms the final segment. For example, 42 gives
     * BASE_API + "plotService/farmers/42".
     */
    String kAttendance = BASE_API + "plotService/farmers/";
    String kDistrictMaster = BASE_API + "masterService/districts";
    /**
     * kTalukaMasters, kVillageMasters and kTalukaMaster all end in "/". kTalukaMasters and
     * kTalukaMaster differ in service, "masterService" versus "facilitatorService", not only in
     * the final letter.
     */
    String kTalukaMasters = BASE_API + "masterService/talukas/";
    String kVillageMasters = BASE_API + "masterService/villages/";
    String kMethodOfSowingMaster = BASE_API + "masterService/method-of-sowing";
    String kTalukaMaster = BASE_API + "facilitatorService/talukas/";
    String kSoilTypes = BASE_API + "farmService/soil-types";
    String kIrrigation = BASE_API + "farmService/sources-of-irrigation";
    String kSocialCat = BASE_API + "userService/social-categories";
    String kFFSScheduleStatus = BASE_API + "facilitatorService/schedules-status/";
    String kFFSScheduleProgress = BASE_API + "facilitatorService/schedules-progress/";

    /**
     * This is a literal host root ending in "/", so a relative path joined to it needs no leading
     * slash. It is not derived from BASE_API.
     */
    String visitsBaseUrl = "https://ffs.mahapocra.gov.in/";

    String AO_BENEFICIARY_REPORTS = "reportService/beneficiary-report";
    /**
     * kCAId and kTCId are relative and end in "/", so an appended identifier follows
     * "villages-by-ca/" or "villages-by-tc/" as its own segment.
     */
    String kCAId = "masterService/villages-by-ca/";
    String kTCId = "masterService/villages-by-tc/";
    String SCHEDULE_AA_VILLS = BASE_API_CA + "masterService/villages-by-aa-self-schedule/";
    String MASTER_PLOT_LIST = "facilitatorService/plots-list-by-village-of-all-users";
    String MASTER_PLOT_LIST_AA_SCHEDULE = BASE_API_CA + "masterService/plots-by-village-aa/";
    String MASTER_PLOT_LIST_AA_SRT_SCHEDULE = BASE_API_CA + "masterService/plots-by-village-aa-srt/";
    /**
     * This differs from ADD_AA_SCHEDULE_SRT only in its final segment, and both are relative under
     * visitService.
     */
    String ADD_AA_SCHEDULE = "visitService/add-new-aa";
    String ADD_AA_SCHEDULE_SRT = "visitService/add-new-aa-visit-srt";
    String CAPlotVillageCgmList = "facilitatorService/get-facilitator-villages-ca/";
    String CAPlotVillageList = "facilitatorService/get-ca-villages/";

    String kCOORD_FAC_AA_CA = "coordService/get-all-observers-of-coord";
    String kCOORD_FAC_AA_CA_Plot = "coordService/get-all-observers-plots-of-coord";
    String kCOORD_FAC_AA_CA_Village = "coordService/all-villages-of-coordinators";

    /**
     * This is a literal base with its own host and version segment, separate from BASE_API and
     * BASE_API_AA. It is used for the notification constants that follow.
     */
    String NOTIFICATION_API_URL = "https://api-sma.mahapocra.gov.in/v22/";

    /**
     * Joining two literals yields a compile-time constant, so this value is inlined into the
     * classes that read it. With this base ending in "/", the result is the base followed directly
     * by "fcmService/get-user-activities-on-notification".
     */
    String USER_NOTIFICATION_LIST = NOTIFICATION_API_URL + "fcmService/get-user-activities-on-notification";
    String GET_NOTIFICATION_UNREAD_COUNT = NOTIFICATION_API_URL + "fcmService/get-Unread-notifications-count";
    String READ_NOTIFICATION_MESSAGE = NOTIFICATION_API_URL + "fcmService/mark-notification-as-read-overview";
    /**
     * This pair uses visitService paths, whereas kVISIT_APPROVE_REJECT and kVISIT_REJECT_BY_SDAO
     * use caoService, so the prefixed and unprefixed names reach different endpoints.
     */
    String Coo_VISIT_APPROVE_REJECT = "visitService/visit-approve-reject";
    String Coo_kVISIT_REJECT_BY_SDAO = "visitService/visit-reject-by-sdao";



    /*############################### SMA #############################################*/
    String CA_VISIT_TAI_AVIL_URL = "http://sso.mahapocra.gov.in/farmerService/get-krishi-tai-Villages-wise/";


    /**
     * The CA group from here on is mostly relative paths under technodemoService and
     * farmerService. Each must be joined to a base before use.
     */
    String CA_DBT_FARMER_LIST = "technodemoService/get-farmers-list-census-code-wise";
    String CA_MASTER_FARMER_LIST = "technodemoService/master-farmer-list-details";

    String CA_GET_CROP_LIST = "technodemoService/get-crop-details";
    /**
     * Each of these pairs sets a plain path beside a "master-" prefixed one, and the two address
     * separate endpoints.
     */
    String CA_MASTER_CROP_LIST = "technodemoService/master-get-crop-details";

    String CA_ADD_ACTIVITY_VERIFICATION = "technodemoService/add-activity-verification-details";
    String CA_VERIFIED_ACTIVITY_LIST = "technodemoService/get-activity-verification-details";

    String CA_TECH_LIST = "technodemoService/get-crop-wise-DemonstrationOfTechnologies";
    String CA_CROP_LIST = "technodemoService/get-farmer-id-wise-crop";
    String CA_ACTIVITY_LIST = "technodemoService/get-activity-list-farmer-idby";

    String CA_ADD_OTHER_FARMER_DETAIL = "technodemoService/add-other-farmer-details";
    String CA_UPDATE_OTHER_FARMER_DETAIL = "technodemoService/update-other-farmer-details";
    /**
     * This group mixes services: the add and update paths are under technodemoService, but this
     * list path is under farmerService.
     */
    String CA_GET_OTHER_FARMER_LIST = "farmerService/get-other-farmer-details-list";

    String CA_GET_TECH = "technodemoService/get-technology-verification";
    String CA_ADD_TECH = "technodemoService/add-technology-verification";

    String CA_UPLOAD_VERI_IMAGE = "technodemoService/add-activity-image";
    String CA_ADD_VISIT = "farmerService/add-observation-verification-details"; // Observation
    String CA_GET_VISIT = "farmerService/get-observation-verification-details"; // Observation
    //Host Farmer List
    String CA_FFS_HOST_FARMER_LIST = "technodemoService/get-village-wise-hf-farmers";

    //guest farmer
    String CA_FFS_GUEST_FARMER_LIST = "technodemoService/get-village-wise-guest-farmers";

    /**
     * This is the only path here under beneficiaryService. Like the others it is relative.
     */
    String CA_BENEFICIARY = "beneficiaryService/add-beneficiary";
    String CA_ADD_OTHER_FARMER_TECH = "technodemoService/add-other-farmer-technology-details";
    String CA_GET_OTHER_FARMER_TECH = "technodemoService/get-other-farmer-technology-details";

    String CA_GET_SOCIAL_CAT = "technodemoService/get-social-categorys-list";
    String CA_GET_OBSERVATION_LIST = "farmerService/get-sma-observation-list";


    //---------------------------- SHG
    String CA_SHG = "activityService/shg";
    /**
     * The SHG paths share the activityService prefix and differ only in their last segment.
     */
    String CA_SHG_REPORT = "activityService/shg-list";
    String CA_SHG_SUBMIT_DATA = "activityService/shg-submit-data";
    /**
     * These two are under masterService rather than activityService, although they sit among the
     * SHG constants.
     */
    String CA_GP_BY_TALUKA = "masterService/get-grampanchayt-by-taluka";
    String CA_VILLAGE_BY_GP_CODE = "masterService/get-villages-by-grampanchayat";

    String CA_Cats = "activityService/ca-categories";
    String CA_GP_LIST = "activityService/grampanchayat-list-for-ca";
    String CA_USER_DETAILS = "activityService/user-details";
    String CA_Village = "activityService/villages";
    String CA_Update_User_DETAILS = "activityService/update_user_details";
    //========================== OFFLINE ATTENDANCE APIS ============================
    String CA_VILLAGE_LIST = "attendanceService/village-list-for-ca";
    /**
     * The offline attendance paths keep check-in and check-out on one endpoint and image upload on
     * another. Each is relative under attendanceService.
     */
    String CA_OFFLINE_IN_OUT = "attendanceService/offline-checkin-checkout";
    String CA_OFFLINE_IMG_UPLOAD = "attendanceService/offline-upload-image";


    /**
     * This is relative under authService and is independent of kAppVersion, which points to
     * appVersionService.
     */
    String check_USER_ACTIVE_DEACTIVE = "authService/checkAppVersionLoggedDetails";


    //--------URL For CA Dashboard     ---------------
    String REPORT_CA_VILLS = "technodemoService/vill-list-for-obsevers";
    /**
     * CA_ACTIVITIES and CA_MAIN_ACT share the final segment "ca-activities" but sit under
     * reportService and activityService, so they are different endpoints.
     */
    String CA_ACTIVITIES = "reportService/ca-activities";
    String CA_SUB_ACTIVITIES = "activityService/ca-sub-activities";
    String CA_MAIN_ACT = "activityService/ca-activities";
    String CA_ACTIVITY_BENEFITS = "reportService/individual-benifits-activities";
    String CA_UP_INDIVIDUAL_ACT = "activityService/update-individual-activities";
    //===================
    String CA_SUB_DIVISION = "reportService/subdivisions";
    String CA_DISTRICT = "reportService/districts";
    String CA_DISTRICT_BENEFITS = "reportService/individual-benifits-districts";

    /**
     * This differs from kTalukaBySubDivision and AATalukaBySubDivision by service and suffix,
     * being under masterService with "-post".
     */
    String CA_TALUKA_BY_SUBDIVISION = "masterService/talukas-by-subdivision-post";


}
