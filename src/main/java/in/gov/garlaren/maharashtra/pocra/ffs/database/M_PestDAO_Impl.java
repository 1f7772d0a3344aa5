/*
 * Persists pest rows with crop, cropping system and category fields, and reads them back either
 * all at once or per crop. One insert adapter, built in the constructor, is shared by
 * insertOnlySingle and insert. Both run the identical transaction around it, so either call stores
 * a row the same way. getAll and getCropPest share the same mapping: column indexes are resolved
 * once, each cursor row becomes a new M_PestEY, and the cursor and pooled query are freed in
 * finally.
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
 * Room DAO for the M_PestEY table, written by hand in the style of the other _Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class M_PestDAO_Impl implements M_PestDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<M_PestEY> __insertionAdapterOfM_PestEY;

  public M_PestDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfM_PestEY = new EntityInsertionAdapter<M_PestEY>(__db) {
      @Override
      public String createQuery() {
        // Six columns are bound in order. nullif maps an id of 0 to NULL so that SQLite generates
        // the key, while a nonzero id that already exists hits OR ABORT and throws.
        return "INSERT OR ABORT INTO `M_PestEY` (`id`,`uid`,`name`,`crop_id`,`cropping_system_id`,`category`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, M_PestEY value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        // Both text columns, name and category, need this null branch because bindString refuses
        // null. The integer columns never do.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // crop_id and cropping_system_id are ints, so an unset value is stored as 0, not NULL.
        stmt.bindLong(4, value.getCrop_id());
        stmt.bindLong(5, value.getCropping_system_id());
        if (value.getCategory() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategory());
        }
      }
    };
  }

  @Override
  public void insertOnlySingle(final M_PestEY m_PestEY) {
    __db.assertNotSuspendingTransaction();
    // If the insert fails, the transaction ends without being marked successful and nothing is
    // written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfM_PestEY.insert(m_PestEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the same steps as insertOnlySingle on the same adapter, so both calls share key
  // assignment and failure behaviour.
  @Override
  public void insert(final M_PestEY m_PestEY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfM_PestEY.insert(m_PestEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<M_PestEY> getAll() {
    final String _sql = "SELECT * FROM M_PestEY";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      // Columns are resolved by name, so the result does not depend on the table's column order. A
      // missing column throws, and the cursor is still closed.
      final int _cursorIndexOfCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final List<M_PestEY> _result = new ArrayList<M_PestEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final M_PestEY _item;
        _item = new M_PestEY();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCrop_id(_cursor.getInt(_cursorIndexOfCropId));
        _item.setCropping_system_id(_cursor.getInt(_cursorIndexOfCroppingSystemId));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters only on crop_id, so pests for every cropping system and category of that crop come
  // back together. Example: crop_id 3 returns all rows whose crop_id is 3, or an empty list if
  // there are none.
  @Override
  public List<M_PestEY> getCropPest(final int crop_id) {
    final String _sql = "SELECT * FROM M_PestEY WHERE crop_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, crop_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final List<M_PestEY> _result = new ArrayList<M_PestEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final M_PestEY _item;
        _item = new M_PestEY();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCrop_id(_cursor.getInt(_cursorIndexOfCropId));
        _item.setCropping_system_id(_cursor.getInt(_cursorIndexOfCroppingSystemId));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
