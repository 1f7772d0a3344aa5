/*
 * Stores and reads technology demonstration rows in the M_Tech_DemoEY table via Room. The
 * constructor builds one insertion adapter that writes all five columns, and insertOnlySingle
 * commits it in its own transaction. checkIdExists filters on uid and getTechDemoForCrop filters
 * on visit_number. Both follow the same steps: bind the int, open a cursor, and map each row to a
 * fresh entity. They then close the cursor and release the pooled query, even if mapping throws.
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
 * Room DAO for the M_Tech_DemoEY table, written by hand in the style of the other _Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class M_Tech_DemoDAO_Impl implements M_Tech_DemoDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<M_Tech_DemoEY> __insertionAdapterOfM_Tech_DemoEY;

  public M_Tech_DemoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfM_Tech_DemoEY = new EntityInsertionAdapter<M_Tech_DemoEY>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns the key, and an existing id aborts
        // the statement with a constraint error.
        return "INSERT OR ABORT INTO `M_Tech_DemoEY` (`id`,`uid`,`name`,`visit_number`,`crop_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, M_Tech_DemoEY value) {
        // Slots 1 to 5 follow the column list above: id, uid, name, visit_number, crop_id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        // SQL NULL stands in for a missing name because bindString does not take null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // visit_number and crop_id are ints, so an unset value is stored as 0, not NULL.
        stmt.bindLong(4, value.getVisit_number());
        stmt.bindLong(5, value.getCrop_id());
      }
    };
  }

  @Override
  public void insertOnlySingle(final M_Tech_DemoEY m_Tech_DemoEY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfM_Tech_DemoEY.insert(m_Tech_DemoEY);
      // Marks the transaction for commit; if insert throws this is skipped and endTransaction
      // discards the row.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<M_Tech_DemoEY> checkIdExists(final int uid) {
    final String _sql = "SELECT * FROM M_Tech_DemoEY WHERE uid = ?";
    // Acquires a reusable statement from Room's pool with one argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The fourth and fifth columns are looked up by name, so their position in the table does
      // not matter here.
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final List<M_Tech_DemoEY> _result = new ArrayList<M_Tech_DemoEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final M_Tech_DemoEY _item;
        _item = new M_Tech_DemoEY();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setVisit_number(_cursor.getInt(_cursorIndexOfVisitNumber));
        _item.setCrop_id(_cursor.getInt(_cursorIndexOfCropId));
        _result.add(_item);
      }
      // Holds every row whose uid matches. That can be none, or several, since the entity declares
      // no unique index on uid.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<M_Tech_DemoEY> getTechDemoForCrop(final int visit_number) {
    // Matches on visit_number alone, and crop_id is read back into each entity without being
    // filtered.
    final String _sql = "SELECT * FROM M_Tech_DemoEY WHERE visit_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, visit_number);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      // Sized from the cursor's row count, and an unknown visit_number yields an empty list.
      final List<M_Tech_DemoEY> _result = new ArrayList<M_Tech_DemoEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final M_Tech_DemoEY _item;
        _item = new M_Tech_DemoEY();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setVisit_number(_cursor.getInt(_cursorIndexOfVisitNumber));
        _item.setCrop_id(_cursor.getInt(_cursorIndexOfCropId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
