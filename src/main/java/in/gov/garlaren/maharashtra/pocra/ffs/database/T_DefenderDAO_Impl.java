/*
 * Runs the T_DefenderDAO operations on a RoomDatabase. The constructor builds one insertion
 * adapter and four shared delete statements. Each write acquires its statement, binds its
 * arguments, runs in its own transaction and releases the statement in finally. The two reads bind
 * a pooled RoomSQLiteQuery, map every cursor row to a new T_DefenderEY by column name, and return
 * an empty list, never null, when nothing matches. The deletes and reads filter on the plot_obs
 * column, which callers pass as plot_type.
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
 * Room DAO for the T_DefenderEY table, written by hand in the style of the other _Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class T_DefenderDAO_Impl implements T_DefenderDAO {
  private final RoomDatabase __db;

  // Holds the sixteen-column INSERT and its binding, reused for every insertOnlySingle call.
  private final EntityInsertionAdapter<T_DefenderEY> __insertionAdapterOfT_DefenderEY;

  // Each SharedSQLiteStatement keeps a compiled statement that acquire hands out and release
  // returns, so repeated deletes reuse it instead of recompiling the SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBycropping_system;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPestId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDefenderId;

  public T_DefenderDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfT_DefenderEY = new EntityInsertionAdapter<T_DefenderEY>(__db) {
      @Override
      public String createQuery() {
        // Column order here must match the bind indices below, id at 1 through cropping_system at
        // 16; nullif(?, 0) makes an id of 0 insert as NULL so SQLite assigns a key, and OR ABORT
        // throws when the id already exists.
        return "INSERT OR ABORT INTO `T_DefenderEY` (`id`,`user_id`,`role_id`,`plan_date`,`plot_id`,`plot_name`,`visit_number`,`host_farmer_id`,`schedule_id`,`defender_id`,`defender_name`,`pest_id`,`crop_type`,`crop_id`,`plot_obs`,`cropping_system`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T_DefenderEY value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getRole_id());
        // The four String columns (plan_date, plot_name, defender_name, crop_type) are bound as
        // NULL when unset; the int columns are always bound, so an unset int is stored as 0.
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
        stmt.bindLong(9, value.getSchedule_id());
        stmt.bindLong(10, value.getDefender_id());
        if (value.getDefender_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDefender_name());
        }
        stmt.bindLong(12, value.getPest_id());
        if (value.getCrop_type() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCrop_type());
        }
        stmt.bindLong(14, value.getCrop_id());
        // plot_obs and cropping_system are the pair the filtered deletes and getDefenderType match
        // on, so a row saved with a different pair is not touched or returned by them.
        stmt.bindLong(15, value.getPlot_obs());
        stmt.bindLong(16, value.getCropping_system());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every defender row, whatever its plot or cropping system.
        final String _query = "DELETE FROM T_DefenderEY";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBycropping_system = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is cropping_system and 2 is plot_obs; the method below binds in that
        // order.
        final String _query = "DELETE FROM T_DefenderEY WHERE cropping_system = ? and plot_obs = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three filters must hold together: with pest_id 5, cropping_system 2 and plot_obs 1,
        // a pest 5 row with plot_obs 2 stays in place.
        final String _query = "DELETE FROM T_DefenderEY WHERE pest_id = ? and cropping_system = ? and plot_obs = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDefenderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same three-way match as the pest delete, keyed on defender_id instead of pest_id.
        final String _query = "DELETE FROM T_DefenderEY WHERE defender_id = ? and cropping_system = ? and plot_obs = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOnlySingle(final T_DefenderEY t_DefenderEY) {
    // The insert gets its own transaction; a throw skips setTransactionSuccessful, so
    // endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfT_DefenderEY.insert(t_DefenderEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of removed rows, which is dropped here, so callers
      // cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllBycropping_system(final int cropping_system, final int plot_type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBycropping_system.acquire();
    int _argIndex = 1;
    // plot_type goes into the plot_obs placeholder, second after cropping_system.
    _stmt.bindLong(_argIndex, cropping_system);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, plot_type);
    __db.beginTransaction();
    try {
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
    // Both pestId and cropping_system are ints, so passing them in swapped order compiles and
    // deletes a different set of rows.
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
  public void deleteByDefenderId(final int defenderId, final int cropping_system, final int plot_type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDefenderId.acquire();
    int _argIndex = 1;
    // Bound in SQL order: defender id, then cropping system, then plot type.
    _stmt.bindLong(_argIndex, defenderId);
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
      __preparedStmtOfDeleteByDefenderId.release(_stmt);
    }
  }

  @Override
  public List<T_DefenderEY> getDefenderType(final int cropping_system, final int plot_type) {
    // Returns rows for one cropping system on one plot type: arguments (2, 1) match only
    // cropping_system 2 with plot_obs 1. No ORDER BY, so the row order is unspecified.
    final String _sql = "SELECT * FROM T_DefenderEY WHERE cropping_system = ? and plot_obs = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cropping_system);
    _argIndex = 2;
    _statement.bindLong(_argIndex, plot_type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by column name, so the mapping does not depend on the table's column
      // order, and a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfDefenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "defender_id");
      final int _cursorIndexOfDefenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "defender_name");
      final int _cursorIndexOfPestId = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_id");
      final int _cursorIndexOfCropType = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_type");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfPlotObs = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_obs");
      final int _cursorIndexOfCroppingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system");
      // Presized to the row count; no match gives an empty list, not null.
      final List<T_DefenderEY> _result = new ArrayList<T_DefenderEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_DefenderEY _item;
        _item = new T_DefenderEY();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        _item.setRole_id(_cursor.getInt(_cursorIndexOfRoleId));
        // getString gives null for a NULL column, so String fields left null on insert come back
        // null.
        _item.setPlan_date(_cursor.getString(_cursorIndexOfPlanDate));
        _item.setPlot_id(_cursor.getInt(_cursorIndexOfPlotId));
        _item.setPlot_name(_cursor.getString(_cursorIndexOfPlotName));
        _item.setVisit_number(_cursor.getInt(_cursorIndexOfVisitNumber));
        _item.setHost_farmer_id(_cursor.getInt(_cursorIndexOfHostFarmerId));
        _item.setSchedule_id(_cursor.getInt(_cursorIndexOfScheduleId));
        _item.setDefender_id(_cursor.getInt(_cursorIndexOfDefenderId));
        _item.setDefender_name(_cursor.getString(_cursorIndexOfDefenderName));
        _item.setPest_id(_cursor.getInt(_cursorIndexOfPestId));
        _item.setCrop_type(_cursor.getString(_cursorIndexOfCropType));
        _item.setCrop_id(_cursor.getInt(_cursorIndexOfCropId));
        _item.setPlot_obs(_cursor.getInt(_cursorIndexOfPlotObs));
        _item.setCropping_system(_cursor.getInt(_cursorIndexOfCroppingSystem));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanups run in finally, so the cursor is closed and the query returned to its pool
      // on any exit.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<T_DefenderEY> checkName_and_crop_type_Exists(final String defender_name, final String crop_type, final int plot_type) {
    // Matches on name and crop type as text and ignores cropping_system, so a defender saved under
    // either cropping system of that plot type counts. The = comparison is case-sensitive under
    // SQLite's default collation, so "Spider" and "spider" differ.
    final String _sql = "SELECT * FROM T_DefenderEY WHERE defender_name = ? and crop_type = ? and plot_obs = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as NULL, and col = NULL is never true in SQL, so a null
    // defender_name or crop_type always gives an empty list.
    if (defender_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, defender_name);
    }
    _argIndex = 2;
    if (crop_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, crop_type);
    }
    _argIndex = 3;
    // plot_type fills the plot_obs placeholder, the third and last.
    _statement.bindLong(_argIndex, plot_type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfDefenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "defender_id");
      final int _cursorIndexOfDefenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "defender_name");
      final int _cursorIndexOfPestId = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_id");
      final int _cursorIndexOfCropType = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_type");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfPlotObs = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_obs");
      final int _cursorIndexOfCroppingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system");
      final List<T_DefenderEY> _result = new ArrayList<T_DefenderEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_DefenderEY _item;
        _item = new T_DefenderEY();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        _item.setRole_id(_cursor.getInt(_cursorIndexOfRoleId));
        _item.setPlan_date(_cursor.getString(_cursorIndexOfPlanDate));
        _item.setPlot_id(_cursor.getInt(_cursorIndexOfPlotId));
        _item.setPlot_name(_cursor.getString(_cursorIndexOfPlotName));
        _item.setVisit_number(_cursor.getInt(_cursorIndexOfVisitNumber));
        _item.setHost_farmer_id(_cursor.getInt(_cursorIndexOfHostFarmerId));
        _item.setSchedule_id(_cursor.getInt(_cursorIndexOfScheduleId));
        _item.setDefender_id(_cursor.getInt(_cursorIndexOfDefenderId));
        _item.setDefender_name(_cursor.getString(_cursorIndexOfDefenderName));
        _item.setPest_id(_cursor.getInt(_cursorIndexOfPestId));
        _item.setCrop_type(_cursor.getString(_cursorIndexOfCropType));
        _item.setCrop_id(_cursor.getInt(_cursorIndexOfCropId));
        _item.setPlot_obs(_cursor.getInt(_cursorIndexOfPlotObs));
        _item.setCropping_system(_cursor.getInt(_cursorIndexOfCroppingSystem));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed here even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
