/*
 * Implements CAVillageDAO on a RoomDatabase: inserts go through an EntityInsertionAdapter, the
 * delete-all statement is compiled once and reused, and both queries read cursor columns by name
 * into new CAVillageEY objects. Writes run inside a transaction that commits only if
 * setTransactionSuccessful is reached, so an exception during insert or delete rolls the change
 * back. Each method first calls assertNotSuspendingTransaction, and each statement or cursor it
 * acquires is released in a finally block.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database.ca_attendance;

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
public final class CAVillageDAO_Impl implements CAVillageDAO {
  // The database every statement and transaction here runs on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CAVillageEY> __insertionAdapterOfCAVillageEY;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public CAVillageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCAVillageEY = new EntityInsertionAdapter<CAVillageEY>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite picks the next row id: an object with id 0,
        // uid 5 gets a fresh key, while one with id 7 is stored as 7 and, under OR ABORT, fails if
        // 7 already exists.
        return "INSERT OR ABORT INTO `CAVillageEY` (`id`,`uid`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CAVillageEY value) {
        // Bind positions follow the column list: 1 is id, 2 is uid, 3 is name.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        // A null name is bound with bindNull rather than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    // A SharedSQLiteStatement compiles its SQL once and lends it out through acquire and release,
    // so repeated deleteAllData calls reuse one statement.
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CAVillageEY";
        return _query;
      }
    };
  }

  @Override
  public void insertOnlySingle(final CAVillageEY registor) {
    __db.assertNotSuspendingTransaction();
    // The insert is wrapped in its own transaction so it either commits whole or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCAVillageEY.insert(registor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call endTransaction would roll the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public List<CAVillageEY> getAll() {
    final String _sql = "SELECT * FROM CAVillageEY";
    // The query has no placeholders, hence 0 arguments; the pooled query object is returned by
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, and a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is sized from the row count, so no resizing happens while filling it.
      final List<CAVillageEY> _result = new ArrayList<CAVillageEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CAVillageEY _item;
        _item = new CAVillageEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query here holds on every path, including an
      // exception while mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CAVillageEY> getVillageData(final int village_id) {
    // Matches uid, not the local id: a village_id of 12 returns the rows whose uid is 12, whatever
    // their own id.
    final String _sql = "SELECT * FROM CAVillageEY where uid =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1, so the single argument binds at index 1.
    _statement.bindLong(_argIndex, village_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<CAVillageEY> _result = new ArrayList<CAVillageEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CAVillageEY _item;
        _item = new CAVillageEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
