/*
 * Implements PlotLatitudeLongitudeDAO on top of a RoomDatabase. The constructor builds one
 * insertion adapter and two reusable delete statements, and each method runs its SQL against that
 * database. Writes run inside a transaction that commits only if the statement finishes without
 * throwing, so a failed insert or delete leaves the table unchanged. The read maps each row into a
 * new PlotLatitudeLongitudeEY, column by column. Every column is bound and read as a string except
 * the integer id, so the column list, bind indexes and setter calls must stay in step with the
 * entity.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlotLatitudeLongitudeDAO_Impl implements PlotLatitudeLongitudeDAO {
  // The one database every statement and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlotLatitudeLongitudeEY> __insertionAdapterOfPlotLatitudeLongitudeEY;

  // Compiled once and reused. Each acquire is paired with a release in a finally block so the next
  // call can take the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUpToId;

  public PlotLatitudeLongitudeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlotLatitudeLongitudeEY = new EntityInsertionAdapter<PlotLatitudeLongitudeEY>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. An entity
        // with id 0 gets a fresh id, while one with id 7 is inserted as id 7. If row 7 already
        // exists, OR ABORT raises a constraint error and the statement is undone.
        return "INSERT OR ABORT INTO `PlotLatitudeLongitudeEY` (`id`,`village_id`,`facilitator_id`,`hostfarmer_id`,`hostfarmer_name`,`year`,`plot_id`,`plot_code`,`season_id`,`mode`,`latitude`,`longitude`,`locatioAccurcy`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlotLatitudeLongitudeEY value) {
        // Bind positions 1 to 13 follow the column order in the INSERT text. A null string is
        // bound as SQL NULL instead of being passed to bindString, which rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getVillage_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVillage_id());
        }
        if (value.getFacilitator_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFacilitator_id());
        }
        if (value.getHostfarmer_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHostfarmer_id());
        }
        if (value.getHostfarmer_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHostfarmer_name());
        }
        if (value.getYear() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getYear());
        }
        if (value.getPlot_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlot_id());
        }
        if (value.getPlot_code() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlot_code());
        }
        if (value.getSeason_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSeason_id());
        }
        if (value.getMode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMode());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLongitude());
        }
        if (value.getLocatioAccurcy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocatioAccurcy());
        }
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlotLatitudeLongitudeEY";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUpToId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlotLatitudeLongitudeEY WHERE id <= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOnlySingle(final PlotLatitudeLongitudeEY plotLatitudeLongitudeEY) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back, while the exception still reaches the caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlotLatitudeLongitudeEY.insert(plotLatitudeLongitudeEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public void deleteUpToId(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpToId.acquire();
    // Rows whose id is less than or equal to the argument are deleted. For example,
    // deleteUpToId(10) removes ids 1 to 10 and keeps 11 onward, and 0 removes nothing when all ids
    // are positive.
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUpToId.release(_stmt);
    }
  }

  @Override
  public List<PlotLatitudeLongitudeEY> getAll() {
    final String _sql = "SELECT * FROM PlotLatitudeLongitudeEY";
    // The SQL has no placeholders, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the query object released in finally, even if a column lookup or
    // row mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVillageId = CursorUtil.getColumnIndexOrThrow(_cursor, "village_id");
      final int _cursorIndexOfFacilitatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilitator_id");
      final int _cursorIndexOfHostfarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostfarmer_id");
      final int _cursorIndexOfHostfarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostfarmer_name");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotCode = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_code");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLocatioAccurcy = CursorUtil.getColumnIndexOrThrow(_cursor, "locatioAccurcy");
      // Presized to the row count. An empty table yields an empty list, not null.
      final List<PlotLatitudeLongitudeEY> _result = new ArrayList<PlotLatitudeLongitudeEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlotLatitudeLongitudeEY _item;
        _item = new PlotLatitudeLongitudeEY();
        final int _tmpId;
        // id is the only column read with getInt. Every other column goes through getString, which
        // returns null for a NULL value, so nulls written by the insert come back as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpVillage_id;
        _tmpVillage_id = _cursor.getString(_cursorIndexOfVillageId);
        _item.setVillage_id(_tmpVillage_id);
        final String _tmpFacilitator_id;
        _tmpFacilitator_id = _cursor.getString(_cursorIndexOfFacilitatorId);
        _item.setFacilitator_id(_tmpFacilitator_id);
        final String _tmpHostfarmer_id;
        _tmpHostfarmer_id = _cursor.getString(_cursorIndexOfHostfarmerId);
        _item.setHostfarmer_id(_tmpHostfarmer_id);
        final String _tmpHostfarmer_name;
        _tmpHostfarmer_name = _cursor.getString(_cursorIndexOfHostfarmerName);
        _item.setHostfarmer_name(_tmpHostfarmer_name);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpPlot_id;
        _tmpPlot_id = _cursor.getString(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_code;
        _tmpPlot_code = _cursor.getString(_cursorIndexOfPlotCode);
        _item.setPlot_code(_tmpPlot_code);
        final String _tmpSeason_id;
        _tmpSeason_id = _cursor.getString(_cursorIndexOfSeasonId);
        _item.setSeason_id(_tmpSeason_id);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        _item.setMode(_tmpMode);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpLocatioAccurcy;
        _tmpLocatioAccurcy = _cursor.getString(_cursorIndexOfLocatioAccurcy);
        _item.setLocatioAccurcy(_tmpLocatioAccurcy);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
