/*
 * Stand-in for the app's back end (part of the small working server in this folder): THE route
 * table. Each line maps an endpoint suffix (path of api/APIRequest.java or api/APIServices.java,
 * "{name}" for a path segment that becomes parameter "name") to a table operation (Op) or to a
 * handler method below. To add an endpoint, add one line in the matching group.
 */
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Op.count;
import static server.Op.delete;
import static server.Op.get;
import static server.Op.insert;
import static server.Op.list;
import static server.Op.update;
import static server.Op.upload;
import static server.Op.upsert;
import static server.Server.Reply;
import static server.Server.Request;
import static server.Store.str;

final class Routes {

    private Routes() {
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Server s) {
        // ---------------------------------------------------------------- start, login, account
        s.route("authServicemobile/sso", Routes::login);
        s.route("authServicemobile/refresh-token", Routes::refreshToken);
        s.route("authService/userdetail", Routes::userDetail);
        s.route("authService/checkAppVersionLoggedDetails", Routes::checkActive);
        s.route("appVersionService/build_version", get("app_versions").by("app_id").raw().none("Unknown application"));
        s.route("authService/first-login-password-change", Routes::changePassword);
        s.route("authService/forgot-password-send-otp", Routes::forgotPassword);
        s.route("authService/resend-otp", Routes::forgotPassword);
        s.route("authService/reset-password", Routes::resetPassword);
        s.route("userService/update-profile", Routes::updateProfile);
        s.route("authService/update-profile-picture", Routes::updateProfilePicture);
        s.route("userService/get-financial-details", get("bank_details").by("user_id").none("Bank details not added"));
        s.route("userService/update-financial-details", upsert("bank_details").key("user_id").msg("Financial details saved"));
        s.route("fcmService/get-Unread-notifications-count",
                count("notifications").by("user_id").where(r -> !"1".equals(str(r.get("is_read")))));
        s.route("fcmService/get-user-activities-on-notification", list("notifications").by("user_id").sortDesc("created_at"));
        s.route("fcmService/mark-notification-as-read-overview",
                update("notifications").key("notification_id|id=id", "user_id").set("is_read", 1L).msg("Notification marked as read"));

        // ---------------------------------------------------------------- season, dashboard
        s.route("farmService/seasons", list("seasons").sort("id"));
        s.route("facilitatorService/schedule-slit-screen", Routes::schedules);
        s.route("facilitatorService/schedule-slit-screen-srt", Routes::schedules);
        s.route("offlineService/facilitator-schedule-split-screen", Routes::schedules);
        s.route("visitService/history", list("visits").by("user_id").where(r -> !"srt".equals(str(r.get("kind")))).sortDesc("created_at"));
        s.route("visitService/history-srt", list("visits").by("user_id").set("kind", "srt").sortDesc("created_at"));
        s.route("visitService/plot-history-visit", list("visits").by("plot_id", "host_farmer_id").sort("visit_number").none("No past visits"));
        s.route("advisoryService/published-taluka-advisories/{taluka_id}",
                list("advisories").by("taluka_id").set("is_published", 1L).sortDesc("published_date"));
        s.route("masterService/crop_image_details_by_ca", Routes::cropImages);
        s.route("masterService/crop_image_details_by_tc", list("crop_images").by("user_id", "season_id"));
        s.route("masterService/crop_image_rand_details_by_ca", Routes::cropImages);

        // ---------------------------------------------------------------- places and plain masters
        s.route("masterService/districts", list("districts").sort("id"));
        s.route("pmuService/get-district-list", list("districts").sort("id"));
        s.route("reportService/districts", places(list("districts").by("district_id=id").sort("id"), "district_id"));
        s.route("masterService/talukas/{district_id}", Routes::talukasOfDistrict);
        s.route("facilitatorService/talukas/{district_id}", Routes::talukasOfDistrict);
        s.route("masterService/villages/{taluka_id}", list("villages").by("taluka_id").sort("name"));
        s.route("facilitatorService/subdivision", list("subdivisions").by("district_id").sort("id"));
        s.route("facilitatorService/subdivision-aa", list("subdivisions").by("district_id").sort("id"));
        s.route("reportService/subdivisions", places(list("subdivisions").by("district_id").sort("id"), "subdivision_id"));
        s.route("facilitatorService/talukas-by-subdivision-all-users", list("talukas").by("subdivision_id").sort("name"));
        s.route("facilitatorService/talukas-by-subdivision-aa", list("talukas").by("subdivision_id").sort("name"));
        s.route("masterService/talukas-by-subdivision-post", list("talukas").by("subdivision_id").sort("name"));
        s.route("facilitatorService/get-villages-by-taluka-all-users", list("villages").by("taluka_id").sort("name"));
        s.route("facilitatorService/taluka-villages-aa", list("villages").by("taluka_id").sort("name"));
        s.route("masterService/villages-by-taluka", list("villages").by("taluka_id").sort("name"));
        s.route("masterService/get-grampanchayt-by-taluka", list("grampanchayats").by("taluka_id").sort("name"));
        s.route("masterService/get-villages-by-grampanchayat", Routes::villagesOfGrampanchayat);
        s.route("masterService/get-census-code-by-village-name", Routes::censusSearch);
        s.route("pmuService/get-village-list", withName(list("villages").by("district_id", "subdivision_id", "taluka_id").sort("name"), "name", "village_name"));
        s.route("farmService/crops", list("crops").by("season_id").sort("id"));
        s.route("farmService/crops-aa", list("crops").by("season_id").sort("id"));
        s.route("farmService/crops-srt", list("crops").by("season_id").sort("id"));
        s.route("farmService/crops-cgm", list("crops").by("season_id").sort("id"));
        s.route("farmService/soil-types", list("soil_types"));
        s.route("farmService/soil-types-aa", list("soil_types"));
        s.route("farmService/sources-of-irrigation", list("irrigation_sources"));
        s.route("farmService/sources-of-irrigation-aa", list("irrigation_sources"));
        s.route("userService/social-categories", list("social_categories"));
        s.route("userService/social-categories-aa", list("social_categories"));
        s.route("offlineService/social-categories", list("social_categories"));
        s.route("technodemoService/get-social-categorys-list", list("social_categories"));

        // ---------------------------------------------------------------- master lists of the visit steps
        s.route("masterService/pest", list("pests").by("crop_id").sort("id"));
        s.route("offlineService/get-pest", list("pests").by("crop_id").sort("id"));
        s.route("masterService/get_crop_pest", list("pests").by("crop_id").sort("id"));
        s.route("masterService/defender", list("defenders").by("crop_id", "pest_id").sort("id"));
        s.route("offlineService/get-defender", list("defenders").by("crop_id", "pest_id").sort("id"));
        s.route("masterService/get_crop_variety", list("varieties").by("crop_id").sort("id"));
        s.route("masterService/get_crop_disease", list("diseases").by("crop_id").sort("id"));
        s.route("masterService/get_disease_type_severity", list("disease_severities").sort("id"));
        s.route("masterService/get_soil_condition", list("soil_conditions").sort("id"));
        s.route("masterService/get_weather_condition", list("weather_conditions").sort("id"));
        s.route("masterService/get_rainfall_condition", list("rainfall_conditions").sort("id"));
        s.route("masterService/get_weeds_type_intensity", list("weeds").by("crop_id").sort("id"));
        s.route("masterService/get_irrigation_method", list("irrigation_methods").sort("id"));
        s.route("masterService/get-wind-condition", list("wind_conditions").sort("id"));
        s.route("masterService/get-rodent-damage", list("rodent_damages").sort("id"));
        s.route("masterService/method-of-sowing", list("sowing_methods").sort("id"));
        s.route("offlineService/get-method-of-sowing", list("sowing_methods").sort("id"));
        s.route("masterService/get-visit-remark", list("visit_remarks").sort("id"));
        s.route("offlineService/get-tech-demo", list("tech_demos").by("crop_id", "visit_number").sort("id"));
        s.route("techService/visit-demonstrations-against-crop", list("tech_demos").by("visit_number").sort("id")
                .whereReq((q, r) -> q.str("crop_id").isEmpty() && q.str("inter_crop_id").isEmpty()
                        || Store.same(r.get("crop_id"), q.str("crop_id")) || Store.same(r.get("crop_id"), q.str("inter_crop_id"))));
        s.route("offlineService/guest-farmers-based-on-plot", list("farmers").by("plot_id").set("type", "guest").sort("id"));
        s.route("plotService/farmers/{plot_id}", Routes::plotFarmers);
        s.route("facilitatorService/guest-farmer-list-of-plots", list("farmers").by("plot_id").set("type", "guest").sort("id"));

        // ---------------------------------------------------------------- villages of a user
        for (String p : new String[]{"facilitatorService/villages/{user_id}", "facilitatorService/get-facilitator-villages/{user_id}",
                "facilitatorService/get-facilitator-villages-aa/{user_id}", "facilitatorService/get-facilitator-villages-ca/{user_id}",
                "facilitatorService/get-ca-villages/{user_id}", "facilitatorService/villages-role-based/{user_id}/{role_id}",
                "masterService/villages-by-ca/{user_id}", "masterService/villages-by-tc/{user_id}",
                "masterService/villages-by-aa-self-schedule/{user_id}", "nrmActivity/fac-vill-for-nrm-activity",
                "activityService/villages", "attendanceService/village-list-for-ca", "technodemoService/vill-list-for-obsevers",
                "technologyAdoptation/village-list-facilitators", "aaService/get-village-list"})
            s.route(p, Routes::villagesOfUser);

        // ---------------------------------------------------------------- plot geofencing
        s.route("geofencingServices/insert-geo-fencing-data-of-plot", Routes::geofenceInsert);
        s.route("geofencingServices/insert-geo-fencing-data-of-plot-srt", Routes::geofenceInsert);
        s.route("geofencingServices/insert-geo-fencing-data-of-plot-cgm", Routes::geofenceInsert);
        s.route("geofencingServices/geo-fencing-data-of-plot-get", Routes::geofenceGet);
        s.route("geofencingServices/geo-fencing-data-of-plot-get-srt", Routes::geofenceGet);
        s.route("geofencingServices/geo-fencing-delete", Routes::geofenceDelete);

        // ---------------------------------------------------------------- host and guest farmers, plots
        for (String p : new String[]{"facilitatorService/hostfarmers-list-on-user-id-and-village-id",
                "facilitatorService/cgm-hostfarmers-list-on-user-id-and-village-id",
                "facilitatorService/srt-hostfarmers-list-on-user-id-and-village-id",
                "facilitatorService/hostfarmers-list-on-aa-and-village-id",
                "technologyAdoptation/hostfarmers-on-facilitators-id-and-village-id"})
            s.route(p, list("farmers").by("user_id|facilitators_id|facilitator_id=user_id", "village_id|vid=village_id")
                    .set("type", "host").sort("id"));
        for (String p : new String[]{"facilitatorService/plot-list-on-hostfarmer-id", "facilitatorService/cgm-plot-list-on-hostfarmer-id",
                "facilitatorService/srt-plot-list-on-hostfarmer-id", "facilitatorService/plot-list-on-hostfarmer-id-for-aa",
                "facilitatorService/srt-plot-list-on-hostfarmer-id-for-aa", "technologyAdoptation/crop-plot-list-on-hostfarmer-id"})
            s.route(p, Routes::plotsOfHostFarmer);
        for (String p : new String[]{"facilitatorService/srt-host-farmer-list", "facilitatorService/host-farmer-list-for-edit",
                "facilitatorService/host-farmer-list-for-edit-aa", "facilitatorService/host-farmer-pic-update-list"})
            s.route(p, Routes::hostFarmerList);
        for (String p : new String[]{"facilitatorService/guest-farmer-list", "facilitatorService/guest-farmer-list-aa",
                "facilitatorService/guest-farmer-list-for-edit", "facilitatorService/guest-farmer-list-for-edit-aa"})
            s.route(p, list("farmers").by("user_id|facilitator_id|aa_id|ca_id=user_id", "season_id", "village_id|vid=village_id",
                    "host_farmer_id|hostfarmer_id=host_farmer_id", "plot_id").set("type", "guest").sort("id"));
        s.route("technologyAdoptation/guestfarmer-list-on-plot-code", under("guest_farmer", "guest_farmer", list("farmers").by("plot_id").set("type", "guest").sort("id")));
        // the PMU's own id filters nothing: every host farmer, one row per plot, with its place
        s.route("pmuService/get-host-farmer-list", (req, srv) -> {
            req.params.remove("user_id");
            return hostFarmerList(req, srv);
        });
        s.route("facilitatorService/host-farmer-plots", Routes::hostFarmerPlots);
        s.route("facilitatorService/host-farmer-plots-yield", Routes::hostFarmerPlots);
        for (String p : new String[]{"facilitatorService/get-plots-by-village-of-all-users", "facilitatorService/villages-plot-of-aa",
                "facilitatorService/plots-list-by-village-of-all-users", "facilitatorService/get-srt-plots-by-village-of-aa",
                "masterService/plots-by-village-aa/{village_id}", "masterService/plots-by-village-aa-srt/{village_id}"})
            s.route(p, withName(list("plots").by("user_id|aa_id=user_id", "village_id|vid|village=village_id", "season_id")
                    .whereReq((q, r) -> q.path.contains("srt") == "srt".equals(str(r.get("kind")))).sort("id"), "plot_code"));
        for (String p : new String[]{"authService/create", "authService/create-aa", "authService/create-srt-farmer", "authService/create-cgm-farmer"})
            s.route(p, Routes::registerHostFarmer);
        s.route("farmService/add-control-plot", update("plots").key("plot_id|id=id").msg("Control plot saved"));
        s.route("farmService/add-control-plot-aa", update("plots").key("plot_id|id=id").msg("Control plot saved"));
        s.route("farmService/add-guest", Routes::registerGuestFarmer);
        s.route("farmService/add-guest-aa", Routes::registerGuestFarmer);
        for (String p : new String[]{"facilitatorService/host-farmer-edit-save", "facilitatorService/host-farmer-edit-save-aa",
                "facilitatorService/guest-farmer-edit-save", "facilitatorService/guest-farmer-edit-save-aa", "offlineService/update-guest-farmers"})
            s.route(p, update("farmers").key("host_farmer_id|guest_farmer_id|farmer_id|id=id").msg("Farmer details updated"));
        s.route("userService/update-hostfarmer-profile-picture", Routes::hostFarmerPicture);

        // ---------------------------------------------------------------- visits
        s.route("oneday-facilFitatorService/visit/add-split", Routes::visitUpload);
        s.route("facilitatorService/visit/add", Routes::visitUpload);
        s.route("offlineService/add-visit-data", Routes::visitUpload);
        s.route("offlineService/add-visit-data-v-2", Routes::visitUpload);
        s.route("offlineService/visit-upload-images", upload("visit_images"));
        s.route("offlineService/add-visit-data-images", upload("visit_images"));
        s.route("facilitatorService/visit/send-file", upload("visit_images"));
        s.route("visitService/upload-visit-img-srt", upload("visit_images"));
        s.route("visitService/add-new-aa", Routes::addSelfSchedule);
        s.route("visitService/add-new-aa-visit-srt", Routes::addSelfSchedule);
        s.route("masterService/plots-by-village-aa/{village_id}/{year}", Routes::aaSchedulePlots);
        s.route("masterService/plots-by-village-aa-srt/{village_id}/{year}", Routes::aaSchedulePlots);
        s.route("facilitatorService/schedules-progress/{user_id}", Routes::scheduleProgress);
        s.route("facilitatorService/schedules-status/{user_id}", Routes::scheduleProgress);
        s.route("facilitatorService/schedules-progress-all-observers/{schedule_id}/{role_id}", Routes::scheduleProgress);
        s.route("facilitatorService/schedules-status-all-observers/{user_id}/{role_id}", Routes::observerSchedules);

        // ---------------------------------------------------------------- sowing details
        s.route("visitService/facilitators-visits-sowing", sowingRows(list("plots").by("facilitator_id|user_id=user_id", "season_id").set("kind", "ffs").sort("id")));
        s.route("visitServiceca/ca-visits-sowing", sowingRows(list("plots").by("ca_id|facilitator_id|user_id=user_id", "season_id").set("kind", "ffs").sort("id")));
        s.route("visitServiceaa/aa-visits-sowing", sowingRows(list("plots").by("aa_id|user_id=user_id", "season_id").set("kind", "ffs").sort("id")));
        s.route("visitServiceaa/aa-visits-sowing-srt", sowingRows(list("plots").by("aa_id|user_id=user_id", "season_id").set("kind", "srt").sort("id")));
        for (String p : new String[]{"visitService/facilitators-visits-sowing-pre-update", "visitServiceca/ca-visits-sowing-pre-update",
                "visitServiceaa/aa-visits-sowing-pre-update", "visitServiceaa/aa-visits-sowing-pre-update-srt"})
            s.route(p, Routes::plotDetails);
        for (String p : new String[]{"visitService/facilitators-visits-sowing-date-update", "visitServiceca/visits-sowing-date-update",
                "visitServiceaa/visits-sowing-date-update-srt"})
            s.route(p, Routes::sowingUpdate);

        // ---------------------------------------------------------------- soil test, yield, cost, inputs
        s.route("soilTestReport/add", insert("soil_tests").msg("Soil test report saved"));
        s.route("soilTestReport/soil-test-report", get("soil_tests").by("plot_id", "host_farmer_id", "year").sortDesc("created_at").none("Soil test report not found"));
        s.route("soilTestReport/send-file", Routes::soilTestFile);
        s.route("facilitatorService/add-yield", Routes::addYield);
        s.route("facilitatorService/is-yield", Routes::addYield);
        s.route("facilitatorService/edit-yield", update("yields").key("id").msg("Yield updated"));
        s.route("facilitatorService/yield-report-for-plot", Routes::yieldReport);
        s.route("facilitatorService/yield-report-for-plot-special", Routes::yieldReport);
        s.route("facilitatorService/get-crop-details-and-yield", Routes::cropDetailsAndYield);
        s.route("facilitatorService/host-farmer-list", Routes::hostFarmersWithPlots);
        s.route("facilitatorService/get-host-farmer-list-and-yield", Routes::hostFarmersWithPlots);
        s.route("facilitatorService/cost-of-cultivation", Routes::saveCost);
        s.route("facilitatorService/get-cost-of-cultivation", get("costs").by("plot_id", "plot_type", "year").none("Cost of cultivation not entered"));
        s.route("aaService/inputs-used-master", list("input_categories").sort("id"));
        s.route("aaService/add-inputs-used", Routes::addInputsUsed);
        s.route("aaService/get-plotwise-report", Routes::inputsUsedOfPlot);
        s.route("aaService/get-plots-against-village", Routes::inputPlotsOfVillage);

        // ---------------------------------------------------------------- NRM works, BBF machines, technology adoption
        s.route("nrmActivity/nrm-field-activity", list("nrm_activities").sort("act_id"));
        s.route("nrmActivity/nrm-application-fetch", Routes::nrmApplications);
        s.route("nrmActivity/nrm-add-application", insert("nrm_applications").msg("NRM application saved"));
        s.route("nrmActivity/nrm-update-application", update("nrm_applications").key("nrm_id|id=id").msg("NRM application updated"));
        s.route("nrmActivity/nrm-upload-img", upload("nrm_images"));
        s.route("TactorBbf/tactor-bbf", list("bbf_machines").by("village_id").sort("id"));
        s.route("TactorBbf/tactor-bbf-role-based", Routes::bbfMachines);
        s.route("TactorBbf/tactor-bbf-insert-data", insert("bbf_machines").msg("Tractor / BBF registered"));
        s.route("TactorBbf/tactor-bbf-upload-img", Routes::bbfImage);
        s.route("technologyAdoptation/technology-demonstration-list-on-plot-code", under("demonstration_technology", null, Routes::techDemosOfPlot));
        s.route("technologyAdoptation/submit-technology-adoptation", insert("tech_adoptions").msg("Technology adoption saved"));
        s.route("technologyAdoptation/upload-tech-adoptation-img", (req, srv) -> {
            Reply r = upload("tech_adoption_images").handle(req, srv);
            return r.status ? r.with("img_url", castMap(r.data).get("file_url")) : r;
        });
        // the adoption form reads its villages and host farmers under these keys (routed above without them)
        s.route("technologyAdoptation/village-list-facilitators", under("fac_villages", null, Routes::villagesOfUser));
        s.route("technologyAdoptation/hostfarmers-on-facilitators-id-and-village-id", under("fac_hostfarmer", "host_farmers",
                list("farmers").by("facilitators_id=user_id", "village_id").set("type", "host").sort("id")));

        // ---------------------------------------------------------------- verification (technodemoService / farmerService)
        s.route("technodemoService/master-get-crop-details", Routes::cropsOfPlot);
        s.route("technodemoService/get-crop-details", Routes::cropsOfPlot);
        s.route("technodemoService/get-farmer-id-wise-crop", Routes::cropsOfPlot);
        s.route("technodemoService/get-crop-wise-DemonstrationOfTechnologies", Routes::techsToVerify);
        s.route("technodemoService/add-technology-verification", insert("verifications").set("kind", "technology").msg("Technology verification saved"));
        s.route("technodemoService/get-technology-verification", Routes::verified);
        s.route("technodemoService/add-activity-verification-details", insert("verifications").set("kind", "activity").msg("Activity verification saved"));
        s.route("technodemoService/get-activity-verification-details", list("verifications").by("user_id", "farmer_id").set("kind", "activity").sort("id"));
        s.route("technodemoService/get-activity-list-farmer-idby", list("ca_activities").sort("id"));
        s.route("technodemoService/get-farmers-list-census-code-wise", Routes::farmersToVerify);
        s.route("technodemoService/master-farmer-list-details", Routes::farmersOfCensusCode);
        s.route("technodemoService/add-other-farmer-details", insert("farmers").set("type", "other").msg("Farmer saved"));
        s.route("technodemoService/update-other-farmer-details", update("farmers").key("farmer_id|id=id").msg("Farmer updated"));
        s.route("farmerService/get-other-farmer-details-list", list("farmers").by("user_id", "village_id").set("type", "other").sort("id"));
        s.route("technodemoService/add-other-farmer-technology-details", insert("verifications").set("kind", "other_farmer_technology").msg("Saved"));
        s.route("technodemoService/get-other-farmer-technology-details", list("verifications").by("user_id", "farmer_id").set("kind", "other_farmer_technology"));
        s.route("technodemoService/add-activity-image", upload("verification_images"));
        s.route("farmerService/get-sma-observation-list", Routes::observationsToVerify);
        s.route("farmerService/add-observation-verification-details", insert("verifications").set("kind", "observation").msg("Observation verification saved"));
        s.route("farmerService/get-observation-verification-details", Routes::verified);
        s.route("farmerService/get-krishi-tai-Villages-wise/{census_code}", Routes::krishiTai);
        s.route("technodemoService/get-village-wise-hf-farmers", Routes::farmersToVerify);
        s.route("technodemoService/get-village-wise-guest-farmers", Routes::farmersToVerify);
        s.route("facilitatorService/plots-list-by-village-of-all-users", Routes::plotsToVerify);

        // ---------------------------------------------------------------- CA village activities, attendance
        s.route("activityService/ca-categories", list("ca_categories").sort("id"));
        s.route("activityService/ca-activities", Routes::villageActivities);
        s.route("activityService/ca-sub-activities", list("ca_sub_activities").by("activity_id|act_id=activity_id").sort("id"));
        s.route("reportService/ca-activities", list("ca_activities").sort("id"));
        s.route("activityService/update-individual-activities", Routes::individualActivities);
        s.route("activityService/shg", list("shgs").by("village_id").sort("id"));
        s.route("activityService/shg-submit-data", insert("shgs").msg("Self help group saved"));
        s.route("activityService/shg-list", Routes::shgReport);
        s.route("assets/docs/{file}", Routes::document);
        s.route("uploads/{table}/{name}", (req, srv) -> Reply.file(srv.uploads.get(req.path)));
        s.route("activityService/grampanchayat-list-for-ca", Routes::grampanchayatsOfUser);
        s.route("activityService/user-details", get("ca_village_contacts").by("village_id", "role_id").none("No details saved for this village"));
        s.route("activityService/update_user_details", upsert("ca_village_contacts").key("village_id", "role_id").msg("Details saved"));
        s.route("attendanceService/offline-checkin-checkout", insert("ca_attendance").msg("Attendance synced"));
        s.route("attendanceService/offline-upload-image", upload("ca_attendance_images"));
        s.route("beneficiaryService/add-beneficiary", insert("beneficiaries").msg("Beneficiary registered"));

        // ---------------------------------------------------------------- coordinator, CAO, SDAO reviews and salaries
        s.route("coordService/get-observer-list-role-based", Routes::observers);
        s.route("coordService/get-facilitator-list", Routes::observers);
        s.route("coordService/get-all-observers-of-coord", (req, srv) -> byObserverRole(observers(req, srv), "observer_", "observer_role_id"));
        s.route("caoService/get-observer-list-for-cao", Routes::observers);
        s.route("userService/facilitators", Routes::observers);
        s.route("coordService/get-village-list-role-based", Routes::villagesOfUser);
        s.route("coordService/get-facilitator-vill", Routes::villagesOfUser);
        s.route("coordService/all-villages-of-coordinators", Routes::villagesOfObservers);
        s.route("coordService/get-village-plot-of-observer", Routes::plotsOfVillage);
        s.route("coordService/get-village-plots", list("plots").by("user_id", "village_id", "season_id").sort("id"));
        s.route("coordService/get-all-observers-plots-of-coord", Routes::plotsOfObservers);
        s.route("coordService/get-plot-farmer", Routes::plotFarmer);
        s.route("coordService/mark-coord-attendance", insert("coord_attendance").msg("Attendance marked"));
        s.route("coordService/upload-coord-img", upload("coord_images"));
        s.route("coordService/visit-upload-images-coord-cao", upload("coord_images"));
        s.route("visitService/facilitators-completed-visits-two", forReview(list("visits").by("facilitator_id|observer_id|user_id=user_id", "season_id", "visit_number").sortDesc("created_at")));
        s.route("caoService/user-completed-visits-two-for-cao", forReview(list("visits").by("facilitator_id|observer_id|user_id=user_id", "season_id", "visit_number").sortDesc("created_at")));
        s.route("coordinatorService/co-ordinator-approve-visit-two", forReview(list("visits").by("facilitator_id|observer_id|user_id=user_id", "season_id", "visit_number")
                .where(r -> !str(r.get("coord_action")).isEmpty()).sortDesc("created_at")));
        s.route("visitService/visit-approve-reject", Routes.reviewVisit("coord"));
        s.route("caoService/visit-approve-reject-for-cao", Routes.reviewVisit("cao"));
        s.route("visitService/visit-reject-by-sdao", Routes.reviewVisit("sdao"));
        s.route("caoService/visit-reject-by-sdao-for-cao", Routes.reviewVisit("sdao"));
        s.route("visitService/visit_remarks", Routes.reviewVisit("coord"));
        s.route("coordinatorService/coord-by-subdivision", Routes::coordinatorsOfSubdivision);
        s.route("coordinatorService/coordinator-list-sub-div-wise", Routes::coordinatorsOfSubdivision);
        s.route("coordinatorService/month-for-sal", Routes::salaryMonths);
        s.route("salarySlip/coordinator-plot-count", Routes::coordinatorPlotCount);
        s.route("coordinatorService/co-ordinator-sal-status", get("coord_salaries").by("coordinator_id", "month_id", "year").none("Salary not approved yet"));
        s.route("coordinatorService/approve-coordinator-sal", upsert("coord_salaries").key("coordinator_id", "month_id", "year")
                .set("status", "approved").msg("Coordinator salary approved"));
        s.route("coordinatorService/sdao-approved-payment-facilitators", Routes::facilitatorPayments);
        s.route("coordinatorService/honorarium-generated", update("facilitator_payments").key("id|payment_id=id")
                .set("is_payment_finalise", 1L).msg("Honorarium bill generated"));

        // ---------------------------------------------------------------- reports and PMU views
        s.route("reportService/individual-benifits-districts", Routes::benefitsByPlace);
        s.route("reportService/individual-benifits-activities", Routes::benefitsByActivity);
        s.route("reportService/beneficiary-report", Routes::beneficiaryReport);
        s.route("reportService/get-number-of-officials-all-roles", Routes::userCounts);
        s.route("pmuService/pmu-list", Routes.usersOfRole(3));
        s.route("pmuService/pd-atma-list", Routes.usersOfRole(4));
        s.route("pmuService/dsao-list", Routes.usersOfRole(5));
        s.route("pmuService/get-sdao-list", Routes.usersOfRole(6));
        s.route("pmuService/get-kvk-list", Routes.usersOfRole(7));
        s.route("pmuService/ca-list", Routes.usersOfRole(8));
        s.route("pmuService/aa-list", Routes.usersOfRole(9));
        s.route("pmuService/get-facilitator-list", Routes.usersOfRole(10));
        s.route("pmuService/get-plot-list-for-yield-soil", Routes::pmuPlots);

        // ---------------------------------------------------------------- CA crop-image (CGM) screens
        s.route("masterService/get_farmer_by_village_cgm", list("farmers").by("village_id").set("type", "host").sort("id"));
        s.route("masterService/get_farmer_data_on_farmer_and_village", list("farmers").by("farmer_id|id=id", "village_id"));
        s.route("masterService/get-cgm-image-types", list("image_types").sort("id"));
        s.route("masterService/get-cgm-crop-stages", list("crop_stages").by("crop_id").sort("id"));
        s.route("masterService/get_image_data_by_form_no_cgm", list("crop_images").by("form_no", "farmer_id").sort("id"));
        s.route("masterService/get_image_data_by_form_no_cgm_tc", list("crop_images").by("form_no", "farmer_id").sort("id"));
        s.route("cgmService/upload-images-cgm", Routes::cropImageUpload);
        s.route("cgmService/upload-images-cgm-tc", Routes::cropImageUpload);
        s.route("masterService/update_form_data_cgm", update("crop_images").key("form_no", "farmer_id").msg("Crop data updated"));
        s.route("masterService/update_form_data_cgm_tc", update("crop_images").key("form_no", "farmer_id").msg("Crop data updated"));
    }

    // ==================================================================== handlers

    /** Profile of a user as the app stores it (ProfileModel): ids, names, roles, places. */
    static Map<String, Object> profile(Store st, Map<String, Object> u) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", u.get("id"));
        p.put("user_id", u.get("id"));
        for (String k : new String[]{"username", "first_name", "middle_name", "last_name", "mobile", "email", "gender",
                "designation", "profile_pic", "role_id", "district_id", "subdivision_id", "taluka_id", "app_id"})
            p.put(k, u.getOrDefault(k, ""));
        p.put("name", Store.displayName(u));
        if (u.containsKey("cluster")) p.put("cluster", u.get("cluster"));
        Map<String, Object> role = st.byId("roles", u.get("role_id"));
        p.put("role_name", role == null ? "" : role.get("name"));
        List<Map<String, Object>> roles = new ArrayList<>();
        Object ids = u.get("roles");
        List<?> roleIds = ids instanceof List ? (List<?>) ids : List.of(u.get("role_id"));
        for (Object rid : roleIds) {
            Map<String, Object> r = st.byId("roles", rid);
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("role_id", rid);
            x.put("id", rid);
            x.put("role_name", r == null ? "" : r.get("name"));
            x.put("name", r == null ? "" : r.get("name"));
            roles.add(x);
        }
        p.put("rolearray", roles);
        Map<String, Object> e = st.enrich(p);
        p.put("district_name", e.getOrDefault("district_name", ""));
        p.put("subdivision_name", e.getOrDefault("subdivision_name", ""));
        p.put("taluka_name", e.getOrDefault("taluka_name", ""));
        List<Map<String, Object>> talukas = new ArrayList<>();
        Object tids = u.get("taluka_ids");
        if (tids instanceof List) {
            for (Object tid : (List<?>) tids) {
                Map<String, Object> t = st.byId("talukas", tid);
                if (t != null) talukas.add(st.enrich(t));
            }
        }
        p.put("taluka", talukas);
        p.put("is_first_login", u.getOrDefault("is_first_login", 0L));
        p.put("is_active", u.getOrDefault("is_active", 1L));
        return p;
    }

    static boolean active(Map<String, Object> u) {
        String a = str(u.getOrDefault("is_active", 1L));
        return !("0".equals(a) || "false".equals(a));
    }

    /** The user a request speaks for: user_id (or id), else the bearer/session token. */
    static Map<String, Object> requestUser(Request req, Server s) {
        Store st = s.store();
        String id = req.str("user_id", "id", "uid");
        if (!id.isEmpty()) return st.byId("users", id);
        String token = req.str("token");
        if (token.isEmpty()) {
            String auth = req.headers.getOrDefault("authorization", "");
            token = auth.startsWith("Bearer ") ? auth.substring(7) : auth;
        }
        Object uid = s.tokens.get(token);
        return uid == null ? null : st.byId("users", uid);
    }

    static Reply login(Request req, Server s) {
        String name = req.str("username", "user_name", "userName", "email", "mobile", "mob");
        String pass = req.str("password", "pass");
        if (name.isEmpty() || pass.isEmpty()) return Reply.fail("Please enter user name and password");
        Store st = s.store();
        Map<String, Object> u = st.first("users", r -> name.equalsIgnoreCase(str(r.get("username")))
                || name.equals(str(r.get("mobile"))) || name.equalsIgnoreCase(str(r.get("email"))));
        if (u == null || !pass.equals(str(u.get("password")))) return Reply.fail("Invalid user name or password");
        if (!active(u)) return Reply.fail("Your account is deactivated. Please contact the administrator");
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u.get("id"));
        Map<String, Object> data = profile(st, u);
        data.put("token", token);
        u.put("last_login", Op.now());
        return Reply.ok("Login successful", data).with("token", token);
    }

    static Reply refreshToken(Request req, Server s) {
        String old = req.str("refresh_token", "token");
        Object uid = s.tokens.remove(old);
        if (uid == null) return Reply.fail("Session expired. Please login again");
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, uid);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("user_id", uid);
        return Reply.ok("Token refreshed", data).with("token", token);
    }

    static Reply userDetail(Request req, Server s) {
        Map<String, Object> u = requestUser(req, s);
        if (u == null) return Reply.fail("User not found");
        if (!active(u)) return Reply.fail("Your account is deactivated. Please contact the administrator");
        return Reply.ok("User details", profile(s.store(), u));
    }

    static Reply checkActive(Request req, Server s) {
        Map<String, Object> u = requestUser(req, s);
        if (u == null) return Reply.fail("User not found");
        if (!active(u)) return Reply.fail("Your account is deactivated. Please contact the administrator");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", u.get("id"));
        data.put("is_active", 1L);
        Map<String, Object> v = s.store().first("app_versions",
                r -> req.str("app_id").isEmpty() || Store.same(r.get("app_id"), req.str("app_id")));
        if (v != null) {
            data.put("build_version", v.get("build_version"));
            data.put("version_name", v.get("version_name"));
            String sent = req.str("build_version", "version_code", "app_version");
            if (!sent.isEmpty()) {
                boolean old;
                try {
                    old = Long.parseLong(sent) < Long.parseLong(str(v.get("build_version")));
                } catch (NumberFormatException e) {
                    old = false;
                }
                data.put("update_required", old ? 1L : 0L);
            }
        }
        u.put("last_seen", Op.now());
        return Reply.ok("User is active", data);
    }

    static Reply changePassword(Request req, Server s) {
        Map<String, Object> u = requestUser(req, s);
        if (u == null) return Reply.fail("User not found");
        String np = req.str("new_password"), cp = req.str("confirm_password");
        String old = req.str("old_password", "current_password");
        if (!old.isEmpty() && !old.equals(str(u.get("password")))) return Reply.fail("Old password is wrong");
        if (np.length() < 4) return Reply.fail("Password must have at least 4 characters");
        if (!cp.isEmpty() && !np.equals(cp)) return Reply.fail("Passwords do not match");
        u.put("password", np);
        u.put("is_first_login", 0L);
        return Reply.ok("Password changed successfully. Please login again", profile(s.store(), u));
    }

    static Map<String, Object> userByMobile(Server s, String mob) {
        return s.store().first("users", r -> !mob.isEmpty() && mob.equals(str(r.get("mobile"))));
    }

    static Reply forgotPassword(Request req, Server s) {
        String mob = req.str("mob", "mobile", "mobile_number");
        if (mob.isEmpty()) return Reply.fail("Please enter the mobile number");
        Map<String, Object> u = userByMobile(s, mob);
        if (u == null) return Reply.fail("This mobile number is not registered");
        if (!active(u)) return Reply.fail("Your account is deactivated. Please contact the administrator");
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.rememberOtp(mob, otp);
        s.store().insert("otps", new LinkedHashMap<>(Map.of("mobile", mob, "user_id", u.get("id"), "otp", otp,
                "created_at", Op.now(), "used", 0L)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mobile", mob);
        data.put("mob", mob);
        data.put("user_id", u.get("id"));
        data.put("otp", otp);
        return Reply.ok("OTP sent to " + mob.replaceAll(".(?=.{4})", "*"), data);
    }

    static Reply resetPassword(Request req, Server s) {
        String mob = req.str("mob", "mobile");
        Map<String, Object> u = userByMobile(s, mob);
        if (u == null) return Reply.fail("This mobile number is not registered");
        String sent = req.str("otp");
        Map<String, Object> pending = null;
        for (Map<String, Object> o : s.store().table("otps"))
            if (mob.equals(str(o.get("mobile"))) && "0".equals(str(o.get("used")))) pending = o;
        if (pending == null) return Reply.fail("Please request an OTP first");
        if (!sent.isEmpty() && !sent.equals(str(pending.get("otp")))) return Reply.fail("Invalid OTP");
        String np = req.str("new_password", "password"), cp = req.str("confirm_password");
        if (np.length() < 4) return Reply.fail("Password must have at least 4 characters");
        if (!cp.isEmpty() && !np.equals(cp)) return Reply.fail("Passwords do not match");
        pending.put("used", 1L);
        u.put("password", np);
        u.put("is_first_login", 0L);
        return Reply.ok("Password reset successfully. Please login", new LinkedHashMap<>(Map.of("user_id", u.get("id"))));
    }

    static Reply updateProfile(Request req, Server s) {
        Map<String, Object> u = requestUser(req, s);
        if (u == null) return Reply.fail("User not found");
        for (String k : new String[]{"first_name", "middle_name", "last_name", "mobile", "email", "gender", "designation",
                "dob", "address", "aadhar_number"})
            if (req.has(k)) u.put(k, req.params.get(k));
        return Reply.ok("Profile updated successfully", profile(s.store(), u));
    }

    static Reply updateProfilePicture(Request req, Server s) {
        Map<String, Object> u = requestUser(req, s);
        if (u == null) return Reply.fail("User not found");
        Reply r = upload("uploads").handle(req, s);
        if (!r.status) return r;
        @SuppressWarnings("unchecked") Map<String, Object> d = (Map<String, Object>) r.data;
        u.put("profile_pic", d.get("file_url"));
        return Reply.ok("Profile picture updated", profile(s.store(), u));
    }

    /**
     * Visit schedules of an observer for a season (pending first, by date), with the plot, farmer,
     * village and crop details joined in; the plot's geofence status is current.
     */
    static Reply schedules(Request req, Server s) {
        Store st = s.store();
        String path = req.path;
        boolean srt = path.endsWith("-srt");
        List<Map<String, Object>> rows = list("schedules").by("user_id", "season_id", "role_id")
                .where(r -> srt == "srt".equals(str(r.get("kind"))))
                .find(req, st);
        rows.sort((a, b) -> {
            int c = str(a.get("is_completed")).compareTo(str(b.get("is_completed")));
            return c != 0 ? c : str(a.get("plan_date")).compareTo(str(b.get("plan_date")));
        });
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> e = new LinkedHashMap<>(r);
            Map<String, Object> plot = st.byId("plots", r.get("plot_id"));
            if (plot != null) plot.forEach((k, v) -> { if (k.matches("(ffs|control)(Plot)?_.*")) e.putIfAbsent(k, v); });
            e.putAll(st.enrich(e));
            e.putIfAbsent("sdate", e.get("plan_date"));
            e.putIfAbsent("status", e.getOrDefault("is_completed", 0L));
            e.putIfAbsent("sday", weekday(e.get("plan_date")));
            // the crop's number of visits: a visit within both counts of an intercrop observes both crops
            for (String[] c : new String[][]{{"crop_id", "visit_count"}, {"inter_crop_id", "inter_crop_visit_count"}}) {
                Map<String, Object> crop = st.byId("crops", e.get(c[0]));
                e.put(c[1], crop == null ? 0L : crop.get("visit_count"));
            }
            // the offline visit steps read the sowing dates as epoch seconds
            for (String k : new String[]{"ffs_major_crop_date_of_sowing", "ffs_inter_crop_date_of_sowing", "control_major_crop_date_of_sowing", "control_inter_crop_date_of_sowing"}) {
                if (path.contains("offlineService/")) e.computeIfPresent(k, (x, v) -> Store.epochSeconds(v));
            }
            out.add(e);
        }
        out = Op.page(req, out);
        // a paged request (the offline download) reads pages until one is refused
        if (out.isEmpty() && req.has("page")) return Reply.fail("No schedules found");
        return Reply.ok(out.isEmpty() ? "No schedules found" : out.size() + " schedules", out);
    }

    // ---------------------------------------------------------------- places

    static Reply talukasOfDistrict(Request req, Server s) {
        Store st = s.store();
        String d = req.str("district_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : st.table("talukas")) {
            Map<String, Object> e = st.enrich(t);
            if (d.isEmpty() || Store.same(e.get("district_id"), d)) out.add(e);
        }
        return Reply.ok(out.size() + " records found", out);
    }

    static Reply villagesOfGrampanchayat(Request req, Server s) {
        Store st = s.store();
        String code = req.str("grampanchayat_code", "gp_code", "code", "grampanchayat_id", "id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : st.table("villages")) {
            Map<String, Object> gp = st.byId("grampanchayats", v.get("grampanchayat_id"));
            if (gp != null && (Store.same(gp.get("code"), code) || Store.same(gp.get("id"), code))) out.add(st.enrich(v));
        }
        return Reply.ok(out.size() + " records found", out);
    }

    /** Villages whose name contains the text sent, with their census codes. */
    static Reply censusSearch(Request req, Server s) {
        Store st = s.store();
        String q = req.str("village_name", "name", "search").toLowerCase();
        if (q.isEmpty()) return Reply.fail("Please enter a village name");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : st.table("villages")) {
            if (str(v.get("name")).toLowerCase().contains(q)) {
                Map<String, Object> e = st.enrich(v);
                e.put("village_name", v.get("name"));
                e.put("code", v.get("census_code"));
                out.add(e);
            }
        }
        return out.isEmpty() ? Reply.fail("No village found") : Reply.ok(out.size() + " villages found", out);
    }

    /** Villages assigned to a user (path user id, or user_id / facilitor / facilitators_id ...), with host-farmer counts. */
    static Reply villagesOfUser(Request req, Server s) {
        Store st = s.store();
        String uid = req.str("user_id", "facilitor", "facilitators_id", "facilitator_id", "observer_id", "aa_id", "ca_id", "id");
        Map<String, Object> u = st.byId("users", uid);
        if (u == null) return Reply.fail("User not found");
        List<Map<String, Object>> out = new ArrayList<>();
        Object ids = u.get("village_ids");
        if (ids instanceof List) {
            for (Object vid : (List<?>) ids) {
                Map<String, Object> v = st.byId("villages", vid);
                if (v == null) continue;
                Map<String, Object> e = st.enrich(v);
                e.put("village_id", v.get("id"));
                e.put("village_name", v.get("name"));
                e.put("vill_id", v.get("id"));
                e.put("vill_name", v.get("name"));
                e.put("user_id", u.get("id"));
                e.put("host_farmers", st.select("farmers", f -> "host".equals(str(f.get("type")))
                        && Store.same(f.get("village_id"), vid) && Store.same(f.get("user_id"), u.get("id"))).size());
                out.add(e);
            }
        }
        return Reply.ok(out.isEmpty() ? "No villages assigned" : out.size() + " villages", out);
    }

    static Reply grampanchayatsOfUser(Request req, Server s) {
        Reply r = villagesOfUser(req, s);
        if (!r.status) return r;
        Store st = s.store();
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> seen = new ArrayList<>();
        for (Object o : (List<?>) r.data) {
            Object gid = ((Map<?, ?>) o).get("grampanchayat_id");
            Map<String, Object> gp = st.byId("grampanchayats", gid);
            if (gp != null && !seen.contains(str(gid))) {
                seen.add(str(gid));
                out.add(st.enrich(gp));
            }
        }
        return Reply.ok(out.size() + " records found", out);
    }

    // ---------------------------------------------------------------- geofencing

    /** Stores a plot's boundary points (replacing earlier ones) and marks the plot. */
    static Reply geofenceInsert(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> plot = st.byId("plots", req.str("plot_id"));
        if (plot == null) return Reply.fail("Plot not found");
        Object pts = req.params.get("PlotGeoFence");
        if (!(pts instanceof List)) return Reply.fail("No boundary points received");
        st.delete("geofences", r -> Store.same(r.get("plot_id"), plot.get("id")));
        int n = 0;
        for (Object p : (List<?>) pts) {
            if (!(p instanceof Map)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("plot_id", plot.get("id"));
            for (String k : new String[]{"user_id", "hostfarmer_id", "village_id", "season_id", "year", "mode"})
                if (req.has(k)) row.put(k, req.params.get(k));
            row.putAll(castMap(p));
            row.put("created_at", Op.now());
            st.insert("geofences", row);
            n++;
        }
        plot.put("plot_marking", "true");
        plot.put("geo_fencing_status", 1L);
        plot.put("mode", req.str("mode"));
        return Reply.ok("Plot boundary saved (" + n + " points)", st.enrich(plot));
    }

    static Reply geofenceGet(Request req, Server s) {
        Store st = s.store();
        String plotId = req.str("plot_id");
        List<Map<String, Object>> pts = st.select("geofences", r -> Store.same(r.get("plot_id"), plotId));
        pts.sort((a, b) -> Long.compare(num(a.get("position")), num(b.get("position"))));
        if (pts.isEmpty()) return Reply.fail("Plot boundary not marked").with("PlotGeoFence", new ArrayList<>());
        List<Map<String, Object>> out = Op.copy(pts);
        return Reply.ok(out.size() + " points", out).with("PlotGeoFence", out);
    }

    static Reply geofenceDelete(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> plot = st.byId("plots", req.str("plot_id"));
        if (plot == null) return Reply.fail("Plot not found");
        int n = st.delete("geofences", r -> Store.same(r.get("plot_id"), plot.get("id")));
        plot.put("plot_marking", "false");
        plot.put("geo_fencing_status", 0L);
        plot.put("mode", "");
        return n == 0 ? Reply.fail("Plot boundary not marked") : Reply.ok("Plot boundary deleted", st.enrich(plot));
    }

    // ---------------------------------------------------------------- farmers and plots

    /** Plots of a host farmer (of the kind the path names), also under "plot_and_crop". */
    static Reply plotsOfHostFarmer(Request req, Server s) {
        String kind = req.path.contains("srt-") ? "srt" : req.path.contains("cgm-") ? "cgm" : "ffs";
        List<Map<String, Object>> rows = list("plots")
                .by("hostfarmer_id|host_farmer_id=host_farmer_id", "village_id", "season_id").set("kind", kind).sort("id")
                .find(req, s.store());
        List<Map<String, Object>> out = s.store().enrichAll(rows);
        for (Map<String, Object> p : out) p.put("plot_id", p.get("id"));
        return Reply.ok(out.isEmpty() ? "No plots found" : out.size() + " plots", out).with("plot_and_crop", out);
    }

    /** Plots of a host farmer with soil-test / yield progress (is_completed, is_harvesting_done, remaining_attempt). */
    static Reply hostFarmerPlots(Request req, Server s) {
        Store st = s.store();
        List<Map<String, Object>> rows = list("plots").by("host_farmer_id|hostfarmer_id=host_farmer_id", "season_id", "plot_id|id=id")
                .sort("id").find(req, st);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : rows) {
            Map<String, Object> e = st.enrich(p);
            Object id = p.get("id");
            e.put("plot_id", id);
            e.put("is_completed", st.first("soil_tests", r -> Store.same(r.get("plot_id"), id) && ofYear(r, req)) != null ? 1L : 0L);
            int yields = st.select("yields", r -> Store.same(r.get("plot_id"), id) && ofYear(r, req)).size();
            e.put("is_harvesting_done", yields > 0 ? 1L : 0L);
            e.put("remaining_attempt", Math.max(0, YIELD_ATTEMPTS - yields));
            out.add(e);
        }
        return Reply.ok(out.isEmpty() ? "No plots found" : out.size() + " plots", out);
    }

    static Reply plotDetails(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> p = st.byId("plots", req.str("plot_id"));
        if (p == null) return Reply.fail("Plot not found");
        Map<String, Object> e = st.enrich(p);
        e.put("plot_id", p.get("id"));
        Map<String, Object> f = st.byId("farmers", p.get("host_farmer_id"));
        if (f != null) {
            e.put("h_first_name", f.get("first_name"));
            e.put("h_middle_name", f.get("middle_name"));
            e.put("h_last_name", f.get("last_name"));
            e.put("h_mobile", f.get("mobile"));
            e.putIfAbsent("first_name", f.get("first_name"));
            e.putIfAbsent("last_name", f.get("last_name"));
        }
        e.put("sub_div_name", e.getOrDefault("subdivision_name", ""));
        // the sowing screens parse every sowing id (0 = not chosen yet) and read its dates as epoch seconds
        e.putIfAbsent("cropping_system_id", 0L);
        for (String[] m : SOWING) {
            if (m[1].endsWith("_id")) e.putIfAbsent(m[1], 0L);
            else if (m[1].contains("date_of_sowing")) e.computeIfPresent(m[1], (k, v) -> Store.epochSeconds(v));
        }
        return Reply.ok("Plot details", e);
    }

    /** A list reply that the screen reads under its own key, each row also named under nameKey (if given). */
    @SuppressWarnings("unchecked")
    static Server.Handler under(String key, String nameKey, Server.Handler h) {
        return (req, s) -> {
            Reply r = h.handle(req, s);
            if (nameKey != null && r.data instanceof List) {
                for (Object row : (List<?>) r.data) ((Map<String, Object>) row).put(nameKey, Store.displayName((Map<String, Object>) row));
            }
            return r.with(key, r.data);
        };
    }

    /** Sowing lists: each listed plot as the sowing screens read it (plot_id, host farmer names). */
    static Server.Handler sowingRows(Op op) {
        return (req, s) -> {
            Reply r = op.handle(req, s);
            if (!r.status) return r;
            List<Object> out = new ArrayList<>();
            for (Object row : (List<?>) r.data) {
                Request one = new Request(req.method, req.path);
                one.params.put("plot_id", ((Map<?, ?>) row).get("id"));
                out.add(plotDetails(one, s).data);
            }
            r.data = out;
            return r;
        };
    }

    /** A plot's farmers for the visit attendance: {"host": host farmer, "guests": guests, named under "guest_farmer"}. */
    static Reply plotFarmers(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> p = st.byId("plots", req.str("plot_id"));
        if (p == null) return Reply.fail("Plot not found");
        Map<String, Object> host = st.byId("farmers", p.get("host_farmer_id"));
        List<Map<String, Object>> guests = new ArrayList<>();
        for (Map<String, Object> g : st.select("farmers", r -> "guest".equals(str(r.get("type"))) && Store.same(r.get("plot_id"), p.get("id")))) {
            Map<String, Object> e = st.enrich(g);
            e.put("guest_farmer", Store.displayName(g));
            guests.add(e);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("host", host == null ? new LinkedHashMap<>() : st.enrich(host));
        data.put("guests", guests);
        return Reply.ok(guests.size() + " guest farmers", data);
    }

    /** Request names of the sowing screens -> plot columns (names are joined from the master tables). */
    private static final String[][] SOWING = {
            {"ffs_major_date_of_sowing", "ffs_major_crop_date_of_sowing"},
            {"ffs_inter_date_of_sowing", "ffs_inter_crop_date_of_sowing"},
            {"ffs_major_method_of_sowing_id", "ffsPlot_major_method_of_sowing_id"},
            {"ffs_inter_method_of_sowing_id", "ffsPlot_inter_method_of_sowing_id"},
            {"ffs_major_variety_id", "ffsPlot_major_crop_variety_id"},
            {"ffs_inter_variety_id", "ffsPlot_inter_crop_variety_id"},
            {"ffs_irrigation_Method_id", "ffsPlot_irrigation_method_id"},
            {"ffs_major_other_variety", "ffs_major_other_variety"},
            {"ffs_inter_other_variety", "ffs_inter_other_variety"},
            {"control_major_date_of_sowing", "control_major_crop_date_of_sowing"},
            {"control_inter_date_of_sowing", "control_inter_crop_date_of_sowing"},
            {"control_major_method_of_sowing_id", "controlPlot_major_method_of_sowing_id"},
            {"control_inter_method_of_sowing_id", "controlPlot_inter_method_of_sowing_id"},
            {"control_major_variety_id", "controlPlot_major_crop_variety_id"},
            {"control_inter_variety_id", "controlPlot_inter_crop_variety_id"},
            {"control_irrigation_Method_id", "controlPlot_irrigation_method_id"},
            {"control_major_other_variety", "control_major_other_variety"},
            {"control_inter_other_variety", "control_inter_other_variety"},
            {"ffs_crop1_date_of_sowing", "ffs_major_crop_date_of_sowing"},
            {"ffs_crop2_date_of_sowing", "ffs_inter_crop_date_of_sowing"},
            {"control_crop1_date_of_sowing", "control_major_crop_date_of_sowing"},
            {"control_crop2_date_of_sowing", "control_inter_crop_date_of_sowing"},
    };

    static Reply sowingUpdate(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> p = st.byId("plots", req.str("plot_id"));
        if (p == null) return Reply.fail("Plot not found");
        int n = 0;
        for (String[] m : SOWING) {
            if (req.has(m[0])) {
                p.put(m[1], req.params.get(m[0]));
                n++;
            }
        }
        if (n == 0) return Reply.fail("No sowing details received");
        // the names follow the ids: drop stale names so the joins fill them again
        p.keySet().removeIf(k -> k.endsWith("_name") && (k.startsWith("ffsPlot_") || k.startsWith("controlPlot_")));
        p.put("sowing_updated_at", Op.now());
        return Reply.ok("Sowing details updated", st.enrich(p));
    }

    /** Registers a host farmer (mobile must be new) and, when plot details are sent, the FFS plot. */
    static Reply registerHostFarmer(Request req, Server s) {
        Store st = s.store();
        String mob = req.str("mobile", "mobile_number", "farmer_mobile");
        if (req.str("first_name", "farmer_name", "name").isEmpty()) return Reply.fail("Farmer name is required");
        if (!mob.isEmpty() && st.first("farmers", r -> mob.equals(str(r.get("mobile")))) != null)
            return Reply.fail("A farmer with mobile " + mob + " is already registered");
        boolean plotSent = req.has("plot_id") && !"0".equals(req.str("plot_id"));
        Map<String, Object> chosen = plotSent ? st.byId("plots", req.str("plot_id")) : null;
        if (plotSent && chosen == null) return Reply.fail("Plot not found");
        if (chosen != null && !str(chosen.get("host_farmer_id")).isEmpty())
            return Reply.fail("Plot " + chosen.get("plot_code") + " already has a host farmer");
        Map<String, Object> f = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : req.params.entrySet())
            if (!Op.NOT_STORED.contains(e.getKey())) f.put(e.getKey(), e.getValue());
        f.remove("id");
        f.put("type", "host");
        f.put("user_id", req.get("user_id", "facilitator_id", "aa_id", "ca_id"));
        f.put("mobile", mob);
        if (!req.has("village_id") && req.has("vid")) f.put("village_id", req.params.get("vid"));
        f.put("created_at", Op.now());
        st.insert("farmers", f);
        Map<String, Object> data = st.enrich(f);
        data.put("host_farmer_id", f.get("id"));
        if (chosen != null) {
            // the plot chosen from the village's plots: it gets the farmer and the crops sent
            for (String k : new String[]{"crop_id", "inter_crop_id", "cropping_system_id", "area", "survey_number",
                    "soil_type_id", "irrigation_source_id"})
                if (req.has(k)) chosen.put(k, req.params.get(k));
            chosen.put("host_farmer_id", f.get("id"));
            chosen.put("ffs_cropping_system_id", chosen.get("cropping_system_id"));
            chosen.put("ffsPlot_major_crop_id", chosen.get("crop_id"));
            chosen.put("ffsPlot_inter_crop_id", chosen.get("inter_crop_id"));
            data.put("plot_id", chosen.get("id"));
            data.put("plot_code", chosen.get("plot_code"));
            return Reply.ok("Host farmer registered", data);
        }
        if (req.has("crop_id") || req.has("plot_code") || req.has("cropping_system_id")) {
            Map<String, Object> p = new LinkedHashMap<>();
            String kind = req.path.endsWith("srt-farmer") ? "srt" : req.path.endsWith("cgm-farmer") ? "cgm" : "ffs";
            for (String k : new String[]{"user_id", "role_id", "season_id", "year", "village_id", "crop_id", "inter_crop_id",
                    "cropping_system_id", "area", "survey_number", "soil_type_id", "irrigation_source_id", "latitude", "longitude"})
                if (req.has(k)) p.put(k, req.params.get(k));
            p.put("village_id", f.get("village_id"));
            p.put("user_id", f.get("user_id"));
            p.put("host_farmer_id", f.get("id"));
            p.put("kind", kind);
            p.put("ffs_cropping_system_id", p.get("cropping_system_id"));
            p.put("ffsPlot_major_crop_id", p.get("crop_id"));
            p.put("ffsPlot_inter_crop_id", p.get("inter_crop_id"));
            p.put("plot_marking", "false");
            p.put("geo_fencing_status", 0L);
            p.put("created_at", Op.now());
            st.insert("plots", p);
            p.put("plot_code", req.has("plot_code") ? req.params.get("plot_code") : kind.toUpperCase() + "-" + p.get("id"));
            p.put("plot_name", p.get("plot_code"));
            data.put("plot_id", p.get("id"));
            data.put("plot_code", p.get("plot_code"));
        }
        return Reply.ok("Host farmer registered", data);
    }

    /** The rows of a list, each also under "name" (the key the app's list pickers show) from the given column. */
    static Server.Handler withName(Op op, String from) {
        return withName(op, from, "name");
    }

    /** The rows of a list, each also under the key "to" from the column "from". */
    @SuppressWarnings("unchecked")
    static Server.Handler withName(Op op, String from, String to) {
        return (req, s) -> {
            Reply r = op.handle(req, s);
            if (r.data instanceof List)
                for (Object o : (List<?>) r.data) ((Map<String, Object>) o).putIfAbsent(to, ((Map<String, Object>) o).get(from));
            return r;
        };
    }

    /**
     * Host farmers of a user (user_id / facilitator_id / aa_id / ca_id, season_id, village_id), one
     * row per plot of theirs (SRT plots for the srt path), with host_farmer_id, farmer_name, the
     * plot, its place and whether the FFS (ffs_plot) and control (control_plot) crops are entered.
     */
    static Reply hostFarmerList(Request req, Server s) {
        Store st = s.store();
        String user = req.str("user_id", "facilitator_id", "aa_id", "ca_id");
        boolean srt = req.path.contains("srt");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : st.select("farmers", r -> "host".equals(str(r.get("type")))
                && (user.isEmpty() || Store.same(r.get("user_id"), user))
                && (!req.has("season_id") || str(r.get("season_id")).isEmpty() || Store.same(r.get("season_id"), req.str("season_id")))
                && (!req.has("village_id") || Store.same(r.get("village_id"), req.str("village_id"))))) {
            List<Map<String, Object>> plots = st.select("plots", p -> Store.same(p.get("host_farmer_id"), f.get("id"))
                    && srt == "srt".equals(str(p.get("kind"))));
            for (Map<String, Object> p : plots) {
                Map<String, Object> row = new LinkedHashMap<>(f);
                row.remove("id");
                row.put("host_farmer_id", f.get("id"));
                row.put("farmer_name", Store.displayName(f));
                row.put("plot_id", p.get("id"));
                row.put("ffs_plot", str(p.get("ffs_cropping_system_id")).isEmpty() ? 0L : 1L);
                row.put("control_plot", str(p.get("control_cropping_system_id")).isEmpty() ? 0L : 1L);
                out.add(st.enrich(row));
            }
        }
        return out.isEmpty() ? Reply.fail("No host farmers found") : Reply.ok(out.size() + " host farmers", out);
    }

    static Reply registerGuestFarmer(Request req, Server s) {
        Store st = s.store();
        String mob = req.str("mobile", "mobile_number");
        if (req.str("first_name", "name").isEmpty()) return Reply.fail("Farmer name is required");
        if (!mob.isEmpty() && st.first("farmers", r -> mob.equals(str(r.get("mobile")))) != null)
            return Reply.fail("A farmer with mobile " + mob + " is already registered");
        Map<String, Object> plot = st.byId("plots", req.str("plot_id"));
        Reply r = insert("farmers").set("type", "guest").msg("Guest farmer registered").handle(req, s);
        @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) r.data;
        Map<String, Object> row = st.byId("farmers", data.get("id"));
        if (plot != null) {
            row.putIfAbsent("host_farmer_id", plot.get("host_farmer_id"));
            row.putIfAbsent("village_id", plot.get("village_id"));
        }
        if (!row.containsKey("user_id") || str(row.get("user_id")).isEmpty())
            row.put("user_id", req.get("facilitator_id", "aa_id", "ca_id"));
        return Reply.ok(r.response, st.enrich(row));
    }

    static Reply hostFarmerPicture(Request req, Server s) {
        Store st = s.store();
        // the photo screen sends the host farmer's id as "user_id"
        Map<String, Object> f = st.byId("farmers", req.str("host_farmer_id", "farmer_id", "id", "user_id"));
        Reply r = upload("farmer_pictures").handle(req, s);
        if (!r.status) return r;
        if (f != null) f.put("profile_pic", ((Map<?, ?>) r.data).get("file_url"));
        return r;
    }

    // ---------------------------------------------------------------- visits and schedules

    /**
     * Stores a plot visit. The schedule it answers is marked completed. checkflag 202 = stored
     * (or already stored: the app may then clear its copy), 200 = refused, with the reason.
     */
    static Reply visitUpload(Request req, Server s) {
        Store st = s.store();
        String user = req.str("user_id", "facilitator_id");
        String plotId = req.str("plot_id");
        if (user.isEmpty() || plotId.isEmpty()) return Reply.fail("user_id and plot_id are required").flag(200);
        if (st.byId("plots", plotId) == null) return Reply.fail("Plot not found").flag(200);
        String scheduleId = req.str("schedule_id");
        Map<String, Object> sched = st.byId("schedules", scheduleId);
        if (!scheduleId.isEmpty() && sched == null) return Reply.fail("Schedule not found").flag(200);
        Map<String, Object> dup = st.first("visits", r -> !scheduleId.isEmpty() && Store.same(r.get("schedule_id"), scheduleId));
        if (dup != null) return Reply.ok("Visit already submitted", st.enrich(dup)).flag(202);
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : req.params.entrySet())
            if (!Op.NOT_STORED.contains(e.getKey())) row.put(e.getKey(), e.getValue());
        row.remove("id");
        row.put("user_id", req.get("user_id", "facilitator_id"));
        if (sched != null) {
            row.putIfAbsent("visit_number", sched.get("visit_number"));
            row.putIfAbsent("season_id", sched.get("season_id"));
            row.put("kind", sched.get("kind"));
            sched.put("is_completed", 1L);
            sched.put("completed_at", Op.now());
        }
        Map<String, Object> u = st.byId("users", user);
        if (u != null) {
            row.put("fc_first_name", u.get("first_name"));
            row.put("fc_last_name", u.get("last_name"));
        }
        // the history's details, from what the sync service sends (the older upload sends them under these names)
        if (req.has("final_decision")) {
            row.put("decision_taken", req.params.get("final_decision"));
            row.put("created_at_app", req.params.get("final_decision_created_at_app"));
            row.put("guest_farmers", String.valueOf(num(req.params.get("final_decision_male_Number")) + num(req.params.get("final_decision_female_number"))));
            List<String> techs = new ArrayList<>();
            for (Object t : (List<?>) req.params.getOrDefault("technology_images", new ArrayList<>())) techs.add(str(castMap(t).get("technology_name")));
            row.put("tech_demonstrations", String.join(", ", techs));
        }
        row.put("created_at", Op.now());
        st.insert("visits", row);
        return Reply.ok("Visit data saved successfully", st.enrich(row)).flag(202);
    }

    /** Plots of a village for an AA's own schedule (SRT plots on the -srt path): code (plot code and season), host farmer, crop. */
    static Reply aaSchedulePlots(Request req, Server s) {
        Store st = s.store();
        boolean srt = req.path.contains("-srt/");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : st.select("plots", r -> Store.same(r.get("village_id"), req.str("village_id")) && srt == "srt".equals(str(r.get("kind"))))) {
            Map<String, Object> e = st.enrich(p);
            e.put("code", str(e.get("plot_code")) + " " + str(e.get("season_name")));
            e.put("first_name", e.get("fr_first_name"));
            e.put("last_name", e.get("fr_last_name"));
            e.put("mobile", e.get("host_farmer_mobile"));
            out.add(e);
        }
        return out.isEmpty() ? Reply.fail("No plots found") : Reply.ok(out.size() + " records found", out);
    }

    /** An Agriculture Assistant's own schedule (and, for SRT, its visit with photos) for a plot. */
    @SuppressWarnings("unchecked")
    static Reply addSelfSchedule(Request req, Server s) {
        Store st = s.store();
        // The AA screens send the schedule (sdate in epoch seconds, village, plot, visitno) as the one entry of "visits".
        if (req.params.get("visits") instanceof List && !((List<?>) req.params.get("visits")).isEmpty())
            for (Map.Entry<String, Object> e : ((Map<String, Object>) ((List<?>) req.params.get("visits")).get(0)).entrySet())
                req.params.putIfAbsent(e.getKey(), e.getValue());
        String aa = req.str("aa_id", "user_id", "created_by");
        Map<String, Object> plot = st.byId("plots", req.str("plot", "plot_id"));
        if (plot == null) return Reply.fail("Plot not found");
        String date = req.str("sdate", "plan_date");
        if (date.isEmpty()) return Reply.fail("Schedule date is required");
        if (date.matches("\\d{9,}")) date = java.time.Instant.ofEpochSecond(Long.parseLong(date) / (date.length() > 11 ? 1000 : 1))
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
        boolean srt = req.path.endsWith("-srt");
        String visitNo = req.str("visitno", "visit_number");
        if (visitNo.isEmpty()) {
            int done = st.select("schedules", r -> Store.same(r.get("plot_id"), plot.get("id"))).size();
            visitNo = String.valueOf(done + 1);
        }
        final String vn = visitNo;
        if (st.first("schedules", r -> Store.same(r.get("plot_id"), plot.get("id")) && Store.same(r.get("visit_number"), vn)
                && Store.same(r.get("user_id"), aa)) != null)
            return Reply.fail("Visit " + vn + " of this plot is already scheduled");
        Map<String, Object> sc = new LinkedHashMap<>();
        sc.put("user_id", Long.parseLong(aa));
        sc.put("plot_id", plot.get("id"));
        sc.put("season_id", req.has("season_id") ? req.params.get("season_id") : plot.get("season_id"));
        sc.put("visit_number", Long.parseLong(vn));
        sc.put("plan_date", date);
        sc.put("is_completed", srt ? 1L : 0L);
        sc.put("kind", srt ? "srt" : "ffs");
        sc.put("is_normal", req.params.get("is_normal"));
        sc.put("created_at", Op.now());
        st.insert("schedules", sc);
        if (srt) {
            Map<String, Object> v = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : req.params.entrySet())
                if (!Op.NOT_STORED.contains(e.getKey())) v.put(e.getKey(), e.getValue());
            v.put("user_id", sc.get("user_id"));
            v.put("plot_id", plot.get("id"));
            v.put("schedule_id", sc.get("id"));
            v.put("visit_number", sc.get("visit_number"));
            v.put("kind", "srt");
            v.put("created_at", Op.now());
            st.insert("visits", v);
        }
        return Reply.ok(srt ? "Visit saved" : "Schedule added", st.enrich(sc));
    }

    /** A schedule's status code as the schedule screens read it (AppSession): 1 completed, 3 missed, 4 today, 5 upcoming. */
    static int scheduleStatus(Map<String, Object> r) {
        String d = str(r.get("plan_date"));
        String today = java.time.LocalDate.now().toString();
        return "1".equals(str(r.get("is_completed"))) ? 1 : d.equals(today) ? 4 : d.compareTo(today) > 0 ? 5 : 3;
    }

    /**
     * Counts of an observer's schedules: today, upcoming, missed, completed, rescheduled, also told
     * in the message. With a schedule_id (an officer's view of one schedule) they are the counts of
     * that schedule's observer in its season.
     */
    static Reply scheduleProgress(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> sc = st.byId("schedules", req.str("schedule_id"));
        String uid = sc == null ? req.str("user_id") : str(sc.get("user_id"));
        String season = sc == null ? req.str("season_id") : str(sc.get("season_id"));
        long todayN = 0, upcoming = 0, missed = 0, completed = 0, resch = 0;
        for (Map<String, Object> r : st.table("schedules")) {
            if (!Store.same(r.get("user_id"), uid)) continue;
            if (!season.isEmpty() && !Store.same(r.get("season_id"), season)) continue;
            int status = scheduleStatus(r);
            if (status == 1) completed++;
            else if (status == 4) todayN++;
            else if (status == 5) upcoming++;
            else missed++;
            if (r.containsKey("rescheduled_from")) resch++;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", uid);
        data.put("today", todayN);
        data.put("upcoming", upcoming);
        data.put("missed", missed);
        data.put("completed", completed);
        data.put("reschedule", resch);
        data.put("total", todayN + upcoming + missed + completed);
        return Reply.ok("Today " + todayN + ", Upcoming " + upcoming + ", Missed " + missed + ", Completed " + completed
                + ", Rescheduled " + resch, data);
    }

    /** The weekday of a schedule's date ("Monday"), or "" when it has none. */
    static String weekday(Object date) {
        java.time.LocalDate d = Store.day(date);
        return d == null ? "" : d.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH);
    }

    /** Schedules of the officer's observers of one role (the KVK's schedule view), by date, each with its status code. */
    static Reply observerSchedules(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> officer = st.byId("users", req.str("user_id"));
        if (officer == null) return Reply.fail("User not found");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : observersOf(st, officer, req.str("role_id"))) {
            for (Map<String, Object> r : st.select("schedules", x -> Store.same(x.get("user_id"), u.get("id")))) {
                Map<String, Object> e = st.enrich(r);
                e.put("sdate", r.get("plan_date"));
                e.put("sday", weekday(r.get("plan_date")));
                e.put("status", scheduleStatus(r));
                out.add(e);
            }
        }
        out.sort(java.util.Comparator.comparing(r -> str(r.get("plan_date"))));
        return Reply.ok(out.isEmpty() ? "No schedules found" : out.size() + " schedules", out);
    }

    // ---------------------------------------------------------------- yield, technologies, crops

    static final int YIELD_ATTEMPTS = 3;

    /**
     * Stores a yield record; a plot takes at most YIELD_ATTEMPTS, "remaining" tells how many are left.
     * The check the form makes first (is-yield) only answers whether the record would be taken.
     */
    static Reply addYield(Request req, Server s) {
        Store st = s.store();
        String plotId = req.str("plot_id");
        if (plotId.isEmpty()) {
            Map<String, Object> prev = st.byId("yields", req.str("id"));
            if (prev != null) plotId = str(prev.get("plot_id"));
        }
        final String pid = plotId;
        if (st.byId("plots", pid) == null) return Reply.fail("Plot not found");
        int used = st.select("yields", r -> Store.same(r.get("plot_id"), pid) && ofYear(r, req)).size();
        if (used >= YIELD_ATTEMPTS) return Reply.fail("No attempts remaining for this plot").with("remaining", 0);
        if (req.str("quantity").isEmpty() && req.str("control_plot_quantity").isEmpty())
            return Reply.fail("Please enter the yield quantity");
        if (req.path.endsWith("is-yield")) return Reply.ok("Yield can be recorded", st.enrich(st.byId("plots", pid))).with("remaining", YIELD_ATTEMPTS - used);
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : req.params.entrySet())
            if (!Op.NOT_STORED.contains(e.getKey())) row.put(e.getKey(), e.getValue());
        row.remove("id");
        row.put("plot_id", st.byId("plots", pid).get("id"));
        row.put("created_at", Op.now());
        st.insert("yields", row);
        return Reply.ok("Yield saved", st.enrich(row)).with("remaining", YIELD_ATTEMPTS - used - 1);
    }

    /** A plot's yield records split into "major" (crop_type 1) and "inter" (crop_type 2), with attempts left. */
    static Reply yieldReport(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> p = st.byId("plots", req.str("plot_id"));
        if (p == null) return Reply.fail("Plot not found");
        List<Map<String, Object>> major = new ArrayList<>(), inter = new ArrayList<>();
        long lastType = 1;
        for (Map<String, Object> y : st.table("yields")) {
            if (!Store.same(y.get("plot_id"), p.get("id")) || !ofYear(y, req)) continue;
            long t = num(y.getOrDefault("crop_type", 1L));
            lastType = t == 0 ? 1 : t;
            (lastType == 2 ? inter : major).add(st.enrich(y));
        }
        Map<String, Object> d = st.enrich(p);
        d.put("plot_id", p.get("id"));
        d.put("crop_type", lastType);
        d.put("major", major);
        d.put("inter", inter);
        d.put("remaining", Math.max(0, YIELD_ATTEMPTS - major.size() - inter.size()));
        if (major.isEmpty() && inter.isEmpty()) return Reply.fail("Yield not entered yet").with("remaining", YIELD_ATTEMPTS);
        return Reply.ok("Yield report", d).with("remaining", d.get("remaining"));
    }

    static Reply cropDetailsAndYield(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> p = st.byId("plots", req.str("plot_id"));
        if (p == null) return Reply.fail("Plot not found");
        Map<String, Object> e = st.enrich(p);
        e.put("plot_id", p.get("id"));
        e.put("yields", st.enrichAll(st.select("yields", r -> Store.same(r.get("plot_id"), p.get("id")) && ofYear(r, req))));
        e.put("plot", p.get("plot_code"));
        e.put("major_crop_name_ffs", str(e.get("ffsPlot_major_crop_name")));
        e.put("inter_crop_name_ffs", str(e.get("ffsPlot_inter_crop_name")));
        e.put("major_crop_name_control", str(e.get("controlPlot_major_crop_name")));
        e.put("inter_crop_name_control", str(e.get("controlPlot_inter_crop_name")));
        // harvested quantities: crop_type 1 is the major crop, 2 the inter crop
        for (String[] q : new String[][]{{"major_crop_quantity_ffs", "1", "quantity"}, {"inter_crop_quantity_ffs", "2", "quantity"},
                {"major_crop_quantity_control", "1", "control_plot_quantity"}, {"inter_crop_quantity_control", "2", "control_plot_quantity"}}) {
            double sum = 0;
            for (Map<String, Object> y : st.select("yields", r -> Store.same(r.get("plot_id"), p.get("id")) && ofYear(r, req)))
                if (str(y.getOrDefault("crop_type", 1L)).equals(q[1])) sum += Double.parseDouble("0" + str(y.get(q[2])));
            e.put(q[0], str(sum));
        }
        return Reply.ok("Crop details", e);
    }

    /** Host farmers of the user, one row per FFS plot, with the cost-of-cultivation status of its FFS and control plot. */
    static Reply hostFarmersWithPlots(Request req, Server s) {
        Store st = s.store();
        List<Map<String, Object>> farmers = list("farmers").by("user_id|facilitator_id|aa_id|ca_id=user_id", "season_id", "village_id")
                .set("type", "host").sort("id").find(req, st);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : farmers) {
            for (Map<String, Object> p : st.select("plots", r -> Store.same(r.get("host_farmer_id"), f.get("id")) && "ffs".equals(str(r.get("kind"))))) {
                Map<String, Object> e = st.enrich(f);
                e.put("host_farmer_id", f.get("id"));
                e.put("farmer_name", Store.displayName(f));
                e.put("plot_id", p.get("id"));
                e.put("plot", p.get("plot_code"));
                e.put("crop_id", p.get("crop_id"));
                for (String[] t : new String[][]{{"ffs_plot", "FFS_PLOT"}, {"control_plot", "CONTROL_PLOT"}})
                    e.put(t[0], st.first("costs", r -> Store.same(r.get("plot_id"), p.get("id")) && t[1].equals(str(r.get("plot_type"))) && ofYear(r, req)) != null ? 1L : 0L);
                out.add(e);
            }
        }
        return Reply.ok(out.isEmpty() ? "No host farmers found" : out.size() + " host farmers", out);
    }

    /** Saves a plot's cost of cultivation; a saved record may be corrected once (update_flag 0 -> 1). */
    static Reply saveCost(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> prev = st.first("costs", r -> Store.same(r.get("plot_id"), req.str("plot_id"))
                && Store.same(r.get("plot_type"), req.str("plot_type")) && ofYear(r, req));
        if (prev != null && num(prev.getOrDefault("update_flag", 0L)) != 0) return Reply.fail("Cost of cultivation already updated");
        Reply r = upsert("costs").key("plot_id", "plot_type", "year").msg("Cost of cultivation saved").handle(req, s);
        Map<String, Object> row = st.first("costs", x -> Store.same(x.get("plot_id"), req.str("plot_id"))
                && Store.same(x.get("plot_type"), req.str("plot_type")) && ofYear(x, req));
        if (row != null) row.put("update_flag", prev == null ? 0L : 1L);
        return r;
    }

    /** Stores one input used on a plot and answers with all the plot's inputs (category names joined in). */
    static Reply addInputsUsed(Request req, Server s) {
        Store st = s.store();
        if (st.byId("plots", req.str("plot_id")) == null) return Reply.fail("Plot not found");
        Reply r = insert("inputs_used").msg("Inputs saved").handle(req, s);
        return r.status ? Reply.ok(r.response, inputsUsedOfPlot(req, s).data) : r;
    }

    /** A plot's inputs used, each with the name of its category, as the list reads them. */
    static Reply inputsUsedOfPlot(Request req, Server s) {
        Store st = s.store();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> i : st.select("inputs_used", x -> Store.same(x.get("plot_id"), req.str("plot_id")))) {
            Map<String, Object> e = st.enrich(i);
            Map<String, Object> c = st.byId("input_categories", i.get("category_id"));
            if (c != null) e.put("category_name", c.get("name"));
            out.add(e);
        }
        return Reply.ok(out.isEmpty() ? "No records found" : out.size() + " records found", out);
    }

    /** Plots of a village of the user, for the inputs used, with is_input_used. */
    static Reply inputPlotsOfVillage(Request req, Server s) {
        Store st = s.store();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : list("plots").by("user_id|aa_id=user_id", "village_id|vid|village=village_id", "season_id")
                .set("kind", "ffs").sort("id").find(req, st)) {
            Map<String, Object> e = st.enrich(p);
            e.put("plot_id", p.get("id"));
            e.put("host_farmer_name", str(e.get("farmer_name")));
            e.put("is_input_used", st.first("inputs_used", r -> Store.same(r.get("plot_id"), p.get("id"))) != null ? 1L : 0L);
            out.add(e);
        }
        return Reply.ok(out.isEmpty() ? "No plots found" : out.size() + " plots", out);
    }

    static Reply techDemosOfPlot(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> p = st.byId("plots", req.str("plot_id"));
        if (p == null) return Reply.fail("Plot not found");
        List<Map<String, Object>> out = st.enrichAll(st.select("tech_demos",
                r -> Store.same(r.get("crop_id"), p.get("crop_id")) || Store.same(r.get("crop_id"), p.get("inter_crop_id"))));
        return Reply.ok(out.size() + " technologies", out);
    }

    /** Crops grown on a plot (main and inter crop), or on a farmer's plots. */
    static Reply cropsOfPlot(Request req, Server s) {
        Store st = s.store();
        String plotId = req.str("plot_id");
        String farmer = req.str("farmer_id", "host_farmer_id");
        List<Map<String, Object>> plots = st.select("plots", r -> plotId.isEmpty() ? Store.same(r.get("host_farmer_id"), farmer)
                : Store.same(r.get("id"), plotId));
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> p : plots) {
            for (String k : new String[]{"crop_id", "inter_crop_id"}) {
                Map<String, Object> c = st.byId("crops", p.get(k));
                if (c != null && !seen.contains(str(c.get("id")))) {
                    seen.add(str(c.get("id")));
                    Map<String, Object> e = new LinkedHashMap<>(c);
                    e.put("crop_id", c.get("id"));
                    e.put("crop_name", c.get("name"));
                    e.put("plot_id", p.get("id"));
                    out.add(e);
                }
            }
        }
        return Reply.ok(out.size() + " crops", out);
    }

    static Reply farmersOfCensusCode(Request req, Server s) {
        Store st = s.store();
        String code = req.str("census_code", "village_code");
        String vid = req.str("village_id", "vid");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : st.table("farmers")) {
            Map<String, Object> e = st.enrich(f);
            if ((code.isEmpty() || Store.same(e.get("census_code"), code)) && (vid.isEmpty() || Store.same(e.get("village_id"), vid)))
                out.add(e);
        }
        return Reply.ok(out.size() + " farmers", out);
    }

    // ---------------------------------------------------------------- CA reports

    static Reply shgReport(Request req, Server s) {
        Store st = s.store();
        String[] place = placeOf(req);
        String d = place[0], sd = place[1];
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : st.table("shgs")) {
            Map<String, Object> e = st.enrich(g);
            if ((d.isEmpty() || Store.same(e.get("district_id"), d)) && (sd.isEmpty() || Store.same(e.get("subdivision_id"), sd)))
                out.add(e);
        }
        return Reply.ok(out.size() + " self help groups", out);
    }

    /**
     * The place of a report by place, as {district id, sub-division id}: the report screens send the
     * id of the place tapped in CADistrictActivity as district_id and/or subdivision_id, and that list
     * holds sub-divisions for PD ATMA, DSAO, SDAO and KVK and districts for the other roles.
     */
    static String[] placeOf(Request req) {
        String id = req.str("subdivision_id", "district_id");
        boolean sub = List.of(4L, 5L, 6L, 7L).contains(num(req.str("role_id")));
        return new String[]{sub ? "" : id, sub ? id : ""};
    }

    /** Districts or sub-divisions to report on: each also under "village_name" (the report's title) and with its beneficiaries (application_number). */
    static Server.Handler places(Op op, String col) {
        Server.Handler named = withName(op, "name", "village_name");
        return (req, s) -> {
            Reply r = named.handle(req, s);
            for (Object o : (List<?>) r.data) {
                Map<String, Object> p = castMap(o);
                p.put("application_number", (long) s.store().select("beneficiaries", b -> Store.same(s.store().enrich(b).get(col), p.get("id"))).size());
            }
            return r;
        };
    }

    /** Beneficiary counts (count, application_number) per district, or per sub-division of the place reported on (placeOf). */
    static Reply benefitsByPlace(Request req, Server s) {
        Store st = s.store();
        String[] place = placeOf(req);
        String d = place[0], sd = place[1];
        boolean bySub = !d.isEmpty() || !sd.isEmpty();
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> b : st.table("beneficiaries")) {
            Map<String, Object> e = st.enrich(b);
            if (!d.isEmpty() && !Store.same(e.get("district_id"), d)) continue;
            if (!sd.isEmpty() && !Store.same(e.get("subdivision_id"), sd)) continue;
            String key = str(e.get(bySub ? "subdivision_id" : "district_id"));
            Map<String, Object> g = groups.computeIfAbsent(key, k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", e.get(bySub ? "subdivision_id" : "district_id"));
                m.put("name", e.get(bySub ? "subdivision_name" : "district_name"));
                m.put("district_id", e.get("district_id"));
                m.put("district_name", e.get("district_name"));
                if (bySub) {
                    m.put("subdivision_id", e.get("subdivision_id"));
                    m.put("subdivision_name", e.get("subdivision_name"));
                }
                m.put("count", 0L);
                m.put("subsidy_amount", 0.0);
                return m;
            });
            g.put("count", num(g.get("count")) + 1);
            g.put("application_number", g.get("count"));
            g.put("subsidy_amount", dbl(g.get("subsidy_amount")) + dbl(b.get("subsidy_amount")));
        }
        List<Map<String, Object>> out = new ArrayList<>(groups.values());
        return Reply.ok(out.size() + " records found", out);
    }

    static Reply benefitsByActivity(Request req, Server s) {
        Store st = s.store();
        String d = req.str("district_id"), sd = req.str("subdivision_id"), v = req.str("village_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : st.table("ca_activities")) {
            long n = 0;
            for (Map<String, Object> b : st.table("beneficiaries")) {
                if (!Store.same(b.get("activity_id"), a.get("id"))) continue;
                Map<String, Object> e = st.enrich(b);
                if (!d.isEmpty() && !Store.same(e.get("district_id"), d)) continue;
                if (!sd.isEmpty() && !Store.same(e.get("subdivision_id"), sd)) continue;
                if (!v.isEmpty() && !Store.same(e.get("village_id"), v)) continue;
                n++;
            }
            for (Map<String, Object> c : st.table("ca_activity_counts"))
                if (Store.same(c.get("activity_id"), a.get("id")) && (v.isEmpty() || Store.same(c.get("village_id"), v)))
                    n += num(c.get("numbers"));
            Map<String, Object> m = new LinkedHashMap<>(a);
            m.put("count", n);
            m.put("application_number", n);
            out.add(m);
        }
        return Reply.ok(out.size() + " activities", out);
    }

    /**
     * Visits for review: each with its id as "visit_id", its date as epoch seconds, the observer's,
     * the host farmer's and the sub-division's names under the keys the review lists read.
     */
    static Server.Handler forReview(Op op) {
        return (req, s) -> {
            Reply r = op.handle(req, s);
            if (r.data instanceof List) {
                for (Object o : (List<?>) r.data) {
                    @SuppressWarnings("unchecked") Map<String, Object> v = (Map<String, Object>) o;
                    v.put("visit_id", v.get("id"));
                    Map<String, Object> u = s.store().byId("users", v.get("user_id"));
                    v.put("first_name", u == null ? "" : u.get("first_name"));
                    v.put("last_name", u == null ? "" : u.get("last_name"));
                    v.put("h_first_name", v.get("fr_first_name"));
                    v.put("h_last_name", v.get("fr_last_name"));
                    v.put("sub_div_name", v.get("subdivision_name"));
                    String d = str(v.get("created_at"));
                    if (d.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                        v.put("created_at", java.time.LocalDate.parse(d.substring(0, 10)).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
                    }
                }
            }
            return r;
        };
    }

    /** A season's salary months of the working year sent ("year", its first calendar year): January to May fall in the next year. */
    static Reply salaryMonths(Request req, Server s) {
        List<Map<String, Object>> rows = list("salary_months").by("season_id").sort("id").find(req, s.store());
        long year = num(req.str("year"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> m = new LinkedHashMap<>(r);
            java.time.Month month = java.time.Month.valueOf(str(r.get("name")).toUpperCase(java.util.Locale.ROOT));
            m.put("month", r.get("name"));
            m.put("month_id", r.get("id"));
            m.put("year", month.getValue() <= 5 ? year + 1 : year);
            out.add(m);
        }
        return Reply.ok(out.isEmpty() ? "No months found" : out.size() + " months", out);
    }

    /**
     * Beneficiaries (of a village) under the names the report reads, by the officer's role: PMU all,
     * PD ATMA, DSAO and KVK those of their district, the other roles (AO/SDAO, SDAO) their own registrations.
     */
    static Reply beneficiaryReport(Request req, Server s) {
        Store st = s.store();
        long role = num(req.str("role_id"));
        boolean district = role == 4 || role == 5 || role == 7;
        Op op = role == 3 || district ? list("beneficiaries").by("village_id") : list("beneficiaries").by("village_id", "created_by");
        List<Map<String, Object>> out = st.enrichAll(op.sort("id").find(req, st));
        Map<String, Object> officer = st.byId("users", req.str("user_id"));
        if (district) out.removeIf(b -> officer == null || !Store.same(b.get("district_id"), officer.get("district_id")));
        for (Map<String, Object> b : out) {
            b.put("beneficiary_name", b.get("name"));
            String g = str(b.get("gender"));
            b.put("gender_name", g.equals("M") || g.equals("1") ? "Male" : g.equals("F") || g.equals("2") ? "Female" : g);
        }
        return Reply.ok(out.isEmpty() ? "No beneficiaries found" : out.size() + " beneficiaries", out);
    }

    /** The user's saved numbers of one activity in a village, or null. */
    static Map<String, Object> savedCount(Store st, String user, String village, Object activity) {
        return st.first("ca_activity_counts", r -> Store.same(r.get("user_id"), user)
                && Store.same(r.get("village_id"), village) && Store.same(r.get("activity_id"), activity));
    }

    /** A category's individual-benefit activities, each with the numbers the user saved for the village ("application_number"). */
    static Reply villageActivities(Request req, Server s) {
        Reply r = list("ca_activities").by("act_cat_id|category_id=category_id").sort("id").handle(req, s);
        for (Object o : (List<?>) r.data) {
            @SuppressWarnings("unchecked") Map<String, Object> a = (Map<String, Object>) o;
            Map<String, Object> saved = savedCount(s.store(), req.str("user_id"), req.str("village_id"), a.get("id"));
            if (saved != null) a.put("application_number", saved.get("numbers"));
        }
        return r;
    }

    /** A document that the app downloads itself (the SHG guide): a file of docs/ beside the seed. */
    static Reply document(Request req, Server s) throws java.io.IOException {
        java.nio.file.Path f = Server.seedPath().resolveSibling("docs").resolve(req.str("file"));
        return Reply.file(java.nio.file.Files.isRegularFile(f) ? java.nio.file.Files.readAllBytes(f) : null);
    }

    /** A CA's numbers of applications per individual-benefit activity of a village, one row each. */
    static Reply individualActivities(Request req, Server s) {
        Store st = s.store();
        Object acts = req.get("activities");
        String user = req.str("user_id"), village = req.str("village_id");
        if (village.isEmpty()) return Reply.fail("Village not found");
        if (!(acts instanceof List) || ((List<?>) acts).isEmpty()) return Reply.fail("Please enter the activity numbers");
        for (Object o : (List<?>) acts) {
            Map<?, ?> a = (Map<?, ?>) o;
            Map<String, Object> row = savedCount(st, user, village, a.get("activity_id"));
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("user_id", req.get("user_id"));
                row.put("village_id", req.get("village_id"));
                row.put("activity_id", a.get("activity_id"));
                row.put("created_at", Op.now());
                st.insert("ca_activity_counts", row);
            }
            row.put("numbers", num(a.get("numbers")));
            row.put("updated_at", Op.now());
        }
        return Reply.ok("Activity counts saved", null);
    }

    // ---------------------------------------------------------------- coordinators, officers

    /**
     * Observers under a user: a coordinator's own observers; for other officers the observers in
     * their talukas (SDAO / AO: sub-division, DSAO / PD ATMA: district, PMU: all). observer_role_id
     * (or role_id when the caller is not the officer) narrows the role.
     */
    static List<Map<String, Object>> observersOf(Store st, Map<String, Object> officer, String role) {
        List<Map<String, Object>> out = new ArrayList<>();
        long r = num(officer.get("role_id"));
        for (Map<String, Object> u : st.table("users")) {
            long ur = num(u.get("role_id"));
            if (ur != 8 && ur != 9 && ur != 10) continue;
            if (!role.isEmpty() && !Store.same(u.get("role_id"), role)) continue;
            boolean mine;
            if (r == 30) mine = Store.same(u.get("coord_id"), officer.get("id"));
            else if (r == 3) mine = true;
            else if (r == 4 || r == 5) mine = Store.same(u.get("district_id"), officer.get("district_id"));
            else if (r == 6 || r == 22) mine = Store.same(u.get("subdivision_id"), officer.get("subdivision_id"));
            else mine = Op.matches(officer.get("taluka_ids"), u.get("taluka_id"));
            if (mine) out.add(u);
        }
        return out;
    }

    static Reply observers(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> officer = st.byId("users", req.str("user_id", "coordinator_id"));
        if (officer == null) return Reply.fail("User not found");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : observersOf(st, officer, req.str("observer_role_id"))) {
            Map<String, Object> p = profile(st, u);
            p.put("observer_id", u.get("id"));
            p.put("observer_role_id", u.get("role_id"));
            p.put("fullname", p.get("name"));
            out.add(p);
        }
        return Reply.ok(out.isEmpty() ? "No observers found" : out.size() + " observers", out);
    }

    static Reply villagesOfObservers(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> officer = st.byId("users", req.str("user_id"));
        if (officer == null) return Reply.fail("User not found");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : observersOf(st, officer, req.str("observer_role_id"))) {
            Object ids = u.get("village_ids");
            if (!(ids instanceof List)) continue;
            for (Object vid : (List<?>) ids) {
                Map<String, Object> v = st.byId("villages", vid);
                if (v == null) continue;
                Map<String, Object> e = st.enrich(v);
                e.put("village_id", v.get("id"));
                e.put("village_name", v.get("name"));
                e.put("observer_id", u.get("id"));
                e.put("observer_role_id", u.get("role_id"));
                out.add(e);
            }
        }
        return byObserverRole(Reply.ok(out.size() + " villages", out), "_vill", "observer_role_id");
    }

    static Reply plotsOfObservers(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> officer = st.byId("users", req.str("user_id"));
        if (officer == null) return Reply.fail("User not found");
        String season = req.str("season_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : observersOf(st, officer, req.str("observer_role_id"))) {
            for (Map<String, Object> p : st.table("plots")) {
                if (!Store.same(p.get("user_id"), u.get("id"))) continue;
                if (!season.isEmpty() && !Store.same(p.get("season_id"), season)) continue;
                if (st.byId("farmers", p.get("host_farmer_id")) == null) continue;
                Map<String, Object> e = coordPlot(st, p);
                e.put("plot_id", p.get("id"));
                e.put("observer_id", u.get("id"));
                e.put("observer_role_id", u.get("role_id"));
                out.add(e);
            }
        }
        return byObserverRole(Reply.ok(out.size() + " plots", out), "_plots", "observer_role_id");
    }

    /** A plot as the coordinator's screens read it: its code as name, its village and host farmer. */
    static Map<String, Object> coordPlot(Store st, Map<String, Object> p) {
        Map<String, Object> e = st.enrich(p);
        Map<String, Object> f = st.byId("farmers", p.get("host_farmer_id"));
        e.put("name", p.get("plot_code"));
        e.put("vill_id", p.get("village_id"));
        e.put("vill_name", e.get("village_name"));
        e.put("host_farmer", f == null ? "" : Store.displayName(f));
        e.put("host_far_mob", f == null ? "" : str(f.get("mobile")));
        e.putIfAbsent("ffs_cropping_system_id", 0);
        e.putIfAbsent("control_cropping_system_id", 0);
        for (String k : new String[]{"ffsPlot_major_crop", "ffsPlot_inter_crop", "controlPlot_major_crop", "controlPlot_inter_crop"}) {
            e.putIfAbsent(k + "_id", 0);
            e.putIfAbsent(k + "_name", "");
        }
        return e;
    }

    /** The coordinator's offline lists: rows split by observer role (fac / aa / ca) with their counts. */
    @SuppressWarnings("unchecked")
    static Reply byObserverRole(Reply all, String affix, String roleKey) {
        if (!all.status) return all;
        Map<String, Object> data = new LinkedHashMap<>();
        String[][] roles = {{"10", "fac"}, {"9", "aa"}, {"8", "ca"}};
        for (String[] r : roles) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : (List<Map<String, Object>>) all.data) {
                if (Store.same(row.get(roleKey), r[0])) rows.add(row);
            }
            data.put(affix.startsWith("_") ? r[1] + affix : affix + r[1], rows);
            all.with(r[1] + "_cnt", rows.size());
        }
        all.data = data;
        return all;
    }

    /**
     * Plots of a village for the coordinator's attendance: the request names the observer role but
     * no observer, so the plots are those of the signed-in coordinator's observers of that role.
     */
    static Reply plotsOfVillage(Request req, Server s) {
        Store st = s.store();
        String season = req.str("season_id");
        Map<String, Object> coord = st.byId("users", s.tokens.get(req.headers.get("token")));
        List<Map<String, Object>> observers = coord == null ? null : observersOf(st, coord, req.str("observer_role_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : st.table("plots")) {
            if (!Store.same(p.get("village_id"), req.str("village_id"))) continue;
            if (observers != null && observers.stream().noneMatch(u -> Store.same(u.get("id"), p.get("user_id")))) continue;
            if (!req.str("observer_role_id").isEmpty() && !Store.same(p.get("role_id"), req.str("observer_role_id"))) continue;
            if (!season.isEmpty() && !Store.same(p.get("season_id"), season)) continue;
            out.add(coordPlot(st, p));
        }
        return out.isEmpty() ? Reply.fail("No plots found") : Reply.ok(out.size() + " plots", out);
    }

    static Reply plotFarmer(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> p = st.byId("plots", req.str("plot_id"));
        if (p == null) return Reply.fail("Plot not found");
        Map<String, Object> f = st.byId("farmers", p.get("host_farmer_id"));
        if (f == null) return Reply.fail("Host farmer not found");
        Map<String, Object> e = st.enrich(f);
        e.put("farmer_id", f.get("id"));
        e.put("plot_id", p.get("id"));
        e.put("plot_code", p.get("plot_code"));
        return Reply.ok("Host farmer of the plot", new ArrayList<>(List.of(e)));
    }

    /** Coordinator (coord), CAO (cao) or SDAO (sdao) action on a visit: approve / reject with a remark. */
    static Server.Handler reviewVisit(String who) {
        return (req, s) -> {
            Store st = s.store();
            Map<String, Object> v = st.byId("visits", req.str("visit_id", "id"));
            if (v == null) return Reply.fail("Visit not found");
            String action = req.str("action", "status", "is_approved", "approve_status", who + "_action");
            String remark = req.str("remark", "remarks", who + "_remark");
            if (req.path.endsWith("visit_remarks")) action = str(v.get(who + "_action"));
            if (req.path.contains("reject")  && !req.path.contains("approve")) action = action.isEmpty() ? "rejected" : action;
            if (action.isEmpty() && remark.isEmpty()) return Reply.fail("Please choose approve or reject");
            if ("sdao".equals(who) && str(v.get("coord_action")).isEmpty())
                return Reply.fail("The coordinator has not reviewed this visit yet");
            if (!action.isEmpty()) v.put(who + "_action", action);
            if (!remark.isEmpty()) v.put(who + "_remark", remark);
            v.put(who + "_action_date", Op.now());
            v.put(who + "_by", req.params.get("user_id"));
            return Reply.ok("Visit review saved", st.enrich(v));
        };
    }

    static Reply coordinatorsOfSubdivision(Request req, Server s) {
        Store st = s.store();
        String sd = req.str("sub_division_id", "subdivision_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : st.table("users")) {
            if (num(u.get("role_id")) != 30) continue;
            if (!sd.isEmpty() && !Store.same(u.get("subdivision_id"), sd)) continue;
            Map<String, Object> p = profile(st, u);
            p.put("coordinator_id", u.get("id"));
            p.put("fullname", p.get("name"));
            p.put("joining_date", u.get("joining_date"));
            p.put("observers", observersOf(st, u, "").size());
            out.add(p);
        }
        return Reply.ok(out.isEmpty() ? "No coordinators found" : out.size() + " coordinators", out);
    }

    /** Plots of a coordinator's observers per season, and the month's amount at the seeded rate per plot. */
    static Reply coordinatorPlotCount(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> c = st.byId("users", req.str("coordinator_id"));
        if (c == null) return Reply.fail("Coordinator not found");
        List<Map<String, Object>> obs = observersOf(st, c, "");
        long[] bySeason = new long[4];
        for (Map<String, Object> p : st.table("plots")) {
            for (Map<String, Object> u : obs) {
                if (Store.same(p.get("user_id"), u.get("id"))) {
                    int si = (int) num(p.get("season_id"));
                    if (si >= 1 && si <= 3) bySeason[si]++;
                }
            }
        }
        double rate = 0;
        Map<String, Object> rr = st.first("salary_rates", r -> true);
        if (rr != null) rate = dbl(rr.get("amount_per_plot"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("coordinator_id", c.get("id"));
        d.put("total_plot_kharif", bySeason[1]);
        d.put("total_plot_rabi", bySeason[2]);
        d.put("total_plot_annual", bySeason[3]);
        d.put("total_plot", bySeason[1] + bySeason[2] + bySeason[3]);
        d.put("month_amt_kharif", bySeason[1] * rate);
        d.put("month_amt_rabi", bySeason[2] * rate);
        d.put("month_amt_annual", bySeason[3] * rate);
        d.put("month_amt", (bySeason[1] + bySeason[2] + bySeason[3]) * rate);
        d.put("plot_count_kharif", bySeason[1]);
        d.put("plot_count_rabi", bySeason[2]);
        d.put("plot_count_annual", bySeason[3]);
        d.put("plot_count", bySeason[1] + bySeason[2] + bySeason[3]);
        return Reply.ok("Plot count", d);
    }

    /**
     * Payments of the facilitators in the officer's area (as observersOf reads it) for the season
     * and the working year sent (a payment dated January to April belongs to the year before).
     */
    static Reply facilitatorPayments(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> officer = st.byId("users", req.str("user_id"));
        if (officer == null) return Reply.fail("User not found");
        List<Map<String, Object>> mine = observersOf(st, officer, "");
        List<Map<String, Object>> rows = list("facilitator_payments").by("facilitator_id", "season_id").sort("id")
                .where(r -> mine.stream().anyMatch(u -> Store.same(u.get("id"), r.get("facilitator_id"))))
                .whereReq((q, r) -> {
                    java.time.LocalDate d = java.time.LocalDate.parse(str(r.get("created_at")).substring(0, 10));
                    return !q.has("year") || Store.same(q.str("year"), d.getMonthValue() <= 4 ? d.getYear() - 1 : d.getYear());
                }).find(req, st);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> e = st.enrich(r);
            Map<String, Object> u = st.byId("users", r.get("facilitator_id"));
            if (u != null) {
                e.put("fullname", Store.displayName(u));
                e.put("mobile", u.get("mobile"));
                e.put("email", u.get("email"));
            }
            out.add(e);
        }
        return Reply.ok(out.size() + " records found", out);
    }

    static Reply userCounts(Request req, Server s) {
        Store st = s.store();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> role : st.table("roles")) {
            if (num(role.get("id")) > 10) continue; // the roles the PMU lists (pmuService/*-list)
            long n = st.select("users", u -> Store.same(u.get("role_id"), role.get("id")) && active(u)).size();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("role_id", role.get("id"));
            m.put("role_name", role.get("name"));
            m.put("count", n);
            m.put("short_name", role.get("name"));
            m.put("total", n);
            out.add(m);
        }
        Map<String, Object> farmers = new LinkedHashMap<>();
        farmers.put("role_id", 11L);
        farmers.put("role_name", "Host farmers");
        farmers.put("count", (long) st.select("farmers", f -> "host".equals(str(f.get("type")))).size());
        farmers.put("short_name", farmers.get("role_name"));
        farmers.put("total", farmers.get("count"));
        out.add(farmers);
        return Reply.ok("User counts", out);
    }

    static Server.Handler usersOfRole(int role) {
        return (req, s) -> {
            Store st = s.store();
            String d = req.str("district_id"), sd = req.str("subdivision_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : st.table("users")) {
                if (num(u.get("role_id")) != role || !active(u)) continue;
                if (!d.isEmpty() && !Store.same(u.get("district_id"), d)) continue;
                if (!sd.isEmpty() && !Store.same(u.get("subdivision_id"), sd)) continue;
                out.add(profile(st, u));
            }
            return Reply.ok(out.size() + " records found", Op.page(req, out));
        };
    }

    /** PMU: plots (by district / sub-division) with soil-test and yield status; type "soil" or "yield" keeps the done ones. */
    static Reply pmuPlots(Request req, Server s) {
        Store st = s.store();
        String d = req.str("district_id"), sd = req.str("subdivision_id"), type = req.str("type").toLowerCase();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : st.table("plots")) {
            Map<String, Object> e = st.enrich(p);
            if (!d.isEmpty() && !"0".equals(d) && !Store.same(e.get("district_id"), d)) continue;
            if (!sd.isEmpty() && !"0".equals(sd) && !Store.same(e.get("subdivision_id"), sd)) continue;
            boolean soil = st.first("soil_tests", r -> Store.same(r.get("plot_id"), p.get("id"))) != null;
            boolean yield = st.first("yields", r -> Store.same(r.get("plot_id"), p.get("id"))) != null;
            if (type.contains("soil") && !soil) continue;
            if (type.contains("yield") && !yield) continue;
            Map<String, Object> u = st.byId("users", p.get("user_id"));
            e.put("plot_id", p.get("id"));
            e.put("farmer_id", p.get("host_farmer_id"));
            e.put("facilitator_id", p.get("user_id"));
            if (u != null) {
                e.put("facilitator_name", Store.displayName(u));
                e.put("facilitator_mobile", u.get("mobile"));
                e.put("email", u.get("email"));
            }
            e.put("village_code", e.get("census_code"));
            e.put("taluka", e.get("taluka_name"));
            e.put("subdivision", e.get("subdivision_name"));
            e.put("is_soil_test_done", soil ? 1L : 0L);
            e.put("is_yield_done", yield ? 1L : 0L);
            out.add(e);
        }
        return Reply.ok(out.size() + " plots", Op.page(req, out));
    }

    static Reply cropImageUpload(Request req, Server s) {
        Op op = req.files.isEmpty() ? insert("crop_images") : upload("crop_images");
        return op.msg("Crop image saved").handle(req, s);
    }

    // ---------------------------------------------------------------- verification and CA crop images (adv)

    /** A village given by id or by census code: the village row, or null. */
    static Map<String, Object> villageOf(Store st, String idOrCode) {
        Map<String, Object> v = st.byId("villages", idOrCode);
        return v != null ? v : st.first("villages", r -> Store.same(r.get("census_code"), idOrCode));
    }

    /**
     * Farmers to verify: of a plot (its host farmer, then its guest farmers), or of a village (id
     * or census code), with the name, type and level the farmer picker shows and hands back.
     */
    static Reply farmersToVerify(Request req, Server s) {
        Store st = s.store();
        String plotId = req.str("plot_id");
        String village = req.str("census_code", "village_code", "village_id", "vid");
        Map<String, Object> v = plotId.isEmpty() ? villageOf(st, village) : null;
        Map<String, Object> plot = st.byId("plots", plotId);
        boolean hostList = req.path.endsWith("hf-farmers"), guestList = req.path.endsWith("guest-farmers");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : st.table("farmers")) {
            String type = str(f.get("type"));
            boolean mine = plot != null ? ("host".equals(type) && Store.same(f.get("id"), plot.get("host_farmer_id")))
                    || ("guest".equals(type) && Store.same(f.get("plot_id"), plotId))
                    : v != null && Store.same(f.get("village_id"), v.get("id"));
            if (!mine || (hostList && !"host".equals(type)) || (guestList && !"guest".equals(type))) continue;
            Map<String, Object> e = st.enrich(f);
            e.put("user_name", Store.displayName(f));
            e.put("farmer_type", type.isEmpty() ? "" : Character.toUpperCase(type.charAt(0)) + type.substring(1) + " farmer");
            e.put("farmer_level", type);
            e.put("gender", "F".equals(str(f.get("gender"))) ? 2L : "M".equals(str(f.get("gender"))) ? 1L : f.get("gender"));
            out.add(e);
        }
        return out.isEmpty() ? Reply.fail("No farmers found") : Reply.ok(out.size() + " farmers", out);
    }

    /** Plots of a village (of the season sent) for the verification screen, each with its code as "name". */
    static Reply plotsToVerify(Request req, Server s) {
        Store st = s.store();
        String vid = req.str("vid", "village_id", "village");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : st.select("plots", r -> Store.same(r.get("village_id"), vid)
                && (!req.has("season_id") || Store.same(r.get("season_id"), req.str("season_id"))))) {
            Map<String, Object> e = st.enrich(p);
            e.put("name", p.get("plot_code"));
            out.add(e);
        }
        return out.isEmpty() ? Reply.fail("No plots found") : Reply.ok(out.size() + " plots", out);
    }

    /** True when the farmer already has a verification of this kind whose column equals the id. */
    static boolean verifiedAlready(Store st, String kind, String farmerId, String column, Object id) {
        return st.first("verifications", r -> kind.equals(str(r.get("kind"))) && Store.same(r.get("farmer_id"), farmerId)
                && Store.same(r.get(column), id)) != null;
    }

    /** Technologies of a crop, marked is_selected when the farmer's adoption is already verified. */
    static Reply techsToVerify(Request req, Server s) {
        Store st = s.store();
        String farmer = req.str("farmer_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : st.select("tech_demos", r -> Store.same(r.get("crop_id"), req.str("crop_id")))) {
            Map<String, Object> e = st.enrich(t);
            e.put("tech_demo_id", t.get("id"));
            e.put("tech_demo_name", t.get("name"));
            e.put("is_selected", verifiedAlready(st, "technology", farmer, "tech_adopted", t.get("id")) ? 1L : 0L);
            out.add(e);
        }
        return out.isEmpty() ? Reply.fail("No technologies for this crop") : Reply.ok(out.size() + " technologies", out);
    }

    /** The observations to verify, marked is_selected when already verified for the farmer. */
    static Reply observationsToVerify(Request req, Server s) {
        Store st = s.store();
        String farmer = req.str("farmer_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : st.table("sma_observations")) {
            Map<String, Object> e = st.enrich(o);
            e.put("is_selected", verifiedAlready(st, "observation", farmer, "observation_id", o.get("id")) ? 1L : 0L);
            out.add(e);
        }
        return Reply.ok(out.size() + " observations", out);
    }

    /** The krishi tai of a village (id or census code) as kt_id / kt_name. */
    static Reply krishiTai(Request req, Server s) {
        Store st = s.store();
        Map<String, Object> v = villageOf(st, req.str("census_code"));
        String code = v == null ? req.str("census_code") : str(v.get("census_code"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> k : st.select("krishi_tai", r -> Store.same(r.get("census_code"), code))) {
            Map<String, Object> e = new LinkedHashMap<>(k);
            e.put("kt_id", k.get("id"));
            e.put("kt_name", k.get("name"));
            out.add(e);
        }
        return out.isEmpty() ? Reply.fail("Krishi Tai not found") : Reply.ok(out.size() + " krishi tai", out);
    }

    /**
     * A user's technology ("technology-verification") or observation verifications in a village,
     * newest first, with the technology / observation and farmer names.
     */
    static Reply verified(Request req, Server s) {
        Store st = s.store();
        boolean tech = req.path.endsWith("get-technology-verification");
        String uid = req.str("user_id");
        String village = req.str("vid", "census_code", "village_id");
        Map<String, Object> v = village.isEmpty() ? null : villageOf(st, village);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : st.table("verifications")) {
            if (!(tech ? "technology" : "observation").equals(str(r.get("kind"))) || (!uid.isEmpty() && !Store.same(r.get("user_id"), uid)))
                continue;
            Map<String, Object> f = st.byId("farmers", r.get("farmer_id"));
            if (v != null && (f == null || !Store.same(f.get("village_id"), v.get("id")))) continue;
            Map<String, Object> e = st.enrich(r);
            Map<String, Object> what = st.byId(tech ? "tech_demos" : "sma_observations", r.get(tech ? "tech_adopted" : "observation_id"));
            e.put(tech ? "tech_demo_name" : "observation_name", what == null ? "" : what.get("name"));
            e.put("farmer_name", f == null ? "" : Store.displayName(f));
            e.put("mobile", f == null ? "" : f.get("mobile"));
            out.add(0, e);
        }
        return out.isEmpty() ? Reply.fail("No verifications yet") : Reply.ok(out.size() + " verifications", out);
    }

    /**
     * A CA's crop-image records of the season (or, for the random-observation list, the random
     * ones), with the village, farmer, crop and date the dashboard card shows.
     */
    static Reply cropImages(Request req, Server s) {
        Store st = s.store();
        boolean random = req.path.contains("rand");
        String uid = req.str("user_id"), season = req.str("season_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : st.table("crop_images")) {
            if (!Store.same(r.get("user_id"), uid) || (random && !"1".equals(str(r.get("is_random"))))
                    || (!season.isEmpty() && !Store.same(r.get("season_id"), season))) continue;
            Map<String, Object> e = st.enrich(r);
            Map<String, Object> f = st.byId("farmers", r.get("farmer_id"));
            e.put("farmer_name", f != null ? Store.displayName(f) : str(r.get("farmer_name")));
            e.put("crop", e.getOrDefault("crop_name", ""));
            String at = str(r.get("created_at"));
            e.put("date", at.length() >= 10 ? at.substring(0, 10) : at);
            out.add(0, e);
        }
        return Reply.ok(out.size() + " crop images", out);
    }

    /** A user's BBF machines of a village; the list screen reads them under "tactor_bbf". */
    static Reply bbfMachines(Request req, Server s) {
        Reply r = list("bbf_machines").by("user_id", "village_id").sort("id").handle(req, s);
        return r.with("tactor_bbf", r.data);
    }

    /** A soil-test report photo; the form keeps its "file_name" as the report's file, which the report screen loads. */
    static Reply soilTestFile(Request req, Server s) {
        Reply r = upload("soil_test_files").handle(req, s);
        if (r.status) castMap(r.data).put("file_name", castMap(r.data).get("file_url"));
        return r;
    }

    /** A BBF machine photo; the form reads its address under "img_url". */
    static Reply bbfImage(Request req, Server s) {
        Reply r = upload("bbf_images").handle(req, s);
        return r.status ? r.with("img_url", castMap(r.data).get("file_url")) : r;
    }

    /**
     * A facilitator's NRM applications of an activity in a village, under the names the survey
     * list and the update screen read (surver_number, estimated_cost, name_mr = village; a photo
     * not yet taken reads "0").
     */
    static Reply nrmApplications(Request req, Server s) {
        Reply r = list("nrm_applications").by("user_id", "activity_id", "village_id").sort("id").handle(req, s);
        if (!r.status || !(r.data instanceof List)) return r;
        for (Object o : (List<?>) r.data) {
            Map<String, Object> e = castMap(o);
            e.put("act_id", e.get("activity_id"));
            e.put("surver_number", e.getOrDefault("surve_number", ""));
            e.put("estimated_cost", e.getOrDefault("est_of_cost", ""));
            e.put("name_mr", e.getOrDefault("village_name", ""));
            for (String k : e.keySet().toArray(new String[0]))
                if (k.startsWith("activated_") && str(e.get(k)).isEmpty()) e.put(k, "0");
        }
        return r;
    }

    // ---------------------------------------------------------------- small helpers

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    /** Is a plot's record (soil test, yield, cost) of the year the request names? Either without a year: any year. */
    static boolean ofYear(Map<String, Object> r, Request req) {
        return !req.has("year") || str(r.get("year")).isEmpty() || Store.same(r.get("year"), req.str("year"));
    }

    static long num(Object o) {
        try {
            return (long) Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(Object o) {
        try {
            return Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
