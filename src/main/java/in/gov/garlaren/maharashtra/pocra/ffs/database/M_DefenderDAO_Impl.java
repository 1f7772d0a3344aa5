/*
 * Stores and reads defender rows through a RoomDatabase: the constructor builds one insertion
 * adapter that writes each row into M_DefenderEY, and getDefenders reads back every row whose
 * pest_id matches. Both methods refuse to run inside a suspending transaction. The insert wraps
 * the adapter in its own transaction, while the query borrows a pooled statement and a cursor and
 * frees both in a finally block.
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
 * Room DAO for the M_DefenderEY table, written by hand in the style of the other _Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class M_DefenderDAO_Impl implements M_DefenderDAO {
  // Shared database that both methods run against.
  private final RoomDatabase __db;

  // Built once and reused for every insert: it compiles the SQL from createQuery and calls bind
  // for each row.
  private final EntityInsertionAdapter<M_DefenderEY> __insertionAdapterOfM_DefenderEY;

  public M_DefenderDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfM_DefenderEY = new EntityInsertionAdapter<M_DefenderEY>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next key; OR ABORT makes
        // an insert with an id already present, say 7, throw a constraint error and write nothing.
        return "INSERT OR ABORT INTO `M_DefenderEY` (`id`,`uid`,`name`,`pest_id`,`pest_name`,`crop_id`,`crop_name`,`is_selected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, M_DefenderEY value) {
        // Placeholders 1 to 8 must follow the column order in createQuery, or values land in the
        // wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        // Android's bindString rejects null, so a null name is bound as SQL NULL; the same pattern
        // guards pest_name and crop_name.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getPest_id());
        if (value.getPest_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPest_name());
        }
        stmt.bindLong(6, value.getCrop_id());
        if (value.getCrop_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCrop_name());
        }
        stmt.bindLong(8, value.getIs_selected());
      }
    };
  }

  @Override
  public void insertOnlySingle(final M_DefenderEY m_DefenderEY) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfM_DefenderEY.insert(m_DefenderEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<M_DefenderEY> getDefenders(final int pest_id) {
    final String _sql = "SELECT * FROM M_DefenderEY WHERE pest_id = ?";
    // Borrows a pooled statement sized for one argument; the release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pest_id);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is, without copying it into memory, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // instead of filling rows partly.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPestId = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_id");
      final int _cursorIndexOfPestName = CursorUtil.getColumnIndexOrThrow(_cursor, "pest_name");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_name");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      // Sized to the row count; when no row matches the pest, the caller gets an empty list, not
      // null.
      final List<M_DefenderEY> _result = new ArrayList<M_DefenderEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final M_DefenderEY _item;
        _item = new M_DefenderEY();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setPest_id(_cursor.getInt(_cursorIndexOfPestId));
        _item.setPest_name(_cursor.getString(_cursorIndexOfPestName));
        _item.setCrop_id(_cursor.getInt(_cursorIndexOfCropId));
        _item.setCrop_name(_cursor.getString(_cursorIndexOfCropName));
        _item.setIs_selected(_cursor.getInt(_cursorIndexOfIsSelected));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if reading a row throws, so the cursor never stays open and the statement always
      // goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
