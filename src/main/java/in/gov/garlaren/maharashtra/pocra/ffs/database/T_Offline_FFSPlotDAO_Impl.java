/*
 * Stores and edits FFS plot observation rows in the T_Offline_FFSPlot SQLite table through Room.
 * The constructor builds one insert adapter and three reusable write statements; insertOnlySingle,
 * deleteAll, update, updateMajorCrop and updateInterCrop each bind their values by position and
 * run inside their own transaction. getAll and getFFSPlot run a SELECT * and share readRows, which
 * turns each cursor row into a T_Offline_FFSPlot. Every SQL column list and its bind indices must
 * stay in step, because values are matched to columns only by placeholder position. The three
 * UPDATE statements have no WHERE clause, so they write the same values into every row present.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the T_Offline_FFSPlot table, written by hand in the style of the other _Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class T_Offline_FFSPlotDAO_Impl implements T_Offline_FFSPlotDAO {
  // The database every statement here is compiled against and every transaction is opened on; all
  // methods share this single handle.
  private final RoomDatabase __db;

  // Compiled once, reused by every insertOnlySingle call; its createQuery and bind below define
  // the column order that the insert relies on.
  private final EntityInsertionAdapter<T_Offline_FFSPlot> __insertionAdapterOfT_Offline_FFSPlot;

  // Reusable DELETE statement; SharedSQLiteStatement hands out a cached compiled statement on
  // acquire and takes it back on release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Backs update, which writes both the major crop and inter crop columns at once; its 80
  // placeholders are filled by position in that method.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Backs updateMajorCrop; only the major crop columns plus the columns shared by both crops are
  // in its SET list.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMajorCrop;

  // Backs updateInterCrop, the mirror of the major crop statement, with the same 48 positions
  // filled by inter crop values.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInterCrop;

  // Only builds the statement objects; each SQL string is returned from createQuery and compiled
  // when Room first needs that statement, not here.
  public T_Offline_FFSPlotDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Room calls bind for every entity passed to insert, so the indices used there must follow the
    // column list in createQuery exactly.
    this.__insertionAdapterOfT_Offline_FFSPlot = new EntityInsertionAdapter<T_Offline_FFSPlot>(__db) {
      @Override
      public String createQuery() {
        // The 94 columns receive 94 placeholders in the same order. nullif(?, 0) turns an id of 0
        // into NULL, so an unsaved entity does not insert the literal key 0; for an INTEGER
        // PRIMARY KEY column SQLite then assigns the next rowid. OR ABORT makes a conflicting row,
        // such as a duplicate id, fail the statement with an exception instead of replacing the
        // stored row.
        return "INSERT OR ABORT INTO `T_Offline_FFSPlot` (`id`,`user_id`,`role_id`,`plan_date`,`plot_id`,`plot_name`,`visit_number`,`host_farmer_id`,`crop_id`,`schedule_id`,`lat`,`lon`,`server_sync_id`,`is_data_sync`,`is_file_sync`,`major_crop_date_of_sowing`,`inter_crop_date_of_sowing`,`major_crop_dayAfter_of_sowing`,`inter_crop_dateAfter_of_sowing`,`major_crop_method_of_sowing`,`inter_crop_method_of_sowing`,`major_crop_variety`,`inter_crop_variety`,`irrigation_method`,`major_crop_vegetative_growth_height`,`inter_crop_vegetative_growth_height`,`major_crop_vegetative_growth_canopy`,`inter_crop_vegetative_growth_canopy`,`major_crop_branches`,`inter_crop_branches`,`major_crop_branches_of_which_damaged`,`inter_crop_branches_of_which_damaged`,`major_crop_flowering_stage_squares`,`inter_crop_flowering_stage_squares`,`major_crop_flowering_stage_squares_of_which_damaged`,`inter_crop_flowering_stage_squares_of_which_damaged`,`major_crop_flowering_stage_bud`,`inter_crop_flowering_stage_bud`,`major_crop_flowering_stage_bud_of_which_damaged`,`inter_crop_flowering_stage_bud_of_which_damaged`,`major_crop_number_of_flower`,`inter_crop_number_of_flower`,`major_crop_number_of_flower_of_which_damaged`,`inter_crop_number_of_flower_of_which_damaged`,`major_crop_number_of_fruiting`,`inter_crop_number_of_fruiting`,`major_crop_number_fruiting_of_which_damaged`,`inter_crop_number_fruiting_of_which_damaged`,`major_crop_number_of_pod`,`inter_crop_number_of_pod`,`major_crop_number_pod_of_which_damaged`,`inter_crop_number_pod_of_which_damaged`,`major_crop_number_of_boll`,`inter_crop_number_of_boll`,`major_crop_number_boll_of_which_damaged`,`inter_crop_number_boll_of_which_damaged`,`major_crop_number_of_ear_heads`,`inter_crop_number_of_ear_heads`,`major_crop_number_ear_heads_of_which_damaged`,`inter_crop_number_ear_heads_of_which_damaged`,`major_crop_number_of_insect_pests`,`inter_crop_number_of_insect_pests`,`major_crop_number_of_natural_defenders`,`inter_crop_number_of_natural_defenders`,`major_crop_pests_defenders_ratio`,`inter_crop_pests_defenders_ratio`,`weeds_types_and_intensity`,`major_crop_rodent_damage`,`inter_crop_rodent_damage`,`soil_conditions`,`weather_condition`,`wind_condition`,`rainfall_condition`,`major_crop_condition_by_eye_observations`,`inter_crop_condition_by_eye_observations`,`is_complete`,`major_crop_method_of_sowing_id`,`inter_crop_method_of_sowing_id`,`major_crop_variety_id`,`inter_crop_variety_id`,`irrigation_method_id`,`weeds_types_and_intensity_id`,`major_crop_rodent_damage_id`,`inter_crop_rodent_damage_id`,`soil_conditions_id`,`weather_condition_id`,`wind_condition_id`,`rainfall_condition_id`,`major_crop_other_variety`,`inter_crop_other_variety`,`major_crop_condition_by_eye_observations_id`,`inter_crop_condition_by_eye_observations_id`,`capture_date_time`,`is_ffsplot_complete`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 94 from the entity's getters in column-list order. Primitive int
      // fields always go through bindLong; each String field is tested first because bindString
      // does not accept null, and a null field is written as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, T_Offline_FFSPlot value) {
        // Position 1 feeds nullif(?, 0): an entity whose id is 0 arrives as NULL, any other value
        // is inserted as the row's key.
        stmt.bindLong(1, value.getId());
        // Positions 2 to 15 carry the identity and scheduling values: user, role, plan date, plot
        // id and name, visit number, host farmer, crop, schedule, lat, lon and the three sync
        // markers.
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getRole_id());
        // The null test before binding repeats for every String column below; dropping it would
        // make a null field raise an error instead of storing NULL.
        if (value.getPlan_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlan_date());
        }
        stmt.bindLong(5, value.getPlot_id());
        if (value.getPlot_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlot_name());
        }
        stmt.bindLong(7, value.getVisit_number());
        stmt.bindLong(8, value.getHost_farmer_id());
        stmt.bindLong(9, value.getCrop_id());
        stmt.bindLong(10, value.getSchedule_id());
        if (value.getLat() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLon());
        }
        // Positions 13 to 15 are the sync markers, bound as numbers so a fresh entity stores 0 for
        // each.
        stmt.bindLong(13, value.getServer_sync_id());
        stmt.bindLong(14, value.getIs_data_sync());
        stmt.bindLong(15, value.getIs_file_sync());
        // From position 16 the observation columns mostly come in major/inter pairs, major first:
        // 16/17 sowing date, 18/19 days after sowing, 20/21 sowing method, 22/23 variety.
        if (value.getMajor_crop_date_of_sowing() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMajor_crop_date_of_sowing());
        }
        if (value.getInter_crop_date_of_sowing() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInter_crop_date_of_sowing());
        }
        if (value.getMajor_crop_dayAfter_of_sowing() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMajor_crop_dayAfter_of_sowing());
        }
        if (value.getInter_crop_dateAfter_of_sowing() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInter_crop_dateAfter_of_sowing());
        }
        if (value.getMajor_crop_method_of_sowing() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMajor_crop_method_of_sowing());
        }
        if (value.getInter_crop_method_of_sowing() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInter_crop_method_of_sowing());
        }
        if (value.getMajor_crop_variety() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMajor_crop_variety());
        }
        if (value.getInter_crop_variety() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getInter_crop_variety());
        }
        // Position 24 is the single irrigation_method column shared by both crops, which shifts
        // the pairing that follows by one.
        if (value.getIrrigation_method() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIrrigation_method());
        }
        // From 25 to 66 every major crop value sits at an odd position and its inter crop twin at
        // the next even one, for example 25/26 vegetative height and 65/66 pests-to-defenders
        // ratio.
        if (value.getMajor_crop_vegetative_growth_height() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMajor_crop_vegetative_growth_height());
        }
        if (value.getInter_crop_vegetative_growth_height() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getInter_crop_vegetative_growth_height());
        }
        if (value.getMajor_crop_vegetative_growth_canopy() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMajor_crop_vegetative_growth_canopy());
        }
        if (value.getInter_crop_vegetative_growth_canopy() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getInter_crop_vegetative_growth_canopy());
        }
        if (value.getMajor_crop_branches() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMajor_crop_branches());
        }
        if (value.getInter_crop_branches() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getInter_crop_branches());
        }
        if (value.getMajor_crop_branches_of_which_damaged() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMajor_crop_branches_of_which_damaged());
        }
        if (value.getInter_crop_branches_of_which_damaged() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getInter_crop_branches_of_which_damaged());
        }
        if (value.getMajor_crop_flowering_stage_squares() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMajor_crop_flowering_stage_squares());
        }
        if (value.getInter_crop_flowering_stage_squares() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getInter_crop_flowering_stage_squares());
        }
        if (value.getMajor_crop_flowering_stage_squares_of_which_damaged() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMajor_crop_flowering_stage_squares_of_which_damaged());
        }
        if (value.getInter_crop_flowering_stage_squares_of_which_damaged() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getInter_crop_flowering_stage_squares_of_which_damaged());
        }
        if (value.getMajor_crop_flowering_stage_bud() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMajor_crop_flowering_stage_bud());
        }
        if (value.getInter_crop_flowering_stage_bud() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getInter_crop_flowering_stage_bud());
        }
        if (value.getMajor_crop_flowering_stage_bud_of_which_damaged() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getMajor_crop_flowering_stage_bud_of_which_damaged());
        }
        if (value.getInter_crop_flowering_stage_bud_of_which_damaged() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getInter_crop_flowering_stage_bud_of_which_damaged());
        }
        // Worked case of the odd/even rule: flower counts land at 41 for the major crop and 42 for
        // the inter crop, and their damaged counts at 43 and 44.
        if (value.getMajor_crop_number_of_flower() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMajor_crop_number_of_flower());
        }
        if (value.getInter_crop_number_of_flower() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getInter_crop_number_of_flower());
        }
        if (value.getMajor_crop_number_of_flower_of_which_damaged() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMajor_crop_number_of_flower_of_which_damaged());
        }
        if (value.getInter_crop_number_of_flower_of_which_damaged() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getInter_crop_number_of_flower_of_which_damaged());
        }
        if (value.getMajor_crop_number_of_fruiting() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getMajor_crop_number_of_fruiting());
        }
        if (value.getInter_crop_number_of_fruiting() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getInter_crop_number_of_fruiting());
        }
        if (value.getMajor_crop_number_fruiting_of_which_damaged() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getMajor_crop_number_fruiting_of_which_damaged());
        }
        if (value.getInter_crop_number_fruiting_of_which_damaged() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getInter_crop_number_fruiting_of_which_damaged());
        }
        if (value.getMajor_crop_number_of_pod() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getMajor_crop_number_of_pod());
        }
        if (value.getInter_crop_number_of_pod() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getInter_crop_number_of_pod());
        }
        if (value.getMajor_crop_number_pod_of_which_damaged() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getMajor_crop_number_pod_of_which_damaged());
        }
        if (value.getInter_crop_number_pod_of_which_damaged() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getInter_crop_number_pod_of_which_damaged());
        }
        if (value.getMajor_crop_number_of_boll() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getMajor_crop_number_of_boll());
        }
        if (value.getInter_crop_number_of_boll() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getInter_crop_number_of_boll());
        }
        if (value.getMajor_crop_number_boll_of_which_damaged() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getMajor_crop_number_boll_of_which_damaged());
        }
        if (value.getInter_crop_number_boll_of_which_damaged() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getInter_crop_number_boll_of_which_damaged());
        }
        if (value.getMajor_crop_number_of_ear_heads() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getMajor_crop_number_of_ear_heads());
        }
        if (value.getInter_crop_number_of_ear_heads() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getInter_crop_number_of_ear_heads());
        }
        if (value.getMajor_crop_number_ear_heads_of_which_damaged() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getMajor_crop_number_ear_heads_of_which_damaged());
        }
        if (value.getInter_crop_number_ear_heads_of_which_damaged() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getInter_crop_number_ear_heads_of_which_damaged());
        }
        if (value.getMajor_crop_number_of_insect_pests() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getMajor_crop_number_of_insect_pests());
        }
        if (value.getInter_crop_number_of_insect_pests() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getInter_crop_number_of_insect_pests());
        }
        if (value.getMajor_crop_number_of_natural_defenders() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getMajor_crop_number_of_natural_defenders());
        }
        if (value.getInter_crop_number_of_natural_defenders() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getInter_crop_number_of_natural_defenders());
        }
        if (value.getMajor_crop_pests_defenders_ratio() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getMajor_crop_pests_defenders_ratio());
        }
        if (value.getInter_crop_pests_defenders_ratio() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getInter_crop_pests_defenders_ratio());
        }
        // Position 67 is the single weeds column; 68/69 then return to the major/inter pattern for
        // rodent damage.
        if (value.getWeeds_types_and_intensity() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getWeeds_types_and_intensity());
        }
        if (value.getMajor_crop_rodent_damage() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getMajor_crop_rodent_damage());
        }
        if (value.getInter_crop_rodent_damage() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getInter_crop_rodent_damage());
        }
        // Positions 70 to 73 hold the four plot-wide conditions, soil, weather, wind and rainfall,
        // one column each.
        if (value.getSoil_conditions() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getSoil_conditions());
        }
        if (value.getWeather_condition() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getWeather_condition());
        }
        if (value.getWind_condition() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getWind_condition());
        }
        if (value.getRainfall_condition() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getRainfall_condition());
        }
        if (value.getMajor_crop_condition_by_eye_observations() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getMajor_crop_condition_by_eye_observations());
        }
        if (value.getInter_crop_condition_by_eye_observations() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getInter_crop_condition_by_eye_observations());
        }
        // is_complete is stored as text at position 76; getAll compares against this column, so
        // the string written here must match the value later passed there.
        if (value.getIs_complete() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getIs_complete());
        }
        // Positions 77 to 88 are the numeric ids behind the text choices above, bound with
        // bindLong in column-list order: the two sowing method ids, two variety ids, irrigation,
        // weeds, two rodent damage ids, soil, weather, wind and rainfall.
        stmt.bindLong(77, value.getMajor_crop_method_of_sowing_id());
        stmt.bindLong(78, value.getInter_crop_method_of_sowing_id());
        stmt.bindLong(79, value.getMajor_crop_variety_id());
        stmt.bindLong(80, value.getInter_crop_variety_id());
        stmt.bindLong(81, value.getIrrigation_method_id());
        stmt.bindLong(82, value.getWeeds_types_and_intensity_id());
        stmt.bindLong(83, value.getMajor_crop_rodent_damage_id());
        stmt.bindLong(84, value.getInter_crop_rodent_damage_id());
        stmt.bindLong(85, value.getSoil_conditions_id());
        stmt.bindLong(86, value.getWeather_condition_id());
        stmt.bindLong(87, value.getWind_condition_id());
        stmt.bindLong(88, value.getRainfall_condition_id());
        // Positions 89 and 90 hold the free-text variety for the major and inter crop.
        if (value.getMajor_crop_other_variety() == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindString(89, value.getMajor_crop_other_variety());
        }
        if (value.getInter_crop_other_variety() == null) {
          stmt.bindNull(90);
        } else {
          stmt.bindString(90, value.getInter_crop_other_variety());
        }
        // Unlike the other *_id values, the two eye-observation ids are Strings, so they take the
        // null check and bindString at 91 and 92, and readRows reads them back with getString.
        if (value.getMajor_crop_condition_by_eye_observations_id() == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, value.getMajor_crop_condition_by_eye_observations_id());
        }
        if (value.getInter_crop_condition_by_eye_observations_id() == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindString(92, value.getInter_crop_condition_by_eye_observations_id());
        }
        if (value.getCapture_date_time() == null) {
          stmt.bindNull(93);
        } else {
          stmt.bindString(93, value.getCapture_date_time());
        }
        // Position 94, the last placeholder, is is_ffsplot_complete; no UPDATE statement in this
        // class touches it, so it keeps the value given at insert.
        if (value.getIs_ffsplot_complete() == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindString(94, value.getIs_ffsplot_complete());
        }
      }
    };
    // No WHERE clause, so executing it empties the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T_Offline_FFSPlot";
        return _query;
      }
    };
    // The SET lists below fix both the argument order of each update method and the binding index
    // of each argument.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // 80 placeholders, filled by update in this exact order; most *_id columns come directly
        // before their text column here, unlike the insert order. With no WHERE clause every row
        // receives these values. id, user and role, plan date, plot id and name, visit number,
        // host farmer, crop, schedule, the three sync markers and is_ffsplot_complete are left as
        // they were.
        final String _query = "UPDATE T_Offline_FFSPlot SET major_crop_date_of_sowing = ?, inter_crop_date_of_sowing = ?, major_crop_dayAfter_of_sowing = ?, inter_crop_dateAfter_of_sowing = ?, major_crop_method_of_sowing_id = ?, major_crop_method_of_sowing = ?, inter_crop_method_of_sowing_id = ?, inter_crop_method_of_sowing = ?, major_crop_variety_id = ?, major_crop_variety = ?, major_crop_other_variety = ?, inter_crop_variety_id = ?, inter_crop_variety = ?, inter_crop_other_variety = ?, irrigation_method_id = ?, irrigation_method = ?, major_crop_vegetative_growth_height = ?, inter_crop_vegetative_growth_height = ?, major_crop_vegetative_growth_canopy = ?, inter_crop_vegetative_growth_canopy = ?, major_crop_branches = ?, inter_crop_branches = ?, major_crop_branches_of_which_damaged = ?, inter_crop_branches_of_which_damaged = ?, major_crop_flowering_stage_squares = ?, inter_crop_flowering_stage_squares = ?, major_crop_flowering_stage_squares_of_which_damaged = ?, inter_crop_flowering_stage_squares_of_which_damaged = ?, major_crop_flowering_stage_bud = ?, inter_crop_flowering_stage_bud = ?, major_crop_flowering_stage_bud_of_which_damaged = ?, inter_crop_flowering_stage_bud_of_which_damaged = ?, major_crop_number_of_flower = ?, inter_crop_number_of_flower = ?, major_crop_number_of_flower_of_which_damaged = ?, inter_crop_number_of_flower_of_which_damaged = ?, major_crop_number_of_fruiting = ?, inter_crop_number_of_fruiting = ?, major_crop_number_fruiting_of_which_damaged = ?, inter_crop_number_fruiting_of_which_damaged = ?, major_crop_number_of_pod = ?, inter_crop_number_of_pod = ?, major_crop_number_pod_of_which_damaged = ?, inter_crop_number_pod_of_which_damaged = ?, major_crop_number_of_boll = ?, inter_crop_number_of_boll = ?, major_crop_number_boll_of_which_damaged = ?, inter_crop_number_boll_of_which_damaged = ?, major_crop_number_of_ear_heads = ?, inter_crop_number_of_ear_heads = ?, major_crop_number_ear_heads_of_which_damaged = ?, inter_crop_number_ear_heads_of_which_damaged = ?, major_crop_number_of_insect_pests = ?, inter_crop_number_of_insect_pests = ?, major_crop_number_of_natural_defenders = ?, inter_crop_number_of_natural_defenders = ?, major_crop_pests_defenders_ratio = ?, inter_crop_pests_defenders_ratio = ?, weeds_types_and_intensity_id = ?, weeds_types_and_intensity = ?, major_crop_rodent_damage_id = ?, major_crop_rodent_damage = ?, inter_crop_rodent_damage_id = ?, inter_crop_rodent_damage = ?, soil_conditions_id = ?, soil_conditions = ?, weather_condition_id = ?, weather_condition = ?, wind_condition_id = ?, wind_condition = ?, rainfall_condition_id = ?, rainfall_condition = ?, major_crop_condition_by_eye_observations_id = ?, major_crop_condition_by_eye_observations = ?, inter_crop_condition_by_eye_observations_id = ?, inter_crop_condition_by_eye_observations = ?, is_complete = ?, lat = ?, lon = ?, capture_date_time = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMajorCrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // 48 placeholders covering the major crop columns plus irrigation, weeds, soil, weather,
        // wind, rainfall, is_complete, lat, lon and capture_date_time. Those shared columns appear
        // in the inter crop statement too, so whichever of the two runs last decides their stored
        // value.
        final String _query = "UPDATE T_Offline_FFSPlot SET major_crop_date_of_sowing = ?, major_crop_dayAfter_of_sowing = ?, major_crop_method_of_sowing_id = ?, major_crop_method_of_sowing = ?, major_crop_variety_id = ?, major_crop_variety = ?, major_crop_other_variety = ?, irrigation_method_id = ?, irrigation_method = ?, major_crop_vegetative_growth_height = ?, major_crop_vegetative_growth_canopy = ?, major_crop_branches = ?, major_crop_branches_of_which_damaged = ?, major_crop_flowering_stage_squares = ?, major_crop_flowering_stage_squares_of_which_damaged = ?, major_crop_flowering_stage_bud = ?, major_crop_flowering_stage_bud_of_which_damaged = ?, major_crop_number_of_flower = ?, major_crop_number_of_flower_of_which_damaged = ?, major_crop_number_of_fruiting = ?, major_crop_number_fruiting_of_which_damaged = ?, major_crop_number_of_pod = ?, major_crop_number_pod_of_which_damaged = ?, major_crop_number_of_boll = ?, major_crop_number_boll_of_which_damaged = ?, major_crop_number_of_ear_heads = ?, major_crop_number_ear_heads_of_which_damaged = ?, major_crop_number_of_insect_pests = ?, major_crop_number_of_natural_defenders = ?, major_crop_pests_defenders_ratio = ?, weeds_types_and_intensity_id = ?, weeds_types_and_intensity = ?, major_crop_rodent_damage_id = ?, major_crop_rodent_damage = ?, soil_conditions_id = ?, soil_conditions = ?, weather_condition_id = ?, weather_condition = ?, wind_condition_id = ?, wind_condition = ?, rainfall_condition_id = ?, rainfall_condition = ?, major_crop_condition_by_eye_observations_id = ?, major_crop_condition_by_eye_observations = ?, is_complete = ?, lat = ?, lon = ?, capture_date_time = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInterCrop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same 48-slot layout as the major crop statement with inter crop columns in the same
        // positions, so both methods bind identical indices; every row in the table is affected.
        final String _query = "UPDATE T_Offline_FFSPlot SET inter_crop_date_of_sowing = ?, inter_crop_dateAfter_of_sowing = ?, inter_crop_method_of_sowing_id = ?, inter_crop_method_of_sowing = ?, inter_crop_variety_id = ?, inter_crop_variety = ?, inter_crop_other_variety = ?, irrigation_method_id = ?, irrigation_method = ?, inter_crop_vegetative_growth_height = ?, inter_crop_vegetative_growth_canopy = ?, inter_crop_branches = ?, inter_crop_branches_of_which_damaged = ?, inter_crop_flowering_stage_squares = ?, inter_crop_flowering_stage_squares_of_which_damaged = ?, inter_crop_flowering_stage_bud = ?, inter_crop_flowering_stage_bud_of_which_damaged = ?, inter_crop_number_of_flower = ?, inter_crop_number_of_flower_of_which_damaged = ?, inter_crop_number_of_fruiting = ?, inter_crop_number_fruiting_of_which_damaged = ?, inter_crop_number_of_pod = ?, inter_crop_number_pod_of_which_damaged = ?, inter_crop_number_of_boll = ?, inter_crop_number_boll_of_which_damaged = ?, inter_crop_number_of_ear_heads = ?, inter_crop_number_ear_heads_of_which_damaged = ?, inter_crop_number_of_insect_pests = ?, inter_crop_number_of_natural_defenders = ?, inter_crop_pests_defenders_ratio = ?, weeds_types_and_intensity_id = ?, weeds_types_and_intensity = ?, inter_crop_rodent_damage_id = ?, inter_crop_rodent_damage = ?, soil_conditions_id = ?, soil_conditions = ?, weather_condition_id = ?, weather_condition = ?, wind_condition_id = ?, wind_condition = ?, rainfall_condition_id = ?, rainfall_condition = ?, inter_crop_condition_by_eye_observations_id = ?, inter_crop_condition_by_eye_observations = ?, is_complete = ?, lat = ?, lon = ?, capture_date_time = ?";
        return _query;
      }
    };
  }

  // Writes one entity as a new row inside its own transaction and returns nothing, so the key
  // SQLite generated is not passed back to the caller.
  @Override
  public void insertOnlySingle(final T_Offline_FFSPlot t_Offline_FFSPlot) {
    // Room check that rejects a blocking call made while a suspending transaction is open, run
    // before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If OR ABORT hits a conflict the exception leaves the try block before
      // setTransactionSuccessful, so endTransaction in finally rolls the insert back and the
      // exception reaches the caller.
      __insertionAdapterOfT_Offline_FFSPlot.insert(t_Offline_FFSPlot);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths; it commits only when setTransactionSuccessful was reached, otherwise
      // it rolls back.
      __db.endTransaction();
    }
  }

  // Removes every row in one statement inside a transaction; calling it on an already empty table
  // simply changes nothing.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction opens and handed back only after it closes,
    // so it is never returned while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the cached statement can be reused by the next
      // deleteAll call even when the delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the rows whose is_complete text equals the argument, in no guaranteed order since the
  // query has no ORDER BY. A null argument binds NULL, and in SQL is_complete = NULL is never
  // true, so the result is then an empty list rather than the rows with a NULL flag.
  @Override
  public List<T_Offline_FFSPlot> getAll(final String is_complete) {
    final String _sql = "SELECT * FROM T_Offline_FFSPlot WHERE is_complete = ?";
    // Borrows a pooled query object sized for one argument; release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString does not accept null, so a null filter goes through bindNull at the same index.
    if (is_complete == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_complete);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false and null gives the cursor straight back without copying it and with no
    // cancellation signal attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readRows(_cursor);
    } finally {
      // The cursor is closed before the query object is released, on success and on failure alike,
      // since readRows leaves closing to its caller.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with no filter and no ORDER BY; an empty table yields an empty list, never
  // null.
  @Override
  public List<T_Offline_FFSPlot> getFFSPlot() {
    final String _sql = "SELECT * FROM T_Offline_FFSPlot";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readRows(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** The rows of a SELECT * over the table, as the two queries above read them. */
  private static List<T_Offline_FFSPlot> readRows(final Cursor _cursor) {
    // Column positions are looked up by name once, before the loop, rather than per row.
    // getColumnIndexOrThrow throws if a column is absent from the result, so both callers rely on
    // SELECT * returning every column named here; renaming a column in the table without changing
    // these strings makes both queries fail.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
    final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
    final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
    final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
    final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
    final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
    final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
    final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
    final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
    final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
    final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
    final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
    final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
    final int _cursorIndexOfMajorCropDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_date_of_sowing");
    final int _cursorIndexOfInterCropDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_date_of_sowing");
    final int _cursorIndexOfMajorCropDayAfterOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_dayAfter_of_sowing");
    final int _cursorIndexOfInterCropDateAfterOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_dateAfter_of_sowing");
    final int _cursorIndexOfMajorCropMethodOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_method_of_sowing");
    final int _cursorIndexOfInterCropMethodOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_method_of_sowing");
    final int _cursorIndexOfMajorCropVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_variety");
    final int _cursorIndexOfInterCropVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_variety");
    final int _cursorIndexOfIrrigationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "irrigation_method");
    final int _cursorIndexOfMajorCropVegetativeGrowthHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_vegetative_growth_height");
    final int _cursorIndexOfInterCropVegetativeGrowthHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_vegetative_growth_height");
    final int _cursorIndexOfMajorCropVegetativeGrowthCanopy = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_vegetative_growth_canopy");
    final int _cursorIndexOfInterCropVegetativeGrowthCanopy = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_vegetative_growth_canopy");
    final int _cursorIndexOfMajorCropBranches = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_branches");
    final int _cursorIndexOfInterCropBranches = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_branches");
    final int _cursorIndexOfMajorCropBranchesOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_branches_of_which_damaged");
    final int _cursorIndexOfInterCropBranchesOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_branches_of_which_damaged");
    final int _cursorIndexOfMajorCropFloweringStageSquares = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_flowering_stage_squares");
    final int _cursorIndexOfInterCropFloweringStageSquares = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_flowering_stage_squares");
    final int _cursorIndexOfMajorCropFloweringStageSquaresOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_flowering_stage_squares_of_which_damaged");
    final int _cursorIndexOfInterCropFloweringStageSquaresOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_flowering_stage_squares_of_which_damaged");
    final int _cursorIndexOfMajorCropFloweringStageBud = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_flowering_stage_bud");
    final int _cursorIndexOfInterCropFloweringStageBud = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_flowering_stage_bud");
    final int _cursorIndexOfMajorCropFloweringStageBudOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_flowering_stage_bud_of_which_damaged");
    final int _cursorIndexOfInterCropFloweringStageBudOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_flowering_stage_bud_of_which_damaged");
    final int _cursorIndexOfMajorCropNumberOfFlower = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_number_of_flower");
    final int _cursorIndexOfInterCropNumberOfFlower = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_number_of_flower");
    final int _cursorIndexOfMajorCropNumberOfFlowerOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_number_of_flower_of_which_damaged");
    final int _cursorIndexOfInterCropNumberOfFlowerOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_number_of_flower_of_which_damaged");
    final int _cursorIndexOfMajorCropNumberOfFruiting = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_number_of_fruiting");
    final int _cursorIndexOfInterCropNumberOfFruiting = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_number_of_fruiting");
    final int _cursorIndexOfMajorCropNumberFruitingOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_number_fruiting_of_which_damaged");
    final int _cursorIndexOfInterCropNumberFruitingOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_number_fruiting_of_which_damaged");
    final int _cursorIndexOfMajorCropNumberOfPod = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_number_of_pod");
    final int _cursorIndexOfInterCropNumberOfPod = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_number_of_pod");
    final int _cursorIndexOfMajorCropNumberPodOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_number_pod_of_which_damaged");
    final int _cursorIndexOfInterCropNumberPodOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_number_pod_of_which_damaged");
    final int _cursorIndexOfMajorCropNumberOfBoll = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_number_of_boll");
    final int _cursorIndexOfInterCropNumberOfBoll = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_number_of_boll");
    final int _cursorIndexOfMajorCropNumberBollOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_number_boll_of_which_damaged");
    final int _cursorIndexOfInterCropNumberBollOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_number_boll_of_which_damaged");
    final int _cursorIndexOfMajorCropNumberOfEarHeads = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_number_of_ear_heads");
    final int _cursorIndexOfInterCropNumberOfEarHeads = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_number_of_ear_heads");
    final int _cursorIndexOfMajorCropNumberEarHeadsOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_number_ear_heads_of_which_damaged");
    final int _cursorIndexOfInterCropNumberEarHeadsOfWhichDamaged = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_number_ear_heads_of_which_damaged");
    final int _cursorIndexOfMajorCropNumberOfInsectPests = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_number_of_insect_pests");
    final int _cursorIndexOfInterCropNumberOfInsectPests = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_number_of_insect_pests");
    final int _cursorIndexOfMajorCropNumberOfNaturalDefenders = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_number_of_natural_defenders");
    final int _cursorIndexOfInterCropNumberOfNaturalDefenders = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_number_of_natural_defenders");
    final int _cursorIndexOfMajorCropPestsDefendersRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_pests_defenders_ratio");
    final int _cursorIndexOfInterCropPestsDefendersRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_pests_defenders_ratio");
    final int _cursorIndexOfWeedsTypesAndIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "weeds_types_and_intensity");
    final int _cursorIndexOfMajorCropRodentDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_rodent_damage");
    final int _cursorIndexOfInterCropRodentDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_rodent_damage");
    final int _cursorIndexOfSoilConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "soil_conditions");
    final int _cursorIndexOfWeatherCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_condition");
    final int _cursorIndexOfWindCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_condition");
    final int _cursorIndexOfRainfallCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "rainfall_condition");
    final int _cursorIndexOfMajorCropConditionByEyeObservations = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_condition_by_eye_observations");
    final int _cursorIndexOfInterCropConditionByEyeObservations = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_condition_by_eye_observations");
    final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
    final int _cursorIndexOfMajorCropMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_method_of_sowing_id");
    final int _cursorIndexOfInterCropMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_method_of_sowing_id");
    final int _cursorIndexOfMajorCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_variety_id");
    final int _cursorIndexOfInterCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_variety_id");
    final int _cursorIndexOfIrrigationMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "irrigation_method_id");
    final int _cursorIndexOfWeedsTypesAndIntensityId = CursorUtil.getColumnIndexOrThrow(_cursor, "weeds_types_and_intensity_id");
    final int _cursorIndexOfMajorCropRodentDamageId = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_rodent_damage_id");
    final int _cursorIndexOfInterCropRodentDamageId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_rodent_damage_id");
    final int _cursorIndexOfSoilConditionsId = CursorUtil.getColumnIndexOrThrow(_cursor, "soil_conditions_id");
    final int _cursorIndexOfWeatherConditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_condition_id");
    final int _cursorIndexOfWindConditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_condition_id");
    final int _cursorIndexOfRainfallConditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "rainfall_condition_id");
    final int _cursorIndexOfMajorCropOtherVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_other_variety");
    final int _cursorIndexOfInterCropOtherVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_other_variety");
    final int _cursorIndexOfMajorCropConditionByEyeObservationsId = CursorUtil.getColumnIndexOrThrow(_cursor, "major_crop_condition_by_eye_observations_id");
    final int _cursorIndexOfInterCropConditionByEyeObservationsId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_condition_by_eye_observations_id");
    final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
    final int _cursorIndexOfIsFfsplotComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ffsplot_complete");
    // The list is sized from the row count up front, so an empty result gives an empty list.
    final List<T_Offline_FFSPlot> _result = new ArrayList<T_Offline_FFSPlot>(_cursor.getCount());
    // Each pass builds a fresh entity from the current row; moveToNext returns false after the
    // last row, ending the loop.
    while(_cursor.moveToNext()) {
      final T_Offline_FFSPlot _item;
      _item = new T_Offline_FFSPlot();
      // For the int fields an SQL NULL comes back from getInt as 0, so a NULL column and a stored
      // 0 look the same on the entity.
      _item.setId(_cursor.getInt(_cursorIndexOfId));
      _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
      _item.setRole_id(_cursor.getInt(_cursorIndexOfRoleId));
      // getString returns null for an SQL NULL, so String fields keep the distinction that the
      // insert's bindNull created.
      _item.setPlan_date(_cursor.getString(_cursorIndexOfPlanDate));
      _item.setPlot_id(_cursor.getInt(_cursorIndexOfPlotId));
      _item.setPlot_name(_cursor.getString(_cursorIndexOfPlotName));
      _item.setVisit_number(_cursor.getInt(_cursorIndexOfVisitNumber));
      _item.setHost_farmer_id(_cursor.getInt(_cursorIndexOfHostFarmerId));
      _item.setCrop_id(_cursor.getInt(_cursorIndexOfCropId));
      _item.setSchedule_id(_cursor.getInt(_cursorIndexOfScheduleId));
      _item.setLat(_cursor.getString(_cursorIndexOfLat));
      _item.setLon(_cursor.getString(_cursorIndexOfLon));
      _item.setServer_sync_id(_cursor.getInt(_cursorIndexOfServerSyncId));
      _item.setIs_data_sync(_cursor.getInt(_cursorIndexOfIsDataSync));
      _item.setIs_file_sync(_cursor.getInt(_cursorIndexOfIsFileSync));
      _item.setMajor_crop_date_of_sowing(_cursor.getString(_cursorIndexOfMajorCropDateOfSowing));
      _item.setInter_crop_date_of_sowing(_cursor.getString(_cursorIndexOfInterCropDateOfSowing));
      _item.setMajor_crop_dayAfter_of_sowing(_cursor.getString(_cursorIndexOfMajorCropDayAfterOfSowing));
      _item.setInter_crop_dateAfter_of_sowing(_cursor.getString(_cursorIndexOfInterCropDateAfterOfSowing));
      _item.setMajor_crop_method_of_sowing(_cursor.getString(_cursorIndexOfMajorCropMethodOfSowing));
      _item.setInter_crop_method_of_sowing(_cursor.getString(_cursorIndexOfInterCropMethodOfSowing));
      _item.setMajor_crop_variety(_cursor.getString(_cursorIndexOfMajorCropVariety));
      _item.setInter_crop_variety(_cursor.getString(_cursorIndexOfInterCropVariety));
      _item.setIrrigation_method(_cursor.getString(_cursorIndexOfIrrigationMethod));
      _item.setMajor_crop_vegetative_growth_height(_cursor.getString(_cursorIndexOfMajorCropVegetativeGrowthHeight));
      _item.setInter_crop_vegetative_growth_height(_cursor.getString(_cursorIndexOfInterCropVegetativeGrowthHeight));
      _item.setMajor_crop_vegetative_growth_canopy(_cursor.getString(_cursorIndexOfMajorCropVegetativeGrowthCanopy));
      _item.setInter_crop_vegetative_growth_canopy(_cursor.getString(_cursorIndexOfInterCropVegetativeGrowthCanopy));
      _item.setMajor_crop_branches(_cursor.getString(_cursorIndexOfMajorCropBranches));
      _item.setInter_crop_branches(_cursor.getString(_cursorIndexOfInterCropBranches));
      _item.setMajor_crop_branches_of_which_damaged(_cursor.getString(_cursorIndexOfMajorCropBranchesOfWhichDamaged));
      _item.setInter_crop_branches_of_which_damaged(_cursor.getString(_cursorIndexOfInterCropBranchesOfWhichDamaged));
      _item.setMajor_crop_flowering_stage_squares(_cursor.getString(_cursorIndexOfMajorCropFloweringStageSquares));
      _item.setInter_crop_flowering_stage_squares(_cursor.getString(_cursorIndexOfInterCropFloweringStageSquares));
      _item.setMajor_crop_flowering_stage_squares_of_which_damaged(_cursor.getString(_cursorIndexOfMajorCropFloweringStageSquaresOfWhichDamaged));
      _item.setInter_crop_flowering_stage_squares_of_which_damaged(_cursor.getString(_cursorIndexOfInterCropFloweringStageSquaresOfWhichDamaged));
      _item.setMajor_crop_flowering_stage_bud(_cursor.getString(_cursorIndexOfMajorCropFloweringStageBud));
      _item.setInter_crop_flowering_stage_bud(_cursor.getString(_cursorIndexOfInterCropFloweringStageBud));
      _item.setMajor_crop_flowering_stage_bud_of_which_damaged(_cursor.getString(_cursorIndexOfMajorCropFloweringStageBudOfWhichDamaged));
      _item.setInter_crop_flowering_stage_bud_of_which_damaged(_cursor.getString(_cursorIndexOfInterCropFloweringStageBudOfWhichDamaged));
      _item.setMajor_crop_number_of_flower(_cursor.getString(_cursorIndexOfMajorCropNumberOfFlower));
      _item.setInter_crop_number_of_flower(_cursor.getString(_cursorIndexOfInterCropNumberOfFlower));
      _item.setMajor_crop_number_of_flower_of_which_damaged(_cursor.getString(_cursorIndexOfMajorCropNumberOfFlowerOfWhichDamaged));
      _item.setInter_crop_number_of_flower_of_which_damaged(_cursor.getString(_cursorIndexOfInterCropNumberOfFlowerOfWhichDamaged));
      _item.setMajor_crop_number_of_fruiting(_cursor.getString(_cursorIndexOfMajorCropNumberOfFruiting));
      _item.setInter_crop_number_of_fruiting(_cursor.getString(_cursorIndexOfInterCropNumberOfFruiting));
      _item.setMajor_crop_number_fruiting_of_which_damaged(_cursor.getString(_cursorIndexOfMajorCropNumberFruitingOfWhichDamaged));
      _item.setInter_crop_number_fruiting_of_which_damaged(_cursor.getString(_cursorIndexOfInterCropNumberFruitingOfWhichDamaged));
      _item.setMajor_crop_number_of_pod(_cursor.getString(_cursorIndexOfMajorCropNumberOfPod));
      _item.setInter_crop_number_of_pod(_cursor.getString(_cursorIndexOfInterCropNumberOfPod));
      _item.setMajor_crop_number_pod_of_which_damaged(_cursor.getString(_cursorIndexOfMajorCropNumberPodOfWhichDamaged));
      _item.setInter_crop_number_pod_of_which_damaged(_cursor.getString(_cursorIndexOfInterCropNumberPodOfWhichDamaged));
      _item.setMajor_crop_number_of_boll(_cursor.getString(_cursorIndexOfMajorCropNumberOfBoll));
      _item.setInter_crop_number_of_boll(_cursor.getString(_cursorIndexOfInterCropNumberOfBoll));
      _item.setMajor_crop_number_boll_of_which_damaged(_cursor.getString(_cursorIndexOfMajorCropNumberBollOfWhichDamaged));
      _item.setInter_crop_number_boll_of_which_damaged(_cursor.getString(_cursorIndexOfInterCropNumberBollOfWhichDamaged));
      _item.setMajor_crop_number_of_ear_heads(_cursor.getString(_cursorIndexOfMajorCropNumberOfEarHeads));
      _item.setInter_crop_number_of_ear_heads(_cursor.getString(_cursorIndexOfInterCropNumberOfEarHeads));
      _item.setMajor_crop_number_ear_heads_of_which_damaged(_cursor.getString(_cursorIndexOfMajorCropNumberEarHeadsOfWhichDamaged));
      _item.setInter_crop_number_ear_heads_of_which_damaged(_cursor.getString(_cursorIndexOfInterCropNumberEarHeadsOfWhichDamaged));
      _item.setMajor_crop_number_of_insect_pests(_cursor.getString(_cursorIndexOfMajorCropNumberOfInsectPests));
      _item.setInter_crop_number_of_insect_pests(_cursor.getString(_cursorIndexOfInterCropNumberOfInsectPests));
      _item.setMajor_crop_number_of_natural_defenders(_cursor.getString(_cursorIndexOfMajorCropNumberOfNaturalDefenders));
      _item.setInter_crop_number_of_natural_defenders(_cursor.getString(_cursorIndexOfInterCropNumberOfNaturalDefenders));
      _item.setMajor_crop_pests_defenders_ratio(_cursor.getString(_cursorIndexOfMajorCropPestsDefendersRatio));
      _item.setInter_crop_pests_defenders_ratio(_cursor.getString(_cursorIndexOfInterCropPestsDefendersRatio));
      _item.setWeeds_types_and_intensity(_cursor.getString(_cursorIndexOfWeedsTypesAndIntensity));
      _item.setMajor_crop_rodent_damage(_cursor.getString(_cursorIndexOfMajorCropRodentDamage));
      _item.setInter_crop_rodent_damage(_cursor.getString(_cursorIndexOfInterCropRodentDamage));
      _item.setSoil_conditions(_cursor.getString(_cursorIndexOfSoilConditions));
      _item.setWeather_condition(_cursor.getString(_cursorIndexOfWeatherCondition));
      _item.setWind_condition(_cursor.getString(_cursorIndexOfWindCondition));
      _item.setRainfall_condition(_cursor.getString(_cursorIndexOfRainfallCondition));
      _item.setMajor_crop_condition_by_eye_observations(_cursor.getString(_cursorIndexOfMajorCropConditionByEyeObservations));
      _item.setInter_crop_condition_by_eye_observations(_cursor.getString(_cursorIndexOfInterCropConditionByEyeObservations));
      // Read back as text, the same form getAll compares against.
      _item.setIs_complete(_cursor.getString(_cursorIndexOfIsComplete));
      _item.setMajor_crop_method_of_sowing_id(_cursor.getInt(_cursorIndexOfMajorCropMethodOfSowingId));
      _item.setInter_crop_method_of_sowing_id(_cursor.getInt(_cursorIndexOfInterCropMethodOfSowingId));
      _item.setMajor_crop_variety_id(_cursor.getInt(_cursorIndexOfMajorCropVarietyId));
      _item.setInter_crop_variety_id(_cursor.getInt(_cursorIndexOfInterCropVarietyId));
      _item.setIrrigation_method_id(_cursor.getInt(_cursorIndexOfIrrigationMethodId));
      _item.setWeeds_types_and_intensity_id(_cursor.getInt(_cursorIndexOfWeedsTypesAndIntensityId));
      _item.setMajor_crop_rodent_damage_id(_cursor.getInt(_cursorIndexOfMajorCropRodentDamageId));
      _item.setInter_crop_rodent_damage_id(_cursor.getInt(_cursorIndexOfInterCropRodentDamageId));
      _item.setSoil_conditions_id(_cursor.getInt(_cursorIndexOfSoilConditionsId));
      _item.setWeather_condition_id(_cursor.getInt(_cursorIndexOfWeatherConditionId));
      _item.setWind_condition_id(_cursor.getInt(_cursorIndexOfWindConditionId));
      _item.setRainfall_condition_id(_cursor.getInt(_cursorIndexOfRainfallConditionId));
      _item.setMajor_crop_other_variety(_cursor.getString(_cursorIndexOfMajorCropOtherVariety));
      _item.setInter_crop_other_variety(_cursor.getString(_cursorIndexOfInterCropOtherVariety));
      // These two ids are read with getString, matching how the insert and update methods bind
      // them as text.
      _item.setMajor_crop_condition_by_eye_observations_id(_cursor.getString(_cursorIndexOfMajorCropConditionByEyeObservationsId));
      _item.setInter_crop_condition_by_eye_observations_id(_cursor.getString(_cursorIndexOfInterCropConditionByEyeObservationsId));
      _item.setCapture_date_time(_cursor.getString(_cursorIndexOfCaptureDateTime));
      _item.setIs_ffsplot_complete(_cursor.getString(_cursorIndexOfIsFfsplotComplete));
      _result.add(_item);
    }
    // The list is returned while the cursor is still open; the calling query method closes it in
    // its finally block.
    return _result;
  }

  // Overwrites 80 observation columns with the given values in every row of the table, since the
  // statement has no WHERE clause. The parameters follow the SET list order, each getting the
  // index of its placeholder. Identity, plot, schedule and sync columns and is_ffsplot_complete
  // are left untouched.
  @Override
  public void update(final String major_crop_date_of_sowing, final String inter_crop_date_of_sowing, final String major_crop_dayAfter_of_sowing, final String inter_crop_dateAfter_of_sowing, final int major_crop_method_of_sowing_id, final String major_crop_method_of_sowing, final int inter_crop_method_of_sowing_id, final String inter_crop_method_of_sowing, final int major_crop_variety_id, final String major_crop_variety, final String major_crop_other_variety, final int inter_crop_variety_id, final String inter_crop_variety, final String inter_crop_other_variety, final int irrigation_method_id, final String irrigation_method, final String major_crop_vegetative_growth_height, final String inter_crop_vegetative_growth_height, final String major_crop_vegetative_growth_canopy, final String inter_crop_vegetative_growth_canopy, final String major_crop_branches, final String inter_crop_branches, final String major_crop_branches_of_which_damaged, final String inter_crop_branches_of_which_damaged, final String major_crop_flowering_stage_squares, final String inter_crop_flowering_stage_squares, final String major_crop_flowering_stage_squares_of_which_damaged, final String inter_crop_flowering_stage_squares_of_which_damaged, final String major_crop_flowering_stage_bud, final String inter_crop_flowering_stage_bud, final String major_crop_flowering_stage_bud_of_which_damaged, final String inter_crop_flowering_stage_bud_of_which_damaged, final String major_crop_number_of_flower, final String inter_crop_number_of_flower, final String major_crop_number_of_flower_of_which_damaged, final String inter_crop_number_of_flower_of_which_damaged, final String major_crop_number_of_fruiting, final String inter_crop_number_of_fruiting, final String major_crop_number_fruiting_of_which_damaged, final String inter_crop_number_fruiting_of_which_damaged, final String major_crop_number_of_pod, final String inter_crop_number_of_pod, final String major_crop_number_pod_of_which_damaged, final String inter_crop_number_pod_of_which_damaged, final String major_crop_number_of_boll, final String inter_crop_number_of_boll, final String major_crop_number_boll_of_which_damaged, final String inter_crop_number_boll_of_which_damaged, final String major_crop_number_of_ear_heads, final String inter_crop_number_of_ear_heads, final String major_crop_number_ear_heads_of_which_damaged, final String inter_crop_number_ear_heads_of_which_damaged, final String major_crop_number_of_insect_pests, final String inter_crop_number_of_insect_pests, final String major_crop_number_of_natural_defenders, final String inter_crop_number_of_natural_defenders, final String major_crop_pests_defenders_ratio, final String inter_crop_pests_defenders_ratio, final int weeds_types_and_intensity_id, final String weeds_types_and_intensity, final int major_crop_rodent_damage_id, final String major_crop_rodent_damage, final int inter_crop_rodent_damage_id, final String inter_crop_rodent_damage, final int soil_conditions_id, final String soil_conditions, final int weather_condition_id, final String weather_condition, final int wind_condition_id, final String wind_condition, final int rainfall_condition_id, final String rainfall_condition, final String major_crop_condition_by_eye_observations_id, final String major_crop_condition_by_eye_observations, final String inter_crop_condition_by_eye_observations_id, final String inter_crop_condition_by_eye_observations, final String is_complete, final String lat, final String lon, final String capture_date_time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // _argIndex is set to a literal before each bind, so each parameter's position depends only on
    // its place in the SET list and not on the binds before it.
    int _argIndex = 1;
    if (major_crop_date_of_sowing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_date_of_sowing);
    }
    _argIndex = 2;
    if (inter_crop_date_of_sowing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_date_of_sowing);
    }
    _argIndex = 3;
    if (major_crop_dayAfter_of_sowing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_dayAfter_of_sowing);
    }
    _argIndex = 4;
    if (inter_crop_dateAfter_of_sowing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_dateAfter_of_sowing);
    }
    // Position 5 is the numeric sowing method id, bound with bindLong, and the text method name
    // follows at 6; this id-then-text order repeats for variety at 9/10 and irrigation at 15/16.
    _argIndex = 5;
    _stmt.bindLong(_argIndex, major_crop_method_of_sowing_id);
    _argIndex = 6;
    if (major_crop_method_of_sowing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_method_of_sowing);
    }
    _argIndex = 7;
    _stmt.bindLong(_argIndex, inter_crop_method_of_sowing_id);
    _argIndex = 8;
    if (inter_crop_method_of_sowing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_method_of_sowing);
    }
    _argIndex = 9;
    _stmt.bindLong(_argIndex, major_crop_variety_id);
    _argIndex = 10;
    if (major_crop_variety == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_variety);
    }
    _argIndex = 11;
    if (major_crop_other_variety == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_other_variety);
    }
    _argIndex = 12;
    _stmt.bindLong(_argIndex, inter_crop_variety_id);
    _argIndex = 13;
    if (inter_crop_variety == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_variety);
    }
    _argIndex = 14;
    if (inter_crop_other_variety == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_other_variety);
    }
    // Irrigation is one shared column, so it appears once between the variety values and the crop
    // measurements.
    _argIndex = 15;
    _stmt.bindLong(_argIndex, irrigation_method_id);
    _argIndex = 16;
    if (irrigation_method == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irrigation_method);
    }
    // From 17 to 58 the crop measurements alternate major at odd and inter at even positions, for
    // example 33 major flower count and 34 inter flower count.
    _argIndex = 17;
    if (major_crop_vegetative_growth_height == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_vegetative_growth_height);
    }
    _argIndex = 18;
    if (inter_crop_vegetative_growth_height == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_vegetative_growth_height);
    }
    _argIndex = 19;
    if (major_crop_vegetative_growth_canopy == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_vegetative_growth_canopy);
    }
    _argIndex = 20;
    if (inter_crop_vegetative_growth_canopy == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_vegetative_growth_canopy);
    }
    _argIndex = 21;
    if (major_crop_branches == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_branches);
    }
    _argIndex = 22;
    if (inter_crop_branches == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_branches);
    }
    _argIndex = 23;
    if (major_crop_branches_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_branches_of_which_damaged);
    }
    _argIndex = 24;
    if (inter_crop_branches_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_branches_of_which_damaged);
    }
    _argIndex = 25;
    if (major_crop_flowering_stage_squares == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_flowering_stage_squares);
    }
    _argIndex = 26;
    if (inter_crop_flowering_stage_squares == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_flowering_stage_squares);
    }
    _argIndex = 27;
    if (major_crop_flowering_stage_squares_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_flowering_stage_squares_of_which_damaged);
    }
    _argIndex = 28;
    if (inter_crop_flowering_stage_squares_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_flowering_stage_squares_of_which_damaged);
    }
    _argIndex = 29;
    if (major_crop_flowering_stage_bud == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_flowering_stage_bud);
    }
    _argIndex = 30;
    if (inter_crop_flowering_stage_bud == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_flowering_stage_bud);
    }
    _argIndex = 31;
    if (major_crop_flowering_stage_bud_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_flowering_stage_bud_of_which_damaged);
    }
    _argIndex = 32;
    if (inter_crop_flowering_stage_bud_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_flowering_stage_bud_of_which_damaged);
    }
    _argIndex = 33;
    if (major_crop_number_of_flower == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_flower);
    }
    _argIndex = 34;
    if (inter_crop_number_of_flower == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_flower);
    }
    _argIndex = 35;
    if (major_crop_number_of_flower_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_flower_of_which_damaged);
    }
    _argIndex = 36;
    if (inter_crop_number_of_flower_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_flower_of_which_damaged);
    }
    _argIndex = 37;
    if (major_crop_number_of_fruiting == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_fruiting);
    }
    _argIndex = 38;
    if (inter_crop_number_of_fruiting == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_fruiting);
    }
    _argIndex = 39;
    if (major_crop_number_fruiting_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_fruiting_of_which_damaged);
    }
    _argIndex = 40;
    if (inter_crop_number_fruiting_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_fruiting_of_which_damaged);
    }
    _argIndex = 41;
    if (major_crop_number_of_pod == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_pod);
    }
    _argIndex = 42;
    if (inter_crop_number_of_pod == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_pod);
    }
    _argIndex = 43;
    if (major_crop_number_pod_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_pod_of_which_damaged);
    }
    _argIndex = 44;
    if (inter_crop_number_pod_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_pod_of_which_damaged);
    }
    _argIndex = 45;
    if (major_crop_number_of_boll == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_boll);
    }
    _argIndex = 46;
    if (inter_crop_number_of_boll == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_boll);
    }
    _argIndex = 47;
    if (major_crop_number_boll_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_boll_of_which_damaged);
    }
    _argIndex = 48;
    if (inter_crop_number_boll_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_boll_of_which_damaged);
    }
    _argIndex = 49;
    if (major_crop_number_of_ear_heads == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_ear_heads);
    }
    _argIndex = 50;
    if (inter_crop_number_of_ear_heads == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_ear_heads);
    }
    _argIndex = 51;
    if (major_crop_number_ear_heads_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_ear_heads_of_which_damaged);
    }
    _argIndex = 52;
    if (inter_crop_number_ear_heads_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_ear_heads_of_which_damaged);
    }
    _argIndex = 53;
    if (major_crop_number_of_insect_pests == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_insect_pests);
    }
    _argIndex = 54;
    if (inter_crop_number_of_insect_pests == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_insect_pests);
    }
    _argIndex = 55;
    if (major_crop_number_of_natural_defenders == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_natural_defenders);
    }
    _argIndex = 56;
    if (inter_crop_number_of_natural_defenders == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_natural_defenders);
    }
    _argIndex = 57;
    if (major_crop_pests_defenders_ratio == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_pests_defenders_ratio);
    }
    _argIndex = 58;
    if (inter_crop_pests_defenders_ratio == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_pests_defenders_ratio);
    }
    // From 59 to 72 each condition is an int id at the odd position followed by its text at the
    // next even one, for example 65 soil_conditions_id and 66 soil_conditions.
    _argIndex = 59;
    _stmt.bindLong(_argIndex, weeds_types_and_intensity_id);
    _argIndex = 60;
    if (weeds_types_and_intensity == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, weeds_types_and_intensity);
    }
    _argIndex = 61;
    _stmt.bindLong(_argIndex, major_crop_rodent_damage_id);
    _argIndex = 62;
    if (major_crop_rodent_damage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_rodent_damage);
    }
    _argIndex = 63;
    _stmt.bindLong(_argIndex, inter_crop_rodent_damage_id);
    _argIndex = 64;
    if (inter_crop_rodent_damage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_rodent_damage);
    }
    _argIndex = 65;
    _stmt.bindLong(_argIndex, soil_conditions_id);
    _argIndex = 66;
    if (soil_conditions == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, soil_conditions);
    }
    _argIndex = 67;
    _stmt.bindLong(_argIndex, weather_condition_id);
    _argIndex = 68;
    if (weather_condition == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, weather_condition);
    }
    _argIndex = 69;
    _stmt.bindLong(_argIndex, wind_condition_id);
    _argIndex = 70;
    if (wind_condition == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wind_condition);
    }
    _argIndex = 71;
    _stmt.bindLong(_argIndex, rainfall_condition_id);
    _argIndex = 72;
    if (rainfall_condition == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rainfall_condition);
    }
    // The eye-observation ids at 73 and 75 are text, so they take the null check like the value
    // columns at 74 and 76.
    _argIndex = 73;
    if (major_crop_condition_by_eye_observations_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_condition_by_eye_observations_id);
    }
    _argIndex = 74;
    if (major_crop_condition_by_eye_observations == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_condition_by_eye_observations);
    }
    _argIndex = 75;
    if (inter_crop_condition_by_eye_observations_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_condition_by_eye_observations_id);
    }
    _argIndex = 76;
    if (inter_crop_condition_by_eye_observations == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_condition_by_eye_observations);
    }
    // The last four positions, 77 to 80, set is_complete, lat, lon and capture_date_time in every
    // row.
    _argIndex = 77;
    if (is_complete == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, is_complete);
    }
    _argIndex = 78;
    if (lat == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lat);
    }
    _argIndex = 79;
    if (lon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lon);
    }
    _argIndex = 80;
    if (capture_date_time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, capture_date_time);
    }
    // All 80 values are bound before the transaction opens; the single UPDATE then either commits
    // fully or, if it throws, rolls back through endTransaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement after the transaction lets the next update call reuse the compiled
      // form; every one of its 80 positions is bound again on each call.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Writes only the major crop columns plus the plot-wide ones, irrigation, weeds, soil, weather,
  // wind, rainfall, is_complete, lat, lon and capture time, into every row, leaving all inter crop
  // values as they are. Because updateInterCrop writes the same shared columns, calling one after
  // the other leaves the shared values from the later call.
  @Override
  public void updateMajorCrop(final String major_crop_date_of_sowing, final String major_crop_dayAfter_of_sowing, final int major_crop_method_of_sowing_id, final String major_crop_method_of_sowing, final int major_crop_variety_id, final String major_crop_variety, final String major_crop_other_variety, final int irrigation_method_id, final String irrigation_method, final String major_crop_vegetative_growth_height, final String major_crop_vegetative_growth_canopy, final String major_crop_branches, final String major_crop_branches_of_which_damaged, final String major_crop_flowering_stage_squares, final String major_crop_flowering_stage_squares_of_which_damaged, final String major_crop_flowering_stage_bud, final String major_crop_flowering_stage_bud_of_which_damaged, final String major_crop_number_of_flower, final String major_crop_number_of_flower_of_which_damaged, final String major_crop_number_of_fruiting, final String major_crop_number_fruiting_of_which_damaged, final String major_crop_number_of_pod, final String major_crop_number_pod_of_which_damaged, final String major_crop_number_of_boll, final String major_crop_number_boll_of_which_damaged, final String major_crop_number_of_ear_heads, final String major_crop_number_ear_heads_of_which_damaged, final String major_crop_number_of_insect_pests, final String major_crop_number_of_natural_defenders, final String major_crop_pests_defenders_ratio, final int weeds_types_and_intensity_id, final String weeds_types_and_intensity, final int major_crop_rodent_damage_id, final String major_crop_rodent_damage, final int soil_conditions_id, final String soil_conditions, final int weather_condition_id, final String weather_condition, final int wind_condition_id, final String wind_condition, final int rainfall_condition_id, final String rainfall_condition, final String major_crop_condition_by_eye_observations_id, final String major_crop_condition_by_eye_observations, final String is_complete, final String lat, final String lon, final String capture_date_time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMajorCrop.acquire();
    // Positions here follow the 48-slot major crop SET list, which differs from update's 80-slot
    // order, so index numbers cannot be copied between the two methods.
    int _argIndex = 1;
    if (major_crop_date_of_sowing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_date_of_sowing);
    }
    _argIndex = 2;
    if (major_crop_dayAfter_of_sowing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_dayAfter_of_sowing);
    }
    // Positions 3 to 9 pair each numeric id with its text: sowing method 3/4, variety 5/6 with
    // free-text variety at 7, irrigation 8/9.
    _argIndex = 3;
    _stmt.bindLong(_argIndex, major_crop_method_of_sowing_id);
    _argIndex = 4;
    if (major_crop_method_of_sowing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_method_of_sowing);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, major_crop_variety_id);
    _argIndex = 6;
    if (major_crop_variety == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_variety);
    }
    _argIndex = 7;
    if (major_crop_other_variety == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_other_variety);
    }
    _argIndex = 8;
    _stmt.bindLong(_argIndex, irrigation_method_id);
    _argIndex = 9;
    if (irrigation_method == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irrigation_method);
    }
    // Positions 10 to 30 are the major crop measurements in SET list order, from vegetative height
    // at 10 to the pests-to-defenders ratio at 30.
    _argIndex = 10;
    if (major_crop_vegetative_growth_height == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_vegetative_growth_height);
    }
    _argIndex = 11;
    if (major_crop_vegetative_growth_canopy == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_vegetative_growth_canopy);
    }
    _argIndex = 12;
    if (major_crop_branches == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_branches);
    }
    _argIndex = 13;
    if (major_crop_branches_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_branches_of_which_damaged);
    }
    _argIndex = 14;
    if (major_crop_flowering_stage_squares == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_flowering_stage_squares);
    }
    _argIndex = 15;
    if (major_crop_flowering_stage_squares_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_flowering_stage_squares_of_which_damaged);
    }
    _argIndex = 16;
    if (major_crop_flowering_stage_bud == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_flowering_stage_bud);
    }
    _argIndex = 17;
    if (major_crop_flowering_stage_bud_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_flowering_stage_bud_of_which_damaged);
    }
    _argIndex = 18;
    if (major_crop_number_of_flower == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_flower);
    }
    _argIndex = 19;
    if (major_crop_number_of_flower_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_flower_of_which_damaged);
    }
    _argIndex = 20;
    if (major_crop_number_of_fruiting == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_fruiting);
    }
    _argIndex = 21;
    if (major_crop_number_fruiting_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_fruiting_of_which_damaged);
    }
    _argIndex = 22;
    if (major_crop_number_of_pod == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_pod);
    }
    _argIndex = 23;
    if (major_crop_number_pod_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_pod_of_which_damaged);
    }
    _argIndex = 24;
    if (major_crop_number_of_boll == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_boll);
    }
    _argIndex = 25;
    if (major_crop_number_boll_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_boll_of_which_damaged);
    }
    _argIndex = 26;
    if (major_crop_number_of_ear_heads == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_ear_heads);
    }
    _argIndex = 27;
    if (major_crop_number_ear_heads_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_ear_heads_of_which_damaged);
    }
    _argIndex = 28;
    if (major_crop_number_of_insect_pests == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_insect_pests);
    }
    _argIndex = 29;
    if (major_crop_number_of_natural_defenders == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_number_of_natural_defenders);
    }
    _argIndex = 30;
    if (major_crop_pests_defenders_ratio == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_pests_defenders_ratio);
    }
    // Positions 31 to 42 hold the condition id/text pairs: weeds, major rodent damage, soil,
    // weather, wind, rainfall.
    _argIndex = 31;
    _stmt.bindLong(_argIndex, weeds_types_and_intensity_id);
    _argIndex = 32;
    if (weeds_types_and_intensity == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, weeds_types_and_intensity);
    }
    _argIndex = 33;
    _stmt.bindLong(_argIndex, major_crop_rodent_damage_id);
    _argIndex = 34;
    if (major_crop_rodent_damage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_rodent_damage);
    }
    _argIndex = 35;
    _stmt.bindLong(_argIndex, soil_conditions_id);
    _argIndex = 36;
    if (soil_conditions == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, soil_conditions);
    }
    _argIndex = 37;
    _stmt.bindLong(_argIndex, weather_condition_id);
    _argIndex = 38;
    if (weather_condition == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, weather_condition);
    }
    _argIndex = 39;
    _stmt.bindLong(_argIndex, wind_condition_id);
    _argIndex = 40;
    if (wind_condition == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wind_condition);
    }
    _argIndex = 41;
    _stmt.bindLong(_argIndex, rainfall_condition_id);
    _argIndex = 42;
    if (rainfall_condition == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rainfall_condition);
    }
    // 43 and 44 are the eye-observation id and text, both Strings; 45 to 48 then set is_complete,
    // lat, lon and capture time.
    _argIndex = 43;
    if (major_crop_condition_by_eye_observations_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_condition_by_eye_observations_id);
    }
    _argIndex = 44;
    if (major_crop_condition_by_eye_observations == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, major_crop_condition_by_eye_observations);
    }
    _argIndex = 45;
    if (is_complete == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, is_complete);
    }
    _argIndex = 46;
    if (lat == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lat);
    }
    _argIndex = 47;
    if (lon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lon);
    }
    _argIndex = 48;
    if (capture_date_time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, capture_date_time);
    }
    // One UPDATE inside its own transaction; an error rolls it back in endTransaction before the
    // statement is released.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMajorCrop.release(_stmt);
    }
  }

  // Mirror of updateMajorCrop for the inter crop columns, with the same 48 positions and the same
  // shared plot-wide columns, also applied to every row. Major crop values are left alone, but the
  // shared columns it sets replace whatever updateMajorCrop wrote.
  @Override
  public void updateInterCrop(final String inter_crop_date_of_sowing, final String inter_crop_dateAfter_of_sowing, final int inter_crop_method_of_sowing_id, final String inter_crop_method_of_sowing, final int inter_crop_variety_id, final String inter_crop_variety, final String inter_crop_other_variety, final int irrigation_method_id, final String irrigation_method, final String inter_crop_vegetative_growth_height, final String inter_crop_vegetative_growth_canopy, final String inter_crop_branches, final String inter_crop_branches_of_which_damaged, final String inter_crop_flowering_stage_squares, final String inter_crop_flowering_stage_squares_of_which_damaged, final String inter_crop_flowering_stage_bud, final String inter_crop_flowering_stage_bud_of_which_damaged, final String inter_crop_number_of_flower, final String inter_crop_number_of_flower_of_which_damaged, final String inter_crop_number_of_fruiting, final String inter_crop_number_fruiting_of_which_damaged, final String inter_crop_number_of_pod, final String inter_crop_number_pod_of_which_damaged, final String inter_crop_number_of_boll, final String inter_crop_number_boll_of_which_damaged, final String inter_crop_number_of_ear_heads, final String inter_crop_number_ear_heads_of_which_damaged, final String inter_crop_number_of_insect_pests, final String inter_crop_number_of_natural_defenders, final String inter_crop_pests_defenders_ratio, final int weeds_types_and_intensity_id, final String weeds_types_and_intensity, final int inter_crop_rodent_damage_id, final String inter_crop_rodent_damage, final int soil_conditions_id, final String soil_conditions, final int weather_condition_id, final String weather_condition, final int wind_condition_id, final String wind_condition, final int rainfall_condition_id, final String rainfall_condition, final String inter_crop_condition_by_eye_observations_id, final String inter_crop_condition_by_eye_observations, final String is_complete, final String lat, final String lon, final String capture_date_time) {
    __db.assertNotSuspendingTransaction();
    // Bound by the inter crop SET list, whose positions match updateMajorCrop one for one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInterCrop.acquire();
    int _argIndex = 1;
    if (inter_crop_date_of_sowing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_date_of_sowing);
    }
    _argIndex = 2;
    if (inter_crop_dateAfter_of_sowing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_dateAfter_of_sowing);
    }
    // Sowing method id and text at 3/4, variety id and text at 5/6, free-text variety at 7,
    // irrigation id and text at 8/9.
    _argIndex = 3;
    _stmt.bindLong(_argIndex, inter_crop_method_of_sowing_id);
    _argIndex = 4;
    if (inter_crop_method_of_sowing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_method_of_sowing);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, inter_crop_variety_id);
    _argIndex = 6;
    if (inter_crop_variety == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_variety);
    }
    _argIndex = 7;
    if (inter_crop_other_variety == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_other_variety);
    }
    _argIndex = 8;
    _stmt.bindLong(_argIndex, irrigation_method_id);
    _argIndex = 9;
    if (irrigation_method == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irrigation_method);
    }
    // Positions 10 to 30 carry the inter crop measurements, vegetative height first and
    // pests-to-defenders ratio last.
    _argIndex = 10;
    if (inter_crop_vegetative_growth_height == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_vegetative_growth_height);
    }
    _argIndex = 11;
    if (inter_crop_vegetative_growth_canopy == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_vegetative_growth_canopy);
    }
    _argIndex = 12;
    if (inter_crop_branches == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_branches);
    }
    _argIndex = 13;
    if (inter_crop_branches_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_branches_of_which_damaged);
    }
    _argIndex = 14;
    if (inter_crop_flowering_stage_squares == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_flowering_stage_squares);
    }
    _argIndex = 15;
    if (inter_crop_flowering_stage_squares_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_flowering_stage_squares_of_which_damaged);
    }
    _argIndex = 16;
    if (inter_crop_flowering_stage_bud == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_flowering_stage_bud);
    }
    _argIndex = 17;
    if (inter_crop_flowering_stage_bud_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_flowering_stage_bud_of_which_damaged);
    }
    _argIndex = 18;
    if (inter_crop_number_of_flower == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_flower);
    }
    _argIndex = 19;
    if (inter_crop_number_of_flower_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_flower_of_which_damaged);
    }
    _argIndex = 20;
    if (inter_crop_number_of_fruiting == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_fruiting);
    }
    _argIndex = 21;
    if (inter_crop_number_fruiting_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_fruiting_of_which_damaged);
    }
    _argIndex = 22;
    if (inter_crop_number_of_pod == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_pod);
    }
    _argIndex = 23;
    if (inter_crop_number_pod_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_pod_of_which_damaged);
    }
    _argIndex = 24;
    if (inter_crop_number_of_boll == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_boll);
    }
    _argIndex = 25;
    if (inter_crop_number_boll_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_boll_of_which_damaged);
    }
    _argIndex = 26;
    if (inter_crop_number_of_ear_heads == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_ear_heads);
    }
    _argIndex = 27;
    if (inter_crop_number_ear_heads_of_which_damaged == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_ear_heads_of_which_damaged);
    }
    _argIndex = 28;
    if (inter_crop_number_of_insect_pests == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_insect_pests);
    }
    _argIndex = 29;
    if (inter_crop_number_of_natural_defenders == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_number_of_natural_defenders);
    }
    _argIndex = 30;
    if (inter_crop_pests_defenders_ratio == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_pests_defenders_ratio);
    }
    // 31 to 42 are the id/text pairs for weeds, inter crop rodent damage, soil, weather, wind and
    // rainfall, id first each time.
    _argIndex = 31;
    _stmt.bindLong(_argIndex, weeds_types_and_intensity_id);
    _argIndex = 32;
    if (weeds_types_and_intensity == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, weeds_types_and_intensity);
    }
    _argIndex = 33;
    _stmt.bindLong(_argIndex, inter_crop_rodent_damage_id);
    _argIndex = 34;
    if (inter_crop_rodent_damage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_rodent_damage);
    }
    _argIndex = 35;
    _stmt.bindLong(_argIndex, soil_conditions_id);
    _argIndex = 36;
    if (soil_conditions == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, soil_conditions);
    }
    _argIndex = 37;
    _stmt.bindLong(_argIndex, weather_condition_id);
    _argIndex = 38;
    if (weather_condition == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, weather_condition);
    }
    _argIndex = 39;
    _stmt.bindLong(_argIndex, wind_condition_id);
    _argIndex = 40;
    if (wind_condition == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wind_condition);
    }
    _argIndex = 41;
    _stmt.bindLong(_argIndex, rainfall_condition_id);
    _argIndex = 42;
    if (rainfall_condition == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rainfall_condition);
    }
    // The inter crop eye-observation id and text go to 43 and 44 as Strings; 45 to 48 finish with
    // is_complete, lat, lon and capture time.
    _argIndex = 43;
    if (inter_crop_condition_by_eye_observations_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_condition_by_eye_observations_id);
    }
    _argIndex = 44;
    if (inter_crop_condition_by_eye_observations == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inter_crop_condition_by_eye_observations);
    }
    _argIndex = 45;
    if (is_complete == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, is_complete);
    }
    _argIndex = 46;
    if (lat == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lat);
    }
    _argIndex = 47;
    if (lon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lon);
    }
    _argIndex = 48;
    if (capture_date_time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, capture_date_time);
    }
    // Runs the statement only after all 48 positions are bound, committing on success and rolling
    // back on an exception.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is returned to its cache only once the transaction has ended, whether the
      // update succeeded or threw.
      __preparedStmtOfUpdateInterCrop.release(_stmt);
    }
  }
}
