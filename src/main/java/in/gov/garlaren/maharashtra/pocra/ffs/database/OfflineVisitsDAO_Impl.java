/*
 * Stores and loads OfflineVisitsEY objects in the OfflineVisitsEY SQLite table through Room's
 * runtime helpers, implementing the OfflineVisitsDAO interface. The constructor creates three
 * entity adapters and two shared partial UPDATE statements, all tied to the one RoomDatabase
 * passed in. Each write binds object fields to numbered placeholders in a fixed column order and
 * runs inside a transaction. Each read runs a SELECT, resolves every column index by name once,
 * then copies each row into a new object. The insert, the full update and the three readers must
 * agree on the same 57 columns and their types, and the sync columns are changed in bulk by plot
 * id or by server id.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-call state of its own. Everything a method needs beyond its arguments comes from
 * the database handle and the five statement holders built in the constructor, so each public
 * method is self-contained and can be called in any order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineVisitsDAO_Impl implements OfflineVisitsDAO {
  // The single database that all adapters and shared statements are bound to. It supplies
  // transactions, the pooled query objects used by the readers, and the guard that rejects calls
  // made from inside a suspending Room transaction.
  private final RoomDatabase __db;

  // Holds the compiled full-row INSERT. insertAll and insertOnlySingle both go through it, so they
  // always write the same 57 columns in the same order, and a change to its column list reaches
  // both callers at once.
  private final EntityInsertionAdapter<OfflineVisitsEY> __insertionAdapterOfOfflineVisitsEY;

  // Removes rows by primary key only. Every field of the passed object other than id is ignored
  // when choosing the row to delete.
  private final EntityDeletionOrUpdateAdapter<OfflineVisitsEY> __deletionAdapterOfOfflineVisitsEY;

  // Rewrites all 57 columns of the row whose id equals the object's id. Only the single-argument
  // update uses it; the partial updates below use their own statements.
  private final EntityDeletionOrUpdateAdapter<OfflineVisitsEY> __updateAdapterOfOfflineVisitsEY;

  // Shared compiled statement behind the three-argument update. acquire hands out the cached
  // statement, and release gives it back so a later acquire can reuse it instead of compiling the
  // SQL again.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Shared compiled statement behind updateFileSyncStatus. It follows the same acquire and release
  // pairing as the holder above, and the two holders never share a statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFileSyncStatus;

  // Only creates the holders and runs no SQL. Each SQL string is compiled when its holder is first
  // used, so a typo in a query surfaces on first use rather than at construction.
  public OfflineVisitsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter. createQuery supplies the SQL text and bind copies one object
    // into the statement, and the adapter repeats bind and execute for each object it is given.
    this.__insertionAdapterOfOfflineVisitsEY = new EntityInsertionAdapter<OfflineVisitsEY>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as an id that already exists, throw and undo the
        // current statement instead of replacing the stored row. nullif(?, 0) turns an id of 0
        // into NULL, so an object built with id 0 is inserted without an explicit id, while a
        // non-zero id is written as given: id 0 is sent as NULL, id 17 is sent as 17.
        return "INSERT OR ABORT INTO `OfflineVisitsEY` (`id`,`facilitator_id`,`role_id`,`plan_date`,`plot_id`,`plot_name`,`visit_number`,`host_farmer_id`,`guest_farmers`,`tech_demonstrations`,`observations`,`decision_taken`,`crop_id`,`schedule_id`,`cropping_system_id`,`file_attendance`,`file_attendance_list`,`file_attendance_snacks`,`file_tech_demo_1`,`file_tech_demo_2`,`file_observation_1`,`file_observation_2`,`latlong_attendance`,`latlong_attendance_list`,`latlong_attendance_snacks`,`latlong_tech_demo_1`,`latlong_tech_demo_2`,`latlong_observation_1`,`latlong_observation_2`,`file_observation_3`,`file_observation_4`,`latlong_observation_3`,`latlong_observation_4`,`created_at`,`created_at_app`,`lat`,`lon`,`village_name`,`control_file_obs1`,`control_file_obs2`,`control_file_obs3`,`control_file_obs4`,`date_of_sowing`,`method_of_sowing`,`crop_variety`,`control_date_of_sowing`,`control_method_of_sowing`,`control_crop_variety`,`control_latlong_obs1`,`control_latlong_obs2`,`control_latlong_obs3`,`control_latlong_obs4`,`control_observations`,`server_sync_id`,`is_data_sync`,`is_file_sync`,`is_online`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineVisitsEY value) {
        // The placeholder numbers are positions in the column list above: 1 is id and 57 is
        // is_online. Columns are linked by position, not by name, so reordering either the list or
        // these calls would store values under the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFacilitator_id());
        stmt.bindLong(3, value.getRole_id());
        // Every nullable String field follows this pattern. A null is bound as SQL NULL explicitly
        // because the platform's bindString does not accept null, so leaving out the check would
        // make the insert throw for any unset text field.
        if (value.getPlan_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlan_date());
        }
        // Primitive int fields need no null check. bindLong widens them to long, so any int,
        // including 0 and negatives, is stored unchanged.
        stmt.bindLong(5, value.getPlot_id());
        if (value.getPlot_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlot_name());
        }
        stmt.bindLong(7, value.getVisit_number());
        stmt.bindLong(8, value.getHost_farmer_id());
        if (value.getGuest_farmers() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGuest_farmers());
        }
        if (value.getTech_demonstrations() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTech_demonstrations());
        }
        if (value.getObservations() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getObservations());
        }
        if (value.getDecision_taken() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDecision_taken());
        }
        // Crop, schedule and cropping-system ids are plain ints. A value of 0 is stored as 0 here,
        // because only the id column passes through nullif.
        stmt.bindLong(13, value.getCrop_id());
        stmt.bindLong(14, value.getSchedule_id());
        stmt.bindLong(15, value.getCropping_system_id());
        if (value.getFile_attendance() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFile_attendance());
        }
        if (value.getFile_attendance_list() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFile_attendance_list());
        }
        if (value.getFile_attendance_snacks() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFile_attendance_snacks());
        }
        if (value.getFile_tech_demo_1() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFile_tech_demo_1());
        }
        if (value.getFile_tech_demo_2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFile_tech_demo_2());
        }
        if (value.getFile_observation_1() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFile_observation_1());
        }
        if (value.getFile_observation_2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFile_observation_2());
        }
        if (value.getLatlong_attendance() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLatlong_attendance());
        }
        if (value.getLatlong_attendance_list() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLatlong_attendance_list());
        }
        if (value.getLatlong_attendance_snacks() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLatlong_attendance_snacks());
        }
        if (value.getLatlong_tech_demo_1() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLatlong_tech_demo_1());
        }
        if (value.getLatlong_tech_demo_2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLatlong_tech_demo_2());
        }
        if (value.getLatlong_observation_1() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLatlong_observation_1());
        }
        if (value.getLatlong_observation_2() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLatlong_observation_2());
        }
        if (value.getFile_observation_3() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFile_observation_3());
        }
        if (value.getFile_observation_4() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFile_observation_4());
        }
        if (value.getLatlong_observation_3() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLatlong_observation_3());
        }
        if (value.getLatlong_observation_4() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLatlong_observation_4());
        }
        // created_at and created_at_app are copied from the object as given; nothing here fills in
        // a timestamp, so an object with both unset stores NULL in both.
        if (value.getCreated_at() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCreated_at());
        }
        if (value.getCreated_at_app() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCreated_at_app());
        }
        if (value.getLat() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLon());
        }
        if (value.getVillage_name() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getVillage_name());
        }
        if (value.getControl_file_obs1() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getControl_file_obs1());
        }
        if (value.getControl_file_obs2() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getControl_file_obs2());
        }
        if (value.getControl_file_obs3() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getControl_file_obs3());
        }
        if (value.getControl_file_obs4() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getControl_file_obs4());
        }
        // date_of_sowing and control_date_of_sowing are read back with getLong by every reader
        // below, so they carry long values. The method and variety fields in this block are read
        // back with getInt.
        stmt.bindLong(43, value.getDate_of_sowing());
        stmt.bindLong(44, value.getMethod_of_sowing());
        stmt.bindLong(45, value.getCrop_variety());
        stmt.bindLong(46, value.getControl_date_of_sowing());
        stmt.bindLong(47, value.getControl_method_of_sowing());
        stmt.bindLong(48, value.getControl_crop_variety());
        if (value.getControl_latlong_obs1() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getControl_latlong_obs1());
        }
        if (value.getControl_latlong_obs2() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getControl_latlong_obs2());
        }
        if (value.getControl_latlong_obs3() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getControl_latlong_obs3());
        }
        if (value.getControl_latlong_obs4() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getControl_latlong_obs4());
        }
        if (value.getControl_observations() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getControl_observations());
        }
        // The last four values are the sync bookkeeping that update(int, int, int) and
        // updateFileSyncStatus later change in bulk and that CheckFileDataSyncOrNot filters on.
        // Whatever the object holds at insert time becomes the row's starting sync state.
        stmt.bindLong(54, value.getServer_sync_id());
        stmt.bindLong(55, value.getIs_data_sync());
        stmt.bindLong(56, value.getIs_file_sync());
        stmt.bindLong(57, value.getIs_online());
      }
    };
    // Anonymous deletion adapter. handle returns the number of rows removed, but delete discards
    // it, so deleting an object whose id has no row does nothing and raises no error.
    this.__deletionAdapterOfOfflineVisitsEY = new EntityDeletionOrUpdateAdapter<OfflineVisitsEY>(__db) {
      @Override
      public String createQuery() {
        // id is the only match key. Two different objects that carry the same id delete the same
        // single row.
        return "DELETE FROM `OfflineVisitsEY` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineVisitsEY value) {
        // Binds the single WHERE placeholder. No nullif applies here, so an object still holding
        // id 0 matches only a row whose id really is 0.
        stmt.bindLong(1, value.getId());
      }
    };
    // Anonymous full-row update adapter. It shares its binding layout with the insert adapter,
    // plus one extra placeholder for the WHERE clause.
    this.__updateAdapterOfOfflineVisitsEY = new EntityDeletionOrUpdateAdapter<OfflineVisitsEY>(__db) {
      @Override
      public String createQuery() {
        // SET covers every column, including id, which is set to the same value because the WHERE
        // uses that same id. The stored row is therefore fully replaced by the object's current
        // fields, and a field left null on the object overwrites the stored value with NULL.
        return "UPDATE OR ABORT `OfflineVisitsEY` SET `id` = ?,`facilitator_id` = ?,`role_id` = ?,`plan_date` = ?,`plot_id` = ?,`plot_name` = ?,`visit_number` = ?,`host_farmer_id` = ?,`guest_farmers` = ?,`tech_demonstrations` = ?,`observations` = ?,`decision_taken` = ?,`crop_id` = ?,`schedule_id` = ?,`cropping_system_id` = ?,`file_attendance` = ?,`file_attendance_list` = ?,`file_attendance_snacks` = ?,`file_tech_demo_1` = ?,`file_tech_demo_2` = ?,`file_observation_1` = ?,`file_observation_2` = ?,`latlong_attendance` = ?,`latlong_attendance_list` = ?,`latlong_attendance_snacks` = ?,`latlong_tech_demo_1` = ?,`latlong_tech_demo_2` = ?,`latlong_observation_1` = ?,`latlong_observation_2` = ?,`file_observation_3` = ?,`file_observation_4` = ?,`latlong_observation_3` = ?,`latlong_observation_4` = ?,`created_at` = ?,`created_at_app` = ?,`lat` = ?,`lon` = ?,`village_name` = ?,`control_file_obs1` = ?,`control_file_obs2` = ?,`control_file_obs3` = ?,`control_file_obs4` = ?,`date_of_sowing` = ?,`method_of_sowing` = ?,`crop_variety` = ?,`control_date_of_sowing` = ?,`control_method_of_sowing` = ?,`control_crop_variety` = ?,`control_latlong_obs1` = ?,`control_latlong_obs2` = ?,`control_latlong_obs3` = ?,`control_latlong_obs4` = ?,`control_observations` = ?,`server_sync_id` = ?,`is_data_sync` = ?,`is_file_sync` = ?,`is_online` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineVisitsEY value) {
        // Placeholders 1 to 57 repeat the insert binding in the same order. Unlike the insert, an
        // id of 0 is bound as 0 here because the SET clause has no nullif.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFacilitator_id());
        stmt.bindLong(3, value.getRole_id());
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
        if (value.getGuest_farmers() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGuest_farmers());
        }
        if (value.getTech_demonstrations() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTech_demonstrations());
        }
        if (value.getObservations() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getObservations());
        }
        if (value.getDecision_taken() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDecision_taken());
        }
        stmt.bindLong(13, value.getCrop_id());
        stmt.bindLong(14, value.getSchedule_id());
        stmt.bindLong(15, value.getCropping_system_id());
        if (value.getFile_attendance() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFile_attendance());
        }
        if (value.getFile_attendance_list() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFile_attendance_list());
        }
        if (value.getFile_attendance_snacks() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFile_attendance_snacks());
        }
        if (value.getFile_tech_demo_1() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFile_tech_demo_1());
        }
        if (value.getFile_tech_demo_2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFile_tech_demo_2());
        }
        if (value.getFile_observation_1() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFile_observation_1());
        }
        if (value.getFile_observation_2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFile_observation_2());
        }
        if (value.getLatlong_attendance() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLatlong_attendance());
        }
        if (value.getLatlong_attendance_list() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLatlong_attendance_list());
        }
        if (value.getLatlong_attendance_snacks() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLatlong_attendance_snacks());
        }
        if (value.getLatlong_tech_demo_1() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLatlong_tech_demo_1());
        }
        if (value.getLatlong_tech_demo_2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLatlong_tech_demo_2());
        }
        if (value.getLatlong_observation_1() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLatlong_observation_1());
        }
        if (value.getLatlong_observation_2() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLatlong_observation_2());
        }
        if (value.getFile_observation_3() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFile_observation_3());
        }
        if (value.getFile_observation_4() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFile_observation_4());
        }
        if (value.getLatlong_observation_3() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLatlong_observation_3());
        }
        if (value.getLatlong_observation_4() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLatlong_observation_4());
        }
        // Both timestamps are written on every full update. An object built from scratch rather
        // than loaded from the table replaces the stored creation times with its own values or
        // with NULL.
        if (value.getCreated_at() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCreated_at());
        }
        if (value.getCreated_at_app() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCreated_at_app());
        }
        if (value.getLat() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLon());
        }
        if (value.getVillage_name() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getVillage_name());
        }
        if (value.getControl_file_obs1() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getControl_file_obs1());
        }
        if (value.getControl_file_obs2() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getControl_file_obs2());
        }
        if (value.getControl_file_obs3() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getControl_file_obs3());
        }
        if (value.getControl_file_obs4() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getControl_file_obs4());
        }
        stmt.bindLong(43, value.getDate_of_sowing());
        stmt.bindLong(44, value.getMethod_of_sowing());
        stmt.bindLong(45, value.getCrop_variety());
        stmt.bindLong(46, value.getControl_date_of_sowing());
        stmt.bindLong(47, value.getControl_method_of_sowing());
        stmt.bindLong(48, value.getControl_crop_variety());
        if (value.getControl_latlong_obs1() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getControl_latlong_obs1());
        }
        if (value.getControl_latlong_obs2() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getControl_latlong_obs2());
        }
        if (value.getControl_latlong_obs3() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getControl_latlong_obs3());
        }
        if (value.getControl_latlong_obs4() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getControl_latlong_obs4());
        }
        if (value.getControl_observations() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getControl_observations());
        }
        // The sync columns are overwritten too. A full update with an object whose flags are stale
        // undoes any bulk flag change made since that object was read.
        stmt.bindLong(54, value.getServer_sync_id());
        stmt.bindLong(55, value.getIs_data_sync());
        stmt.bindLong(56, value.getIs_file_sync());
        stmt.bindLong(57, value.getIs_online());
        // Placeholder 58 feeds WHERE id = ? and reuses the value bound to placeholder 1, so a full
        // update can never move a row to a different id. If no row has that id, nothing changes
        // and no error is raised.
        stmt.bindLong(58, value.getId());
      }
    };
    // Shared partial update used for bulk changes by plot. It changes only two columns and leaves
    // every other column of the matched rows as stored.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on plot_id, not on id. Every visit row stored for that plot receives the same
        // server_sync_id and is_data_sync: if plot 42 has three stored visits, all three get the
        // server id passed in.
        final String _query = "UPDATE OfflineVisitsEY SET  server_sync_id = ?, is_data_sync=? WHERE plot_id = ? ";
        return _query;
      }
    };
    // Shared partial update that changes only the file-sync flag of rows selected by server id.
    this.__preparedStmtOfUpdateFileSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on server_sync_id, so every row carrying that server id changes is_file_sync
        // together. Rows with any other server id, including rows not yet given one, keep their
        // flag.
        final String _query = "UPDATE OfflineVisitsEY SET  is_file_sync = ? WHERE server_sync_id = ? ";
        return _query;
      }
    };
  }

  // Inserts all given objects in one transaction. If any insert fails, the exception propagates,
  // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written in
  // this call, so a batch is stored whole or not at all. An empty argument list opens and commits
  // an empty transaction.
  @Override
  public void insertAll(final OfflineVisitsEY... offlineVisitsEYS) {
    // Throws if called from inside a suspending Room transaction, where these blocking calls are
    // not allowed. Every public method in this class begins with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter compiles the INSERT on first use and then binds and executes it once per
      // object in argument order. A failure partway through stops the loop at that object.
      __insertionAdapterOfOfflineVisitsEY.insert(offlineVisitsEYS);
      // Reached only when every insert returned normally. This call is what lets endTransaction
      // commit instead of roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike. It commits only if setTransactionSuccessful was
      // reached. When this call is nested in an outer transaction, the outermost transaction
      // decides the final outcome.
      __db.endTransaction();
    }
  }

  // Same transaction handling as insertAll, for one object. The id assigned to a new row is not
  // returned and is not written back, so the caller's object still holds id 0 after the insert.
  @Override
  public void insertOnlySingle(final OfflineVisitsEY offlineVisitsEY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineVisitsEY.insert(offlineVisitsEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches the object's id inside its own transaction. A missing row is
  // not an error, and a database failure rolls back and throws.
  @Override
  public void delete(final OfflineVisitsEY offlineVisitsEY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the id and runs the DELETE once. The returned count of removed rows is dropped.
      __deletionAdapterOfOfflineVisitsEY.handle(offlineVisitsEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces the stored row that has the object's id with all of the object's fields, in one
  // transaction. If no row has that id, nothing is changed and no row is created.
  @Override
  public void update(final OfflineVisitsEY offlineVisitsEY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the 58-placeholder UPDATE once. The count of changed rows is dropped, so callers
      // cannot tell whether a row matched.
      __updateAdapterOfOfflineVisitsEY.handle(offlineVisitsEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets server_sync_id and is_data_sync on every row whose plot_id matches. The parameter order
  // matches placeholders 1, 2 and 3: update(305, 1, 42) gives every row of plot 42 server id 305
  // and data flag 1. Nothing is returned.
  @Override
  public void update(final int server_sync_id, final int is_data_sync, final int plot_id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the compiled statement from its holder. It must be released in the finally below
    // even if execution throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Each argument is bound by position. The _argIndex assignments only spell out the placeholder
    // numbers, and every int is widened to long.
    _stmt.bindLong(_argIndex, server_sync_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, is_data_sync);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, plot_id);
    // The transaction starts after binding. Binding therefore happens outside any transaction, and
    // only the execution below can be rolled back.
    __db.beginTransaction();
    try {
      // Runs the UPDATE and returns the number of changed rows, which is discarded here. Zero
      // matching plots is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Closes the transaction first, then hands the statement back to its holder in the same
      // finally, so the holder gets it back whether the update succeeded or threw.
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Sets is_file_sync on every row whose server_sync_id matches. The flag comes first and the
  // server id second, matching placeholders 1 and 2: updateFileSyncStatus(1, 305) sets the flag to
  // 1 on all rows with server id 305.
  @Override
  public void updateFileSyncStatus(final int is_file_sync, final int server_sync_id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the second shared statement. Its holder is independent of the one used by
    // update(int, int, int), so the two bulk updates do not borrow from the same holder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileSyncStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, is_file_sync);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, server_sync_id);
    __db.beginTransaction();
    try {
      // Executes once for all matching rows. Rows whose server_sync_id differs, for example rows
      // that update(int, int, int) has not yet reached, keep their flag.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to its holder after the transaction has ended, on both the success
      // path and the failure path.
      __preparedStmtOfUpdateFileSyncStatus.release(_stmt);
    }
  }

  // Returns every stored row as a new list. The SQL has no ORDER BY, so row order is whatever
  // SQLite yields. An empty table gives an empty list, not null. Reads run outside any
  // transaction.
  @Override
  public List<OfflineVisitsEY> getAll() {
    final String _sql = "SELECT * FROM OfflineVisitsEY";
    // Takes a pooled query object with zero bind arguments. It goes back to the pool through
    // release in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal. The live cursor must be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop, so the column order of SELECT
      // * does not matter. If a column is missing, getColumnIndexOrThrow throws before any row is
      // read and the finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFacilitatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilitator_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfGuestFarmers = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_farmers");
      final int _cursorIndexOfTechDemonstrations = CursorUtil.getColumnIndexOrThrow(_cursor, "tech_demonstrations");
      final int _cursorIndexOfObservations = CursorUtil.getColumnIndexOrThrow(_cursor, "observations");
      final int _cursorIndexOfDecisionTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "decision_taken");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system_id");
      final int _cursorIndexOfFileAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "file_attendance");
      final int _cursorIndexOfFileAttendanceList = CursorUtil.getColumnIndexOrThrow(_cursor, "file_attendance_list");
      final int _cursorIndexOfFileAttendanceSnacks = CursorUtil.getColumnIndexOrThrow(_cursor, "file_attendance_snacks");
      final int _cursorIndexOfFileTechDemo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_tech_demo_1");
      final int _cursorIndexOfFileTechDemo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_tech_demo_2");
      final int _cursorIndexOfFileObservation1 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_1");
      final int _cursorIndexOfFileObservation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_2");
      final int _cursorIndexOfLatlongAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_attendance");
      final int _cursorIndexOfLatlongAttendanceList = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_attendance_list");
      final int _cursorIndexOfLatlongAttendanceSnacks = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_attendance_snacks");
      final int _cursorIndexOfLatlongTechDemo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_tech_demo_1");
      final int _cursorIndexOfLatlongTechDemo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_tech_demo_2");
      final int _cursorIndexOfLatlongObservation1 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_observation_1");
      final int _cursorIndexOfLatlongObservation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_observation_2");
      final int _cursorIndexOfFileObservation3 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_3");
      final int _cursorIndexOfFileObservation4 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_4");
      final int _cursorIndexOfLatlongObservation3 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_observation_3");
      final int _cursorIndexOfLatlongObservation4 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_observation_4");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedAtApp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_app");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final int _cursorIndexOfControlFileObs1 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_file_obs1");
      final int _cursorIndexOfControlFileObs2 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_file_obs2");
      final int _cursorIndexOfControlFileObs3 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_file_obs3");
      final int _cursorIndexOfControlFileObs4 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_file_obs4");
      final int _cursorIndexOfDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_sowing");
      final int _cursorIndexOfMethodOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "method_of_sowing");
      final int _cursorIndexOfCropVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_variety");
      final int _cursorIndexOfControlDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "control_date_of_sowing");
      final int _cursorIndexOfControlMethodOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "control_method_of_sowing");
      final int _cursorIndexOfControlCropVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "control_crop_variety");
      final int _cursorIndexOfControlLatlongObs1 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs1");
      final int _cursorIndexOfControlLatlongObs2 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs2");
      final int _cursorIndexOfControlLatlongObs3 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs3");
      final int _cursorIndexOfControlLatlongObs4 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs4");
      final int _cursorIndexOfControlObservations = CursorUtil.getColumnIndexOrThrow(_cursor, "control_observations");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online");
      // Presizes the list to the cursor's row count, so adding one item per row never has to grow
      // the list.
      final List<OfflineVisitsEY> _result = new ArrayList<OfflineVisitsEY>(_cursor.getCount());
      // The cursor starts before the first row. Each moveToNext advances one row, so each row is
      // visited once and the loop ends when no row remains.
      while(_cursor.moveToNext()) {
        final OfflineVisitsEY _item;
        // A new object is built for each row and filled only through setters. Items in the list
        // share no state, so changing one returned object does not affect another.
        _item = new OfflineVisitsEY();
        final int _tmpId;
        // id, like the other int columns, is read with getInt to match the int getters used by the
        // binders. A value stored through bindLong comes back unchanged as long as it fits in an
        // int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpFacilitator_id;
        _tmpFacilitator_id = _cursor.getInt(_cursorIndexOfFacilitatorId);
        _item.setFacilitator_id(_tmpFacilitator_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpPlan_date;
        // Text columns are read with getString. Android's SQLite cursor returns null for a NULL
        // column, so a field bound as NULL on insert comes back as null here.
        _tmpPlan_date = _cursor.getString(_cursorIndexOfPlanDate);
        _item.setPlan_date(_tmpPlan_date);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item.setPlot_name(_tmpPlot_name);
        final int _tmpVisit_number;
        _tmpVisit_number = _cursor.getInt(_cursorIndexOfVisitNumber);
        _item.setVisit_number(_tmpVisit_number);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpGuest_farmers;
        _tmpGuest_farmers = _cursor.getString(_cursorIndexOfGuestFarmers);
        _item.setGuest_farmers(_tmpGuest_farmers);
        final String _tmpTech_demonstrations;
        _tmpTech_demonstrations = _cursor.getString(_cursorIndexOfTechDemonstrations);
        _item.setTech_demonstrations(_tmpTech_demonstrations);
        final String _tmpObservations;
        _tmpObservations = _cursor.getString(_cursorIndexOfObservations);
        _item.setObservations(_tmpObservations);
        final String _tmpDecision_taken;
        _tmpDecision_taken = _cursor.getString(_cursorIndexOfDecisionTaken);
        _item.setDecision_taken(_tmpDecision_taken);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final int _tmpCropping_system_id;
        _tmpCropping_system_id = _cursor.getInt(_cursorIndexOfCroppingSystemId);
        _item.setCropping_system_id(_tmpCropping_system_id);
        final String _tmpFile_attendance;
        _tmpFile_attendance = _cursor.getString(_cursorIndexOfFileAttendance);
        _item.setFile_attendance(_tmpFile_attendance);
        final String _tmpFile_attendance_list;
        _tmpFile_attendance_list = _cursor.getString(_cursorIndexOfFileAttendanceList);
        _item.setFile_attendance_list(_tmpFile_attendance_list);
        final String _tmpFile_attendance_snacks;
        _tmpFile_attendance_snacks = _cursor.getString(_cursorIndexOfFileAttendanceSnacks);
        _item.setFile_attendance_snacks(_tmpFile_attendance_snacks);
        final String _tmpFile_tech_demo_1;
        _tmpFile_tech_demo_1 = _cursor.getString(_cursorIndexOfFileTechDemo1);
        _item.setFile_tech_demo_1(_tmpFile_tech_demo_1);
        final String _tmpFile_tech_demo_2;
        _tmpFile_tech_demo_2 = _cursor.getString(_cursorIndexOfFileTechDemo2);
        _item.setFile_tech_demo_2(_tmpFile_tech_demo_2);
        final String _tmpFile_observation_1;
        _tmpFile_observation_1 = _cursor.getString(_cursorIndexOfFileObservation1);
        _item.setFile_observation_1(_tmpFile_observation_1);
        final String _tmpFile_observation_2;
        _tmpFile_observation_2 = _cursor.getString(_cursorIndexOfFileObservation2);
        _item.setFile_observation_2(_tmpFile_observation_2);
        final String _tmpLatlong_attendance;
        _tmpLatlong_attendance = _cursor.getString(_cursorIndexOfLatlongAttendance);
        _item.setLatlong_attendance(_tmpLatlong_attendance);
        final String _tmpLatlong_attendance_list;
        _tmpLatlong_attendance_list = _cursor.getString(_cursorIndexOfLatlongAttendanceList);
        _item.setLatlong_attendance_list(_tmpLatlong_attendance_list);
        final String _tmpLatlong_attendance_snacks;
        _tmpLatlong_attendance_snacks = _cursor.getString(_cursorIndexOfLatlongAttendanceSnacks);
        _item.setLatlong_attendance_snacks(_tmpLatlong_attendance_snacks);
        final String _tmpLatlong_tech_demo_1;
        _tmpLatlong_tech_demo_1 = _cursor.getString(_cursorIndexOfLatlongTechDemo1);
        _item.setLatlong_tech_demo_1(_tmpLatlong_tech_demo_1);
        final String _tmpLatlong_tech_demo_2;
        _tmpLatlong_tech_demo_2 = _cursor.getString(_cursorIndexOfLatlongTechDemo2);
        _item.setLatlong_tech_demo_2(_tmpLatlong_tech_demo_2);
        final String _tmpLatlong_observation_1;
        _tmpLatlong_observation_1 = _cursor.getString(_cursorIndexOfLatlongObservation1);
        _item.setLatlong_observation_1(_tmpLatlong_observation_1);
        final String _tmpLatlong_observation_2;
        _tmpLatlong_observation_2 = _cursor.getString(_cursorIndexOfLatlongObservation2);
        _item.setLatlong_observation_2(_tmpLatlong_observation_2);
        final String _tmpFile_observation_3;
        _tmpFile_observation_3 = _cursor.getString(_cursorIndexOfFileObservation3);
        _item.setFile_observation_3(_tmpFile_observation_3);
        final String _tmpFile_observation_4;
        _tmpFile_observation_4 = _cursor.getString(_cursorIndexOfFileObservation4);
        _item.setFile_observation_4(_tmpFile_observation_4);
        final String _tmpLatlong_observation_3;
        _tmpLatlong_observation_3 = _cursor.getString(_cursorIndexOfLatlongObservation3);
        _item.setLatlong_observation_3(_tmpLatlong_observation_3);
        final String _tmpLatlong_observation_4;
        _tmpLatlong_observation_4 = _cursor.getString(_cursorIndexOfLatlongObservation4);
        _item.setLatlong_observation_4(_tmpLatlong_observation_4);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpCreated_at_app;
        _tmpCreated_at_app = _cursor.getString(_cursorIndexOfCreatedAtApp);
        _item.setCreated_at_app(_tmpCreated_at_app);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLon;
        _tmpLon = _cursor.getString(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpVillage_name;
        _tmpVillage_name = _cursor.getString(_cursorIndexOfVillageName);
        _item.setVillage_name(_tmpVillage_name);
        final String _tmpControl_file_obs1;
        _tmpControl_file_obs1 = _cursor.getString(_cursorIndexOfControlFileObs1);
        _item.setControl_file_obs1(_tmpControl_file_obs1);
        final String _tmpControl_file_obs2;
        _tmpControl_file_obs2 = _cursor.getString(_cursorIndexOfControlFileObs2);
        _item.setControl_file_obs2(_tmpControl_file_obs2);
        final String _tmpControl_file_obs3;
        _tmpControl_file_obs3 = _cursor.getString(_cursorIndexOfControlFileObs3);
        _item.setControl_file_obs3(_tmpControl_file_obs3);
        final String _tmpControl_file_obs4;
        _tmpControl_file_obs4 = _cursor.getString(_cursorIndexOfControlFileObs4);
        _item.setControl_file_obs4(_tmpControl_file_obs4);
        final long _tmpDate_of_sowing;
        // The two sowing-date columns are read with getLong, matching the long values bound for
        // them; every other numeric column in the mapping uses getInt.
        _tmpDate_of_sowing = _cursor.getLong(_cursorIndexOfDateOfSowing);
        _item.setDate_of_sowing(_tmpDate_of_sowing);
        final int _tmpMethod_of_sowing;
        _tmpMethod_of_sowing = _cursor.getInt(_cursorIndexOfMethodOfSowing);
        _item.setMethod_of_sowing(_tmpMethod_of_sowing);
        final int _tmpCrop_variety;
        _tmpCrop_variety = _cursor.getInt(_cursorIndexOfCropVariety);
        _item.setCrop_variety(_tmpCrop_variety);
        final long _tmpControl_date_of_sowing;
        _tmpControl_date_of_sowing = _cursor.getLong(_cursorIndexOfControlDateOfSowing);
        _item.setControl_date_of_sowing(_tmpControl_date_of_sowing);
        final int _tmpControl_method_of_sowing;
        _tmpControl_method_of_sowing = _cursor.getInt(_cursorIndexOfControlMethodOfSowing);
        _item.setControl_method_of_sowing(_tmpControl_method_of_sowing);
        final int _tmpControl_crop_variety;
        _tmpControl_crop_variety = _cursor.getInt(_cursorIndexOfControlCropVariety);
        _item.setControl_crop_variety(_tmpControl_crop_variety);
        final String _tmpControl_latlong_obs1;
        _tmpControl_latlong_obs1 = _cursor.getString(_cursorIndexOfControlLatlongObs1);
        _item.setControl_latlong_obs1(_tmpControl_latlong_obs1);
        final String _tmpControl_latlong_obs2;
        _tmpControl_latlong_obs2 = _cursor.getString(_cursorIndexOfControlLatlongObs2);
        _item.setControl_latlong_obs2(_tmpControl_latlong_obs2);
        final String _tmpControl_latlong_obs3;
        _tmpControl_latlong_obs3 = _cursor.getString(_cursorIndexOfControlLatlongObs3);
        _item.setControl_latlong_obs3(_tmpControl_latlong_obs3);
        final String _tmpControl_latlong_obs4;
        _tmpControl_latlong_obs4 = _cursor.getString(_cursorIndexOfControlLatlongObs4);
        _item.setControl_latlong_obs4(_tmpControl_latlong_obs4);
        final String _tmpControl_observations;
        _tmpControl_observations = _cursor.getString(_cursorIndexOfControlObservations);
        _item.setControl_observations(_tmpControl_observations);
        final int _tmpServer_sync_id;
        // The sync columns are copied into each object along with the data, so callers can inspect
        // each row's server id and flags without a second query.
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item.setServer_sync_id(_tmpServer_sync_id);
        final int _tmpIs_data_sync;
        _tmpIs_data_sync = _cursor.getInt(_cursorIndexOfIsDataSync);
        _item.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item.setIs_file_sync(_tmpIs_file_sync);
        final int _tmpIs_online;
        _tmpIs_online = _cursor.getInt(_cursorIndexOfIsOnline);
        _item.setIs_online(_tmpIs_online);
        // The item is added only after all 57 fields are set. If a read or a setter throws partway
        // through, no partly filled object ends up in the list, because the exception leaves the
        // method.
        _result.add(_item);
      }
      // The return value is computed before the finally block runs, so the cursor and statement
      // are released after the list is fully built.
      return _result;
    } finally {
      // Closes the cursor even if mapping threw, then returns the query object to the pool.
      // Closing first means the pooled query is never handed out while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose is_data_sync and is_file_sync both equal the given values. For example,
  // (1, 0) returns rows with data flag 1 and file flag 0. Rows where either flag differs are left
  // out, and no match gives an empty list.
  @Override
  public List<OfflineVisitsEY> CheckFileDataSyncOrNot(final int is_data_sync,
      final int is_file_sync) {
    final String _sql = "SELECT * FROM OfflineVisitsEY WHERE is_data_sync=? AND is_file_sync = ?";
    // The pooled query is sized for two bind arguments, matching the two placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is is_data_sync and placeholder 2 is is_file_sync, in the same order as the
    // method's parameters. Swapping the arguments selects a different set of rows without any
    // error.
    _statement.bindLong(_argIndex, is_data_sync);
    _argIndex = 2;
    _statement.bindLong(_argIndex, is_file_sync);
    // Runs the same suspending-transaction guard as every other method, after binding and before
    // the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves column indices and maps rows exactly as getAll does; only the WHERE clause
      // differs. A column added to or removed from the entity must be mirrored in all three
      // readers as well as in both binders.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFacilitatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilitator_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfGuestFarmers = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_farmers");
      final int _cursorIndexOfTechDemonstrations = CursorUtil.getColumnIndexOrThrow(_cursor, "tech_demonstrations");
      final int _cursorIndexOfObservations = CursorUtil.getColumnIndexOrThrow(_cursor, "observations");
      final int _cursorIndexOfDecisionTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "decision_taken");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system_id");
      final int _cursorIndexOfFileAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "file_attendance");
      final int _cursorIndexOfFileAttendanceList = CursorUtil.getColumnIndexOrThrow(_cursor, "file_attendance_list");
      final int _cursorIndexOfFileAttendanceSnacks = CursorUtil.getColumnIndexOrThrow(_cursor, "file_attendance_snacks");
      final int _cursorIndexOfFileTechDemo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_tech_demo_1");
      final int _cursorIndexOfFileTechDemo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_tech_demo_2");
      final int _cursorIndexOfFileObservation1 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_1");
      final int _cursorIndexOfFileObservation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_2");
      final int _cursorIndexOfLatlongAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_attendance");
      final int _cursorIndexOfLatlongAttendanceList = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_attendance_list");
      final int _cursorIndexOfLatlongAttendanceSnacks = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_attendance_snacks");
      final int _cursorIndexOfLatlongTechDemo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_tech_demo_1");
      final int _cursorIndexOfLatlongTechDemo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_tech_demo_2");
      final int _cursorIndexOfLatlongObservation1 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_observation_1");
      final int _cursorIndexOfLatlongObservation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_observation_2");
      final int _cursorIndexOfFileObservation3 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_3");
      final int _cursorIndexOfFileObservation4 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_4");
      final int _cursorIndexOfLatlongObservation3 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_observation_3");
      final int _cursorIndexOfLatlongObservation4 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_observation_4");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedAtApp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_app");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final int _cursorIndexOfControlFileObs1 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_file_obs1");
      final int _cursorIndexOfControlFileObs2 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_file_obs2");
      final int _cursorIndexOfControlFileObs3 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_file_obs3");
      final int _cursorIndexOfControlFileObs4 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_file_obs4");
      final int _cursorIndexOfDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_sowing");
      final int _cursorIndexOfMethodOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "method_of_sowing");
      final int _cursorIndexOfCropVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_variety");
      final int _cursorIndexOfControlDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "control_date_of_sowing");
      final int _cursorIndexOfControlMethodOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "control_method_of_sowing");
      final int _cursorIndexOfControlCropVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "control_crop_variety");
      final int _cursorIndexOfControlLatlongObs1 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs1");
      final int _cursorIndexOfControlLatlongObs2 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs2");
      final int _cursorIndexOfControlLatlongObs3 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs3");
      final int _cursorIndexOfControlLatlongObs4 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs4");
      final int _cursorIndexOfControlObservations = CursorUtil.getColumnIndexOrThrow(_cursor, "control_observations");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online");
      // The list size comes from the filtered cursor, so it matches the number of rows that passed
      // both flag tests.
      final List<OfflineVisitsEY> _result = new ArrayList<OfflineVisitsEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineVisitsEY _item;
        _item = new OfflineVisitsEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpFacilitator_id;
        _tmpFacilitator_id = _cursor.getInt(_cursorIndexOfFacilitatorId);
        _item.setFacilitator_id(_tmpFacilitator_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpPlan_date;
        _tmpPlan_date = _cursor.getString(_cursorIndexOfPlanDate);
        _item.setPlan_date(_tmpPlan_date);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item.setPlot_name(_tmpPlot_name);
        final int _tmpVisit_number;
        _tmpVisit_number = _cursor.getInt(_cursorIndexOfVisitNumber);
        _item.setVisit_number(_tmpVisit_number);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpGuest_farmers;
        _tmpGuest_farmers = _cursor.getString(_cursorIndexOfGuestFarmers);
        _item.setGuest_farmers(_tmpGuest_farmers);
        final String _tmpTech_demonstrations;
        _tmpTech_demonstrations = _cursor.getString(_cursorIndexOfTechDemonstrations);
        _item.setTech_demonstrations(_tmpTech_demonstrations);
        final String _tmpObservations;
        _tmpObservations = _cursor.getString(_cursorIndexOfObservations);
        _item.setObservations(_tmpObservations);
        final String _tmpDecision_taken;
        _tmpDecision_taken = _cursor.getString(_cursorIndexOfDecisionTaken);
        _item.setDecision_taken(_tmpDecision_taken);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final int _tmpCropping_system_id;
        _tmpCropping_system_id = _cursor.getInt(_cursorIndexOfCroppingSystemId);
        _item.setCropping_system_id(_tmpCropping_system_id);
        final String _tmpFile_attendance;
        _tmpFile_attendance = _cursor.getString(_cursorIndexOfFileAttendance);
        _item.setFile_attendance(_tmpFile_attendance);
        final String _tmpFile_attendance_list;
        _tmpFile_attendance_list = _cursor.getString(_cursorIndexOfFileAttendanceList);
        _item.setFile_attendance_list(_tmpFile_attendance_list);
        final String _tmpFile_attendance_snacks;
        _tmpFile_attendance_snacks = _cursor.getString(_cursorIndexOfFileAttendanceSnacks);
        _item.setFile_attendance_snacks(_tmpFile_attendance_snacks);
        final String _tmpFile_tech_demo_1;
        _tmpFile_tech_demo_1 = _cursor.getString(_cursorIndexOfFileTechDemo1);
        _item.setFile_tech_demo_1(_tmpFile_tech_demo_1);
        final String _tmpFile_tech_demo_2;
        _tmpFile_tech_demo_2 = _cursor.getString(_cursorIndexOfFileTechDemo2);
        _item.setFile_tech_demo_2(_tmpFile_tech_demo_2);
        final String _tmpFile_observation_1;
        _tmpFile_observation_1 = _cursor.getString(_cursorIndexOfFileObservation1);
        _item.setFile_observation_1(_tmpFile_observation_1);
        final String _tmpFile_observation_2;
        _tmpFile_observation_2 = _cursor.getString(_cursorIndexOfFileObservation2);
        _item.setFile_observation_2(_tmpFile_observation_2);
        final String _tmpLatlong_attendance;
        _tmpLatlong_attendance = _cursor.getString(_cursorIndexOfLatlongAttendance);
        _item.setLatlong_attendance(_tmpLatlong_attendance);
        final String _tmpLatlong_attendance_list;
        _tmpLatlong_attendance_list = _cursor.getString(_cursorIndexOfLatlongAttendanceList);
        _item.setLatlong_attendance_list(_tmpLatlong_attendance_list);
        final String _tmpLatlong_attendance_snacks;
        _tmpLatlong_attendance_snacks = _cursor.getString(_cursorIndexOfLatlongAttendanceSnacks);
        _item.setLatlong_attendance_snacks(_tmpLatlong_attendance_snacks);
        final String _tmpLatlong_tech_demo_1;
        _tmpLatlong_tech_demo_1 = _cursor.getString(_cursorIndexOfLatlongTechDemo1);
        _item.setLatlong_tech_demo_1(_tmpLatlong_tech_demo_1);
        final String _tmpLatlong_tech_demo_2;
        _tmpLatlong_tech_demo_2 = _cursor.getString(_cursorIndexOfLatlongTechDemo2);
        _item.setLatlong_tech_demo_2(_tmpLatlong_tech_demo_2);
        final String _tmpLatlong_observation_1;
        _tmpLatlong_observation_1 = _cursor.getString(_cursorIndexOfLatlongObservation1);
        _item.setLatlong_observation_1(_tmpLatlong_observation_1);
        final String _tmpLatlong_observation_2;
        _tmpLatlong_observation_2 = _cursor.getString(_cursorIndexOfLatlongObservation2);
        _item.setLatlong_observation_2(_tmpLatlong_observation_2);
        final String _tmpFile_observation_3;
        _tmpFile_observation_3 = _cursor.getString(_cursorIndexOfFileObservation3);
        _item.setFile_observation_3(_tmpFile_observation_3);
        final String _tmpFile_observation_4;
        _tmpFile_observation_4 = _cursor.getString(_cursorIndexOfFileObservation4);
        _item.setFile_observation_4(_tmpFile_observation_4);
        final String _tmpLatlong_observation_3;
        _tmpLatlong_observation_3 = _cursor.getString(_cursorIndexOfLatlongObservation3);
        _item.setLatlong_observation_3(_tmpLatlong_observation_3);
        final String _tmpLatlong_observation_4;
        _tmpLatlong_observation_4 = _cursor.getString(_cursorIndexOfLatlongObservation4);
        _item.setLatlong_observation_4(_tmpLatlong_observation_4);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpCreated_at_app;
        _tmpCreated_at_app = _cursor.getString(_cursorIndexOfCreatedAtApp);
        _item.setCreated_at_app(_tmpCreated_at_app);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLon;
        _tmpLon = _cursor.getString(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpVillage_name;
        _tmpVillage_name = _cursor.getString(_cursorIndexOfVillageName);
        _item.setVillage_name(_tmpVillage_name);
        final String _tmpControl_file_obs1;
        _tmpControl_file_obs1 = _cursor.getString(_cursorIndexOfControlFileObs1);
        _item.setControl_file_obs1(_tmpControl_file_obs1);
        final String _tmpControl_file_obs2;
        _tmpControl_file_obs2 = _cursor.getString(_cursorIndexOfControlFileObs2);
        _item.setControl_file_obs2(_tmpControl_file_obs2);
        final String _tmpControl_file_obs3;
        _tmpControl_file_obs3 = _cursor.getString(_cursorIndexOfControlFileObs3);
        _item.setControl_file_obs3(_tmpControl_file_obs3);
        final String _tmpControl_file_obs4;
        _tmpControl_file_obs4 = _cursor.getString(_cursorIndexOfControlFileObs4);
        _item.setControl_file_obs4(_tmpControl_file_obs4);
        final long _tmpDate_of_sowing;
        _tmpDate_of_sowing = _cursor.getLong(_cursorIndexOfDateOfSowing);
        _item.setDate_of_sowing(_tmpDate_of_sowing);
        final int _tmpMethod_of_sowing;
        _tmpMethod_of_sowing = _cursor.getInt(_cursorIndexOfMethodOfSowing);
        _item.setMethod_of_sowing(_tmpMethod_of_sowing);
        final int _tmpCrop_variety;
        _tmpCrop_variety = _cursor.getInt(_cursorIndexOfCropVariety);
        _item.setCrop_variety(_tmpCrop_variety);
        final long _tmpControl_date_of_sowing;
        _tmpControl_date_of_sowing = _cursor.getLong(_cursorIndexOfControlDateOfSowing);
        _item.setControl_date_of_sowing(_tmpControl_date_of_sowing);
        final int _tmpControl_method_of_sowing;
        _tmpControl_method_of_sowing = _cursor.getInt(_cursorIndexOfControlMethodOfSowing);
        _item.setControl_method_of_sowing(_tmpControl_method_of_sowing);
        final int _tmpControl_crop_variety;
        _tmpControl_crop_variety = _cursor.getInt(_cursorIndexOfControlCropVariety);
        _item.setControl_crop_variety(_tmpControl_crop_variety);
        final String _tmpControl_latlong_obs1;
        _tmpControl_latlong_obs1 = _cursor.getString(_cursorIndexOfControlLatlongObs1);
        _item.setControl_latlong_obs1(_tmpControl_latlong_obs1);
        final String _tmpControl_latlong_obs2;
        _tmpControl_latlong_obs2 = _cursor.getString(_cursorIndexOfControlLatlongObs2);
        _item.setControl_latlong_obs2(_tmpControl_latlong_obs2);
        final String _tmpControl_latlong_obs3;
        _tmpControl_latlong_obs3 = _cursor.getString(_cursorIndexOfControlLatlongObs3);
        _item.setControl_latlong_obs3(_tmpControl_latlong_obs3);
        final String _tmpControl_latlong_obs4;
        _tmpControl_latlong_obs4 = _cursor.getString(_cursorIndexOfControlLatlongObs4);
        _item.setControl_latlong_obs4(_tmpControl_latlong_obs4);
        final String _tmpControl_observations;
        _tmpControl_observations = _cursor.getString(_cursorIndexOfControlObservations);
        _item.setControl_observations(_tmpControl_observations);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item.setServer_sync_id(_tmpServer_sync_id);
        final int _tmpIs_data_sync;
        _tmpIs_data_sync = _cursor.getInt(_cursorIndexOfIsDataSync);
        _item.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item.setIs_file_sync(_tmpIs_file_sync);
        final int _tmpIs_online;
        _tmpIs_online = _cursor.getInt(_cursorIndexOfIsOnline);
        _item.setIs_online(_tmpIs_online);
        // Each matching row becomes one item, in the order SQLite returns them, which need not
        // follow id or insertion order.
        _result.add(_item);
      }
      // The list of rows with the given flags is returned to the caller after the cursor has been
      // read to the end.
      return _result;
    } finally {
      // Closes the cursor and returns the two-argument query to the pool, whether mapping finished
      // or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the stored rows whose id is in the given array. A null array throws
  // NullPointerException at the length read below. Ids with no row are skipped, so the result can
  // be shorter than the array.
  @Override
  public List<OfflineVisitsEY> loadAllByIds(final int[] userIds) {
    // Builds the SQL at run time because the number of placeholders depends on the array length,
    // so no fixed query string can be cached for this method.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM OfflineVisitsEY WHERE id IN (");
    final int _inputSize = userIds.length;
    // Appends one comma-separated placeholder per id. For ids {4, 9, 12} the SQL becomes SELECT *
    // FROM OfflineVisitsEY WHERE id IN (?,?,?). An empty array appends none, giving an empty IN
    // list, which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The only bind arguments are the list entries, so the argument count equals the array length.
    // acquire sizes the pooled query's bind slots to this count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in array order starting at placeholder 1. A duplicate id is bound twice, but
    // IN tests membership, so each matching row still appears once in the result.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query built above. The result order follows SQLite, not the order of ids in the
    // array, so callers needing a specific order must sort the list themselves.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Uses the same by-name column lookup as the other two readers, so a missing column again
      // fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFacilitatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilitator_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfGuestFarmers = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_farmers");
      final int _cursorIndexOfTechDemonstrations = CursorUtil.getColumnIndexOrThrow(_cursor, "tech_demonstrations");
      final int _cursorIndexOfObservations = CursorUtil.getColumnIndexOrThrow(_cursor, "observations");
      final int _cursorIndexOfDecisionTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "decision_taken");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system_id");
      final int _cursorIndexOfFileAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "file_attendance");
      final int _cursorIndexOfFileAttendanceList = CursorUtil.getColumnIndexOrThrow(_cursor, "file_attendance_list");
      final int _cursorIndexOfFileAttendanceSnacks = CursorUtil.getColumnIndexOrThrow(_cursor, "file_attendance_snacks");
      final int _cursorIndexOfFileTechDemo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_tech_demo_1");
      final int _cursorIndexOfFileTechDemo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_tech_demo_2");
      final int _cursorIndexOfFileObservation1 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_1");
      final int _cursorIndexOfFileObservation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_2");
      final int _cursorIndexOfLatlongAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_attendance");
      final int _cursorIndexOfLatlongAttendanceList = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_attendance_list");
      final int _cursorIndexOfLatlongAttendanceSnacks = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_attendance_snacks");
      final int _cursorIndexOfLatlongTechDemo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_tech_demo_1");
      final int _cursorIndexOfLatlongTechDemo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_tech_demo_2");
      final int _cursorIndexOfLatlongObservation1 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_observation_1");
      final int _cursorIndexOfLatlongObservation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_observation_2");
      final int _cursorIndexOfFileObservation3 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_3");
      final int _cursorIndexOfFileObservation4 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_4");
      final int _cursorIndexOfLatlongObservation3 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_observation_3");
      final int _cursorIndexOfLatlongObservation4 = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_observation_4");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedAtApp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_app");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final int _cursorIndexOfControlFileObs1 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_file_obs1");
      final int _cursorIndexOfControlFileObs2 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_file_obs2");
      final int _cursorIndexOfControlFileObs3 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_file_obs3");
      final int _cursorIndexOfControlFileObs4 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_file_obs4");
      final int _cursorIndexOfDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_sowing");
      final int _cursorIndexOfMethodOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "method_of_sowing");
      final int _cursorIndexOfCropVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_variety");
      final int _cursorIndexOfControlDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "control_date_of_sowing");
      final int _cursorIndexOfControlMethodOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "control_method_of_sowing");
      final int _cursorIndexOfControlCropVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "control_crop_variety");
      final int _cursorIndexOfControlLatlongObs1 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs1");
      final int _cursorIndexOfControlLatlongObs2 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs2");
      final int _cursorIndexOfControlLatlongObs3 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs3");
      final int _cursorIndexOfControlLatlongObs4 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs4");
      final int _cursorIndexOfControlObservations = CursorUtil.getColumnIndexOrThrow(_cursor, "control_observations");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online");
      // Presized to the number of matched rows, which is at most the number of distinct ids passed
      // in.
      final List<OfflineVisitsEY> _result = new ArrayList<OfflineVisitsEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineVisitsEY _item_1;
        _item_1 = new OfflineVisitsEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpFacilitator_id;
        _tmpFacilitator_id = _cursor.getInt(_cursorIndexOfFacilitatorId);
        _item_1.setFacilitator_id(_tmpFacilitator_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item_1.setRole_id(_tmpRole_id);
        final String _tmpPlan_date;
        _tmpPlan_date = _cursor.getString(_cursorIndexOfPlanDate);
        _item_1.setPlan_date(_tmpPlan_date);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item_1.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item_1.setPlot_name(_tmpPlot_name);
        final int _tmpVisit_number;
        _tmpVisit_number = _cursor.getInt(_cursorIndexOfVisitNumber);
        _item_1.setVisit_number(_tmpVisit_number);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item_1.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpGuest_farmers;
        _tmpGuest_farmers = _cursor.getString(_cursorIndexOfGuestFarmers);
        _item_1.setGuest_farmers(_tmpGuest_farmers);
        final String _tmpTech_demonstrations;
        _tmpTech_demonstrations = _cursor.getString(_cursorIndexOfTechDemonstrations);
        _item_1.setTech_demonstrations(_tmpTech_demonstrations);
        final String _tmpObservations;
        _tmpObservations = _cursor.getString(_cursorIndexOfObservations);
        _item_1.setObservations(_tmpObservations);
        final String _tmpDecision_taken;
        _tmpDecision_taken = _cursor.getString(_cursorIndexOfDecisionTaken);
        _item_1.setDecision_taken(_tmpDecision_taken);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item_1.setCrop_id(_tmpCrop_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item_1.setSchedule_id(_tmpSchedule_id);
        final int _tmpCropping_system_id;
        _tmpCropping_system_id = _cursor.getInt(_cursorIndexOfCroppingSystemId);
        _item_1.setCropping_system_id(_tmpCropping_system_id);
        final String _tmpFile_attendance;
        _tmpFile_attendance = _cursor.getString(_cursorIndexOfFileAttendance);
        _item_1.setFile_attendance(_tmpFile_attendance);
        final String _tmpFile_attendance_list;
        _tmpFile_attendance_list = _cursor.getString(_cursorIndexOfFileAttendanceList);
        _item_1.setFile_attendance_list(_tmpFile_attendance_list);
        final String _tmpFile_attendance_snacks;
        _tmpFile_attendance_snacks = _cursor.getString(_cursorIndexOfFileAttendanceSnacks);
        _item_1.setFile_attendance_snacks(_tmpFile_attendance_snacks);
        final String _tmpFile_tech_demo_1;
        _tmpFile_tech_demo_1 = _cursor.getString(_cursorIndexOfFileTechDemo1);
        _item_1.setFile_tech_demo_1(_tmpFile_tech_demo_1);
        final String _tmpFile_tech_demo_2;
        _tmpFile_tech_demo_2 = _cursor.getString(_cursorIndexOfFileTechDemo2);
        _item_1.setFile_tech_demo_2(_tmpFile_tech_demo_2);
        final String _tmpFile_observation_1;
        _tmpFile_observation_1 = _cursor.getString(_cursorIndexOfFileObservation1);
        _item_1.setFile_observation_1(_tmpFile_observation_1);
        final String _tmpFile_observation_2;
        _tmpFile_observation_2 = _cursor.getString(_cursorIndexOfFileObservation2);
        _item_1.setFile_observation_2(_tmpFile_observation_2);
        final String _tmpLatlong_attendance;
        _tmpLatlong_attendance = _cursor.getString(_cursorIndexOfLatlongAttendance);
        _item_1.setLatlong_attendance(_tmpLatlong_attendance);
        final String _tmpLatlong_attendance_list;
        _tmpLatlong_attendance_list = _cursor.getString(_cursorIndexOfLatlongAttendanceList);
        _item_1.setLatlong_attendance_list(_tmpLatlong_attendance_list);
        final String _tmpLatlong_attendance_snacks;
        _tmpLatlong_attendance_snacks = _cursor.getString(_cursorIndexOfLatlongAttendanceSnacks);
        _item_1.setLatlong_attendance_snacks(_tmpLatlong_attendance_snacks);
        final String _tmpLatlong_tech_demo_1;
        _tmpLatlong_tech_demo_1 = _cursor.getString(_cursorIndexOfLatlongTechDemo1);
        _item_1.setLatlong_tech_demo_1(_tmpLatlong_tech_demo_1);
        final String _tmpLatlong_tech_demo_2;
        _tmpLatlong_tech_demo_2 = _cursor.getString(_cursorIndexOfLatlongTechDemo2);
        _item_1.setLatlong_tech_demo_2(_tmpLatlong_tech_demo_2);
        final String _tmpLatlong_observation_1;
        _tmpLatlong_observation_1 = _cursor.getString(_cursorIndexOfLatlongObservation1);
        _item_1.setLatlong_observation_1(_tmpLatlong_observation_1);
        final String _tmpLatlong_observation_2;
        _tmpLatlong_observation_2 = _cursor.getString(_cursorIndexOfLatlongObservation2);
        _item_1.setLatlong_observation_2(_tmpLatlong_observation_2);
        final String _tmpFile_observation_3;
        _tmpFile_observation_3 = _cursor.getString(_cursorIndexOfFileObservation3);
        _item_1.setFile_observation_3(_tmpFile_observation_3);
        final String _tmpFile_observation_4;
        _tmpFile_observation_4 = _cursor.getString(_cursorIndexOfFileObservation4);
        _item_1.setFile_observation_4(_tmpFile_observation_4);
        final String _tmpLatlong_observation_3;
        _tmpLatlong_observation_3 = _cursor.getString(_cursorIndexOfLatlongObservation3);
        _item_1.setLatlong_observation_3(_tmpLatlong_observation_3);
        final String _tmpLatlong_observation_4;
        _tmpLatlong_observation_4 = _cursor.getString(_cursorIndexOfLatlongObservation4);
        _item_1.setLatlong_observation_4(_tmpLatlong_observation_4);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item_1.setCreated_at(_tmpCreated_at);
        final String _tmpCreated_at_app;
        _tmpCreated_at_app = _cursor.getString(_cursorIndexOfCreatedAtApp);
        _item_1.setCreated_at_app(_tmpCreated_at_app);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item_1.setLat(_tmpLat);
        final String _tmpLon;
        _tmpLon = _cursor.getString(_cursorIndexOfLon);
        _item_1.setLon(_tmpLon);
        final String _tmpVillage_name;
        _tmpVillage_name = _cursor.getString(_cursorIndexOfVillageName);
        _item_1.setVillage_name(_tmpVillage_name);
        final String _tmpControl_file_obs1;
        _tmpControl_file_obs1 = _cursor.getString(_cursorIndexOfControlFileObs1);
        _item_1.setControl_file_obs1(_tmpControl_file_obs1);
        final String _tmpControl_file_obs2;
        _tmpControl_file_obs2 = _cursor.getString(_cursorIndexOfControlFileObs2);
        _item_1.setControl_file_obs2(_tmpControl_file_obs2);
        final String _tmpControl_file_obs3;
        _tmpControl_file_obs3 = _cursor.getString(_cursorIndexOfControlFileObs3);
        _item_1.setControl_file_obs3(_tmpControl_file_obs3);
        final String _tmpControl_file_obs4;
        _tmpControl_file_obs4 = _cursor.getString(_cursorIndexOfControlFileObs4);
        _item_1.setControl_file_obs4(_tmpControl_file_obs4);
        final long _tmpDate_of_sowing;
        _tmpDate_of_sowing = _cursor.getLong(_cursorIndexOfDateOfSowing);
        _item_1.setDate_of_sowing(_tmpDate_of_sowing);
        final int _tmpMethod_of_sowing;
        _tmpMethod_of_sowing = _cursor.getInt(_cursorIndexOfMethodOfSowing);
        _item_1.setMethod_of_sowing(_tmpMethod_of_sowing);
        final int _tmpCrop_variety;
        _tmpCrop_variety = _cursor.getInt(_cursorIndexOfCropVariety);
        _item_1.setCrop_variety(_tmpCrop_variety);
        final long _tmpControl_date_of_sowing;
        _tmpControl_date_of_sowing = _cursor.getLong(_cursorIndexOfControlDateOfSowing);
        _item_1.setControl_date_of_sowing(_tmpControl_date_of_sowing);
        final int _tmpControl_method_of_sowing;
        _tmpControl_method_of_sowing = _cursor.getInt(_cursorIndexOfControlMethodOfSowing);
        _item_1.setControl_method_of_sowing(_tmpControl_method_of_sowing);
        final int _tmpControl_crop_variety;
        _tmpControl_crop_variety = _cursor.getInt(_cursorIndexOfControlCropVariety);
        _item_1.setControl_crop_variety(_tmpControl_crop_variety);
        final String _tmpControl_latlong_obs1;
        _tmpControl_latlong_obs1 = _cursor.getString(_cursorIndexOfControlLatlongObs1);
        _item_1.setControl_latlong_obs1(_tmpControl_latlong_obs1);
        final String _tmpControl_latlong_obs2;
        _tmpControl_latlong_obs2 = _cursor.getString(_cursorIndexOfControlLatlongObs2);
        _item_1.setControl_latlong_obs2(_tmpControl_latlong_obs2);
        final String _tmpControl_latlong_obs3;
        _tmpControl_latlong_obs3 = _cursor.getString(_cursorIndexOfControlLatlongObs3);
        _item_1.setControl_latlong_obs3(_tmpControl_latlong_obs3);
        final String _tmpControl_latlong_obs4;
        _tmpControl_latlong_obs4 = _cursor.getString(_cursorIndexOfControlLatlongObs4);
        _item_1.setControl_latlong_obs4(_tmpControl_latlong_obs4);
        final String _tmpControl_observations;
        _tmpControl_observations = _cursor.getString(_cursorIndexOfControlObservations);
        _item_1.setControl_observations(_tmpControl_observations);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item_1.setServer_sync_id(_tmpServer_sync_id);
        final int _tmpIs_data_sync;
        _tmpIs_data_sync = _cursor.getInt(_cursorIndexOfIsDataSync);
        _item_1.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item_1.setIs_file_sync(_tmpIs_file_sync);
        final int _tmpIs_online;
        _tmpIs_online = _cursor.getInt(_cursorIndexOfIsOnline);
        _item_1.setIs_online(_tmpIs_online);
        // Adds the fully populated object. Apart from how rows are selected, the mapping is the
        // same as in the other two readers.
        _result.add(_item_1);
      }
      // Returns the matched rows. An empty or unmatched id array yields an empty list rather than
      // null.
      return _result;
    } finally {
      // Releases the cursor and the pooled query on every exit path, including when column lookup
      // throws before the loop starts.
      _cursor.close();
      _statement.release();
    }
  }
}
