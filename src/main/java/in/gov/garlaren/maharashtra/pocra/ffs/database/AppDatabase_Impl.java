/*
 * Implements AppDatabase on Room's runtime: createOpenHelper supplies the SQL that creates, drops
 * and validates 36 tables, createInvalidationTracker names the same tables for change observation,
 * clearAllTables empties them, and one accessor per DAO builds its _Impl on first use and caches
 * it. Room's base class calls createOpenHelper and createInvalidationTracker itself; the open
 * callbacks then run as SQLite opens the file. The create, drop, delete and tracker lists name the
 * same tables in the same order and must be kept in step when a table is added.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import in.gov.garlaren.maharashtra.pocra.ffs.database.ca_attendance.CAAttendanceOfflineDAO;
import in.gov.garlaren.maharashtra.pocra.ffs.database.ca_attendance.CAAttendanceOfflineDAO_Impl;
import in.gov.garlaren.maharashtra.pocra.ffs.database.ca_attendance.CAVillageDAO;
import in.gov.garlaren.maharashtra.pocra.ffs.database.ca_attendance.CAVillageDAO_Impl;

/**
 * Written by hand in the style of Room's generated code. The tables and columns are the ones the DAO
 * _Impl classes read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // One cache slot per accessor below, each null until its accessor's first call and never reset
  // afterwards. volatile lets an accessor's unlocked null check see a DAO that another thread
  // built and published under the lock.
  private volatile CAAttendanceOfflineDAO _caAttendanceOfflineDAO;
  private volatile CAVillageDAO _caVillageDAO;
  private volatile Coordinator_FF_AA_CA_DAO _coordinator_ff_aa_ca_dao;
  private volatile Coordinator_FF_AA_CA_Plot_DAO _coordinator_ff_aa_ca_plot_dao;
  private volatile Coordinator_FF_AA_CA_Village_DAO _coordinator_ff_aa_ca_village_dao;
  private volatile FacilitatorSchedulesDAO _facilitatorSchedulesDAO;
  private volatile FarmersPlotDAO _farmersPlotDAO;
  private volatile OfflineVisitsDAO _offlineVisitsDAO;
  private volatile PlotLatitudeLongitudeDAO _plotLatitudeLongitudeDAO;
  private volatile T_DefenderDAO _tDefenderDAO;
  private volatile T_DiseaseTypeDAO _tDiseaseTypeDAO;
  private volatile T_OfflineVisitDAO _tOfflineVisitDAO;
  private volatile T_PestDAO _tPestDAO;
  private volatile T_Offline_ControlPlotDAO _t_offline_controlPlotDAO;
  private volatile T_Offline_ControlPlotPhotoDAO _t_offline_controlPlotPhotoDAO;
  private volatile T_Offline_CoordinatorAttendenceDAO _t_offline_coordinatorAttendenceDAO;
  private volatile T_Offline_FarmerDetailsDAO _t_offline_farmerDetailsDAO;
  private volatile T_Offline_FFSPlotDAO _t_offline_ffsPlotDAO;
  private volatile T_Offline_FFSPlotPhotoDAO _t_offline_ffsPlotPhotoDAO;
  private volatile T_Offline_FinalDesicionDAO _t_offline_finalDesicionDAO;
  private volatile T_Offline_TechnologyDetailsDAO _t_offline_technologyDetailsDAO;
  private volatile M_PestDAO _pestDAO;
  private volatile M_DefenderDAO _mDefenderDAO;
  private volatile M_MethodOfSowingDAO _methodOfSowingDAO;
  private volatile M_VarietyDAO _varietyDAO;
  private volatile M_DiseaseTypeDAO _diseaseTypeDAO;
  private volatile M_DiseaseSeverityDAO _diseaseSeverityDAO;
  private volatile M_SoilConditionDAO _soilConditionDAO;
  private volatile M_WeatherConditionDAO _weatherConditionDAO;
  private volatile M_RainfallConditionDAO _rainfallConditionDAO;
  private volatile M_WeedsTypeIntensityDAO _weedsTypeIntensityDAO;
  private volatile M_IrrigationMethodDAO _irrigationMethodDAO;
  private volatile M_WindCondDAO _windCondDAO;
  private volatile M_RodentDamageDAO _rodentDamageDAO;
  private volatile M_Social_CategoryDAO _socialCategoryDAO;
  private volatile M_Tech_DemoDAO _tech_demoDAO;

  // Builds the SQLite helper that Room opens the file through. The callback wraps the delegate
  // below, and RoomOpenHelper calls the delegate's methods as the file is created, migrated or
  // opened.
  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // 1 is the schema version stamped on the file. When an existing file carries a different
    // version, RoomOpenHelper takes its migration path instead of calling createAllTables
    // directly. The identity and legacy hash passed as the last two arguments are the same string.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs on a new database and on a destructive rebuild after dropAllTables. IF NOT EXISTS
      // leaves any existing table untouched, so a column added to a statement here reaches only
      // databases created afterwards. Every INTEGER NOT NULL column must be bound on insert, and a
      // null there fails with a constraint error, while TEXT columns accept null. AUTOINCREMENT
      // ids are never reused, even after rows are deleted.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Visit-scoped disease rows: plan_date, plot_id, visit_number, host_farmer_id and
        // schedule_id locate the visit, and crop_id and cropping_system the crop. disease_id,
        // disease_name, value and is_severity hold the entry, with plan_date stored as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `T_DiseaseTypeEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `disease_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `plan_date` TEXT, `plot_id` INTEGER NOT NULL, `plot_name` TEXT, `visit_number` INTEGER NOT NULL, `host_farmer_id` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `disease_name` TEXT, `value` TEXT, `crop_id` INTEGER NOT NULL, `cropping_system` INTEGER NOT NULL, `plot_obs` INTEGER NOT NULL, `is_severity` INTEGER NOT NULL)");
        // Shares the visit columns of T_DiseaseTypeEY but carries pest_id and pest_name. It is the
        // only one of the pest, disease and defender tables with created_by and created_at.
        db.execSQL("CREATE TABLE IF NOT EXISTS `T_PestEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pest_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `plan_date` TEXT, `plot_id` INTEGER NOT NULL, `plot_name` TEXT, `visit_number` INTEGER NOT NULL, `host_farmer_id` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `pest_name` TEXT, `crop_id` INTEGER NOT NULL, `cropping_system` INTEGER NOT NULL, `plot_obs` INTEGER NOT NULL, `created_by` INTEGER NOT NULL, `created_at` TEXT)");
        // Farmer rows tied to a visit, with photo columns (file_name, file_url, image_url) and lat
        // and lon kept as text. The host farmer column is spelled Host_farmer_id, and SQLite
        // matches column names without regard to case. server_sync_id, is_data_sync and
        // is_file_sync are the required integer columns this table shares with the other offline
        // tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `T_Offline_FarmerDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `capture_date_time` TEXT, `Host_farmer_id` INTEGER NOT NULL, `Host_farmer_name` TEXT, `file_name` TEXT, `file_url` TEXT, `image_url` TEXT, `step` TEXT, `status` TEXT, `farmer_name_id` INTEGER NOT NULL, `farmer_name` TEXT, `is_farmer` TEXT, `is_selected` INTEGER NOT NULL, `plan_date` TEXT, `plot_id` INTEGER NOT NULL, `plot_name` TEXT, `visit_number` INTEGER NOT NULL, `crop_id` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `lat` TEXT, `lon` TEXT, `is_complete` TEXT, `server_sync_id` INTEGER NOT NULL, `is_data_sync` INTEGER NOT NULL, `is_file_sync` INTEGER NOT NULL)");
        // Same visit, photo and sync columns as the farmer-details table, keyed by
        // technology_name_id and dated by capture_date instead of capture_date_time.
        db.execSQL("CREATE TABLE IF NOT EXISTS `T_Offline_TechnologyDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `capture_date` TEXT, `technology_name_id` INTEGER NOT NULL, `image_url` TEXT, `file_name` TEXT, `file_url` TEXT, `status` TEXT, `step` TEXT, `technology_name` TEXT, `plan_date` TEXT, `plot_id` INTEGER NOT NULL, `plot_name` TEXT, `visit_number` INTEGER NOT NULL, `host_farmer_id` INTEGER NOT NULL, `crop_id` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `lat` TEXT, `lon` TEXT, `server_sync_id` INTEGER NOT NULL, `is_data_sync` INTEGER NOT NULL, `is_file_sync` INTEGER NOT NULL)");
        // Photo rows of the FFS plot for a visit, identified by name_id and name, with
        // check_condition as an extra text column and lat and lon as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `T_Offline_FFSPlotPhoto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `name_id` INTEGER NOT NULL, `name` TEXT, `file_name` TEXT, `file_url` TEXT, `status` TEXT, `step` TEXT, `check_condition` TEXT, `image_url` TEXT, `plan_date` TEXT, `plot_id` INTEGER NOT NULL, `plot_name` TEXT, `visit_number` INTEGER NOT NULL, `host_farmer_id` INTEGER NOT NULL, `crop_id` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `lat` TEXT, `lon` TEXT, `server_sync_id` INTEGER NOT NULL, `is_data_sync` INTEGER NOT NULL, `is_file_sync` INTEGER NOT NULL)");
        // Same columns as T_Offline_FFSPlotPhoto, except that name is declared before name_id;
        // statements that name their columns are unaffected by this order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `T_Offline_ControlPlotPhoto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `name` TEXT, `name_id` INTEGER NOT NULL, `file_name` TEXT, `file_url` TEXT, `status` TEXT, `step` TEXT, `check_condition` TEXT, `image_url` TEXT, `plan_date` TEXT, `plot_id` INTEGER NOT NULL, `plot_name` TEXT, `visit_number` INTEGER NOT NULL, `host_farmer_id` INTEGER NOT NULL, `crop_id` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `lat` TEXT, `lon` TEXT, `server_sync_id` INTEGER NOT NULL, `is_data_sync` INTEGER NOT NULL, `is_file_sync` INTEGER NOT NULL)");
        // The widest table here. Each schedule row holds the host farmer, village, plot and crop,
        // then FFS-plot and control-plot sowing, variety and irrigation settings as id and name
        // pairs. It also has unprefixed columns such as method_of_sowing_id and
        // irrigation_method_id. plan_date is declared INTEGER NOT NULL here, unlike the TEXT
        // plan_date of the visit tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FacilitatorSchedulesEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `host_farmer_id` INTEGER NOT NULL, `farmer_name` TEXT, `host_farmer_mobile` TEXT, `plan_date` INTEGER NOT NULL, `visit_number` INTEGER NOT NULL, `village_id` INTEGER NOT NULL, `village_name` TEXT, `plot_id` INTEGER NOT NULL, `plot_name` TEXT, `crop_id` INTEGER NOT NULL, `crop_name` TEXT, `cropping_system_id` INTEGER NOT NULL, `ffs_cropping_system_id` INTEGER NOT NULL, `control_cropping_system_id` INTEGER NOT NULL, `ffs_major_crop_date_of_sowing` TEXT, `ffs_inter_crop_date_of_sowing` TEXT, `ffsPlot_major_crop_id` INTEGER NOT NULL, `ffsPlot_major_crop_name` TEXT, `ffsPlot_inter_crop_id` INTEGER NOT NULL, `ffsPlot_inter_crop_name` TEXT, `ffsPlot_major_method_of_sowing_id` INTEGER NOT NULL, `ffsPlot_inter_method_of_sowing_id` INTEGER NOT NULL, `ffsPlot_major_crop_variety_id` INTEGER NOT NULL, `ffsPlot_inter_crop_variety_id` INTEGER NOT NULL, `ffsPlot_irrigation_method_id` INTEGER NOT NULL, `control_major_crop_date_of_sowing` TEXT, `control_inter_crop_date_of_sowing` TEXT, `controlPlot_major_crop_id` INTEGER NOT NULL, `controlPlot_major_crop_name` TEXT, `controlPlot_inter_crop_id` INTEGER NOT NULL, `controlPlot_inter_crop_name` TEXT, `controlPlot_major_method_of_sowing_id` INTEGER NOT NULL, `controlPlot_inter_method_of_sowing_id` INTEGER NOT NULL, `controlPlot_major_crop_variety_id` INTEGER NOT NULL, `controlPlot_inter_crop_variety_id` INTEGER NOT NULL, `controlPlot_irrigation_method_id` INTEGER NOT NULL, `ffs_major_other_variety` TEXT, `ffs_inter_other_variety` TEXT, `control_major_other_variety` TEXT, `control_inter_other_variety` TEXT, `ffs_cropping_system_name` TEXT, `control_cropping_system_name` TEXT, `ffsPlot_major_crop_variety_name` TEXT, `ffsPlot_inter_crop_variety_name` TEXT, `controlPlot_major_crop_variety_name` TEXT, `controlPlot_inter_crop_variety_name` TEXT, `ffsPlot_major_method_of_sowing_name` TEXT, `ffsPlot_inter_method_of_sowing_name` TEXT, `controlPlot_major_method_of_sowing_name` TEXT, `controlPlot_inter_method_of_sowing_name` TEXT, `ffsPlot_irrigation_method_name` TEXT, `controlPlot_irrigation_method_name` TEXT, `is_completed` INTEGER NOT NULL, `visit_count` INTEGER NOT NULL, `inter_crop_id` INTEGER NOT NULL, `inter_crop_name` TEXT, `inter_crop_visit_count` INTEGER NOT NULL, `sdate` TEXT, `sday` TEXT, `date_of_sowing` TEXT, `method_of_sowing_id` INTEGER NOT NULL, `method_of_sowing_name` TEXT, `crop_variety_id` INTEGER NOT NULL, `crop_variety_name` TEXT, `control_date_of_sowing` TEXT, `control_method_of_sowing_id` INTEGER NOT NULL, `control_method_of_sowing_name` TEXT, `control_crop_variety_id` INTEGER NOT NULL, `control_crop_variety_name` TEXT, `irrigation_method_id` INTEGER NOT NULL, `irrigation_method_name` TEXT, `control_irrigation_method_id` INTEGER NOT NULL, `control_irrigation_method_name` TEXT, `plot_marking` TEXT, `mode` TEXT, `geo_fencing_status` TEXT)");
        // Farmer rows per plot_id. Name parts, age, mobile and lat/lng are text, and
        // social_category_id, physically_challenged and gender are required integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FarmersPlotEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `first_name` TEXT, `middle_name` TEXT, `last_name` TEXT, `guest_farmer` TEXT, `age` TEXT, `mobile` TEXT, `social_category_id` INTEGER NOT NULL, `plot_id` INTEGER NOT NULL, `social_category_name` TEXT, `physically_challenged` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `lat` TEXT, `lng` TEXT)");
        // Every column except id is nullable TEXT, including village_id, plot_id and the
        // coordinates, so a row with any of them missing is still accepted. The column
        // locatioAccurcy must be written with exactly this spelling in queries.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlotLatitudeLongitudeEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `village_id` TEXT, `facilitator_id` TEXT, `hostfarmer_id` TEXT, `hostfarmer_name` TEXT, `year` TEXT, `plot_id` TEXT, `plot_code` TEXT, `season_id` TEXT, `mode` TEXT, `latitude` TEXT, `longitude` TEXT, `locatioAccurcy` TEXT)");
        // Person rows with uid and role_id, a full_name and its three name parts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Coordinator_FF_AA_CA` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `full_name` TEXT, `first_name` TEXT, `middle_name` TEXT, `last_name` TEXT)");
        // Same name columns as Coordinator_FF_AA_CA, with each row tied to an observer_id and an
        // observer_role_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Coordinator_FF_AA_CA_Village` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `observer_id` INTEGER NOT NULL, `observer_role_id` INTEGER NOT NULL, `full_name` TEXT, `first_name` TEXT, `middle_name` TEXT, `last_name` TEXT)");
        // Holds only a uid and a name per row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CAVillageEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT)");
        // Visit rows with the attendance, snacks, technology-demo and observation photos, each
        // stored as a file_ column paired with a latlong_ column, plus four
        // control_file_obs/control_latlong_obs pairs. The six sowing columns (date_of_sowing and
        // the control_ ones) are INTEGER NOT NULL, so every insert must supply them. is_online
        // sits alongside the three sync columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineVisitsEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `facilitator_id` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `plan_date` TEXT, `plot_id` INTEGER NOT NULL, `plot_name` TEXT, `visit_number` INTEGER NOT NULL, `host_farmer_id` INTEGER NOT NULL, `guest_farmers` TEXT, `tech_demonstrations` TEXT, `observations` TEXT, `decision_taken` TEXT, `crop_id` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `cropping_system_id` INTEGER NOT NULL, `file_attendance` TEXT, `file_attendance_list` TEXT, `file_attendance_snacks` TEXT, `file_tech_demo_1` TEXT, `file_tech_demo_2` TEXT, `file_observation_1` TEXT, `file_observation_2` TEXT, `latlong_attendance` TEXT, `latlong_attendance_list` TEXT, `latlong_attendance_snacks` TEXT, `latlong_tech_demo_1` TEXT, `latlong_tech_demo_2` TEXT, `latlong_observation_1` TEXT, `latlong_observation_2` TEXT, `file_observation_3` TEXT, `file_observation_4` TEXT, `latlong_observation_3` TEXT, `latlong_observation_4` TEXT, `created_at` TEXT, `created_at_app` TEXT, `lat` TEXT, `lon` TEXT, `village_name` TEXT, `control_file_obs1` TEXT, `control_file_obs2` TEXT, `control_file_obs3` TEXT, `control_file_obs4` TEXT, `date_of_sowing` INTEGER NOT NULL, `method_of_sowing` INTEGER NOT NULL, `crop_variety` INTEGER NOT NULL, `control_date_of_sowing` INTEGER NOT NULL, `control_method_of_sowing` INTEGER NOT NULL, `control_crop_variety` INTEGER NOT NULL, `control_latlong_obs1` TEXT, `control_latlong_obs2` TEXT, `control_latlong_obs3` TEXT, `control_latlong_obs4` TEXT, `control_observations` TEXT, `server_sync_id` INTEGER NOT NULL, `is_data_sync` INTEGER NOT NULL, `is_file_sync` INTEGER NOT NULL, `is_online` INTEGER NOT NULL)");
        // A reduced form of OfflineVisitsEY: the same visit, file and latlong columns, but without
        // the snacks photo, the text fields guest_farmers through decision_taken,
        // cropping_system_id, the sowing columns and control_observations.
        db.execSQL("CREATE TABLE IF NOT EXISTS `T_OfflineVisitEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `facilitator_id` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `plan_date` TEXT, `plot_id` INTEGER NOT NULL, `plot_name` TEXT, `visit_number` INTEGER NOT NULL, `host_farmer_id` INTEGER NOT NULL, `crop_id` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `file_attendance` TEXT, `file_attendance_list` TEXT, `file_tech_demo_1` TEXT, `file_tech_demo_2` TEXT, `file_observation_1` TEXT, `file_observation_2` TEXT, `latlong_attendance` TEXT, `latlong_attendance_list` TEXT, `latlong_tech_demo_1` TEXT, `latlong_tech_demo_2` TEXT, `latlong_observation_1` TEXT, `latlong_observation_2` TEXT, `file_observation_3` TEXT, `file_observation_4` TEXT, `latlong_observation_3` TEXT, `latlong_observation_4` TEXT, `created_at` TEXT, `created_at_app` TEXT, `lat` TEXT, `lon` TEXT, `village_name` TEXT, `control_file_obs1` TEXT, `control_file_obs2` TEXT, `control_file_obs3` TEXT, `control_file_obs4` TEXT, `control_latlong_obs1` TEXT, `control_latlong_obs2` TEXT, `control_latlong_obs3` TEXT, `control_latlong_obs4` TEXT, `server_sync_id` INTEGER NOT NULL, `is_data_sync` INTEGER NOT NULL, `is_file_sync` INTEGER NOT NULL, `is_online` INTEGER NOT NULL)");
        // Plot rows linking a person (uid, role_id, name columns) to a village, a host farmer, and
        // the major and inter crop ids and names of the FFS and control plots.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Coordinator_FF_AA_CA_Plot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `vill_id` INTEGER NOT NULL, `vill_name` TEXT, `host_farmer` TEXT, `host_farmer_id` INTEGER NOT NULL, `host_far_mob` TEXT, `ffs_cropping_system_id` INTEGER NOT NULL, `control_cropping_system_id` INTEGER NOT NULL, `ffsPlot_major_crop_id` INTEGER NOT NULL, `ffsPlot_major_crop_name` TEXT, `ffsPlot_inter_crop_id` INTEGER NOT NULL, `ffsPlot_inter_crop_name` TEXT, `controlPlot_major_crop_id` INTEGER NOT NULL, `controlPlot_major_crop_name` TEXT, `controlPlot_inter_crop_id` INTEGER NOT NULL, `controlPlot_inter_crop_name` TEXT, `full_name` TEXT, `first_name` TEXT, `middle_name` TEXT, `last_name` TEXT)");
        // Unlike the other offline tables, it has no role_id, plan_date or sync columns. Apart
        // from user_id, plot_id and farmer_id, type is the only required integer. The image
        // columns (image, a_img, obs_img1, obs_img2, other_img), is_image and is_image_status are
        // all nullable text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `T_Offline_CoordinatorAttendence` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `plot_id` INTEGER NOT NULL, `plot_name` TEXT, `farmer_id` INTEGER NOT NULL, `host_farmer_name` TEXT, `lat` TEXT, `lng` TEXT, `image` TEXT, `image_url` TEXT, `type` INTEGER NOT NULL, `is_image` TEXT, `is_image_status` TEXT, `a_img` TEXT, `obs_img1` TEXT, `obs_img2` TEXT, `other_img` TEXT, `obs` TEXT, `capture_date` TEXT)");
        // Final-decision rows per visit. They carry per-part file flags (is_tech_file_sync,
        // is_ffs_file_sync, is_control_file_sync, is_farmer_file_sync) and the male and female
        // counts, all as text. is_data_sync is TEXT here, unlike the INTEGER is_data_sync of the
        // other tables. MODE is upper case, but SQLite also matches it as mode.
        db.execSQL("CREATE TABLE IF NOT EXISTS `T_Offline_FinalDesicion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `plan_date` TEXT, `ffs_cropping_system_id` INTEGER NOT NULL, `control_cropping_system_id` INTEGER NOT NULL, `plot_id` INTEGER NOT NULL, `plot_name` TEXT, `host_farmer_name` TEXT, `visit_number` INTEGER NOT NULL, `host_farmer_id` INTEGER NOT NULL, `crop_id` INTEGER NOT NULL, `inter_crop_id` INTEGER NOT NULL, `season_id` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `MODE` TEXT, `final_decision` TEXT, `is_complete` TEXT, `lat` TEXT, `lon` TEXT, `capture_date_time` TEXT, `is_tech_file_sync` TEXT, `is_ffs_file_sync` TEXT, `is_control_file_sync` TEXT, `is_farmer_file_sync` TEXT, `server_sync_id` INTEGER NOT NULL, `is_data_sync` TEXT, `is_file_sync` INTEGER NOT NULL, `selfi` TEXT, `obser1` TEXT, `obser2` TEXT, `other` TEXT, `numberOfmaleFaemer` TEXT, `numberOfFemaleFaemer` TEXT)");
        // A check-in set (lat, lng, file_name, report_time, file_lat, file_long,
        // checkin_cluster_id) and a check-out set under out_ names with checkout_cluster_id. Both
        // cluster ids are required integers, so a row inserted at check-in must already bind
        // checkout_cluster_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CAAttendanceOfflineEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_sync_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `lat` TEXT, `lng` TEXT, `file_name` TEXT, `report_time` TEXT, `file_lat` TEXT, `file_long` TEXT, `checkin_cluster_id` INTEGER NOT NULL, `checkout_cluster_id` INTEGER NOT NULL, `out_lat` TEXT, `out_long` TEXT, `out_file_name` TEXT, `out_time` TEXT, `out_file_lat` TEXT, `out_file_long` TEXT, `is_file_sync` INTEGER NOT NULL, `is_data_sync` INTEGER NOT NULL)");
        // Pest master rows with crop_id and cropping_system_id, and a text category.
        db.execSQL("CREATE TABLE IF NOT EXISTS `M_PestEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT, `crop_id` INTEGER NOT NULL, `cropping_system_id` INTEGER NOT NULL, `category` TEXT)");
        // Defenders linked to a pest and a crop by both id and name, with is_selected stored as a
        // required integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `M_DefenderEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT, `pest_id` INTEGER NOT NULL, `pest_name` TEXT, `crop_id` INTEGER NOT NULL, `crop_name` TEXT, `is_selected` INTEGER NOT NULL)");
        // Varieties per crop_id; M_DiseaseTypeEY below has the same shape.
        db.execSQL("CREATE TABLE IF NOT EXISTS `M_VarietyEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT, `crop_id` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `M_DiseaseTypeEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT, `crop_id` INTEGER NOT NULL)");
        // Technology demos carry visit_number as well as crop_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `M_Tech_DemoEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT, `visit_number` INTEGER NOT NULL, `crop_id` INTEGER NOT NULL)");
        // From here through M_RodentDamageEY, each of the ten lookup tables holds only uid and
        // name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `M_Social_CategoryEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `M_MethodOfSowingEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `M_SoilConditionEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `M_WeatherConditionEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `M_RainfallConditionEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `M_DiseaseSeverityEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `M_WeedsTypeIntensityEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `M_IrrigationMethodEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `M_WindCondEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `M_RodentDamageEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT)");
        // Defender rows of a visit, linked to pest_id, with crop_type as text next to crop_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `T_DefenderEY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `plan_date` TEXT, `plot_id` INTEGER NOT NULL, `plot_name` TEXT, `visit_number` INTEGER NOT NULL, `host_farmer_id` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `defender_id` INTEGER NOT NULL, `defender_name` TEXT, `pest_id` INTEGER NOT NULL, `crop_type` TEXT, `crop_id` INTEGER NOT NULL, `plot_obs` INTEGER NOT NULL, `cropping_system` INTEGER NOT NULL)");
        // FFS-plot observations per visit. Almost every measure is a major_crop_ and inter_crop_
        // pair of TEXT columns, so counts and heights are stored as strings. Lookup choices appear
        // twice, as a text name and as a required integer _id. The days-after-sowing pair is
        // spelled major_crop_dayAfter_of_sowing and inter_crop_dateAfter_of_sowing, and
        // is_ffsplot_complete exists only on this table, next to is_complete.
        db.execSQL("CREATE TABLE IF NOT EXISTS `T_Offline_FFSPlot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `plan_date` TEXT, `plot_id` INTEGER NOT NULL, `plot_name` TEXT, `visit_number` INTEGER NOT NULL, `host_farmer_id` INTEGER NOT NULL, `crop_id` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `lat` TEXT, `lon` TEXT, `server_sync_id` INTEGER NOT NULL, `is_data_sync` INTEGER NOT NULL, `is_file_sync` INTEGER NOT NULL, `major_crop_date_of_sowing` TEXT, `inter_crop_date_of_sowing` TEXT, `major_crop_dayAfter_of_sowing` TEXT, `inter_crop_dateAfter_of_sowing` TEXT, `major_crop_method_of_sowing` TEXT, `inter_crop_method_of_sowing` TEXT, `major_crop_variety` TEXT, `inter_crop_variety` TEXT, `irrigation_method` TEXT, `major_crop_vegetative_growth_height` TEXT, `inter_crop_vegetative_growth_height` TEXT, `major_crop_vegetative_growth_canopy` TEXT, `inter_crop_vegetative_growth_canopy` TEXT, `major_crop_branches` TEXT, `inter_crop_branches` TEXT, `major_crop_branches_of_which_damaged` TEXT, `inter_crop_branches_of_which_damaged` TEXT, `major_crop_flowering_stage_squares` TEXT, `inter_crop_flowering_stage_squares` TEXT, `major_crop_flowering_stage_squares_of_which_damaged` TEXT, `inter_crop_flowering_stage_squares_of_which_damaged` TEXT, `major_crop_flowering_stage_bud` TEXT, `inter_crop_flowering_stage_bud` TEXT, `major_crop_flowering_stage_bud_of_which_damaged` TEXT, `inter_crop_flowering_stage_bud_of_which_damaged` TEXT, `major_crop_number_of_flower` TEXT, `inter_crop_number_of_flower` TEXT, `major_crop_number_of_flower_of_which_damaged` TEXT, `inter_crop_number_of_flower_of_which_damaged` TEXT, `major_crop_number_of_fruiting` TEXT, `inter_crop_number_of_fruiting` TEXT, `major_crop_number_fruiting_of_which_damaged` TEXT, `inter_crop_number_fruiting_of_which_damaged` TEXT, `major_crop_number_of_pod` TEXT, `inter_crop_number_of_pod` TEXT, `major_crop_number_pod_of_which_damaged` TEXT, `inter_crop_number_pod_of_which_damaged` TEXT, `major_crop_number_of_boll` TEXT, `inter_crop_number_of_boll` TEXT, `major_crop_number_boll_of_which_damaged` TEXT, `inter_crop_number_boll_of_which_damaged` TEXT, `major_crop_number_of_ear_heads` TEXT, `inter_crop_number_of_ear_heads` TEXT, `major_crop_number_ear_heads_of_which_damaged` TEXT, `inter_crop_number_ear_heads_of_which_damaged` TEXT, `major_crop_number_of_insect_pests` TEXT, `inter_crop_number_of_insect_pests` TEXT, `major_crop_number_of_natural_defenders` TEXT, `inter_crop_number_of_natural_defenders` TEXT, `major_crop_pests_defenders_ratio` TEXT, `inter_crop_pests_defenders_ratio` TEXT, `weeds_types_and_intensity` TEXT, `major_crop_rodent_damage` TEXT, `inter_crop_rodent_damage` TEXT, `soil_conditions` TEXT, `weather_condition` TEXT, `wind_condition` TEXT, `rainfall_condition` TEXT, `major_crop_condition_by_eye_observations` TEXT, `inter_crop_condition_by_eye_observations` TEXT, `is_complete` TEXT, `major_crop_method_of_sowing_id` INTEGER NOT NULL, `inter_crop_method_of_sowing_id` INTEGER NOT NULL, `major_crop_variety_id` INTEGER NOT NULL, `inter_crop_variety_id` INTEGER NOT NULL, `irrigation_method_id` INTEGER NOT NULL, `weeds_types_and_intensity_id` INTEGER NOT NULL, `major_crop_rodent_damage_id` INTEGER NOT NULL, `inter_crop_rodent_damage_id` INTEGER NOT NULL, `soil_conditions_id` INTEGER NOT NULL, `weather_condition_id` INTEGER NOT NULL, `wind_condition_id` INTEGER NOT NULL, `rainfall_condition_id` INTEGER NOT NULL, `major_crop_other_variety` TEXT, `inter_crop_other_variety` TEXT, `major_crop_condition_by_eye_observations_id` TEXT, `inter_crop_condition_by_eye_observations_id` TEXT, `capture_date_time` TEXT, `is_ffsplot_complete` TEXT)");
        // The same observation pairs as T_Offline_FFSPlot, for the control plot. The irrigation,
        // weed, soil, weather, wind and rainfall name columns come after their ids at the end, and
        // there is no is_ffsplot_complete column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `T_Offline_ControlPlot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `role_id` INTEGER NOT NULL, `plan_date` TEXT, `plot_id` INTEGER NOT NULL, `plot_name` TEXT, `visit_number` INTEGER NOT NULL, `host_farmer_id` INTEGER NOT NULL, `crop_id` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, `lat` TEXT, `lon` TEXT, `server_sync_id` INTEGER NOT NULL, `is_data_sync` INTEGER NOT NULL, `is_file_sync` INTEGER NOT NULL, `major_crop_date_of_sowing` TEXT, `inter_crop_date_of_sowing` TEXT, `major_crop_dayAfter_of_sowing` TEXT, `inter_crop_dateAfter_of_sowing` TEXT, `major_crop_method_of_sowing` TEXT, `inter_crop_method_of_sowing` TEXT, `major_crop_variety` TEXT, `inter_crop_variety` TEXT, `major_crop_vegetative_growth_height` TEXT, `inter_crop_vegetative_growth_height` TEXT, `major_crop_vegetative_growth_canopy` TEXT, `inter_crop_vegetative_growth_canopy` TEXT, `major_crop_branches` TEXT, `inter_crop_branches` TEXT, `major_crop_branches_of_which_damaged` TEXT, `inter_crop_branches_of_which_damaged` TEXT, `major_crop_flowering_stage_squares` TEXT, `inter_crop_flowering_stage_squares` TEXT, `major_crop_flowering_stage_squares_of_which_damaged` TEXT, `inter_crop_flowering_stage_squares_of_which_damaged` TEXT, `major_crop_flowering_stage_bud` TEXT, `inter_crop_flowering_stage_bud` TEXT, `major_crop_flowering_stage_bud_of_which_damaged` TEXT, `inter_crop_flowering_stage_bud_of_which_damaged` TEXT, `major_crop_number_of_flower` TEXT, `inter_crop_number_of_flower` TEXT, `major_crop_number_of_flower_of_which_damaged` TEXT, `inter_crop_number_of_flower_of_which_damaged` TEXT, `major_crop_number_of_fruiting` TEXT, `inter_crop_number_of_fruiting` TEXT, `major_crop_number_fruiting_of_which_damaged` TEXT, `inter_crop_number_fruiting_of_which_damaged` TEXT, `major_crop_number_of_pod` TEXT, `inter_crop_number_of_pod` TEXT, `major_crop_number_pod_of_which_damaged` TEXT, `inter_crop_number_pod_of_which_damaged` TEXT, `major_crop_number_of_boll` TEXT, `inter_crop_number_of_boll` TEXT, `major_crop_number_boll_of_which_damaged` TEXT, `inter_crop_number_boll_of_which_damaged` TEXT, `major_crop_number_of_ear_heads` TEXT, `inter_crop_number_of_ear_heads` TEXT, `major_crop_number_ear_heads_of_which_damaged` TEXT, `inter_crop_number_ear_heads_of_which_damaged` TEXT, `major_crop_number_of_insect_pests` TEXT, `inter_crop_number_of_insect_pests` TEXT, `major_crop_number_of_natural_defenders` TEXT, `inter_crop_number_of_natural_defenders` TEXT, `major_crop_pests_defenders_ratio` TEXT, `inter_crop_pests_defenders_ratio` TEXT, `major_crop_rodent_damage` TEXT, `inter_crop_rodent_damage` TEXT, `major_crop_condition_by_eye_observations` TEXT, `inter_crop_condition_by_eye_observations` TEXT, `is_complete` TEXT, `major_crop_method_of_sowing_id` INTEGER NOT NULL, `inter_crop_method_of_sowing_id` INTEGER NOT NULL, `major_crop_variety_id` INTEGER NOT NULL, `inter_crop_variety_id` INTEGER NOT NULL, `major_crop_rodent_damage_id` INTEGER NOT NULL, `inter_crop_rodent_damage_id` INTEGER NOT NULL, `major_crop_other_variety` TEXT, `inter_crop_other_variety` TEXT, `irrigation_method_id` INTEGER NOT NULL, `irrigation_method` TEXT, `weeds_types_and_intensity_id` INTEGER NOT NULL, `weeds_types_and_intensity` TEXT, `soil_conditions_id` INTEGER NOT NULL, `soil_conditions` TEXT, `weather_condition_id` INTEGER NOT NULL, `weather_condition` TEXT, `wind_condition_id` INTEGER NOT NULL, `wind_condition` TEXT, `rainfall_condition_id` INTEGER NOT NULL, `rainfall_condition` TEXT, `major_crop_condition_by_eye_observations_id` TEXT, `inter_crop_condition_by_eye_observations_id` TEXT, `capture_date_time` TEXT)");
        // Room's own bookkeeping table. RoomOpenHelper reads identity_hash from the row with id 42
        // each time an existing database opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the same string that is passed to RoomOpenHelper below. The open check accepts a
        // stored value equal to either hash argument, so changing those strings without a version
        // change and a migration makes an existing database fail to open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'hand-written-1')");
      }

      // Used when Room rebuilds the database instead of migrating. It drops the same 36 tables
      // that createAllTables makes but keeps room_master_table, whose row createAllTables then
      // overwrites.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Drops in the same order the tables were created. No table declares a foreign key, so the
        // order carries no constraint.
        db.execSQL("DROP TABLE IF EXISTS `T_DiseaseTypeEY`");
        db.execSQL("DROP TABLE IF EXISTS `T_PestEY`");
        db.execSQL("DROP TABLE IF EXISTS `T_Offline_FarmerDetails`");
        db.execSQL("DROP TABLE IF EXISTS `T_Offline_TechnologyDetails`");
        db.execSQL("DROP TABLE IF EXISTS `T_Offline_FFSPlotPhoto`");
        db.execSQL("DROP TABLE IF EXISTS `T_Offline_ControlPlotPhoto`");
        db.execSQL("DROP TABLE IF EXISTS `FacilitatorSchedulesEY`");
        db.execSQL("DROP TABLE IF EXISTS `FarmersPlotEY`");
        db.execSQL("DROP TABLE IF EXISTS `PlotLatitudeLongitudeEY`");
        db.execSQL("DROP TABLE IF EXISTS `Coordinator_FF_AA_CA`");
        db.execSQL("DROP TABLE IF EXISTS `Coordinator_FF_AA_CA_Village`");
        db.execSQL("DROP TABLE IF EXISTS `CAVillageEY`");
        db.execSQL("DROP TABLE IF EXISTS `OfflineVisitsEY`");
        db.execSQL("DROP TABLE IF EXISTS `T_OfflineVisitEY`");
        db.execSQL("DROP TABLE IF EXISTS `Coordinator_FF_AA_CA_Plot`");
        db.execSQL("DROP TABLE IF EXISTS `T_Offline_CoordinatorAttendence`");
        db.execSQL("DROP TABLE IF EXISTS `T_Offline_FinalDesicion`");
        db.execSQL("DROP TABLE IF EXISTS `CAAttendanceOfflineEY`");
        db.execSQL("DROP TABLE IF EXISTS `M_PestEY`");
        db.execSQL("DROP TABLE IF EXISTS `M_DefenderEY`");
        db.execSQL("DROP TABLE IF EXISTS `M_VarietyEY`");
        db.execSQL("DROP TABLE IF EXISTS `M_DiseaseTypeEY`");
        db.execSQL("DROP TABLE IF EXISTS `M_Tech_DemoEY`");
        db.execSQL("DROP TABLE IF EXISTS `M_Social_CategoryEY`");
        db.execSQL("DROP TABLE IF EXISTS `M_MethodOfSowingEY`");
        db.execSQL("DROP TABLE IF EXISTS `M_SoilConditionEY`");
        db.execSQL("DROP TABLE IF EXISTS `M_WeatherConditionEY`");
        db.execSQL("DROP TABLE IF EXISTS `M_RainfallConditionEY`");
        db.execSQL("DROP TABLE IF EXISTS `M_DiseaseSeverityEY`");
        db.execSQL("DROP TABLE IF EXISTS `M_WeedsTypeIntensityEY`");
        db.execSQL("DROP TABLE IF EXISTS `M_IrrigationMethodEY`");
        db.execSQL("DROP TABLE IF EXISTS `M_WindCondEY`");
        db.execSQL("DROP TABLE IF EXISTS `M_RodentDamageEY`");
        db.execSQL("DROP TABLE IF EXISTS `T_DefenderEY`");
        db.execSQL("DROP TABLE IF EXISTS `T_Offline_FFSPlot`");
        db.execSQL("DROP TABLE IF EXISTS `T_Offline_ControlPlot`");
      }

      // Runs after the tables exist and the identity is recorded; nothing further is set up for a
      // new database.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      // Runs on every open, after Room's identity check has passed.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Stores the open connection in RoomDatabase, whose isOpen check reads it.
        mDatabase = db;
        // Sets up the invalidation tracker on this connection. Without it, observers of the tables
        // listed in createInvalidationTracker receive no change notifications.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes the sync triggers Room adds for FTS tables before a migration runs; none of the
        // tables created above is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      // Room calls this after creating tables on a file that already held a schema, and after
      // migrations. Returning valid with no message means no schema is rejected here, so a table
      // whose columns differ from the DAO SQL is only noticed when a query runs.
      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "hand-written-1", "hand-written-1");
    // A null config.name gives an in-memory database; otherwise it is the file name, opened with
    // the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    // The helper is created by the factory taken from the configuration Room was built with.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // The two empty maps mean there are no FTS shadow tables and no views. The names listed are the
  // only tables the tracker can watch, and an observer naming any other table is rejected.
  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Each name must match its CREATE statement exactly, because the tracker installs its change
    // triggers on tables by these names.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
        "T_DiseaseTypeEY", "T_PestEY", "T_Offline_FarmerDetails", "T_Offline_TechnologyDetails",
        "T_Offline_FFSPlotPhoto", "T_Offline_ControlPlotPhoto", "FacilitatorSchedulesEY",
        "FarmersPlotEY", "PlotLatitudeLongitudeEY", "Coordinator_FF_AA_CA",
        "Coordinator_FF_AA_CA_Village", "CAVillageEY", "OfflineVisitsEY", "T_OfflineVisitEY",
        "Coordinator_FF_AA_CA_Plot", "T_Offline_CoordinatorAttendence", "T_Offline_FinalDesicion",
        "CAAttendanceOfflineEY", "M_PestEY", "M_DefenderEY", "M_VarietyEY", "M_DiseaseTypeEY",
        "M_Tech_DemoEY", "M_Social_CategoryEY", "M_MethodOfSowingEY", "M_SoilConditionEY",
        "M_WeatherConditionEY", "M_RainfallConditionEY", "M_DiseaseSeverityEY",
        "M_WeedsTypeIntensityEY", "M_IrrigationMethodEY", "M_WindCondEY", "M_RodentDamageEY",
        "T_DefenderEY", "T_Offline_FFSPlot", "T_Offline_ControlPlot");
  }

  // Empties every table in one transaction, then compacts the file. It must run off the main
  // thread unless main-thread queries were allowed when the database was built; otherwise
  // assertNotMainThread throws.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database here creates or migrates the file first if this is its first
    // use.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls all of them back, so the tables are emptied together or not at all.
      super.beginTransaction();
      // DELETE keeps each table's AUTOINCREMENT counter: if a table last issued id 57, its next
      // insert after clearing gets 58, not 1.
      _db.execSQL("DELETE FROM `T_DiseaseTypeEY`");
      _db.execSQL("DELETE FROM `T_PestEY`");
      _db.execSQL("DELETE FROM `T_Offline_FarmerDetails`");
      _db.execSQL("DELETE FROM `T_Offline_TechnologyDetails`");
      _db.execSQL("DELETE FROM `T_Offline_FFSPlotPhoto`");
      _db.execSQL("DELETE FROM `T_Offline_ControlPlotPhoto`");
      _db.execSQL("DELETE FROM `FacilitatorSchedulesEY`");
      _db.execSQL("DELETE FROM `FarmersPlotEY`");
      _db.execSQL("DELETE FROM `PlotLatitudeLongitudeEY`");
      _db.execSQL("DELETE FROM `Coordinator_FF_AA_CA`");
      _db.execSQL("DELETE FROM `Coordinator_FF_AA_CA_Village`");
      _db.execSQL("DELETE FROM `CAVillageEY`");
      _db.execSQL("DELETE FROM `OfflineVisitsEY`");
      _db.execSQL("DELETE FROM `T_OfflineVisitEY`");
      _db.execSQL("DELETE FROM `Coordinator_FF_AA_CA_Plot`");
      _db.execSQL("DELETE FROM `T_Offline_CoordinatorAttendence`");
      _db.execSQL("DELETE FROM `T_Offline_FinalDesicion`");
      _db.execSQL("DELETE FROM `CAAttendanceOfflineEY`");
      _db.execSQL("DELETE FROM `M_PestEY`");
      _db.execSQL("DELETE FROM `M_DefenderEY`");
      _db.execSQL("DELETE FROM `M_VarietyEY`");
      _db.execSQL("DELETE FROM `M_DiseaseTypeEY`");
      _db.execSQL("DELETE FROM `M_Tech_DemoEY`");
      _db.execSQL("DELETE FROM `M_Social_CategoryEY`");
      _db.execSQL("DELETE FROM `M_MethodOfSowingEY`");
      _db.execSQL("DELETE FROM `M_SoilConditionEY`");
      _db.execSQL("DELETE FROM `M_WeatherConditionEY`");
      _db.execSQL("DELETE FROM `M_RainfallConditionEY`");
      _db.execSQL("DELETE FROM `M_DiseaseSeverityEY`");
      _db.execSQL("DELETE FROM `M_WeedsTypeIntensityEY`");
      _db.execSQL("DELETE FROM `M_IrrigationMethodEY`");
      _db.execSQL("DELETE FROM `M_WindCondEY`");
      _db.execSQL("DELETE FROM `M_RodentDamageEY`");
      _db.execSQL("DELETE FROM `T_DefenderEY`");
      _db.execSQL("DELETE FROM `T_Offline_FFSPlot`");
      _db.execSQL("DELETE FROM `T_Offline_ControlPlot`");
      // Marks the batch for commit, which takes effect only when endTransaction runs in the
      // finally block.
      super.setTransactionSuccessful();
    } finally {
      // The finally steps run even after a rollback, so the checkpoint and VACUUM happen whether
      // or not the rows were removed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables was called within an outer
      // transaction, endTransaction above ends only the inner one, so VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The first of 36 accessors built the same way. An unlocked read returns the cached DAO, and
  // only a first call takes the lock. It then checks again, so two threads racing here still
  // create one instance, and builds the _Impl with this database.
  @Override
  public CAAttendanceOfflineDAO caAttendanceOfflineDAO() {
    if (_caAttendanceOfflineDAO != null) {
      return _caAttendanceOfflineDAO;
    }
    synchronized (this) {
      if (_caAttendanceOfflineDAO == null) {
        _caAttendanceOfflineDAO = new CAAttendanceOfflineDAO_Impl(this);
      }
      return _caAttendanceOfflineDAO;
    }
  }

  // The lock is the database object itself and is shared by every accessor, so a first call to one
  // accessor waits while another builds its DAO.
  @Override
  public CAVillageDAO caVillageDAO() {
    if (_caVillageDAO != null) {
      return _caVillageDAO;
    }
    synchronized (this) {
      if (_caVillageDAO == null) {
        _caVillageDAO = new CAVillageDAO_Impl(this);
      }
      return _caVillageDAO;
    }
  }

  // The cache is per database object: a second AppDatabase_Impl instance builds its own DAOs
  // rather than sharing these.
  @Override
  public Coordinator_FF_AA_CA_DAO coordinator_ff_aa_ca_dao() {
    if (_coordinator_ff_aa_ca_dao != null) {
      return _coordinator_ff_aa_ca_dao;
    }
    synchronized (this) {
      if (_coordinator_ff_aa_ca_dao == null) {
        _coordinator_ff_aa_ca_dao = new Coordinator_FF_AA_CA_DAO_Impl(this);
      }
      return _coordinator_ff_aa_ca_dao;
    }
  }

  @Override
  public Coordinator_FF_AA_CA_Plot_DAO coordinator_ff_aa_ca_plot_dao() {
    if (_coordinator_ff_aa_ca_plot_dao != null) {
      return _coordinator_ff_aa_ca_plot_dao;
    }
    synchronized (this) {
      if (_coordinator_ff_aa_ca_plot_dao == null) {
        _coordinator_ff_aa_ca_plot_dao = new Coordinator_FF_AA_CA_Plot_DAO_Impl(this);
      }
      return _coordinator_ff_aa_ca_plot_dao;
    }
  }

  @Override
  public Coordinator_FF_AA_CA_Village_DAO coordinator_ff_aa_ca_village_dao() {
    if (_coordinator_ff_aa_ca_village_dao != null) {
      return _coordinator_ff_aa_ca_village_dao;
    }
    synchronized (this) {
      if (_coordinator_ff_aa_ca_village_dao == null) {
        _coordinator_ff_aa_ca_village_dao = new Coordinator_FF_AA_CA_Village_DAO_Impl(this);
      }
      return _coordinator_ff_aa_ca_village_dao;
    }
  }

  // If the _Impl constructor throws, the field stays null, so the next call tries to build the DAO
  // again instead of returning a broken one.
  @Override
  public FacilitatorSchedulesDAO facilitatorSchedulesDAO() {
    if (_facilitatorSchedulesDAO != null) {
      return _facilitatorSchedulesDAO;
    }
    synchronized (this) {
      if (_facilitatorSchedulesDAO == null) {
        _facilitatorSchedulesDAO = new FacilitatorSchedulesDAO_Impl(this);
      }
      return _facilitatorSchedulesDAO;
    }
  }

  @Override
  public FarmersPlotDAO farmersPlotDAO() {
    if (_farmersPlotDAO != null) {
      return _farmersPlotDAO;
    }
    synchronized (this) {
      if (_farmersPlotDAO == null) {
        _farmersPlotDAO = new FarmersPlotDAO_Impl(this);
      }
      return _farmersPlotDAO;
    }
  }

  @Override
  public OfflineVisitsDAO offlineVisitsDAO() {
    if (_offlineVisitsDAO != null) {
      return _offlineVisitsDAO;
    }
    synchronized (this) {
      if (_offlineVisitsDAO == null) {
        _offlineVisitsDAO = new OfflineVisitsDAO_Impl(this);
      }
      return _offlineVisitsDAO;
    }
  }

  @Override
  public PlotLatitudeLongitudeDAO plotLatitudeLongitudeDAO() {
    if (_plotLatitudeLongitudeDAO != null) {
      return _plotLatitudeLongitudeDAO;
    }
    synchronized (this) {
      if (_plotLatitudeLongitudeDAO == null) {
        _plotLatitudeLongitudeDAO = new PlotLatitudeLongitudeDAO_Impl(this);
      }
      return _plotLatitudeLongitudeDAO;
    }
  }

  // The T_ DAOs, like all but the first two, come from this package; only the ca_attendance ones
  // are imported.
  @Override
  public T_DefenderDAO tDefenderDAO() {
    if (_tDefenderDAO != null) {
      return _tDefenderDAO;
    }
    synchronized (this) {
      if (_tDefenderDAO == null) {
        _tDefenderDAO = new T_DefenderDAO_Impl(this);
      }
      return _tDefenderDAO;
    }
  }

  @Override
  public T_DiseaseTypeDAO tDiseaseTypeDAO() {
    if (_tDiseaseTypeDAO != null) {
      return _tDiseaseTypeDAO;
    }
    synchronized (this) {
      if (_tDiseaseTypeDAO == null) {
        _tDiseaseTypeDAO = new T_DiseaseTypeDAO_Impl(this);
      }
      return _tDiseaseTypeDAO;
    }
  }

  @Override
  public T_OfflineVisitDAO tOfflineVisitDAO() {
    if (_tOfflineVisitDAO != null) {
      return _tOfflineVisitDAO;
    }
    synchronized (this) {
      if (_tOfflineVisitDAO == null) {
        _tOfflineVisitDAO = new T_OfflineVisitDAO_Impl(this);
      }
      return _tOfflineVisitDAO;
    }
  }

  @Override
  public T_PestDAO tPestDAO() {
    if (_tPestDAO != null) {
      return _tPestDAO;
    }
    synchronized (this) {
      if (_tPestDAO == null) {
        _tPestDAO = new T_PestDAO_Impl(this);
      }
      return _tPestDAO;
    }
  }

  @Override
  public T_Offline_ControlPlotDAO t_offline_controlPlotDAO() {
    if (_t_offline_controlPlotDAO != null) {
      return _t_offline_controlPlotDAO;
    }
    synchronized (this) {
      if (_t_offline_controlPlotDAO == null) {
        _t_offline_controlPlotDAO = new T_Offline_ControlPlotDAO_Impl(this);
      }
      return _t_offline_controlPlotDAO;
    }
  }

  @Override
  public T_Offline_ControlPlotPhotoDAO t_offline_controlPlotPhotoDAO() {
    if (_t_offline_controlPlotPhotoDAO != null) {
      return _t_offline_controlPlotPhotoDAO;
    }
    synchronized (this) {
      if (_t_offline_controlPlotPhotoDAO == null) {
        _t_offline_controlPlotPhotoDAO = new T_Offline_ControlPlotPhotoDAO_Impl(this);
      }
      return _t_offline_controlPlotPhotoDAO;
    }
  }

  @Override
  public T_Offline_CoordinatorAttendenceDAO t_offline_coordinatorAttendenceDAO() {
    if (_t_offline_coordinatorAttendenceDAO != null) {
      return _t_offline_coordinatorAttendenceDAO;
    }
    synchronized (this) {
      if (_t_offline_coordinatorAttendenceDAO == null) {
        _t_offline_coordinatorAttendenceDAO = new T_Offline_CoordinatorAttendenceDAO_Impl(this);
      }
      return _t_offline_coordinatorAttendenceDAO;
    }
  }

  @Override
  public T_Offline_FarmerDetailsDAO t_offline_farmerDetailsDAO() {
    if (_t_offline_farmerDetailsDAO != null) {
      return _t_offline_farmerDetailsDAO;
    }
    synchronized (this) {
      if (_t_offline_farmerDetailsDAO == null) {
        _t_offline_farmerDetailsDAO = new T_Offline_FarmerDetailsDAO_Impl(this);
      }
      return _t_offline_farmerDetailsDAO;
    }
  }

  @Override
  public T_Offline_FFSPlotDAO t_offline_ffsPlotDAO() {
    if (_t_offline_ffsPlotDAO != null) {
      return _t_offline_ffsPlotDAO;
    }
    synchronized (this) {
      if (_t_offline_ffsPlotDAO == null) {
        _t_offline_ffsPlotDAO = new T_Offline_FFSPlotDAO_Impl(this);
      }
      return _t_offline_ffsPlotDAO;
    }
  }

  @Override
  public T_Offline_FFSPlotPhotoDAO t_offline_ffsPlotPhotoDAO() {
    if (_t_offline_ffsPlotPhotoDAO != null) {
      return _t_offline_ffsPlotPhotoDAO;
    }
    synchronized (this) {
      if (_t_offline_ffsPlotPhotoDAO == null) {
        _t_offline_ffsPlotPhotoDAO = new T_Offline_FFSPlotPhotoDAO_Impl(this);
      }
      return _t_offline_ffsPlotPhotoDAO;
    }
  }

  @Override
  public T_Offline_FinalDesicionDAO t_offline_finalDesicionDAO() {
    if (_t_offline_finalDesicionDAO != null) {
      return _t_offline_finalDesicionDAO;
    }
    synchronized (this) {
      if (_t_offline_finalDesicionDAO == null) {
        _t_offline_finalDesicionDAO = new T_Offline_FinalDesicionDAO_Impl(this);
      }
      return _t_offline_finalDesicionDAO;
    }
  }

  @Override
  public T_Offline_TechnologyDetailsDAO t_offline_technologyDetailsDAO() {
    if (_t_offline_technologyDetailsDAO != null) {
      return _t_offline_technologyDetailsDAO;
    }
    synchronized (this) {
      if (_t_offline_technologyDetailsDAO == null) {
        _t_offline_technologyDetailsDAO = new T_Offline_TechnologyDetailsDAO_Impl(this);
      }
      return _t_offline_technologyDetailsDAO;
    }
  }

  // From here on, the M_ DAOs. Their fields and accessors drop the M_ prefix, except mDefenderDAO.
  @Override
  public M_PestDAO pestDAO() {
    if (_pestDAO != null) {
      return _pestDAO;
    }
    synchronized (this) {
      if (_pestDAO == null) {
        _pestDAO = new M_PestDAO_Impl(this);
      }
      return _pestDAO;
    }
  }

  @Override
  public M_DefenderDAO mDefenderDAO() {
    if (_mDefenderDAO != null) {
      return _mDefenderDAO;
    }
    synchronized (this) {
      if (_mDefenderDAO == null) {
        _mDefenderDAO = new M_DefenderDAO_Impl(this);
      }
      return _mDefenderDAO;
    }
  }

  @Override
  public M_MethodOfSowingDAO methodOfSowingDAO() {
    if (_methodOfSowingDAO != null) {
      return _methodOfSowingDAO;
    }
    synchronized (this) {
      if (_methodOfSowingDAO == null) {
        _methodOfSowingDAO = new M_MethodOfSowingDAO_Impl(this);
      }
      return _methodOfSowingDAO;
    }
  }

  @Override
  public M_VarietyDAO varietyDAO() {
    if (_varietyDAO != null) {
      return _varietyDAO;
    }
    synchronized (this) {
      if (_varietyDAO == null) {
        _varietyDAO = new M_VarietyDAO_Impl(this);
      }
      return _varietyDAO;
    }
  }

  @Override
  public M_DiseaseTypeDAO diseaseTypeDAO() {
    if (_diseaseTypeDAO != null) {
      return _diseaseTypeDAO;
    }
    synchronized (this) {
      if (_diseaseTypeDAO == null) {
        _diseaseTypeDAO = new M_DiseaseTypeDAO_Impl(this);
      }
      return _diseaseTypeDAO;
    }
  }

  @Override
  public M_DiseaseSeverityDAO diseaseSeverityDAO() {
    if (_diseaseSeverityDAO != null) {
      return _diseaseSeverityDAO;
    }
    synchronized (this) {
      if (_diseaseSeverityDAO == null) {
        _diseaseSeverityDAO = new M_DiseaseSeverityDAO_Impl(this);
      }
      return _diseaseSeverityDAO;
    }
  }

  @Override
  public M_SoilConditionDAO soilConditionDAO() {
    if (_soilConditionDAO != null) {
      return _soilConditionDAO;
    }
    synchronized (this) {
      if (_soilConditionDAO == null) {
        _soilConditionDAO = new M_SoilConditionDAO_Impl(this);
      }
      return _soilConditionDAO;
    }
  }

  @Override
  public M_WeatherConditionDAO weatherConditionDAO() {
    if (_weatherConditionDAO != null) {
      return _weatherConditionDAO;
    }
    synchronized (this) {
      if (_weatherConditionDAO == null) {
        _weatherConditionDAO = new M_WeatherConditionDAO_Impl(this);
      }
      return _weatherConditionDAO;
    }
  }

  @Override
  public M_RainfallConditionDAO rainfallConditionDAO() {
    if (_rainfallConditionDAO != null) {
      return _rainfallConditionDAO;
    }
    synchronized (this) {
      if (_rainfallConditionDAO == null) {
        _rainfallConditionDAO = new M_RainfallConditionDAO_Impl(this);
      }
      return _rainfallConditionDAO;
    }
  }

  @Override
  public M_WeedsTypeIntensityDAO weedsTypeIntensityDAO() {
    if (_weedsTypeIntensityDAO != null) {
      return _weedsTypeIntensityDAO;
    }
    synchronized (this) {
      if (_weedsTypeIntensityDAO == null) {
        _weedsTypeIntensityDAO = new M_WeedsTypeIntensityDAO_Impl(this);
      }
      return _weedsTypeIntensityDAO;
    }
  }

  @Override
  public M_IrrigationMethodDAO irrigationMethodDAO() {
    if (_irrigationMethodDAO != null) {
      return _irrigationMethodDAO;
    }
    synchronized (this) {
      if (_irrigationMethodDAO == null) {
        _irrigationMethodDAO = new M_IrrigationMethodDAO_Impl(this);
      }
      return _irrigationMethodDAO;
    }
  }

  @Override
  public M_WindCondDAO windCondDAO() {
    if (_windCondDAO != null) {
      return _windCondDAO;
    }
    synchronized (this) {
      if (_windCondDAO == null) {
        _windCondDAO = new M_WindCondDAO_Impl(this);
      }
      return _windCondDAO;
    }
  }

  @Override
  public M_RodentDamageDAO rodentDamageDAO() {
    if (_rodentDamageDAO != null) {
      return _rodentDamageDAO;
    }
    synchronized (this) {
      if (_rodentDamageDAO == null) {
        _rodentDamageDAO = new M_RodentDamageDAO_Impl(this);
      }
      return _rodentDamageDAO;
    }
  }

  @Override
  public M_Social_CategoryDAO socialCategoryDAO() {
    if (_socialCategoryDAO != null) {
      return _socialCategoryDAO;
    }
    synchronized (this) {
      if (_socialCategoryDAO == null) {
        _socialCategoryDAO = new M_Social_CategoryDAO_Impl(this);
      }
      return _socialCategoryDAO;
    }
  }

  // The last accessor. A new DAO needs a volatile field, an abstract method in AppDatabase and an
  // accessor in this form. Its tables must also be added to the create, drop, delete and tracker
  // lists.
  @Override
  public M_Tech_DemoDAO tech_demoDAO() {
    if (_tech_demoDAO != null) {
      return _tech_demoDAO;
    }
    synchronized (this) {
      if (_tech_demoDAO == null) {
        _tech_demoDAO = new M_Tech_DemoDAO_Impl(this);
      }
      return _tech_demoDAO;
    }
  }
}
