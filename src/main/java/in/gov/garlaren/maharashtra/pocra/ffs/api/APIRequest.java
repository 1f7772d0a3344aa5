package in.gov.garlaren.maharashtra.pocra.ffs.api;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit builds the implementation of this interface. Every path without a scheme is resolved
 * against the base URL given to the Retrofit builder, so that base URL must end in a slash. Every
 * method returns Call<JsonObject>, so the Retrofit instance needs a converter that can produce a
 * JsonObject. Each Call runs only once; clone it before retrying. Request bodies are passed as raw
 * RequestBody, so no converter touches them, and the caller sets the media type.
 */
public interface APIRequest {

    //this request is used for geofencing plot latlong insert request
    @POST("geofencingServices/insert-geo-fencing-data-of-plot")
    Call<JsonObject> InsertPlotLatLongRequest(@Body RequestBody requestBody);
    /**
     * Sibling of InsertPlotLatLongRequest with a "-cgm" suffix on the path. The signature is the
     * same, so the chosen method alone decides which endpoint receives the plot coordinates.
     */
    @POST("geofencingServices/insert-geo-fencing-data-of-plot-cgm")
    Call<JsonObject>InsertPlotLatLongCgmRequest(@Body RequestBody requestBody);
    /**
     * SRT variant of the plot coordinate insert. Pair it with GetPlotLatLongSrtRequest when
     * reading the data back, not with the plain get request.
     */
    @POST("geofencingServices/insert-geo-fencing-data-of-plot-srt")
    Call<JsonObject> InsertPlotLatLongSrtRequest(@Body RequestBody requestBody);


    //this request is used for geofencing plot latlong fetching request
    @POST("geofencingServices/geo-fencing-data-of-plot-get")
    Call<JsonObject> GetPlotLatLongRequest(@Body RequestBody requestBody);
    /**
     * Reads back what InsertPlotLatLongSrtRequest stored. There is no cgm read variant in this
     * interface.
     */
    @POST("geofencingServices/geo-fencing-data-of-plot-get-srt")
    Call<JsonObject> GetPlotLatLongSrtRequest(@Body RequestBody requestBody);

    //this request is used for geofencing plot latlong deletion request
    @POST("geofencingServices/geo-fencing-delete")
    Call<JsonObject> DeletePlotLatLongRequest(@Body RequestBody requestBody);

    //this request is used for plot visit insert request
    @POST("oneday-facilFitatorService/visit/add-split")
    Call<JsonObject> InsertPlotVisitRequest(@Body RequestBody requestBody);

    //this request is used for app version request
    @POST("appVersionService/build_version")
    Call<JsonObject> appVersion(@Body RequestBody requestBody);

    //this request is used for schedules fetching request
    @POST("facilitatorService/schedule-slit-screen")
    Call<JsonObject> fetchSchedules(@Body RequestBody requestBody);

    //this request is used for srt schedules fetching request
    @POST("facilitatorService/schedule-slit-screen-srt")
    Call<JsonObject> fetchSchedulesSRT(@Body RequestBody requestBody);

    //this request is used for getting plot list request
    @POST("facilitatorService/plot-list-on-hostfarmer-id")
    Call<JsonObject> fetchPlotListRequest(@Body RequestBody requestBody);
    /**
     * CGM variant of fetchPlotListRequest. It takes the same kind of body and differs only in
     * path.
     */
    @POST("facilitatorService/cgm-plot-list-on-hostfarmer-id")
    Call<JsonObject>fetchPlotListCgmRequest(@Body RequestBody requestBody);

    //this request is used for getting srt plot list request
    @POST("facilitatorService/srt-plot-list-on-hostfarmer-id")
    Call<JsonObject> fetchPlotListSrtRequest(@Body RequestBody requestBody);

    //this request is used for getting history of visits request
    @POST("visitService/history")
    Call<JsonObject> fetchHistoryOfVisits(@Body RequestBody requestBody);

    //this request is used for getting history of visits request for SRT
    @POST("visitService/history-srt")
    Call<JsonObject> fetchHistoryOfVisitsSRT(@Body RequestBody requestBody);


    //this request is used for getting plot history of visits request
    @POST("visitService/plot-history-visit")
    Call<JsonObject> fetchPlotHistoryVisits(@Body RequestBody requestBody);

    //this request is used for getting facilitators
    @POST("userService/facilitators")
    Call<JsonObject> fetchFacilitator(@Body RequestBody requestBody);

    //this request is used for getting facilitators for schedules
    @POST("userService/facilitators")
    Call<JsonObject> fetchFacilitatorSchedules(@Body RequestBody requestBody);

    //this request is used for getting completed visits of facilitators
    @POST("visitService/facilitators-completed-visits-two")
    Call<JsonObject> fetchFacilitatorVisits(@Body RequestBody requestBody);

    //this request is used for getting facilitator dashboard visit sowing details
    @POST("visitService/facilitators-visits-sowing")
    Call<JsonObject> fetchFacilitatorVisitSowing(@Body RequestBody requestBody);

    //this request is used for getting facilitator visit sowing details before date update
    @POST("visitService/facilitators-visits-sowing-pre-update")
    Call<JsonObject> fetchFacilitatorVisitSowingDateUpdate(@Body RequestBody requestBody);

    //this request is used for yield report section request
    @POST("facilitatorService/yield-report-for-plot-special")
    Call<JsonObject> fetchYieldReportRequest(@Body RequestBody requestBody);

    //this request is used for getting dashboard farmer data of requested role
    @POST("masterService/crop_image_details_by_tc")
    Call<JsonObject> fetchDashboardFarmerDataTC(@Body RequestBody requestBody);
    /**
     * CA counterpart of fetchDashboardFarmerDataTC. The paths differ only in the trailing role
     * suffix, so swapping the two methods silently changes which role's data comes back.
     */
    @POST("masterService/crop_image_details_by_ca")
    Call<JsonObject> fetchDashboardFarmerDataCA(@Body RequestBody requestBody);

    //this request is used for getting dashboard farmer image from farmer's data of requested role
    @POST("masterService/crop_image_rand_details_by_ca")
    Call<JsonObject> fetchDashboardFarmerRandImgDataCA(@Body RequestBody requestBody);

    //this request is used for getting all villages of observer in observer dashboard
    @POST("coordService/get-village-list-role-based")
    Call<JsonObject> fetchFacVillRequest(@Body RequestBody requestBody);

    //this request is used for getting all observer of coordinator
    @POST("coordService/get-observer-list-role-based")
    Call<JsonObject> fetchCoordFacRequest(@Body RequestBody requestBody);

    //this request is used for getting all observer plots of coordinator
    @POST("coordService/get-all-observers-plots-of-coord")
    Call<JsonObject> fetchCoordFac_AA_CA_Plot_Request(@Body RequestBody requestBody);

    //this request is used for getting all facilitator involved in AA on coordinator
    @POST("coordService/get-all-observers-of-coord")
    Call<JsonObject> fetchCoordFac_AA_CA_Request(@Body RequestBody requestBody);

    //this request is used for getting all villages of observer in coordinator dashboard
    @POST("coordService/all-villages-of-coordinators")
    Call<JsonObject> fetchCoordFac_AA_CA_Village_Request(@Body RequestBody requestBody);

    //this request is used for getting individual activity report fetching request
    @POST("reportService/individual-benifits-activities")
    Call<JsonObject> fetchCAActivityReportRequest(@Body RequestBody requestBody);

    //this request is used for getting dashboard individual report from district fetching request
    @POST("reportService/individual-benifits-districts")
    Call<JsonObject> fetchDistrictReportRequest(@Body RequestBody requestBody);

    //this request is used for login Password change request
    @POST("authService/first-login-password-change")
    Call<JsonObject> changePasswordRequest(@Body RequestBody requestBody);

    //this request is used for getting village plots of observer
    @POST("coordService/get-village-plot-of-observer")
    Call<JsonObject> fetchVillPlotRequest(@Body RequestBody requestBody);

    //this request is used for getting farmer of plot
    @POST("coordService/get-plot-farmer")
    Call<JsonObject> fetchPlotFarmerRequest(@Body RequestBody requestBody);

    //this request is used for getting guest farmer list request
    @POST("facilitatorService/guest-farmer-list")
    Call<JsonObject> fetchGuestFarmerListRequest(@Body RequestBody requestBody);

    //this request is used for getting guest farmer list for edit request
    @POST("facilitatorService/guest-farmer-list-for-edit")
    Call<JsonObject> fetchGuestFarmerEditListRequest(@Body RequestBody requestBody);

    //this request is used for getting host farmer list request
    @POST("facilitatorService/host-farmer-list")
    Call<JsonObject> fetchHostFarmerListRequest(@Body RequestBody requestBody);
    /**
     * Differs from fetchHostFarmerListRequest in path only ("get-...-and-yield"). Use this one
     * where the yield data is needed with the host farmer list.
     */
    @POST("facilitatorService/get-host-farmer-list-and-yield")
    Call<JsonObject> fetchHostFarmerListforyieldRequest(@Body RequestBody requestBody);

    //this request is used for getting host farmer list for edit request
    @POST("facilitatorService/host-farmer-list-for-edit")
    Call<JsonObject> fetchHostFarmerEditListRequest(@Body RequestBody requestBody);

    /**
     * SRT host farmer list. It has no "for-edit" variant here, unlike the plain and AA host farmer
     * lists.
     */
    @POST("facilitatorService/srt-host-farmer-list")
    Call<JsonObject> fetchHostSrtFarmerListRequest(@Body RequestBody requestBody);

    //this request is used for getting plot list based on host farmers request
    @POST("facilitatorService/host-farmer-plots")
    Call<JsonObject> fetchHostFarmerPlotListRequest(@Body RequestBody requestBody);
    /**
     * Yield variant of fetchHostFarmerPlotListRequest. It posts to a separate path with the same
     * body type.
     */
    @POST("facilitatorService/host-farmer-plots-yield")
    Call<JsonObject> fetchHostFarmerYieldPlotListRequest(@Body RequestBody requestBody);

    //this request is used for getting host farmer list for pic update request
    @POST("facilitatorService/host-farmer-pic-update-list")
    Call<JsonObject> fetchHostFarmerPicUpdateListRequest(@Body RequestBody requestBody);

    //this request is used for getting tech demos against crop
    @POST("techService/visit-demonstrations-against-crop")
    Call<JsonObject> fetchTechDemos(@Body RequestBody requestBody);

    //this request is used for getting pest master of crop
    @POST("masterService/pest")
    Call<JsonObject> fetchPestMasterOfCrop(@Body RequestBody requestBody);

    //this request is used for getting defender master of pests
    @POST("masterService/defender")
    Call<JsonObject> fetchDefendersMasterOfPests(@Body RequestBody requestBody);

    //this request is used for getting master of tech demo
    @POST("offlineService/get-tech-demo")
    Call<JsonObject> syncTechDemoMasterRequest(@Body RequestBody requestBody);

    //this request is used for getting master of social categories
    @POST("offlineService/social-categories")
    Call<JsonObject> syncSocialCatMasterRequest(@Body RequestBody requestBody);

    //this request is used for getting master of pest
    @POST("offlineService/get-pest")
    Call<JsonObject> syncPestMasterRequest(@Body RequestBody requestBody);

    //this request is used for getting master of defender
    @POST("offlineService/get-defender")
    Call<JsonObject> syncDefenderMasterRequest(@Body RequestBody requestBody);

    //this request is used for getting master of method of sowing
    @POST("offlineService/get-method-of-sowing")
    Call<JsonObject> syncMethodSowingMasterRequest(@Body RequestBody requestBody);

    //this request is used for getting all farmers based on selected request
    @POST("offlineService/guest-farmers-based-on-plot")
    Call<JsonObject> syncFarmersPlotRequest(@Body RequestBody requestBody);

    //this request is used for getting all FF schedules for offline sync up request
    @POST("offlineService/facilitator-schedule-split-screen")
    Call<JsonObject> syncScheduleRequest(@Body RequestBody requestBody);

    //this request is used for updating offline guest farmers with server ids
    @POST("offlineService/update-guest-farmers")
    Call<JsonObject> syncServerIdOfflineGuestRequest(@Body RequestBody requestBody);

    //this request is used for offline data sync up request
    @POST("offlineService/add-visit-data")
    Call<JsonObject> syncUpOfflineRequest(@Body RequestBody requestBody);

    //this request is used for offline data sync up request
    @POST("offlineService/add-visit-data-v-2")
    Call<JsonObject> syncUpOfflineVisitRequest(@Body RequestBody requestBody);

    //this request is used for offline all files sync up request
    @Multipart
    @POST("offlineService/visit-upload-images")
    Call<JsonObject> syncUpOfflineImagesRequest1(@Part MultipartBody.Part multipartBody, @PartMap Map<String, RequestBody> requestBodyMap);

    //this request is used for offline all files sync up request
    @Multipart
    @POST("offlineService/add-visit-data-images")
    Call<JsonObject> syncUpOfflineImagesRequest(@Part MultipartBody.Part multipartBody, @PartMap Map<String, RequestBody> requestBodyMap);

    //this request is used for getting kvk list fetching
    @POST("pmuService/get-kvk-list")
    Call<JsonObject> fetchKVKRequest(@Body RequestBody requestBody);

    //this request is used for getting pmu list fetching
    @POST("pmuService/pmu-list")
    Call<JsonObject> fetchPMUtmaRequest(@Body RequestBody requestBody);

    //this request is used for getting plot list fetching for yield and soil
    @POST("pmuService/get-plot-list-for-yield-soil")
    Call<JsonObject> fetchPMUVillageRequest(@Body RequestBody requestBody);

    //this request is used for getting atma list fetching
    @POST("pmuService/pd-atma-list")
    Call<JsonObject> fetchPDAtmaRequest(@Body RequestBody requestBody);

    //this request is used for getting sub division list request
    @POST("facilitatorService/subdivision")
    Call<JsonObject> fetchSubDivisionRequest(@Body RequestBody requestBody);

    //this request is used for getting taluka list based on sub division request
    @POST("facilitatorService/talukas-by-subdivision-all-users")
    Call<JsonObject> fetchTalukaBySubDivisionRequest(@Body RequestBody requestBody);
    /**
     * Its name differs from fetchTalukaBySubDivisionRequest only in spelling, yet it posts to
     * masterService rather than facilitatorService. Pick by path, not by name.
     */
    @POST("masterService/talukas-by-subdivision-post")
    Call<JsonObject> fetchTalukaBySubdivionRequest(@Body RequestBody requestBody);


    //this request is used for getting gram panchayat list based on taluka request
    @POST("masterService/get-grampanchayt-by-taluka")
    Call<JsonObject> fetchGPListTalukaRequest(@Body RequestBody requestBody);

    //this request is used for getting census code based on village name request
    @POST("masterService/get-census-code-by-village-name")
    Call<JsonObject> fetchVillageCensusCodeRequest(@Body RequestBody requestBody);

    //this request is used for getting village list based on gram panchayat request
    @POST("masterService/get-villages-by-grampanchayat")
    Call<JsonObject> fetchVillageByGPCodeRequest(@Body RequestBody requestBody);

    //this request is used for getting village list request
    @POST("facilitatorService/get-villages-by-taluka-all-users")
    Call<JsonObject> fetchVillageByTalukaRequest(@Body RequestBody requestBody);
    /**
     * Posts to pmuService/get-village-list. aaService/get-village-list
     * (fetchInputUsedVillagesRequest) is a separate endpoint with the same last segment.
     */
    @POST("pmuService/get-village-list")
    Call<JsonObject> fetchVillageListRequest(@Body RequestBody requestBody);

    //this request is used for getting village master list based on taluka request
    @POST("masterService/villages-by-taluka")
    Call<JsonObject> fetchVillageMasterByTalukaRequest(@Body RequestBody requestBody);

    //this request is used for getting plots by village request
    @POST("facilitatorService/get-plots-by-village-of-all-users")
    Call<JsonObject> fetchVillagePlotOfFacilitatorRequest(@Body RequestBody requestBody);
    /**
     * Guest farmers of plots. It has no AA or SRT variant here.
     */
    @POST("facilitatorService/guest-farmer-list-of-plots")
    Call<JsonObject> fetchPlotGuestFarmerRequest(@Body RequestBody requestBody);
    /**
     * Plain host farmer list by user and village. The next two methods are its CGM and SRT
     * variants, and all three share the same body type.
     */
    @POST("facilitatorService/hostfarmers-list-on-user-id-and-village-id")
    Call<JsonObject> fetchPlotHostFarmerListRequest(@Body RequestBody requestBody);
    /**
     * CGM variant of fetchPlotHostFarmerListRequest.
     */
    @POST("facilitatorService/cgm-hostfarmers-list-on-user-id-and-village-id")
    Call<JsonObject> fetchPlotCgmHostFarmerListRequest(@Body RequestBody requestBody);
    /**
     * SRT variant of fetchPlotHostFarmerListRequest.
     */
    @POST("facilitatorService/srt-hostfarmers-list-on-user-id-and-village-id")
    Call<JsonObject> fetchPlotSrtHostFarmerListRequest(@Body RequestBody requestBody);

    //this request for getting plot list by village for dashboard
    @POST("facilitatorService/plots-list-by-village-of-all-users")
    Call<JsonObject>getMasterPlotList(@Body RequestBody requestBody);


    /***************************AA API**************************/
    //this request is used for getting AA visit sowing details before date update
    @POST("visitServiceaa/aa-visits-sowing-pre-update")
    Call<JsonObject> fetchAAVisitSowingDateUpdate(@Body RequestBody requestBody);

    //this request is used for getting AA srt visit sowing details before date update
    @POST("visitServiceaa/aa-visits-sowing-pre-update-srt")
    Call<JsonObject> fetchAAVisitSowingDateUpdateSrt(@Body RequestBody requestBody);

    //this request is used for getting plots by village of AA request
    @POST("facilitatorService/villages-plot-of-aa")
    Call<JsonObject> fetchAAVillagePlotOfFacilitatorRequest(@Body RequestBody requestBody);

    //this request is used for getting srt plots by village of AA request
    @POST("facilitatorService/get-srt-plots-by-village-of-aa")
    Call<JsonObject> fetchSrtVillagePlotOfFacilitatorRequest(@Body RequestBody requestBody);

    //this request is used for getting host farmer list based on selected request
    @POST("facilitatorService/host-farmer-list-for-edit-aa")
    Call<JsonObject> fetchAAHostFarmerEditListRequest(@Body RequestBody requestBody);

    /**
     * AA counterpart of fetchGuestFarmerEditListRequest; only the "-aa" path suffix differs.
     */
    @POST("facilitatorService/guest-farmer-list-for-edit-aa")
    Call<JsonObject> fetchAAGuestFarmerEditListRequest(@Body RequestBody requestBody);

    /**
     * AA counterpart of fetchGuestFarmerListRequest.
     */
    @POST("facilitatorService/guest-farmer-list-aa")
    Call<JsonObject> fetchAAGuestFarmerListRequest(@Body RequestBody requestBody);

    //this request is used for getting plot list based on host farmers request
    @POST("facilitatorService/plot-list-on-hostfarmer-id-for-aa")
    Call<JsonObject> fetchAAPlotListRequest(@Body RequestBody requestBody);

    /**
     * AA and SRT variant of fetchAAPlotListRequest. The path carries both the "srt-" prefix and
     * the "-for-aa" suffix.
     */
    @POST("facilitatorService/srt-plot-list-on-hostfarmer-id-for-aa")
    Call<JsonObject> fetchAASrtPlotListRequest(@Body RequestBody requestBody);

    //this request is used for getting village list for inputs used request
    @POST("aaService/get-village-list")
    Call<JsonObject> fetchInputUsedVillagesRequest(@Body RequestBody requestBody);

    //this request is used for getting plots against village request
    @POST("aaService/get-plots-against-village")
    Call<JsonObject> fetchInputUsedVillPlotRequest(@Body RequestBody requestBody);

    //this request is used for getting plot wise inputs used report
    @POST("aaService/get-plotwise-report")
    Call<JsonObject> fetchInputUsedReportRequest(@Body RequestBody requestBody);

    ///this request is used for getting cropping list based on host farmer request
    @POST("farmService/crops")
    Call<JsonObject> fetchCroppingSystems(@Body RequestBody requestBody);

    /**
     * SRT variant of fetchCroppingSystems under farmService.
     */
    @POST("farmService/crops-srt")
    Call<JsonObject> fetchCroppingSystemsSRT(@Body RequestBody requestBody);

    /**
     * AA variant of fetchCroppingSystems. The CGM one is fetchCropsForCA, further down.
     */
    @POST("farmService/crops-aa")
    Call<JsonObject> fetchAACroppingSystems(@Body RequestBody requestBody);

    //this request is used for getting host farmer list request
    @POST("facilitatorService/hostfarmers-list-on-aa-and-village-id")
    Call<JsonObject> fetchAAPlotHostFarmerListRequest(@Body RequestBody requestBody);

    //this request is used for getting subdivision request
    @POST("facilitatorService/subdivision-aa")
    Call<JsonObject> fetchAASubDivisionRequest(@Body RequestBody requestBody);
    /**
     * DSAO list from pmuService. It sits next to the AA list, but the two are separate endpoints.
     */
    @POST("pmuService/dsao-list")
    Call<JsonObject> fetchDSAORequest(@Body RequestBody requestBody);
    /**
     * Despite the "AG" in the method name, this posts to pmuService/aa-list.
     */
    @POST("pmuService/aa-list")
    Call<JsonObject> fetchAGRequest(@Body RequestBody requestBody);

    //this request is used for getting SDAO list request
    @POST("pmuService/get-sdao-list")
    Call<JsonObject> fetchSDAORequest(@Body RequestBody requestBody);

    //this request is used for getting facilitator list request
    @POST("pmuService/get-facilitator-list")
    Call<JsonObject> fetchFFSRequest(@Body RequestBody requestBody);

    //this request is used for getting CA list request
    @POST("pmuService/ca-list")
    Call<JsonObject> fetchCARequest(@Body RequestBody requestBody);

    //this request is used for getting host farmer list request
    @POST("pmuService/get-host-farmer-list")
    Call<JsonObject> fetchFarmerListRequest(@Body RequestBody requestBody);

    //this request is used for getting district list request
    @POST("pmuService/get-district-list")
    Call<JsonObject> fetchDistrictListRequest(@Body RequestBody requestBody);

    //this request is used for getting taluka list based on sub division request
    @POST("facilitatorService/talukas-by-subdivision-aa")
    Call<JsonObject> fetchAATalukaBySubDivisionRequest(@Body RequestBody requestBody);
    /**
     * Registers a guest farmer. The AA caller must use registerAAGuestFarmer instead, which has
     * its own path.
     */
    @POST("farmService/add-guest")
    Call<JsonObject> registerGuestFarmer(@Body RequestBody requestBody);
    /**
     * AA variant of registerGuestFarmer, posting to the "-aa" path.
     */
    @POST("farmService/add-guest-aa")
    Call<JsonObject>registerAAGuestFarmer(@Body RequestBody requestBody);

    //this request is used for getting village list based on taluka list request
    @POST("facilitatorService/taluka-villages-aa")
    Call<JsonObject> fetchAAVillageByTalukaRequest(@Body RequestBody requestBody);

    //this request is used for getting input used master list
    @POST("aaService/inputs-used-master")
    Call<JsonObject> fetchInputUsedRequest(@Body RequestBody requestBody);

    //this request is used for posting inputs used data request
    @POST("aaService/add-inputs-used")
    Call<JsonObject> postInputUsedRequest(@Body RequestBody requestBody);

    //this request is used for approving coordinator salary
    @POST("coordinatorService/approve-coordinator-sal")
    Call<JsonObject> coordSaleApproveRequest(@Body RequestBody requestBody);

    /**
     * Coordinators of a subdivision. The next method posts to a different path with a list-style
     * name, so the two are not interchangeable.
     */
    @POST("coordinatorService/coord-by-subdivision")
    Call<JsonObject> coordBySubdivisionRequest(@Body RequestBody requestBody);

    /**
     * Subdivision-wise coordinator list. It is a separate path from coord-by-subdivision.
     */
    @POST("coordinatorService/coordinator-list-sub-div-wise")
    Call<JsonObject> coordBySubdivisionListRequest(@Body RequestBody requestBody);

    //this request for getting availableSalMonth
    @POST("coordinatorService/month-for-sal")
    Call<JsonObject> coordSalMonthRequest(@Body RequestBody requestBody);

    //this request for getting coordinator salary status
    @POST("coordinatorService/co-ordinator-sal-status")
    Call<JsonObject> coordSalStatusRequest(@Body RequestBody requestBody);

    //this request for getting coordinator plot count
    @POST("salarySlip/coordinator-plot-count")
    Call<JsonObject> coordPlotCountRequest(@Body RequestBody requestBody);

    /**
     * Marks coordinator attendance under coordService, not coordinatorService. Both service
     * prefixes appear in this interface, and they must be kept exactly as written.
     */
    @POST("coordService/mark-coord-attendance")
    Call<JsonObject> markCoordAttenRequest(@Body RequestBody requestBody);

    //this request is used for getting AA dashboard visit sowing details
    @POST("visitServiceaa/aa-visits-sowing")
    Call<JsonObject> fetchAAVisitSowing(@Body RequestBody requestBody);

    //this request is used for getting AA srt dashboard visit sowing details
    @POST("visitServiceaa/aa-visits-sowing-srt")
    Call<JsonObject> fetchAASrtVisitSowing(@Body RequestBody requestBody);

    //this request for oAuth access token
    @POST("authServicemobile/sso")
    Call<JsonObject> oauthTokenRequest(@Body RequestBody requestBody);
    //access_token
    @POST("authServicemobile/refresh-token")
    Call<JsonObject> oauthRefreshToken(@Body RequestBody requestBody);

    //this request for posting soil test report
    @POST("soilTestReport/add")
    Call<JsonObject> postSoilTestReportRequest(@Body RequestBody requestBody);
    //this request for getting soil test report
    @POST("soilTestReport/soil-test-report")
    Call<JsonObject> fetchSoilTestReportRequest(@Body RequestBody requestBody);
    /**
     * Adds an NRM application. Its images go through uploadSurveyImagesRequest and its updates
     * through postNRMUpdateSurveyRequest, each on its own path.
     */
    @POST("nrmActivity/nrm-add-application")
    Call<JsonObject> postNRMActivityRequest(@Body RequestBody requestBody);
    //this request for posting visits report
    @POST("facilitatorService/visit/add")
    Call<JsonObject> postVisitsRequest(@Body RequestBody requestBody);

    //this request for posting Yield report
    @POST("facilitatorService/add-yield")
    Call<JsonObject> postYieldPlotRequest(@Body RequestBody requestBody);

    //this request for checking whether yield is added for plot
    @POST("facilitatorService/is-yield")
    Call<JsonObject> isYieldPlotRequest(@Body RequestBody requestBody);

    //this request for editing Yield report
    @POST("facilitatorService/edit-yield")
    Call<JsonObject> updateYieldReportRequest(@Body RequestBody requestBody);

    //this request is used for getting weather condition master list
    @POST("masterService/get_weather_condition")
    Call<JsonObject> fetchWeatherCondition(@Body RequestBody requestBody);

    //this request is used for getting wind condition master list
    @POST("masterService/get-wind-condition")
    Call<JsonObject> fetchWindCondition(@Body RequestBody requestBody);

    //this request is used for getting rainfall condition master list
    @POST("masterService/get_rainfall_condition")
    Call<JsonObject> fetchRainfallCondition(@Body RequestBody requestBody);

    //this request is used for getting soil condition master list
    @POST("masterService/get_soil_condition")
    Call<JsonObject> fetchSoilCondition(@Body RequestBody requestBody);

    //this request is used for getting irrigation method master list
    @POST("masterService/get_irrigation_method")
    Call<JsonObject> fetchIrrigationMethod(@Body RequestBody requestBody);

    //this request is used for getting weeds type intensity master list
    @POST("masterService/get_weeds_type_intensity")
    Call<JsonObject> fetchWeedsTypeIntensity(@Body RequestBody requestBody);

    //this request is used for getting rodent damage master list
    @POST("masterService/get-rodent-damage")
    Call<JsonObject> fetchRodentDamage(@Body RequestBody requestBody);

    //this request is used for getting crop disease list
    @POST("masterService/get_crop_disease")
    Call<JsonObject> fetchDiseaseType(@Body RequestBody requestBody);

    //this request is used for getting disease type severity
    @POST("masterService/get_disease_type_severity")
    Call<JsonObject> fetchDiseaseSeverity(@Body RequestBody requestBody);

    //this request is used for getting NRM field activity lists
    @POST("nrmActivity/nrm-field-activity")
    Call<JsonObject> fetchEarlytreatmentListRequest(@Body RequestBody requestBody);
    /**
     * Same path as fetchEarlytreatmentListRequest. The request body alone decides which NRM field
     * activity list comes back.
     */
    @POST("nrmActivity/nrm-field-activity")
    Call<JsonObject> fetch_field_storage_the_base_ListRequest(@Body RequestBody requestBody);
    /**
     * Same path as fetchEarlytreatmentListRequest. Only the body sent here tells the lists apart.
     */
    @POST("nrmActivity/nrm-field-activity")
    Call<JsonObject> fetchWater_storage_at_the_base_ListRequest(@Body RequestBody requestBody);
    /**
     * Same path as fetchEarlytreatmentListRequest. Only the body sent here tells the lists apart.
     */
    @POST("nrmActivity/nrm-field-activity")
    Call<JsonObject> fetchFieldtreatmentListRequest(@Body RequestBody requestBody);

    //this request is used for getting NRM village list
    @POST("nrmActivity/fac-vill-for-nrm-activity")
    Call<JsonObject> fetchNRMVillageListRequest(@Body RequestBody requestBody);

    //this request is used for getting NRM applications
    @POST("nrmActivity/nrm-application-fetch")
    Call<JsonObject> fetchNRMSurveyDoneListRequest(@Body RequestBody requestBody);

    //this request is used for uploading NRM survey images
    @Multipart
    @POST("nrmActivity/nrm-upload-img")
    Call<JsonObject> uploadSurveyImagesRequest(@Part MultipartBody.Part multipartBody, @PartMap Map<String, RequestBody> requestBodyMap);

    //this request is used for updating NRM application
    @POST("nrmActivity/nrm-update-application")
    Call<JsonObject> postNRMUpdateSurveyRequest(@Body RequestBody requestBody);

    /**
     * CAO approve or reject under caoService. Coo_facilitatorVisitApproveReject posts to
     * visitService/visit-approve-reject instead, so each role must call its own method.
     */
    @POST("caoService/visit-approve-reject-for-cao")
    Call<JsonObject> facilitatorVisitApproveReject(@Body RequestBody requestBody);

    /**
     * Fetches the visit remark master list from masterService. It differs from coordVisitRemarks,
     * which posts to visitService.
     */
    @POST("masterService/get-visit-remark")
    Call<JsonObject> facilitatorVisitRemarks(@Body RequestBody requestBody);
    /**
     * Visit remarks under visitService. It is not the remark master list fetched by
     * facilitatorVisitRemarks.
     */
    @POST("visitService/visit_remarks")
    Call<JsonObject> coordVisitRemarks(@Body RequestBody requestBody);
    /**
     * The method name says "fetch", but the path is the coordinator approve-visit endpoint. Treat
     * it by its path.
     */
    @POST("coordinatorService/co-ordinator-approve-visit-two")
    Call<JsonObject> fetchCoordinatorReviewedVisits(@Body RequestBody requestBody);

    /**
     * Salary reports for facilitators whose payment was approved, posted under coordinatorService.
     */
    @POST("coordinatorService/sdao-approved-payment-facilitators")
    Call<JsonObject> fetchFacilitatorSalReports(@Body RequestBody requestBody);

    /**
     * Observer list for the CAO role. It has a generic method name, so search by path when tracing
     * callers.
     */
    @POST("caoService/get-observer-list-for-cao")
    Call<JsonObject> fetchDataList(@Body RequestBody requestBody);

    /**
     * Completed visits for the CAO role. It mirrors fetchFacilitatorVisits, which uses the
     * visitService path.
     */
    @POST("caoService/user-completed-visits-two-for-cao")
    Call<JsonObject> fetchCAOObserveVisits(@Body RequestBody requestBody);

    //crop_details_and_yield
    //this request is used for getting crop details and yield
    @POST("facilitatorService/get-crop-details-and-yield")
    Call<JsonObject> crop_details_and_yieldRequest(@Body RequestBody requestBody);

    //get-cost-of-cultivation
    //this request is used for getting Cost of Production
    @POST("facilitatorService/get-cost-of-cultivation")
    Call<JsonObject> fatch_cost_of_cultivation(@Body RequestBody requestBody);

    //this request is used for getting Submit Cost of Production
    @POST("facilitatorService/cost-of-cultivation")
    Call<JsonObject> submit_cost_of_cultivation(@Body RequestBody requestBody);

    //this request is used for getting financial details
    @POST("userService/get-financial-details")
    Call<JsonObject> getBankDetailsRequest(@Body RequestBody requestBody);

    //this request is used for updating financial details
    @POST("userService/update-financial-details")
    Call<JsonObject> updateBankDetailsRequest(@Body RequestBody requestBody);

    //this request is used for updating profile
    @POST("userService/update-profile")
    Call<JsonObject> updateProfileRequest(@Body RequestBody requestBody);

    //this request is used for updating aadhar details
    @POST("userService/update-financial-details")
    Call<JsonObject> updateAadharProfileRequest(@Body RequestBody requestBody);

    //this request is used for generating facilitator honorarium bill
    @POST("coordinatorService/honorarium-generated")
    Call<JsonObject> updateFacilitatorHonorariumBill(@Body RequestBody requestBody);

    //this request is used for uploading profile picture
    @Multipart
    @POST("authService/update-profile-picture")
    Call<JsonObject> uploadProfileImagesRequest(@Part MultipartBody.Part multipartBody, @PartMap Map<String, RequestBody> requestBodyMap);

    //this request is used for uploading host farmer profile picture
    @Multipart
    @POST("userService/update-hostfarmer-profile-picture")
    Call<JsonObject> uploadHostFarmerImagesRequest(@Part MultipartBody.Part multipartBody, @PartMap Map<String, RequestBody> requestBodyMap);

    //this request is used for uploading soil test report file
    @Multipart
    @POST("soilTestReport/send-file")
    Call<JsonObject> uploadSoilImagesRequest(@Part MultipartBody.Part multipartBody, @PartMap Map<String, RequestBody> requestBodyMap);

    //this request is used for uploading visit file
    @Multipart
    @POST("facilitatorService/visit/send-file")
    Call<JsonObject> uploadImagesRequest(@Part MultipartBody.Part multipartBody, @PartMap Map<String, RequestBody> requestBodyMap);

    /**
     * Password reset. The OTP it depends on is requested through forgotPasswordRequest and
     * resendOTPRequest.
     */
    @POST("authService/reset-password")
    Call<JsonObject> resetPasswordRequest(@Body RequestBody requestBody);

    //this request is used for sending forgot password otp
    @POST("authService/forgot-password-send-otp")
    Call<JsonObject> forgotPasswordRequest(@Body RequestBody requestBody);

    //this request is used for resending otp
    @POST("authService/resend-otp")
    Call<JsonObject> resendOTPRequest(@Body RequestBody requestBody);

    //this request is used for getting CA village list
    @POST("activityService/villages")
    Call<JsonObject> fetchCAVillageListRequest(@Body RequestBody requestBody);

    //this request is used for getting CA gram panchayat list
    @POST("activityService/grampanchayat-list-for-ca")
    Call<JsonObject> fetchCAGPListRequest(@Body RequestBody requestBody);

    //this request is used for getting SHG list
    @POST("activityService/shg-list")
    Call<JsonObject> fetchCASHGReportRequest(@Body RequestBody requestBody);

    //this request is used for getting report subdivisions
    @POST("reportService/subdivisions")
    Call<JsonObject> fetchCASubDivisionRequest(@Body RequestBody requestBody);

    //this request is used for getting report districts
    @POST("reportService/districts")
    Call<JsonObject> fetchDistrictRequest(@Body RequestBody requestBody);

    //this request is used for getting number of officials of all roles
    @POST("reportService/get-number-of-officials-all-roles")
    Call<JsonObject> fetchUserCounts(@Body RequestBody requestBody);

    //this request is used for getting CA categories
    @POST("activityService/ca-categories")
    Call<JsonObject> fetchCACatsListRequest(@Body RequestBody requestBody);

    //this request is used for getting CA activities
    @POST("activityService/ca-activities")
    Call<JsonObject> fetchCAMainActivityRequest(@Body RequestBody requestBody);

    //this request is used for getting CA sub activities
    @POST("activityService/ca-sub-activities")
    Call<JsonObject> fetchCASubActivityRequest(@Body RequestBody requestBody);

    //this request is used for getting user details
    @POST("activityService/user-details")
    Call<JsonObject> fetchCAUserDetailsRequest(@Body RequestBody requestBody);

    //this request is used for updating user details
    @POST("activityService/update_user_details")
    Call<JsonObject> fetchCAUpdateUserDetailsRequest(@Body RequestBody requestBody);

    //this request is used for getting CA activities report
    @POST("reportService/ca-activities")
    Call<JsonObject> fetchCAActivityRequest(@Body RequestBody requestBody);

    //this request is used for getting SHG activity list
    @POST("activityService/shg")
    Call<JsonObject> fetchSHGListActivityRequest(@Body RequestBody requestBody);

    //this request is used for submitting SHG activity
    @POST("activityService/shg-submit-data")
    Call<JsonObject> createSHGActivityRequest(@Body RequestBody requestBody);

    //this request is used for uploading SRT visit image
    @Multipart
    @POST("visitService/upload-visit-img-srt")
    Call<JsonObject> uploadVisitImgRequest(@Part MultipartBody.Part multipartBody, @PartMap Map<String, RequestBody> requestBodyMap);

    //this request is used for updating individual activities
    @POST("activityService/update-individual-activities")
    Call<JsonObject> updateIndividualActivityRequest(@Body RequestBody requestBody);

    /**
     * Image upload for technology adoption. The file travels as the unnamed MultipartBody.Part,
     * and the map supplies the named text parts.
     */
    @Multipart
    @POST("technologyAdoptation/upload-tech-adoptation-img")
    Call<JsonObject> uploadTechAdopImagesRequest(@Part MultipartBody.Part multipartBody, @PartMap Map<String, RequestBody> requestBodyMap);
    /**
     * Submits technology adoption data as a plain body. Images are sent separately through
     * uploadTechAdopImagesRequest.
     */
    @POST("technologyAdoptation/submit-technology-adoptation")
    Call<JsonObject> submitTechAdoptionRequest(@Body RequestBody requestBody);
    /**
     * Village list for technology adoption. The host farmer, guest farmer, plot and technology
     * lists below are fetched from this same service.
     */
    @POST("technologyAdoptation/village-list-facilitators")
    Call<JsonObject> fetchAdoVillageListRequest(@Body RequestBody requestBody);
    /**
     * Host farmers by facilitator and village for technology adoption.
     */
    @POST("technologyAdoptation/hostfarmers-on-facilitators-id-and-village-id")
    Call<JsonObject> fetchTechAdoHostFarmerRequest(@Body RequestBody requestBody);
    /**
     * Guest farmers keyed by plot code for technology adoption.
     */
    @POST("technologyAdoptation/guestfarmer-list-on-plot-code")
    Call<JsonObject> fetchTechAdoGFarmerRequest(@Body RequestBody requestBody);
    /**
     * Crop plots by host farmer for technology adoption.
     */
    @POST("technologyAdoptation/crop-plot-list-on-hostfarmer-id")
    Call<JsonObject> fetchTechAdoCropPlotRequest(@Body RequestBody requestBody);
    /**
     * Technology demonstrations keyed by plot code.
     */
    @POST("technologyAdoptation/technology-demonstration-list-on-plot-code")
    Call<JsonObject> fetchTechAdoTechenologyRequest(@Body RequestBody requestBody);

    /**
     * Beneficiary report from reportService. New beneficiaries are added through
     * beneficiaryService instead.
     */
    @POST("reportService/beneficiary-report")
    Call<JsonObject> beneficiaryReportsRequest(@Body RequestBody requestBody);

    /**
     * Adds a beneficiary.
     */
    @POST("beneficiaryService/add-beneficiary")
    Call<JsonObject> addBeneficiaryRequest(@Body RequestBody requestBody);

    /**
     * Registers a control plot. AA callers use registerAAControlPlot.
     */
    @POST("farmService/add-control-plot")
    Call<JsonObject> registerControlPlot(@Body RequestBody requestBody);

    /**
     * AA variant of registerControlPlot.
     */
    @POST("farmService/add-control-plot-aa")
    Call<JsonObject> registerAAControlPlot(@Body RequestBody requestBody);


    /**
     * Host farmer registration posts to authService/create, not to farmService.
     */
    @POST("authService/create")
    Call<JsonObject> registerHostFarmer(@Body RequestBody requestBody);

    /**
     * AA variant of registerHostFarmer, also under authService.
     */
    @POST("authService/create-aa")
    Call<JsonObject> registerAAHostFarmer(@Body RequestBody requestBody);

    /**
     * SRT farmer registration under authService.
     */
    @POST("authService/create-srt-farmer")
    Call<JsonObject> registerAASrtFarmer(@Body RequestBody requestBody);

    /**
     * CGM farmer registration under authService.
     */
    @POST("authService/create-cgm-farmer")
    Call<JsonObject> registerCACgmFarmer(@Body RequestBody requestBody);


    /**
     * Unlike the other multipart uploads here, this one has no MultipartBody.Part, so any file
     * must go in as an entry of the map. OkHttp cannot build a multipart body with no parts, so
     * the map must hold at least one entry. Retrofit also rejects a null map.
     */
    @Multipart
    @POST("cgmService/upload-images-cgm")
    Call<JsonObject> uploadImagesRequestImgCrop(@PartMap Map<String, RequestBody> requestBodyMap);

    /**
     * TC counterpart of uploadImagesRequestImgCrop. It carries the file as a separate
     * MultipartBody.Part, so its parameter layout differs from the CA method.
     */
    @Multipart
    @POST("cgmService/upload-images-cgm-tc")
    Call<JsonObject>uploadImagesRequestImgCropTC(@Part MultipartBody.Part multipartBody, @PartMap Map<String, RequestBody> requestBodyMap);


    /**
     * CA counterpart of fetchkCHMSFarmerCropListForTC. The paths differ only by the "_tc" suffix.
     */
    @POST("masterService/get_image_data_by_form_no_cgm")
    Call<JsonObject> fetchkCHMSFarmerCropListForCA(@Body RequestBody requestBody);

    /**
     * TC variant of fetchkCHMSFarmerCropListForCA.
     */
    @POST("masterService/get_image_data_by_form_no_cgm_tc")
    Call<JsonObject> fetchkCHMSFarmerCropListForTC(@Body RequestBody requestBody);

    /**
     * Image section types for CGM.
     */
    @POST("masterService/get-cgm-image-types")
    Call<JsonObject> fetchkImageSectionForCA(@Body RequestBody requestBody);

    /**
     * Farmer list by village for CGM.
     */
    @POST("masterService/get_farmer_by_village_cgm")
    Call<JsonObject> fetchFarmerListForCA(@Body RequestBody requestBody);

    /**
     * Master crop list from technodemoService.
     */
    @POST("technodemoService/master-get-crop-details")
    Call<JsonObject> getCaMasterCropList(@Body RequestBody requestBody);

    /**
     * Host farmers by village from technodemoService.
     */
    @POST("technodemoService/get-village-wise-hf-farmers")
    Call<JsonObject> getCaFfsHostFarmerList(@Body RequestBody requestBody);

    /**
     * Guest farmers by village from technodemoService.
     */
    @POST("technodemoService/get-village-wise-guest-farmers")
    Call<JsonObject> getCaFfsGuestFarmerList(@Body RequestBody requestBody);

    /**
     * Village list for observers. The path segment is spelled "obsevers" and must be kept as
     * written.
     */
    @POST("technodemoService/vill-list-for-obsevers")
    Call<JsonObject> fetchCAVillages(@Body RequestBody requestBody);

    /**
     * Reads activity verification details. They are written through addCaActivityVerification.
     */
    @POST("technodemoService/get-activity-verification-details")
    Call<JsonObject> getCaVerifiedActivityList(@Body RequestBody requestBody);

    /**
     * Reads technology verification. It is written through addCaTechnologyList.
     */
    @POST("technodemoService/get-technology-verification")
    Call<JsonObject> getCaVerifiedTechnologyList(@Body RequestBody requestBody);

    /**
     * Observation list under farmerService, not technodemoService.
     */
    @POST("farmerService/get-sma-observation-list")
    Call<JsonObject> getCaObservationList(@Body RequestBody requestBody);

    /**
     * Activity list by farmer id. The path segment reads "farmer-idby" and must be kept as
     * written.
     */
    @POST("technodemoService/get-activity-list-farmer-idby")
    Call<JsonObject> getCaActivityList(@Body RequestBody requestBody);

    /**
     * Crop-wise technology list. This path mixes camel case into a kebab-case path and must match
     * it letter for letter.
     */
    @POST("technodemoService/get-crop-wise-DemonstrationOfTechnologies")
    Call<JsonObject> getCaTechnologyList(@Body RequestBody requestBody);

    /**
     * Reads observation verification details. They are written through getCaAddVisitList.
     */
    @POST("farmerService/get-observation-verification-details")
    Call<JsonObject> getCaVerifiedVisitList(@Body RequestBody requestBody);

    /**
     * DBT farmer list by census code.
     */
    @POST("technodemoService/get-farmers-list-census-code-wise")
    Call<JsonObject> getCaDbtFarmerList(@Body RequestBody requestBody);

    /**
     * Despite the "get" prefix, this posts to the add-observation-verification endpoint and writes
     * data.
     */
    @POST("farmerService/add-observation-verification-details")
    Call<JsonObject> getCaAddVisitList(@Body RequestBody requestBody);

    /**
     * The method name says "fetch", but the path updates CGM form data for CA. The TC variant
     * follows.
     */
    @POST("masterService/update_form_data_cgm")
    Call<JsonObject> fetchUpdatefarmerStatusForCA(@Body RequestBody requestBody);

    /**
     * TC variant of fetchUpdatefarmerStatusForCA.
     */
    @POST("masterService/update_form_data_cgm_tc")
    Call<JsonObject> fetchUpdatefarmerStatusForTC(@Body RequestBody requestBody);
    /**
     * Despite the "get" prefix, this posts to the insert path. "TactorBbf" and "tactor" must be
     * kept exactly as spelled.
     */
    @POST("TactorBbf/tactor-bbf-insert-data")
    Call<JsonObject> getBbfMachineRegRequest(@Body RequestBody requestBody);

    /**
     * Role-based list from the same TactorBbf service as the insert above.
     */
    @POST("TactorBbf/tactor-bbf-role-based")
    Call<JsonObject> getBbfMachineListRequest(@Body RequestBody requestBody);

    /**
     * Image upload for the TactorBbf service. The file goes as the unnamed part, and other fields
     * go in the map.
     */
    @Multipart
    @POST("TactorBbf/tactor-bbf-upload-img")
    Call<JsonObject> uploadBbfImagesRequest(@Part MultipartBody.Part multipartBody, @PartMap Map<String, RequestBody> requestBodyMap);

    /**
     * Writes the data read back by getCaVerifiedActivityList.
     */
    @POST("technodemoService/add-activity-verification-details")
    Call<JsonObject> addCaActivityVerification(@Body RequestBody requestBody);

    /**
     * Writes the data read back by getCaVerifiedTechnologyList.
     */
    @POST("technodemoService/add-technology-verification")
    Call<JsonObject> addCaTechnologyList(@Body RequestBody requestBody);

    /**
     * Posts to checkAppVersionLoggedDetails even though the method name speaks of activation.
     * Trace it by path.
     */
    @POST("authService/checkAppVersionLoggedDetails")
    Call<JsonObject> checkActivateDeactivateUser(@Body RequestBody requestBody);

    /**
     * Other-farmer technology details from technodemoService.
     */
    @POST("technodemoService/get-other-farmer-technology-details")
    Call<JsonObject> getOtherFarmerTechnology(@Body RequestBody requestBody);

    /**
     * Other-farmer list under farmerService. Add and update go to technodemoService instead.
     */
    @POST("farmerService/get-other-farmer-details-list")
    Call<JsonObject> getOtherFarmerList(@Body RequestBody requestBody);


    /**
     * Updates other-farmer details. Adding a new record uses addOtherFarmerDetail.
     */
    @POST("technodemoService/update-other-farmer-details")
    Call<JsonObject> updateOtherFarmerDetail(@Body RequestBody requestBody);

    /**
     * Adds other-farmer details.
     */
    @POST("technodemoService/add-other-farmer-details")
    Call<JsonObject> addOtherFarmerDetail(@Body RequestBody requestBody);

    /**
     * Social category list from technodemoService. syncSocialCatMasterRequest reads offlineService
     * instead.
     */
    @POST("technodemoService/get-social-categorys-list")
    Call<JsonObject> getSocialCatList(@Body RequestBody requestBody);

    /**
     * Verification image upload. The file travels as the unnamed part, and the map adds the named
     * fields.
     */
    @Multipart
    @POST("technodemoService/add-activity-image")
    Call<JsonObject> uploadVerificationImagesRequest(@Part MultipartBody.Part multipartBody, @PartMap Map<String, RequestBody> requestBodyMap);

    /**
     * Uploads images for offline CA attendance. The check-in and check-out data go separately
     * through caAttendanceOfflineSyncUpRequest.
     */
    @Multipart
    @POST("attendanceService/offline-upload-image")
    Call<JsonObject> uploadCAImagesRequest(@Part MultipartBody.Part multipartBody, @PartMap Map<String, RequestBody> requestBodyMap);

    /**
     * Offline check-in and check-out sync for attendance.
     */
    @POST("attendanceService/offline-checkin-checkout")
    Call<JsonObject> caAttendanceOfflineSyncUpRequest(@Body RequestBody requestBody);

    /**
     * CA visit sowing data before a date update. It mirrors the facilitator and AA "pre-update"
     * endpoints.
     */
    @POST("visitServiceca/ca-visits-sowing-pre-update")
    Call<JsonObject> fetchCAVisitSowingDateUpdate(@Body RequestBody requestBody);

    /**
     * CA visit sowing dashboard data under visitServiceca.
     */
    @POST("visitServiceca/ca-visits-sowing")
    Call<JsonObject> fetchCAVisitSowing(@Body RequestBody requestBody);

    /**
     * Adds an AA schedule under visitService, not visitServiceaa.
     */
    @POST("visitService/add-new-aa")
    Call<JsonObject> addAASchedule(@Body RequestBody requestBody);

    /**
     * SRT variant of addAASchedule, also under visitService.
     */
    @POST("visitService/add-new-aa-visit-srt")
    Call<JsonObject>addAAScheduleSRT(@Body RequestBody requestBody);


    /**
     * Updates the SRT sowing date under visitServiceaa. The non-SRT AA and CA update is
     * updateCA_And_AA_VisitSowingDate.
     */
    @POST("visitServiceaa/visits-sowing-date-update-srt")
    Call<JsonObject> updateSRTVisitSowingDate(@Body RequestBody requestBody);

    /**
     * Crop pest list from masterService, separate from the masterService/pest endpoint used by
     * fetchPestMasterOfCrop.
     */
    @POST("masterService/get_crop_pest")
    Call<JsonObject> fetchCropsPestForCA(@Body RequestBody requestBody);

    //get_crop_variety
    @POST("masterService/get_crop_variety")
    Call<JsonObject> fetchCropVariety(@Body RequestBody requestBody);

    /**
     * Same path as fetchDiseaseType. Both methods hit one endpoint, so only the body can differ.
     */
    @POST("masterService/get_crop_disease")
    Call<JsonObject> fetchCropsDieaseForCA(@Body RequestBody requestBody);

    /**
     * Registered farmer data by farmer and village.
     */
    @POST("masterService/get_farmer_data_on_farmer_and_village")
    Call<JsonObject> fetchRegisterdfarmerDataForCA(@Body RequestBody requestBody);

    /**
     * Master farmer list details from technodemoService.
     */
    @POST("technodemoService/master-farmer-list-details")
    Call<JsonObject> getCaMasterFarmerList(@Body RequestBody requestBody);


    /**
     * CGM variant of the farmService crops list.
     */
    @POST("farmService/crops-cgm")
    Call<JsonObject> fetchCropsForCA(@Body RequestBody requestBody);

    /**
     * SDAO rejection for the CAO flow. Coo_visitRejectBySDAO posts to the visitService path
     * instead.
     */
    @POST("caoService/visit-reject-by-sdao-for-cao")
    Call<JsonObject> visitRejectBySDAO(@Body RequestBody requestBody);


    /**
     * User details from authService, despite the "role" in the method name.
     */
    @POST("authService/userdetail")
    Call<JsonObject> getroledata(@Body RequestBody requestBody);

    /**
     * Saves edits to an AA guest farmer. The list to edit comes from
     * fetchAAGuestFarmerEditListRequest.
     */
    @POST("facilitatorService/guest-farmer-edit-save-aa")
    Call<JsonObject> updateAAGuestFarmer(@Body RequestBody requestBody);

    /**
     * Saves edits to a guest farmer. The list to edit comes from fetchGuestFarmerEditListRequest.
     */
    @POST("facilitatorService/guest-farmer-edit-save")
    Call<JsonObject> updateGuestFarmer(@Body RequestBody requestBody);

    /**
     * Saves edits to an AA host farmer. The list to edit comes from
     * fetchAAHostFarmerEditListRequest.
     */
    @POST("facilitatorService/host-farmer-edit-save-aa")
    Call<JsonObject> updateAAHostFarmer(@Body RequestBody requestBody);

    /**
     * Saves edits to a host farmer. The list to edit comes from fetchHostFarmerEditListRequest.
     */
    @POST("facilitatorService/host-farmer-edit-save")
    Call<JsonObject> updateHostFarmer(@Body RequestBody requestBody);

    /**
     * AA and CA both post their sowing date update to this visitServiceca path. SRT uses
     * updateSRTVisitSowingDate.
     */
    @POST("visitServiceca/visits-sowing-date-update")
    Call<JsonObject> updateCA_And_AA_VisitSowingDate(@Body RequestBody requestBody);

    /**
     * Facilitator sowing date update. The data before the update comes from
     * fetchFacilitatorVisitSowingDateUpdate.
     */
    @POST("visitService/facilitators-visits-sowing-date-update")
    Call<JsonObject> updateFacilitatorVisitSowingDate(@Body RequestBody requestBody);


    /**
     * Approve or reject under visitService. The CAO flow uses facilitatorVisitApproveReject on
     * caoService.
     */
    @POST("visitService/visit-approve-reject")
    Call<JsonObject> Coo_facilitatorVisitApproveReject(@Body RequestBody requestBody);

    /**
     * SDAO rejection under visitService. The CAO flow uses visitRejectBySDAO.
     */
    @POST("visitService/visit-reject-by-sdao")
    Call<JsonObject> Coo_visitRejectBySDAO(@Body RequestBody requestBody);

    /**
     * Coordinator and CAO image upload under coordService. The file is the unnamed part.
     */
    @Multipart
    @POST("coordService/visit-upload-images-coord-cao")
    Call<JsonObject> syncUpOfflineCoodImagesRequest1(@Part MultipartBody.Part multipartBody, @PartMap Map<String, RequestBody> requestBodyMap);

    /**
     * Coordinator image upload. The file is the unnamed part, and its fields go in the map.
     */
    @Multipart
    @POST("coordService/upload-coord-img")
    Call<JsonObject> uploadCoordImgRequest(@Part MultipartBody.Part multipartBody, @PartMap Map<String, RequestBody> requestBodyMap);

    /**
     * This is an absolute URL, so Retrofit sends it as written and ignores the base URL. Changing
     * the base URL therefore never moves these notification calls.
     */
    @POST("https://api-service.example/v22/fcmService/get-user-activities-on-notification")
    Call<JsonObject> getfirebaseNotificationList(@Body RequestBody requestBody);
    /**
     * Absolute URL, so it is not resolved against the base URL. Keep it matched with the
     * notification list endpoint above.
     */
    @POST("https://api-service.example/v22/fcmService/get-Unread-notifications-count")
    Call<JsonObject> getFirebaseUnreadNotificationCount(@Body RequestBody requestBody);
    /**
     * Absolute URL, so a change of base URL does not affect it.
     */
    @POST("https://api-service.example/v22/fcmService/mark-notification-as-read-overview")
    Call<JsonObject>readfirebaseNotification(@Body RequestBody requestBody);








}
