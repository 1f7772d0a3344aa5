/*
 * Stores and reads disease type rows through one shared RoomDatabase. The constructor builds a
 * single insertion adapter whose SQL and binding every insert reuses, and insertOnlySingle wraps
 * that adapter in a transaction. checkIdExists and getCropDiseaseAll each bind one integer into a
 * pooled query, turn each cursor row into a new M_DiseaseTypeEY, and free the cursor and query in
 * a finally block. A query with no matches returns an empty list, never null.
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
 * Room DAO for the M_DiseaseTypeEY table, written by hand in the style of the other _Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class M_DiseaseTypeDAO_Impl implements M_DiseaseTypeDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<M_DiseaseTypeEY> __insertionAdapterOfM_DiseaseTypeEY;

  public M_DiseaseTypeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once here so that repeated inserts reuse the same compiled INSERT statement.
    this.__insertionAdapterOfM_DiseaseTypeEY = new EntityInsertionAdapter<M_DiseaseTypeEY>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the key for a new entity. A nonzero
        // id is inserted as given, and if that key already exists, OR ABORT makes the insert
        // throw.
        return "INSERT OR ABORT INTO `M_DiseaseTypeEY` (`id`,`uid`,`name`,`crop_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, M_DiseaseTypeEY value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        // bindString does not accept null, so a missing name is bound as SQL NULL instead.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getCrop_id());
      }
    };
  }

  @Override
  public void insertOnlySingle(final M_DiseaseTypeEY m_DiseaseTypeEY) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfM_DiseaseTypeEY.insert(m_DiseaseTypeEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<M_DiseaseTypeEY> checkIdExists(final int uid) {
    // The insert path never checks uid. The list is therefore empty when this server id has not
    // been stored, and it can hold several rows if the same uid was inserted more than once.
    final String _sql = "SELECT * FROM M_DiseaseTypeEY WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    // The false flag reads the cursor in place rather than copying it, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop. A missing column throws, and the
      // finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final List<M_DiseaseTypeEY> _result = new ArrayList<M_DiseaseTypeEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final M_DiseaseTypeEY _item;
        _item = new M_DiseaseTypeEY();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCrop_id(_cursor.getInt(_cursorIndexOfCropId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<M_DiseaseTypeEY> getCropDiseaseAll(final int crop_id) {
    // Returns every disease type for one crop in whatever order SQLite yields, since there is no
    // ORDER BY. A crop_id with no rows gives an empty list.
    final String _sql = "SELECT * FROM M_DiseaseTypeEY WHERE crop_id = ?";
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
      final List<M_DiseaseTypeEY> _result = new ArrayList<M_DiseaseTypeEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final M_DiseaseTypeEY _item;
        _item = new M_DiseaseTypeEY();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setName(_cursor.getString(_cursorIndexOfName));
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
