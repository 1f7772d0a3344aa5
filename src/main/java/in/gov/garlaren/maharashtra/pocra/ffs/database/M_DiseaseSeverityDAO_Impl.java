/*
 * Stores and reads disease severity rows through a RoomDatabase: one insertion adapter, built in
 * the constructor, writes rows, checkIdExists returns the rows with a given uid and getAll returns
 * every row. Each read borrows a pooled statement and a cursor, copies each row's columns into a
 * new entity and frees both in finally. The insert runs in its own transaction, and every method
 * refuses to run inside a suspending transaction.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the M_DiseaseSeverityEY table, written by hand in the style of the other _Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class M_DiseaseSeverityDAO_Impl implements M_DiseaseSeverityDAO {
  private final RoomDatabase __db;

  // Reused for every insert; bind fills placeholders 1 to 3 in the column order of createQuery.
  private final EntityInsertionAdapter<M_DiseaseSeverityEY> __insertionAdapterOfM_DiseaseSeverityEY;

  public M_DiseaseSeverityDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfM_DiseaseSeverityEY = new EntityInsertionAdapter<M_DiseaseSeverityEY>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new key; an id already in the table aborts
        // the insert with a constraint error.
        return "INSERT OR ABORT INTO `M_DiseaseSeverityEY` (`id`,`uid`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, M_DiseaseSeverityEY value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        // bindString rejects null, so a missing name is stored as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
  }

  @Override
  public void insertOnlySingle(final M_DiseaseSeverityEY m_DiseaseSeverityEY) {
    __db.assertNotSuspendingTransaction();
    // A failed insert skips setTransactionSuccessful, so endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfM_DiseaseSeverityEY.insert(m_DiseaseSeverityEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a list, not a flag, so callers test whether it is empty. The insert SQL checks no
  // uniqueness on uid, so inserting uid 5 twice gives two rows with different ids, and this
  // returns both.
  @Override
  public List<M_DiseaseSeverityEY> checkIdExists(final int uid) {
    final String _sql = "SELECT * FROM M_DiseaseSeverityEY WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Empty, not null, when no row has the uid.
      final List<M_DiseaseSeverityEY> _result = new ArrayList<M_DiseaseSeverityEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final M_DiseaseSeverityEY _item;
        _item = new M_DiseaseSeverityEY();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<M_DiseaseSeverityEY> getAll() {
    final String _sql = "SELECT * FROM M_DiseaseSeverityEY";
    // Zero arguments, since the SQL has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // There is no ORDER BY, so the row order is left to SQLite.
      final List<M_DiseaseSeverityEY> _result = new ArrayList<M_DiseaseSeverityEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final M_DiseaseSeverityEY _item;
        _item = new M_DiseaseSeverityEY();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading a row throws, so the cursor is closed and the statement goes back
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
