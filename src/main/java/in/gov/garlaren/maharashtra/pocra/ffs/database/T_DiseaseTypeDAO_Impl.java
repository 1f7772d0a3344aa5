/*
 * Maps T_DiseaseTypeEY objects to and from the T_DiseaseTypeEY table, using the RoomDatabase
 * passed to the constructor, which every method shares. Writes go through one insertion adapter
 * and five reusable shared statements, all built once in the constructor. Each write binds its
 * arguments, runs inside its own begin, mark-successful and end transaction, and hands its
 * statement back in a finally block. Reads build a pooled RoomSQLiteQuery and run it to a Cursor.
 * They copy each row's sixteen columns into a new T_DiseaseTypeEY, then close the cursor and
 * release the query in a finally block. Most filters pair a cropping_system value with a plot_obs
 * value, and the int parameters named plot_type are the values matched against plot_obs.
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
 * Holds no row data of its own, only the database handle and the statement helpers, so one
 * instance can serve any number of calls in any order.
 */
public final class T_DiseaseTypeDAO_Impl implements T_DiseaseTypeDAO {
  /**
   * Every method asserts against this database and either opens its transactions on it or queries
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Both insertAll and insertOnlySingle write through this one adapter, so any change to the
   * INSERT text or its binding affects both.
   */
  private final EntityInsertionAdapter<T_DiseaseTypeEY> __insertionAdapterOfT_DiseaseTypeEY;

  /**
   * Unfiltered DELETE of the whole table, reused across calls to deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * DELETE scoped to one cropping_system and plot_obs pair; its two placeholders are bound on
   * every call before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBycropping_system;

  /**
   * DELETE scoped to one disease_id inside one cropping_system and plot_obs pair, with three
   * placeholders.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDiseaseId;

  /**
   * DELETE that keeps a single disease_id within a cropping_system and plot_obs pair and removes
   * the other rows of that pair.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataExceptNoDisease;

  /**
   * UPDATE that writes a new is_severity value into the rows matching a disease_id,
   * cropping_system and plot_obs triple.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateByDiseaseSeverity;

  /**
   * Only creates the helper objects and runs no SQL, so building the DAO does not touch the table.
   */
  public T_DiseaseTypeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies both the SQL text and the way each field of an object reaches
    // its placeholder.
    this.__insertionAdapterOfT_DiseaseTypeEY = new EntityInsertionAdapter<T_DiseaseTypeEY>(__db) {
      @Override
      public String createQuery() {
        // The sixteen columns listed here fix the parameter positions that bind uses, so adding or
        // reordering a column means changing both together. nullif(?, 0) writes an id of 0 as NULL
        // and any other id unchanged: id 0 goes in as NULL, while id 12 goes in as 12. OR ABORT
        // makes a constraint conflict fail the statement with an exception instead of replacing or
        // skipping the row.
        return "INSERT OR ABORT INTO `T_DiseaseTypeEY` (`id`,`disease_id`,`user_id`,`role_id`,`plan_date`,`plot_id`,`plot_name`,`visit_number`,`host_farmer_id`,`schedule_id`,`disease_name`,`value`,`crop_id`,`cropping_system`,`plot_obs`,`is_severity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per object being inserted; it fills every placeholder, so no value carries
      // over from the previous row.
      @Override
      public void bind(SupportSQLiteStatement stmt, T_DiseaseTypeEY value) {
        // Positions 1 to 16 follow the column order of the INSERT, and each int getter is widened
        // to long by bindLong.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDisease_id());
        stmt.bindLong(3, value.getUser_id());
        stmt.bindLong(4, value.getRole_id());
        // The four text fields may be null and are then bound as SQL NULL, so bindString only ever
        // receives non-null text.
        if (value.getPlan_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlan_date());
        }
        // Int fields have no null case and are bound directly; an unset int field is stored as its
        // Java default of 0.
        stmt.bindLong(6, value.getPlot_id());
        if (value.getPlot_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlot_name());
        }
        // Positions 8 to 10 must stay in the order visit_number, host_farmer_id, schedule_id to
        // line up with the column list.
        stmt.bindLong(8, value.getVisit_number());
        stmt.bindLong(9, value.getHost_farmer_id());
        stmt.bindLong(10, value.getSchedule_id());
        if (value.getDisease_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDisease_name());
        }
        if (value.getValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getValue());
        }
        stmt.bindLong(13, value.getCrop_id());
        // The cropping_system and plot_obs values stored here are the ones the scoped deletes, the
        // update and most reads match on later. A row inserted with other values is not reached by
        // those calls.
        stmt.bindLong(14, value.getCropping_system());
        stmt.bindLong(15, value.getPlot_obs());
        // The last placeholder receives is_severity, the column that updateByDiseaseSeverity
        // rewrites afterwards.
        stmt.bindLong(16, value.getIs_severity());
      }
    };
    // Each shared statement only returns its SQL text here; arguments are bound by the calling
    // method after acquire.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T_DiseaseTypeEY";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBycropping_system = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The cropping_system value binds to position 1 and the plot_obs value to position 2, and
        // a row is deleted only when both match.
        final String _query = "DELETE FROM T_DiseaseTypeEY WHERE  cropping_system = ? and plot_obs = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDiseaseId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three conditions must hold, so the same disease_id under another cropping_system or
        // plot_obs pair is left in place.
        final String _query = "DELETE FROM T_DiseaseTypeEY WHERE disease_id = ? and cropping_system = ? and plot_obs = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDataExceptNoDisease = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a single placeholder, not in(?) removes every row of the given pair whose
        // disease_id differs from the bound value. For example, with rows having disease_id 0, 3
        // and 5 under the same pair and diseaseId 0, only the row with 0 remains.
        final String _query = "DELETE FROM T_DiseaseTypeEY WHERE disease_id not in(?) " +
                 " and cropping_system = ? and plot_obs = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByDiseaseSeverity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new is_severity value and parameters 2 to 4 select the rows, so every
        // row with that disease_id under the pair receives the same value.
        final String _query = "UPDATE T_DiseaseTypeEY set is_severity =? WHERE disease_id = ? and cropping_system = ? and plot_obs = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the given rows in one transaction, so either all rows are stored or, if one insert
   * throws, none are. With an empty argument list the transaction commits having written nothing.
   */
  @Override
  public void insertAll(final T_DiseaseTypeEY... diseaseTypeEYS) {
    // Fails fast when called from inside a suspending transaction, which this blocking path cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the INSERT once per element, in array order.
      __insertionAdapterOfT_DiseaseTypeEY.insert(diseaseTypeEYS);
      // Marking success before endTransaction is what commits the work. If insert throws, this
      // line is skipped and endTransaction rolls back every row of the batch.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  /**
   * Follows the same path as insertAll for one object; a constraint conflict throws and leaves
   * nothing committed.
   */
  @Override
  public void insertOnlySingle(final T_DiseaseTypeEY diseaseTypeEY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfT_DiseaseTypeEY.insert(diseaseTypeEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row regardless of cropping_system, plot_obs or crop_id, so all scoped data for
   * every plot goes with it.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must be handed back in the finally block, or later
    // calls would each compile a fresh copy instead of reusing this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded, so callers cannot tell whether anything
      // was deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back only once its work has
      // finished or been rolled back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes all rows of one cropping_system and plot_obs pair; plot_type fills the plot_obs
   * condition.
   */
  @Override
  public void deleteAllBycropping_system(final int cropping_system, final int plot_type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBycropping_system.acquire();
    // Arguments are bound before the transaction starts, at the positions of the two placeholders
    // in the shared DELETE.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cropping_system);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, plot_type);
    // The single statement still runs inside a transaction, so a failure part way leaves the table
    // as it was.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBycropping_system.release(_stmt);
    }
  }

  /**
   * Removes the rows with one disease_id inside one pair. For example, arguments (4, 1, 2) delete
   * rows where disease_id is 4, cropping_system is 1 and plot_obs is 2.
   */
  @Override
  public void deleteByDiseaseId(final int diseaseId, final int cropping_system,
      final int plot_type) {
    __db.assertNotSuspendingTransaction();
    // Position 1 must get diseaseId, because the placeholder order in the DELETE is disease_id,
    // cropping_system, plot_obs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDiseaseId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, diseaseId);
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
      __preparedStmtOfDeleteByDiseaseId.release(_stmt);
    }
  }

  /**
   * Keeps only the rows of the pair whose disease_id equals diseaseId and deletes the rest; rows
   * of other pairs are untouched.
   */
  @Override
  public void deleteAllDataExceptNoDisease(final int diseaseId, final int cropping_system,
      final int plot_type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDataExceptNoDisease.acquire();
    int _argIndex = 1;
    // diseaseId is the one value spared by the not in(?) test; the next two bindings choose the
    // pair being cleaned.
    _stmt.bindLong(_argIndex, diseaseId);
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
      __preparedStmtOfDeleteAllDataExceptNoDisease.release(_stmt);
    }
  }

  /**
   * Sets is_severity to severit_id on every matching row; if no row matches, nothing changes and
   * no error is raised.
   */
  @Override
  public void updateByDiseaseSeverity(final int severit_id, final int diseaseId,
      final int cropping_system, final int plot_type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByDiseaseSeverity.acquire();
    int _argIndex = 1;
    // The new value goes to position 1 because the SET clause comes before the WHERE placeholders.
    _stmt.bindLong(_argIndex, severit_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, diseaseId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, cropping_system);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, plot_type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateByDiseaseSeverity.release(_stmt);
    }
  }

  /**
   * Returns the rows of one cropping_system and plot_obs pair, highest id first, as an empty list
   * rather than null when nothing matches. For example, matching ids 3, 7 and 5 come back as 7, 5,
   * 3.
   */
  @Override
  public List<T_DiseaseTypeEY> getAll(final int cropping_system, final int plot_type) {
    final String _sql = "SELECT * FROM T_DiseaseTypeEY WHERE cropping_system = ? and plot_obs = ? ORDER BY id DESC";
    // The pooled query is sized for exactly two arguments, matching the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cropping_system);
    _argIndex = 2;
    _statement.bindLong(_argIndex, plot_type);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal. Reads open no explicit transaction of their own.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop; a missing column throws here instead
      // of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiseaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "disease_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfDiseaseName = CursorUtil.getColumnIndexOrThrow(_cursor, "disease_name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCroppingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system");
      final int _cursorIndexOfPlotObs = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_obs");
      final int _cursorIndexOfIsSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "is_severity");
      // Capacity is set from the cursor's row count, so the list need not grow while it is filled.
      final List<T_DiseaseTypeEY> _result = new ArrayList<T_DiseaseTypeEY>(_cursor.getCount());
      // Each step creates a fresh object and copies all sixteen columns through the setters, so no
      // object is shared between rows.
      while(_cursor.moveToNext()) {
        final T_DiseaseTypeEY _item;
        _item = new T_DiseaseTypeEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDisease_id;
        _tmpDisease_id = _cursor.getInt(_cursorIndexOfDiseaseId);
        _item.setDisease_id(_tmpDisease_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpPlan_date;
        // Text columns are read with getString and the rest with getInt, mirroring how bind wrote
        // them.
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
        final String _tmpDisease_name;
        _tmpDisease_name = _cursor.getString(_cursorIndexOfDiseaseName);
        _item.setDisease_name(_tmpDisease_name);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpCropping_system;
        _tmpCropping_system = _cursor.getInt(_cursorIndexOfCroppingSystem);
        _item.setCropping_system(_tmpCropping_system);
        final int _tmpPlot_obs;
        _tmpPlot_obs = _cursor.getInt(_cursorIndexOfPlotObs);
        _item.setPlot_obs(_tmpPlot_obs);
        final int _tmpIs_severity;
        _tmpIs_severity = _cursor.getInt(_cursorIndexOfIsSeverity);
        _item.setIs_severity(_tmpIs_severity);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if reading a row throws. The query
      // goes back to Room's pool and must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filter as getAll but has no ORDER BY, so the order of the returned rows is left
   * to SQLite.
   */
  @Override
  public List<T_DiseaseTypeEY> getAllByCropping_system(final int cropping_system,
      final int plot_type) {
    final String _sql = "SELECT * FROM T_DiseaseTypeEY WHERE cropping_system = ? and plot_obs = ?";
    // Sized for two arguments, cropping_system then plot_obs, in the order the placeholders
    // appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cropping_system);
    _argIndex = 2;
    _statement.bindLong(_argIndex, plot_type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiseaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "disease_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfDiseaseName = CursorUtil.getColumnIndexOrThrow(_cursor, "disease_name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCroppingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system");
      final int _cursorIndexOfPlotObs = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_obs");
      final int _cursorIndexOfIsSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "is_severity");
      final List<T_DiseaseTypeEY> _result = new ArrayList<T_DiseaseTypeEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_DiseaseTypeEY _item;
        _item = new T_DiseaseTypeEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDisease_id;
        _tmpDisease_id = _cursor.getInt(_cursorIndexOfDiseaseId);
        _item.setDisease_id(_tmpDisease_id);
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
        final String _tmpDisease_name;
        _tmpDisease_name = _cursor.getString(_cursorIndexOfDiseaseName);
        _item.setDisease_name(_tmpDisease_name);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpCropping_system;
        _tmpCropping_system = _cursor.getInt(_cursorIndexOfCroppingSystem);
        _item.setCropping_system(_tmpCropping_system);
        final int _tmpPlot_obs;
        _tmpPlot_obs = _cursor.getInt(_cursorIndexOfPlotObs);
        _item.setPlot_obs(_tmpPlot_obs);
        final int _tmpIs_severity;
        _tmpIs_severity = _cursor.getInt(_cursorIndexOfIsSeverity);
        _item.setIs_severity(_tmpIs_severity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches on crop_id alone, so rows from every cropping_system and plot_obs pair with that crop
   * are returned, in no fixed order.
   */
  @Override
  public List<T_DiseaseTypeEY> getCropDisease(final int crop_id) {
    final String _sql = "SELECT * FROM T_DiseaseTypeEY WHERE crop_id = ?";
    // Only one argument is needed, since crop_id is the sole condition.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, crop_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiseaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "disease_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfDiseaseName = CursorUtil.getColumnIndexOrThrow(_cursor, "disease_name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCroppingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system");
      final int _cursorIndexOfPlotObs = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_obs");
      final int _cursorIndexOfIsSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "is_severity");
      final List<T_DiseaseTypeEY> _result = new ArrayList<T_DiseaseTypeEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_DiseaseTypeEY _item;
        _item = new T_DiseaseTypeEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDisease_id;
        _tmpDisease_id = _cursor.getInt(_cursorIndexOfDiseaseId);
        _item.setDisease_id(_tmpDisease_id);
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
        final String _tmpDisease_name;
        _tmpDisease_name = _cursor.getString(_cursorIndexOfDiseaseName);
        _item.setDisease_name(_tmpDisease_name);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpCropping_system;
        _tmpCropping_system = _cursor.getInt(_cursorIndexOfCroppingSystem);
        _item.setCropping_system(_tmpCropping_system);
        final int _tmpPlot_obs;
        _tmpPlot_obs = _cursor.getInt(_cursorIndexOfPlotObs);
        _item.setPlot_obs(_tmpPlot_obs);
        final int _tmpIs_severity;
        _tmpIs_severity = _cursor.getInt(_cursorIndexOfIsSeverity);
        _item.setIs_severity(_tmpIs_severity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the matching rows rather than a boolean, so an empty list means no row has that
   * disease_id for the given plot_obs value. cropping_system is not checked, so a match under any
   * cropping_system counts.
   */
  @Override
  public List<T_DiseaseTypeEY> checkIdExists(final int id, final int plot_type) {
    final String _sql = "SELECT * FROM T_DiseaseTypeEY WHERE disease_id = ? and plot_obs = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The parameter named id is bound against disease_id, not the id column.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, plot_type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiseaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "disease_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfDiseaseName = CursorUtil.getColumnIndexOrThrow(_cursor, "disease_name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCroppingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system");
      final int _cursorIndexOfPlotObs = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_obs");
      final int _cursorIndexOfIsSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "is_severity");
      final List<T_DiseaseTypeEY> _result = new ArrayList<T_DiseaseTypeEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_DiseaseTypeEY _item;
        _item = new T_DiseaseTypeEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDisease_id;
        _tmpDisease_id = _cursor.getInt(_cursorIndexOfDiseaseId);
        _item.setDisease_id(_tmpDisease_id);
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
        final String _tmpDisease_name;
        _tmpDisease_name = _cursor.getString(_cursorIndexOfDiseaseName);
        _item.setDisease_name(_tmpDisease_name);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpCropping_system;
        _tmpCropping_system = _cursor.getInt(_cursorIndexOfCroppingSystem);
        _item.setCropping_system(_tmpCropping_system);
        final int _tmpPlot_obs;
        _tmpPlot_obs = _cursor.getInt(_cursorIndexOfPlotObs);
        _item.setPlot_obs(_tmpPlot_obs);
        final int _tmpIs_severity;
        _tmpIs_severity = _cursor.getInt(_cursorIndexOfIsSeverity);
        _item.setIs_severity(_tmpIs_severity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as getAll, with the same filter and id-descending order, so both return
   * equal lists for equal arguments and table state.
   */
  @Override
  public List<T_DiseaseTypeEY> getDiseaseType(final int cropping_system, final int plot_type) {
    final String _sql = "SELECT * FROM T_DiseaseTypeEY WHERE cropping_system = ? and plot_obs = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cropping_system);
    _argIndex = 2;
    _statement.bindLong(_argIndex, plot_type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiseaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "disease_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfDiseaseName = CursorUtil.getColumnIndexOrThrow(_cursor, "disease_name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCroppingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system");
      final int _cursorIndexOfPlotObs = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_obs");
      final int _cursorIndexOfIsSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "is_severity");
      final List<T_DiseaseTypeEY> _result = new ArrayList<T_DiseaseTypeEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_DiseaseTypeEY _item;
        _item = new T_DiseaseTypeEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDisease_id;
        _tmpDisease_id = _cursor.getInt(_cursorIndexOfDiseaseId);
        _item.setDisease_id(_tmpDisease_id);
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
        final String _tmpDisease_name;
        _tmpDisease_name = _cursor.getString(_cursorIndexOfDiseaseName);
        _item.setDisease_name(_tmpDisease_name);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpCropping_system;
        _tmpCropping_system = _cursor.getInt(_cursorIndexOfCroppingSystem);
        _item.setCropping_system(_tmpCropping_system);
        final int _tmpPlot_obs;
        _tmpPlot_obs = _cursor.getInt(_cursorIndexOfPlotObs);
        _item.setPlot_obs(_tmpPlot_obs);
        final int _tmpIs_severity;
        _tmpIs_severity = _cursor.getInt(_cursorIndexOfIsSeverity);
        _item.setIs_severity(_tmpIs_severity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches rows whose disease_id is any of the given values; the array is matched against
   * disease_id, not user_id.
   */
  @Override
  public List<T_DiseaseTypeEY> loadAllByIds(final int[] userIds) {
    // The SQL is built on each call because the number of placeholders depends on the array
    // length, so it cannot be a single shared statement.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM T_DiseaseTypeEY WHERE disease_id IN (");
    // A null array throws NullPointerException here, before any database work.
    final int _inputSize = userIds.length;
    // Writes one comma-separated ? per element; for example, {2, 5, 9} gives "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the count equals the array length.
    final int _argCount = 0 + _inputSize;
    // The pooled query must be sized to the same count, or binding past its size would fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values bind in array order to positions 1, 2, 3 and so on. A duplicate value is bound twice,
    // but a row still appears once because IN tests membership.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The same cursor options as the other reads apply, with no copy into memory and no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiseaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "disease_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfDiseaseName = CursorUtil.getColumnIndexOrThrow(_cursor, "disease_name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCroppingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system");
      final int _cursorIndexOfPlotObs = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_obs");
      final int _cursorIndexOfIsSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "is_severity");
      final List<T_DiseaseTypeEY> _result = new ArrayList<T_DiseaseTypeEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_DiseaseTypeEY _item_1;
        _item_1 = new T_DiseaseTypeEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpDisease_id;
        _tmpDisease_id = _cursor.getInt(_cursorIndexOfDiseaseId);
        _item_1.setDisease_id(_tmpDisease_id);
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
        final String _tmpDisease_name;
        _tmpDisease_name = _cursor.getString(_cursorIndexOfDiseaseName);
        _item_1.setDisease_name(_tmpDisease_name);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item_1.setValue(_tmpValue);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item_1.setCrop_id(_tmpCrop_id);
        final int _tmpCropping_system;
        _tmpCropping_system = _cursor.getInt(_cursorIndexOfCroppingSystem);
        _item_1.setCropping_system(_tmpCropping_system);
        final int _tmpPlot_obs;
        _tmpPlot_obs = _cursor.getInt(_cursorIndexOfPlotObs);
        _item_1.setPlot_obs(_tmpPlot_obs);
        final int _tmpIs_severity;
        _tmpIs_severity = _cursor.getInt(_cursorIndexOfIsSeverity);
        _item_1.setIs_severity(_tmpIs_severity);
        _result.add(_item_1);
      }
      // There is no ORDER BY, so row order follows SQLite and not the order of the input array.
      return _result;
    } finally {
      // Cleanup runs whether the loop finishes or throws, returning the variable-size query to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }
}
