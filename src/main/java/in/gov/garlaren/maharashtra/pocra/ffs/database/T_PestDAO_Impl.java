/*
 * Implements T_PestDAO on a Room database, writing and reading T_PestEY rows in the T_PestEY
 * table. The constructor builds one insertion adapter and four reusable delete statements tied to
 * the shared RoomDatabase. Each write method borrows its statement, binds int arguments, runs it
 * inside a transaction and hands it back. Each read method takes a pooled query, binds its
 * arguments, walks the cursor and copies all sixteen columns into new T_PestEY objects. Most
 * filters pair cropping_system with plot_obs, and every method first asserts that it is not
 * running inside a suspending Room transaction.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import android.database.Cursor;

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
 * An instance serves the one RoomDatabase given to its constructor, and the statement objects it
 * holds are reused across calls rather than rebuilt each time.
 */
public final class T_PestDAO_Impl implements T_PestDAO {
  /**
   * Database handle used by every method for transactions, queries and the assertion on suspending
   * transactions; each statement object below is created against it.
   */
  private final RoomDatabase __db;

  /**
   * Turns a T_PestEY into one execution of the INSERT defined in the constructor; insertAll and
   * insertOnlySingle are its only users.
   */
  private final EntityInsertionAdapter<T_PestEY> __insertionAdapterOfT_PestEY;

  /**
   * Cached statement that clears the table; SharedSQLiteStatement hands it out through acquire and
   * expects a matching release so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Cached delete scoped by cropping_system and plot_obs, used by deleteAllBycropping_system.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBycropping_system;

  /**
   * Cached delete scoped by pest_id, cropping_system and plot_obs, used by deleteByPestId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPestId;

  /**
   * Cached delete that keeps one pest_id within a cropping_system and plot_obs scope, used by
   * deleteAllDataExceptNoPest.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataExceptNoPest;

  /**
   * Only creates the statement objects. The SQL in each createQuery is compiled when the statement
   * is first acquired, so an error in a query text shows up on the first call that uses it, not
   * here.
   */
  public T_PestDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds by position, so the order of the bind calls below must match the column list in
    // createQuery exactly; adding a column means changing both together.
    this.__insertionAdapterOfT_PestEY = new EntityInsertionAdapter<T_PestEY>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with the default id lets SQLite
        // choose the key when id is an integer primary key. OR ABORT makes a constraint violation
        // fail the statement with an exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `T_PestEY` (`id`,`pest_id`,`user_id`,`role_id`,`plan_date`,`plot_id`,`plot_name`,`visit_number`,`host_farmer_id`,`schedule_id`,`pest_name`,`crop_id`,`cropping_system`,`plot_obs`,`created_by`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T_PestEY value) {
        // The id is bound as-is; an id of 0 reaches the table as NULL through nullif, any other
        // value is stored as given.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPest_id());
        stmt.bindLong(3, value.getUser_id());
        stmt.bindLong(4, value.getRole_id());
        // Each String field can be null, and binding a null needs bindNull rather than bindString,
        // so every text column has its own null branch.
        if (value.getPlan_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlan_date());
        }
        // Int fields are bound directly, so the int columns written by this adapter are never
        // NULL; an unset field goes in as 0.
        stmt.bindLong(6, value.getPlot_id());
        if (value.getPlot_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlot_name());
        }
        stmt.bindLong(8, value.getVisit_number());
        stmt.bindLong(9, value.getHost_farmer_id());
        stmt.bindLong(10, value.getSchedule_id());
        if (value.getPest_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPest_name());
        }
        stmt.bindLong(12, value.getCrop_id());
        // cropping_system and plot_obs are written here because almost every delete and read below
        // filters on this pair.
        stmt.bindLong(13, value.getCropping_system());
        stmt.bindLong(14, value.getPlot_obs());
        stmt.bindLong(15, value.getCreated_by());
        if (value.getCreated_at() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreated_at());
        }
      }
    };
    // Removes every row of T_PestEY with no filter.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T_PestEY";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBycropping_system = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Argument 1 is cropping_system and argument 2 is plot_obs, which is the order
        // deleteAllBycropping_system binds them in.
        final String _query = "DELETE FROM T_PestEY WHERE  cropping_system = ? and plot_obs = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Arguments in order: pest_id, cropping_system, plot_obs.
        final String _query = "DELETE FROM T_PestEY WHERE pest_id = ? and cropping_system = ? and plot_obs = "
            + "?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDataExceptNoPest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a single placeholder, "not in(?)" behaves like pest_id <> ?. Example: pestId 5,
        // cropping_system 2, plot_obs 1 deletes the rows with pest_id 3 or 8 that have
        // cropping_system 2 and plot_obs 1, and keeps the pest_id 5 rows plus every row outside
        // that scope.
        final String _query = "DELETE FROM T_PestEY WHERE pest_id not in(?)  and cropping_system"
            + " = ? and plot_obs = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final T_PestEY... m_pestEYS) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfT_PestEY.insert(m_pestEYS);
      // Marked successful only after every insert has returned, so a thrown exception leaves the
      // transaction unmarked and it is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, committing or rolling back, so a failed insert never
      // leaves the transaction open on this connection.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingle(final T_PestEY m_pestEY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfT_PestEY.insert(m_pestEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after endTransaction, so the cached statement goes back to the shared
      // slot even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllBycropping_system(final int cropping_system, final int plot_type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBycropping_system.acquire();
    int _argIndex = 1;
    // Arguments are bound before the transaction starts; the values are plain ints, so binding
    // cannot fail partway.
    _stmt.bindLong(_argIndex, cropping_system);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, plot_type);
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is dropped, so callers cannot tell whether
      // anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBycropping_system.release(_stmt);
    }
  }

  @Override
  public void deleteByPestId(final int pestId, final int cropping_system, final int plot_type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPestId.acquire();
    int _argIndex = 1;
    // Bind positions 1 to 3 follow the placeholder order pest_id, cropping_system, plot_obs in the
    // query text.
    _stmt.bindLong(_argIndex, pestId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, cropping_system);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, plot_type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPestId.release(_stmt);
    }
  }

  @Override
  public void deleteAllDataExceptNoPest(final int pestId, final int cropping_system,
      final int plot_type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDataExceptNoPest.acquire();
    int _argIndex = 1;
    // pestId fills the single placeholder inside not in(...), so exactly one pest_id is kept.
    _stmt.bindLong(_argIndex, pestId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, cropping_system);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, plot_type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDataExceptNoPest.release(_stmt);
    }
  }

  @Override
  public List<T_PestEY> getAll() {
    final String _sql = "SELECT * FROM T_PestEY";
    // The query comes from Room's pool with zero arguments and must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false and null asks DBUtil for the cursor without copying it and without a
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the column order of SELECT
      // * does not matter; a missing column makes getColumnIndexOrThrow throw before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPestId = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfPestName = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_name");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCroppingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system");
      final int _cursorIndexOfPlotObs = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_obs");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // Sized to the cursor's row count so the list does not grow while rows are added.
      final List<T_PestEY> _result = new ArrayList<T_PestEY>(_cursor.getCount());
      // Each row becomes a new T_PestEY. An empty table gives an empty list, never null.
      while(_cursor.moveToNext()) {
        final T_PestEY _item;
        _item = new T_PestEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPest_id;
        _tmpPest_id = _cursor.getInt(_cursorIndexOfPestId);
        _item.setPest_id(_tmpPest_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpPlan_date;
        // getString keeps NULL as null, matching the bindNull branches used when inserting.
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
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpPest_name;
        _tmpPest_name = _cursor.getString(_cursorIndexOfPestName);
        _item.setPest_name(_tmpPest_name);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpCropping_system;
        _tmpCropping_system = _cursor.getInt(_cursorIndexOfCroppingSystem);
        _item.setCropping_system(_tmpCropping_system);
        final int _tmpPlot_obs;
        _tmpPlot_obs = _cursor.getInt(_cursorIndexOfPlotObs);
        _item.setPlot_obs(_tmpPlot_obs);
        final int _tmpCreated_by;
        _tmpCreated_by = _cursor.getInt(_cursorIndexOfCreatedBy);
        _item.setCreated_by(_tmpCreated_by);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are both freed whether mapping succeeds or throws. The returned
      // list holds no reference to the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<T_PestEY> getAllByCropping_system(final int cropping_system, final int plot_type) {
    final String _sql = "SELECT * FROM T_PestEY WHERE cropping_system = ? and plot_obs = ?";
    // Two arguments are reserved to match the two placeholders; binding at index 1 and 2 below
    // fills them in query order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cropping_system);
    _argIndex = 2;
    _statement.bindLong(_argIndex, plot_type);
    // The assertion runs after binding but before the query, so no cursor is opened in a
    // disallowed transaction state.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPestId = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfPestName = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_name");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCroppingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system");
      final int _cursorIndexOfPlotObs = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_obs");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // Mapping follows the same per-column pattern as getAll; no match yields an empty list.
      final List<T_PestEY> _result = new ArrayList<T_PestEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_PestEY _item;
        _item = new T_PestEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPest_id;
        _tmpPest_id = _cursor.getInt(_cursorIndexOfPestId);
        _item.setPest_id(_tmpPest_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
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
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpPest_name;
        _tmpPest_name = _cursor.getString(_cursorIndexOfPestName);
        _item.setPest_name(_tmpPest_name);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpCropping_system;
        _tmpCropping_system = _cursor.getInt(_cursorIndexOfCroppingSystem);
        _item.setCropping_system(_tmpCropping_system);
        final int _tmpPlot_obs;
        _tmpPlot_obs = _cursor.getInt(_cursorIndexOfPlotObs);
        _item.setPlot_obs(_tmpPlot_obs);
        final int _tmpCreated_by;
        _tmpCreated_by = _cursor.getInt(_cursorIndexOfCreatedBy);
        _item.setCreated_by(_tmpCreated_by);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<T_PestEY> getCropPest(final int crop_id) {
    final String _sql = "SELECT * FROM T_PestEY WHERE crop_id = ?";
    // One argument, bound to crop_id at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, crop_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPestId = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfPestName = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_name");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCroppingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system");
      final int _cursorIndexOfPlotObs = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_obs");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // Each matching row is copied into a new entity in cursor order; no ORDER BY is given, so
      // the order is whatever SQLite returns.
      final List<T_PestEY> _result = new ArrayList<T_PestEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_PestEY _item;
        _item = new T_PestEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPest_id;
        _tmpPest_id = _cursor.getInt(_cursorIndexOfPestId);
        _item.setPest_id(_tmpPest_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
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
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpPest_name;
        _tmpPest_name = _cursor.getString(_cursorIndexOfPestName);
        _item.setPest_name(_tmpPest_name);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpCropping_system;
        _tmpCropping_system = _cursor.getInt(_cursorIndexOfCroppingSystem);
        _item.setCropping_system(_tmpCropping_system);
        final int _tmpPlot_obs;
        _tmpPlot_obs = _cursor.getInt(_cursorIndexOfPlotObs);
        _item.setPlot_obs(_tmpPlot_obs);
        final int _tmpCreated_by;
        _tmpCreated_by = _cursor.getInt(_cursorIndexOfCreatedBy);
        _item.setCreated_by(_tmpCreated_by);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<T_PestEY> checkIdExists(final int id, final int plot_type) {
    // Example: id 5 and plot_type 1 return all rows with pest_id 5 and plot_obs 1.
    final String _sql = "SELECT * FROM T_PestEY WHERE pest_id = ? and plot_obs = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, plot_type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPestId = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfPestName = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_name");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCroppingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system");
      final int _cursorIndexOfPlotObs = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_obs");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // An empty list here means no row has this pest_id with this plot_obs.
      final List<T_PestEY> _result = new ArrayList<T_PestEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_PestEY _item;
        _item = new T_PestEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPest_id;
        _tmpPest_id = _cursor.getInt(_cursorIndexOfPestId);
        _item.setPest_id(_tmpPest_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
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
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpPest_name;
        _tmpPest_name = _cursor.getString(_cursorIndexOfPestName);
        _item.setPest_name(_tmpPest_name);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpCropping_system;
        _tmpCropping_system = _cursor.getInt(_cursorIndexOfCroppingSystem);
        _item.setCropping_system(_tmpCropping_system);
        final int _tmpPlot_obs;
        _tmpPlot_obs = _cursor.getInt(_cursorIndexOfPlotObs);
        _item.setPlot_obs(_tmpPlot_obs);
        final int _tmpCreated_by;
        _tmpCreated_by = _cursor.getInt(_cursorIndexOfCreatedBy);
        _item.setCreated_by(_tmpCreated_by);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<T_PestEY> getTypePest(final int cropping_system, final int plot_type) {
    final String _sql = "SELECT * FROM T_PestEY WHERE cropping_system = ? and plot_obs = ?";
    // Two pooled arguments, filled at index 1 with cropping_system and at index 2 with plot_type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cropping_system);
    _argIndex = 2;
    _statement.bindLong(_argIndex, plot_type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPestId = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfPestName = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_name");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCroppingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system");
      final int _cursorIndexOfPlotObs = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_obs");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // No ordering is requested, so callers that need a stable order must sort the list
      // themselves.
      final List<T_PestEY> _result = new ArrayList<T_PestEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_PestEY _item;
        _item = new T_PestEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPest_id;
        _tmpPest_id = _cursor.getInt(_cursorIndexOfPestId);
        _item.setPest_id(_tmpPest_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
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
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpPest_name;
        _tmpPest_name = _cursor.getString(_cursorIndexOfPestName);
        _item.setPest_name(_tmpPest_name);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpCropping_system;
        _tmpCropping_system = _cursor.getInt(_cursorIndexOfCroppingSystem);
        _item.setCropping_system(_tmpCropping_system);
        final int _tmpPlot_obs;
        _tmpPlot_obs = _cursor.getInt(_cursorIndexOfPlotObs);
        _item.setPlot_obs(_tmpPlot_obs);
        final int _tmpCreated_by;
        _tmpCreated_by = _cursor.getInt(_cursorIndexOfCreatedBy);
        _item.setCreated_by(_tmpCreated_by);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<T_PestEY> loadAllByIds(final int[] userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM T_PestEY WHERE pest_id IN (");
    final int _inputSize = userIds.length;
    // Writes one "?" per element, separated by commas. Example: userIds {3, 7} gives "SELECT *
    // FROM T_PestEY WHERE pest_id IN (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, so the pooled query has exactly one
    // slot per array element.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds element i at position i + 1 in array order. For {3, 7}, position 1 gets 3 and position
    // 2 gets 7. A duplicate id only repeats a placeholder and does not duplicate rows.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened only after every placeholder is bound. An array longer than SQLite's
    // limit on host parameters makes the query fail here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPestId = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfPestName = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_name");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCroppingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system");
      final int _cursorIndexOfPlotObs = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_obs");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // Result rows come back in table order, not in the order of userIds, and ids with no
      // matching row are simply absent.
      final List<T_PestEY> _result = new ArrayList<T_PestEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_PestEY _item_1;
        _item_1 = new T_PestEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpPest_id;
        _tmpPest_id = _cursor.getInt(_cursorIndexOfPestId);
        _item_1.setPest_id(_tmpPest_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item_1.setUser_id(_tmpUser_id);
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
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item_1.setSchedule_id(_tmpSchedule_id);
        final String _tmpPest_name;
        _tmpPest_name = _cursor.getString(_cursorIndexOfPestName);
        _item_1.setPest_name(_tmpPest_name);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item_1.setCrop_id(_tmpCrop_id);
        final int _tmpCropping_system;
        _tmpCropping_system = _cursor.getInt(_cursorIndexOfCroppingSystem);
        _item_1.setCropping_system(_tmpCropping_system);
        final int _tmpPlot_obs;
        _tmpPlot_obs = _cursor.getInt(_cursorIndexOfPlotObs);
        _item_1.setPlot_obs(_tmpPlot_obs);
        final int _tmpCreated_by;
        _tmpCreated_by = _cursor.getInt(_cursorIndexOfCreatedBy);
        _item_1.setCreated_by(_tmpCreated_by);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item_1.setCreated_at(_tmpCreated_at);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cleanup matches the other reads: the cursor is closed and the pooled query released even
      // if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
