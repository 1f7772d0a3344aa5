/*
 * Stores, changes, removes and reads rows of the T_OfflineVisitEY table through Room, mapping each
 * row to and from a T_OfflineVisitEY object with 43 columns: integer ids, text values and integer
 * sync flags. The constructor prepares every write statement once against the shared RoomDatabase.
 * Each write method later borrows one of those statements, binds values by position and runs it
 * inside its own transaction, so a failure rolls back only that call. Two narrow updates act on
 * the sync columns: one keyed by plot_id sets server_sync_id and is_data_sync, and the other keyed
 * by server_sync_id sets is_file_sync. File status can therefore only reach rows whose
 * server_sync_id was set first. The two reads walk a cursor and copy every column into a new
 * object per row.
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
 * Implements T_OfflineVisitDAO. Its state is the database handle plus the statement holders built
 * in the constructor, and no field is reassigned after construction.
 */
public final class T_OfflineVisitDAO_Impl implements T_OfflineVisitDAO {
  /**
   * Every statement and transaction in this class runs against this database, the one passed to
   * the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole objects with the 43-column INSERT. The same holder serves both insertAll and
   * insertOnlySingle.
   */
  private final EntityInsertionAdapter<T_OfflineVisitEY> __insertionAdapterOfT_OfflineVisitEY;

  /**
   * Deletes by id alone, so id is the only field of the object passed to delete that matters.
   */
  private final EntityDeletionOrUpdateAdapter<T_OfflineVisitEY> __deletionAdapterOfT_OfflineVisitEY;

  /**
   * Rewrites all 43 columns of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<T_OfflineVisitEY> __updateAdapterOfT_OfflineVisitEY;

  /**
   * Reusable statement for the plot-keyed sync update of server_sync_id and is_data_sync.
   */
  private final SharedSQLiteStatement __updateStatement;

  /**
   * Reusable statement for the is_file_sync update keyed by server_sync_id.
   */
  private final SharedSQLiteStatement __updateStatement_1;

  /**
   * Only builds the statement holders; no SQL runs here, so constructing this object reads or
   * writes no table data.
   */
  public T_OfflineVisitDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfT_OfflineVisitEY = new EntityInsertionAdapter<T_OfflineVisitEY>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the positions that bind uses: position n in bind must hold the
        // value for the n-th listed column. nullif(?, 0) turns an id of 0 into NULL, so an object
        // whose id is still 0 is stored with a NULL id, which an INTEGER PRIMARY KEY column
        // replaces with a new rowid; any other id is stored as given. OR ABORT makes a constraint
        // clash, such as a nonzero id that already exists, abort the statement and throw.
        return "INSERT OR ABORT INTO `T_OfflineVisitEY` (`id`,`facilitator_id`,`role_id`,`plan_date`,`plot_id`,`plot_name`,`visit_number`,`host_farmer_id`,`crop_id`,`schedule_id`,`file_attendance`,`file_attendance_list`,`file_tech_demo_1`,`file_tech_demo_2`,`file_observation_1`,`file_observation_2`,`latlong_attendance`,`latlong_attendance_list`,`latlong_tech_demo_1`,`latlong_tech_demo_2`,`latlong_observation_1`,`latlong_observation_2`,`file_observation_3`,`file_observation_4`,`latlong_observation_3`,`latlong_observation_4`,`created_at`,`created_at_app`,`lat`,`lon`,`village_name`,`control_file_obs1`,`control_file_obs2`,`control_file_obs3`,`control_file_obs4`,`control_latlong_obs1`,`control_latlong_obs2`,`control_latlong_obs3`,`control_latlong_obs4`,`server_sync_id`,`is_data_sync`,`is_file_sync`,`is_online`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T_OfflineVisitEY value) {
        // The id is bound as-is; it is the SQL text, not this line, that maps 0 to NULL. The int
        // getters are widened to long by bindLong.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFacilitator_id());
        stmt.bindLong(3, value.getRole_id());
        // Each text column follows this pattern: a null field is stored as SQL NULL instead of
        // being passed to bindString.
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
        // Positions 7 to 10 are plain integer columns with no null check, so they always receive a
        // number from the object.
        stmt.bindLong(7, value.getVisit_number());
        stmt.bindLong(8, value.getHost_farmer_id());
        stmt.bindLong(9, value.getCrop_id());
        stmt.bindLong(10, value.getSchedule_id());
        // Positions 11 through 39 are all nullable text columns, bound with the same null check
        // and in the exact order of the column list. Adding a column means shifting every later
        // index.
        if (value.getFile_attendance() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFile_attendance());
        }
        if (value.getFile_attendance_list() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFile_attendance_list());
        }
        if (value.getFile_tech_demo_1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFile_tech_demo_1());
        }
        if (value.getFile_tech_demo_2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFile_tech_demo_2());
        }
        if (value.getFile_observation_1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFile_observation_1());
        }
        if (value.getFile_observation_2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFile_observation_2());
        }
        if (value.getLatlong_attendance() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLatlong_attendance());
        }
        if (value.getLatlong_attendance_list() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLatlong_attendance_list());
        }
        if (value.getLatlong_tech_demo_1() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLatlong_tech_demo_1());
        }
        if (value.getLatlong_tech_demo_2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLatlong_tech_demo_2());
        }
        if (value.getLatlong_observation_1() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLatlong_observation_1());
        }
        if (value.getLatlong_observation_2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLatlong_observation_2());
        }
        if (value.getFile_observation_3() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFile_observation_3());
        }
        if (value.getFile_observation_4() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFile_observation_4());
        }
        if (value.getLatlong_observation_3() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLatlong_observation_3());
        }
        if (value.getLatlong_observation_4() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLatlong_observation_4());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCreated_at());
        }
        if (value.getCreated_at_app() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCreated_at_app());
        }
        // lat and lon are bound as text like the other strings, so the table keeps them exactly as
        // the getters return them, with no numeric conversion here.
        if (value.getLat() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLon());
        }
        if (value.getVillage_name() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVillage_name());
        }
        if (value.getControl_file_obs1() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getControl_file_obs1());
        }
        if (value.getControl_file_obs2() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getControl_file_obs2());
        }
        if (value.getControl_file_obs3() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getControl_file_obs3());
        }
        if (value.getControl_file_obs4() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getControl_file_obs4());
        }
        if (value.getControl_latlong_obs1() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getControl_latlong_obs1());
        }
        if (value.getControl_latlong_obs2() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getControl_latlong_obs2());
        }
        if (value.getControl_latlong_obs3() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getControl_latlong_obs3());
        }
        if (value.getControl_latlong_obs4() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getControl_latlong_obs4());
        }
        // The last four positions are integers with no null check, so server_sync_id and the three
        // flags always store a number.
        stmt.bindLong(40, value.getServer_sync_id());
        stmt.bindLong(41, value.getIs_data_sync());
        stmt.bindLong(42, value.getIs_file_sync());
        stmt.bindLong(43, value.getIs_online());
      }
    };
    this.__deletionAdapterOfT_OfflineVisitEY = new EntityDeletionOrUpdateAdapter<T_OfflineVisitEY>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. If no row has that id, nothing is removed and no error is raised.
        return "DELETE FROM `T_OfflineVisitEY` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T_OfflineVisitEY value) {
        // Only the id is read from the object, so a partly filled object with the right id still
        // deletes the row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfT_OfflineVisitEY = new EntityDeletionOrUpdateAdapter<T_OfflineVisitEY>(__db) {
      @Override
      public String createQuery() {
        // SET also lists id, so the row's id is rewritten to its own value. The WHERE placeholder
        // is a 44th position after the 43 SET values. If no row has that id, nothing changes and
        // nothing is inserted.
        return "UPDATE OR ABORT `T_OfflineVisitEY` SET `id` = ?,`facilitator_id` = ?,`role_id` = ?,`plan_date` = ?,`plot_id` = ?,`plot_name` = ?,`visit_number` = ?,`host_farmer_id` = ?,`crop_id` = ?,`schedule_id` = ?,`file_attendance` = ?,`file_attendance_list` = ?,`file_tech_demo_1` = ?,`file_tech_demo_2` = ?,`file_observation_1` = ?,`file_observation_2` = ?,`latlong_attendance` = ?,`latlong_attendance_list` = ?,`latlong_tech_demo_1` = ?,`latlong_tech_demo_2` = ?,`latlong_observation_1` = ?,`latlong_observation_2` = ?,`file_observation_3` = ?,`file_observation_4` = ?,`latlong_observation_3` = ?,`latlong_observation_4` = ?,`created_at` = ?,`created_at_app` = ?,`lat` = ?,`lon` = ?,`village_name` = ?,`control_file_obs1` = ?,`control_file_obs2` = ?,`control_file_obs3` = ?,`control_file_obs4` = ?,`control_latlong_obs1` = ?,`control_latlong_obs2` = ?,`control_latlong_obs3` = ?,`control_latlong_obs4` = ?,`server_sync_id` = ?,`is_data_sync` = ?,`is_file_sync` = ?,`is_online` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T_OfflineVisitEY value) {
        // Positions 1 to 43 repeat the insert binding one for one, so any change to one list must
        // be mirrored in the other.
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
        stmt.bindLong(9, value.getCrop_id());
        stmt.bindLong(10, value.getSchedule_id());
        if (value.getFile_attendance() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFile_attendance());
        }
        if (value.getFile_attendance_list() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFile_attendance_list());
        }
        if (value.getFile_tech_demo_1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFile_tech_demo_1());
        }
        if (value.getFile_tech_demo_2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFile_tech_demo_2());
        }
        if (value.getFile_observation_1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFile_observation_1());
        }
        if (value.getFile_observation_2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFile_observation_2());
        }
        if (value.getLatlong_attendance() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLatlong_attendance());
        }
        if (value.getLatlong_attendance_list() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLatlong_attendance_list());
        }
        if (value.getLatlong_tech_demo_1() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLatlong_tech_demo_1());
        }
        if (value.getLatlong_tech_demo_2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLatlong_tech_demo_2());
        }
        if (value.getLatlong_observation_1() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLatlong_observation_1());
        }
        if (value.getLatlong_observation_2() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLatlong_observation_2());
        }
        if (value.getFile_observation_3() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFile_observation_3());
        }
        if (value.getFile_observation_4() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFile_observation_4());
        }
        if (value.getLatlong_observation_3() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLatlong_observation_3());
        }
        if (value.getLatlong_observation_4() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLatlong_observation_4());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCreated_at());
        }
        if (value.getCreated_at_app() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCreated_at_app());
        }
        if (value.getLat() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLon());
        }
        if (value.getVillage_name() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVillage_name());
        }
        if (value.getControl_file_obs1() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getControl_file_obs1());
        }
        if (value.getControl_file_obs2() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getControl_file_obs2());
        }
        if (value.getControl_file_obs3() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getControl_file_obs3());
        }
        if (value.getControl_file_obs4() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getControl_file_obs4());
        }
        if (value.getControl_latlong_obs1() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getControl_latlong_obs1());
        }
        if (value.getControl_latlong_obs2() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getControl_latlong_obs2());
        }
        if (value.getControl_latlong_obs3() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getControl_latlong_obs3());
        }
        if (value.getControl_latlong_obs4() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getControl_latlong_obs4());
        }
        stmt.bindLong(40, value.getServer_sync_id());
        stmt.bindLong(41, value.getIs_data_sync());
        stmt.bindLong(42, value.getIs_file_sync());
        stmt.bindLong(43, value.getIs_online());
        // Position 44 feeds WHERE id = ? with the same id as position 1, so an object can update
        // only the row that already carries its id.
        stmt.bindLong(44, value.getId());
      }
    };
    this.__updateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches every row with the given plot_id, not one visit. For example, with two stored
        // visits for plot 12, a call with plot_id 12 sets server_sync_id and is_data_sync on both
        // rows. is_file_sync and all other columns are left alone.
        final String _query = "UPDATE T_OfflineVisitEY SET  server_sync_id = ?, is_data_sync=? WHERE plot_id = ? ";
        return _query;
      }
    };
    this.__updateStatement_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed on server_sync_id, so it reaches only rows that already carry that value, which
        // update(int, int, int) sets per plot. Called first for a value no row holds, it changes
        // nothing.
        final String _query = "UPDATE T_OfflineVisitEY SET  is_file_sync = ? WHERE server_sync_id = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final T_OfflineVisitEY... offlineVisitsEYS) {
    // Room throws here if this blocking call is made from inside a suspending Room transaction,
    // instead of letting it block.
    __db.assertNotSuspendingTransaction();
    // One transaction makes the batch all or nothing. If any insert aborts,
    // setTransactionSuccessful is skipped and endTransaction rolls back earlier inserts of the
    // same call. For example, with three objects where the second has an existing nonzero id, none
    // of the three is kept.
    __db.beginTransaction();
    try {
      // Inserts each element in array order using the one shared statement. An empty varargs array
      // inserts nothing and still commits.
      __insertionAdapterOfT_OfflineVisitEY.insert(offlineVisitsEYS);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is closed even when insert throws, and the
      // exception still reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingle(final T_OfflineVisitEY offlineVisitsEY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfT_OfflineVisitEY.insert(offlineVisitsEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final T_OfflineVisitEY offlineVisitsEY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfT_OfflineVisitEY.handle(offlineVisitsEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final T_OfflineVisitEY offlineVisitsEY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfT_OfflineVisitEY.handle(offlineVisitsEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final int server_sync_id, final int is_data_sync, final int plot_id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, which must be handed back with release
    // (done in the finally below); otherwise each later call would build a new statement instead
    // of reusing it.
    final SupportSQLiteStatement _stmt = __updateStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, server_sync_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, is_data_sync);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, plot_id);
    // Values are bound before the transaction opens; only execution runs inside it. The row count
    // from executeUpdateDelete is ignored, so a plot with no stored rows is not reported.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is returned whether execution succeeded or
      // threw.
      __updateStatement.release(_stmt);
    }
  }

  @Override
  public void updateFileSyncStatus(final int is_file_sync, final int server_sync_id) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release sequence as the plot update, using the second shared
    // statement so the two updates never contend for one object.
    final SupportSQLiteStatement _stmt = __updateStatement_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, is_file_sync);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, server_sync_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateStatement_1.release(_stmt);
    }
  }

  @Override
  public List<T_OfflineVisitEY> getAll() {
    // There is no WHERE and no ORDER BY, so every row comes back in whatever order SQLite
    // produces.
    final String _sql = "SELECT * FROM T_OfflineVisitEY";
    // Borrows a pooled query object with zero bind arguments; it is released in the finally block
    // once reading ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. false skips copying the cursor, and null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per call, not per row. getColumnIndexOrThrow
      // throws if a column is missing, so a table lacking any of these 43 columns fails here
      // before any object is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFacilitatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilitator_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfFileAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "file_attendance");
      final int _cursorIndexOfFileAttendanceList = CursorUtil.getColumnIndexOrThrow(_cursor, "file_attendance_list");
      final int _cursorIndexOfFileTechDemo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_tech_demo_1");
      final int _cursorIndexOfFileTechDemo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_tech_demo_2");
      final int _cursorIndexOfFileObservation1 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_1");
      final int _cursorIndexOfFileObservation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_2");
      final int _cursorIndexOfLatlongAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_attendance");
      final int _cursorIndexOfLatlongAttendanceList = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_attendance_list");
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
      final int _cursorIndexOfControlLatlongObs1 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs1");
      final int _cursorIndexOfControlLatlongObs2 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs2");
      final int _cursorIndexOfControlLatlongObs3 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs3");
      final int _cursorIndexOfControlLatlongObs4 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs4");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online");
      // The list is sized from the row count up front. An empty table yields an empty list, never
      // null.
      final List<T_OfflineVisitEY> _result = new ArrayList<T_OfflineVisitEY>(_cursor.getCount());
      // Each step builds a fresh object and copies every column through its setter, so the
      // returned objects share no state with each other or with the cursor.
      while(_cursor.moveToNext()) {
        final T_OfflineVisitEY _item;
        _item = new T_OfflineVisitEY();
        final int _tmpId;
        // Integer columns are read with getInt and text columns with getString. The read chosen
        // for each column must match the type its setter takes.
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
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpFile_attendance;
        _tmpFile_attendance = _cursor.getString(_cursorIndexOfFileAttendance);
        _item.setFile_attendance(_tmpFile_attendance);
        final String _tmpFile_attendance_list;
        _tmpFile_attendance_list = _cursor.getString(_cursorIndexOfFileAttendanceList);
        _item.setFile_attendance_list(_tmpFile_attendance_list);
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
        final int _tmpServer_sync_id;
        // The four sync columns are read back as ints, so values written by the two narrow updates
        // show up on objects read afterwards.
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
        _result.add(_item);
      }
      // The list is returned only after the loop has consumed every row. The finally block then
      // closes the cursor and query.
      return _result;
    } finally {
      // Closing the cursor frees its resources, and release returns the query object to the pool.
      // Both run even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<T_OfflineVisitEY> loadAllByIds(final int[] userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The SQL is built at call time because the placeholder count depends on the input length. For
    // {4, 9} the text becomes SELECT * FROM T_OfflineVisitEY WHERE id IN (?,?).
    _stringBuilder.append(" FROM T_OfflineVisitEY WHERE id IN (");
    final int _inputSize = userIds.length;
    // appendPlaceholders writes one question mark per id, separated by commas. An empty array
    // writes none, giving IN (), which SQLite accepts and which matches no row, so the result is
    // an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the list, so the argument count equals the array length.
    // SQLite's cap on bound parameters per statement therefore limits how long the array can be.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in array order starting at position 1, so for {4, 9} position 1 gets 4 and
    // position 2 gets 9.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Each matching row appears once even if an id repeats in the array, and ids with no row are
    // simply absent. The list order is not tied to the array order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same name-based column lookup and row mapping as getAll follow, so a change to the
      // table's columns must be made in both methods.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFacilitatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilitator_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfFileAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "file_attendance");
      final int _cursorIndexOfFileAttendanceList = CursorUtil.getColumnIndexOrThrow(_cursor, "file_attendance_list");
      final int _cursorIndexOfFileTechDemo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_tech_demo_1");
      final int _cursorIndexOfFileTechDemo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_tech_demo_2");
      final int _cursorIndexOfFileObservation1 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_1");
      final int _cursorIndexOfFileObservation2 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_observation_2");
      final int _cursorIndexOfLatlongAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_attendance");
      final int _cursorIndexOfLatlongAttendanceList = CursorUtil.getColumnIndexOrThrow(_cursor, "latlong_attendance_list");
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
      final int _cursorIndexOfControlLatlongObs1 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs1");
      final int _cursorIndexOfControlLatlongObs2 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs2");
      final int _cursorIndexOfControlLatlongObs3 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs3");
      final int _cursorIndexOfControlLatlongObs4 = CursorUtil.getColumnIndexOrThrow(_cursor, "control_latlong_obs4");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online");
      // Sized from the number of matched rows, which can be smaller than the array length when ids
      // repeat or are absent.
      final List<T_OfflineVisitEY> _result = new ArrayList<T_OfflineVisitEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_OfflineVisitEY _item_1;
        _item_1 = new T_OfflineVisitEY();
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
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item_1.setCrop_id(_tmpCrop_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item_1.setSchedule_id(_tmpSchedule_id);
        final String _tmpFile_attendance;
        _tmpFile_attendance = _cursor.getString(_cursorIndexOfFileAttendance);
        _item_1.setFile_attendance(_tmpFile_attendance);
        final String _tmpFile_attendance_list;
        _tmpFile_attendance_list = _cursor.getString(_cursorIndexOfFileAttendanceList);
        _item_1.setFile_attendance_list(_tmpFile_attendance_list);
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
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closes the cursor on every path, including when a column lookup throws.
      _cursor.close();
      // release returns the query object and its bound ids to the pool, so it must not be used
      // after this line.
      _statement.release();
    }
  }
}
