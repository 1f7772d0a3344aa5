/*
 * Stores and reads offline attendance records in the CAAttendanceOfflineEY table through Room,
 * implementing CAAttendanceOfflineDAO. The constructor prepares one insertion adapter, a deletion
 * adapter and an update adapter keyed on id, and four reusable UPDATE statements. Each write
 * method then runs one of these inside its own transaction, so a throw leaves the table as it was.
 * Three of the four UPDATE statements have no WHERE clause and so apply to every row, while the
 * file-sync update matches rows by server_sync_id. The two readers map at most one row, with all
 * twenty columns, into CAAttendanceOfflineEY objects.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database.ca_attendance;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
 * Every method runs synchronously on the calling thread and returns only after its database work
 * has finished or thrown.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CAAttendanceOfflineDAO_Impl implements CAAttendanceOfflineDAO {
  // The database that every adapter and statement below is bound to; the methods also use it to
  // begin and end their transactions and to run the two queries.
  private final RoomDatabase __db;

  // Writes a whole entity as a new row. The twenty bound values follow the column order of its
  // INSERT text, so adding a column means changing the query and the bind indices together.
  private final EntityInsertionAdapter<CAAttendanceOfflineEY> __insertionAdapterOfCAAttendanceOfflineEY;

  // Removes rows by id alone; the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<CAAttendanceOfflineEY> __deletionAdapterOfCAAttendanceOfflineEY;

  // Rewrites all twenty columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<CAAttendanceOfflineEY> __updateAdapterOfCAAttendanceOfflineEY;

  // Each of these four statements is compiled once and reused across calls; every acquire below is
  // paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckOutOffline;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckOut;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDataSyncStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFileSyncStatus;

  // Only builds the adapter and statement objects, each of which supplies its SQL through
  // createQuery; nothing touches the database until a method below uses them.
  public CAAttendanceOfflineDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCAAttendanceOfflineEY = new EntityInsertionAdapter<CAAttendanceOfflineEY>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is not stored
        // under key 0 and the key is left to the database. OR ABORT makes a constraint conflict,
        // such as a duplicate id, throw and cancel the statement.
        return "INSERT OR ABORT INTO `CAAttendanceOfflineEY` (`id`,`server_sync_id`,`user_id`,`role_id`,`lat`,`lng`,`file_name`,`report_time`,`file_lat`,`file_long`,`checkin_cluster_id`,`checkout_cluster_id`,`out_lat`,`out_long`,`out_file_name`,`out_time`,`out_file_lat`,`out_file_long`,`is_file_sync`,`is_data_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CAAttendanceOfflineEY value) {
        // Indices 1 to 20 match the column list one for one. Ids, cluster ids and sync flags go
        // through bindLong, while each string is checked first and bound as SQL NULL when null,
        // because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServer_sync_id());
        stmt.bindLong(3, value.getUser_id());
        stmt.bindLong(4, value.getRole_id());
        if (value.getLat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLng());
        }
        if (value.getFile_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFile_name());
        }
        if (value.getReport_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReport_time());
        }
        if (value.getFile_lat() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFile_lat());
        }
        if (value.getFile_long() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFile_long());
        }
        // The two cluster ids sit between the check-in strings and the check-out strings, matching
        // their place in the column list.
        stmt.bindLong(11, value.getCheckin_cluster_id());
        stmt.bindLong(12, value.getCheckout_cluster_id());
        if (value.getOut_lat() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOut_lat());
        }
        if (value.getOut_long() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOut_long());
        }
        if (value.getOut_file_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOut_file_name());
        }
        if (value.getOut_time() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOut_time());
        }
        if (value.getOut_file_lat() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOut_file_lat());
        }
        if (value.getOut_file_long() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOut_file_long());
        }
        // The two sync flags are the last columns; shifting these indices would write them into
        // the wrong columns.
        stmt.bindLong(19, value.getIs_file_sync());
        stmt.bindLong(20, value.getIs_data_sync());
      }
    };
    this.__deletionAdapterOfCAAttendanceOfflineEY = new EntityDeletionOrUpdateAdapter<CAAttendanceOfflineEY>(__db) {
      @Override
      public String createQuery() {
        // Matching on id alone means the passed entity needs only its id set; if no row has that
        // id, nothing is deleted and no error is raised.
        return "DELETE FROM `CAAttendanceOfflineEY` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CAAttendanceOfflineEY value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCAAttendanceOfflineEY = new EntityDeletionOrUpdateAdapter<CAAttendanceOfflineEY>(__db) {
      @Override
      public String createQuery() {
        // The first twenty placeholders carry the new values and the twenty-first selects the row,
        // so id is written back with the same value it is matched on.
        return "UPDATE OR ABORT `CAAttendanceOfflineEY` SET `id` = ?,`server_sync_id` = ?,`user_id` = ?,`role_id` = ?,`lat` = ?,`lng` = ?,`file_name` = ?,`report_time` = ?,`file_lat` = ?,`file_long` = ?,`checkin_cluster_id` = ?,`checkout_cluster_id` = ?,`out_lat` = ?,`out_long` = ?,`out_file_name` = ?,`out_time` = ?,`out_file_lat` = ?,`out_file_long` = ?,`is_file_sync` = ?,`is_data_sync` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CAAttendanceOfflineEY value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServer_sync_id());
        stmt.bindLong(3, value.getUser_id());
        stmt.bindLong(4, value.getRole_id());
        if (value.getLat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLng());
        }
        if (value.getFile_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFile_name());
        }
        if (value.getReport_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReport_time());
        }
        if (value.getFile_lat() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFile_lat());
        }
        if (value.getFile_long() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFile_long());
        }
        stmt.bindLong(11, value.getCheckin_cluster_id());
        stmt.bindLong(12, value.getCheckout_cluster_id());
        if (value.getOut_lat() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOut_lat());
        }
        if (value.getOut_long() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOut_long());
        }
        if (value.getOut_file_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOut_file_name());
        }
        if (value.getOut_time() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOut_time());
        }
        if (value.getOut_file_lat() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOut_file_lat());
        }
        if (value.getOut_file_long() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOut_file_long());
        }
        stmt.bindLong(19, value.getIs_file_sync());
        stmt.bindLong(20, value.getIs_data_sync());
        // Binds the id a second time for the WHERE clause; an entity whose id matches no row
        // leaves the table unchanged.
        stmt.bindLong(21, value.getId());
      }
    };
    this.__preparedStmtOfUpdateCheckOutOffline = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so the seven check-out columns are set to the same values in every
        // row of the table.
        final String _query = "UPDATE CAAttendanceOfflineEY SET  checkout_cluster_id = ?, out_lat=? , out_long=? , out_file_name=? , out_time=? , out_file_lat=? , out_file_long=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCheckOut = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Also has no filter, so every row receives the given server_sync_id and is_data_sync.
        final String _query = "UPDATE CAAttendanceOfflineEY SET  server_sync_id = ?, is_data_sync=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDataSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the same two columns as the statement above, but takes is_data_sync as the first
        // placeholder; callers must pass arguments in the order of the method they call.
        final String _query = "UPDATE CAAttendanceOfflineEY SET is_data_sync=?,  server_sync_id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFileSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The only statement here with a filter: rows are matched by server_sync_id, not by the
        // local id.
        final String _query = "UPDATE CAAttendanceOfflineEY SET  is_file_sync = ? WHERE server_sync_id = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertOnlySingle(final CAAttendanceOfflineEY caAttendanceOfflineEY) {
    // Room's check that this blocking call is not made from a coroutine context inherited from a
    // suspending transaction; every method here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This insert form returns nothing, so the id of the new row is not reported to the caller
      // and must be read back if needed.
      __insertionAdapterOfCAAttendanceOfflineEY.insert(caAttendanceOfflineEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CAAttendanceOfflineEY caAttendanceOfflineEY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here, so the caller cannot
      // tell whether any row matched.
      __deletionAdapterOfCAAttendanceOfflineEY.handle(caAttendanceOfflineEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CAAttendanceOfflineEY caAttendanceOfflineEY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the matched-row count is dropped; an entity with an unknown id changes
      // nothing and raises nothing.
      __updateAdapterOfCAAttendanceOfflineEY.handle(caAttendanceOfflineEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the check-out cluster id and six nullable strings in the order of the SET list, then
  // runs the statement in a transaction. Example: updateCheckOutOffline(3, "a", "b", null, "t",
  // "c", "d") sets checkout_cluster_id to 3 and out_file_name to NULL on every row.
  @Override
  public void updateCheckOutOffline(final int checkout_cluster_id, final String out_lat,
      final String out_long, final String out_file_name, final String out_time,
      final String out_file_lat, final String out_file_long) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It is released only in the finally block,
    // after the transaction ends, so it is returned even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCheckOutOffline.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, checkout_cluster_id);
    _argIndex = 2;
    // A null argument is bound as SQL NULL, which clears the column instead of keeping its old
    // value.
    if (out_lat == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, out_lat);
    }
    _argIndex = 3;
    if (out_long == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, out_long);
    }
    _argIndex = 4;
    if (out_file_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, out_file_name);
    }
    _argIndex = 5;
    if (out_time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, out_time);
    }
    _argIndex = 6;
    if (out_file_lat == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, out_file_lat);
    }
    _argIndex = 7;
    if (out_file_long == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, out_file_long);
    }
    // Binding happens before the transaction starts; only the execution itself runs inside it.
    __db.beginTransaction();
    try {
      // The affected-row count is dropped; with no WHERE clause it equals the number of rows in
      // the table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCheckOutOffline.release(_stmt);
    }
  }

  // Sets server_sync_id and is_data_sync on every row. Example: updateCheckOut(42, 1) leaves each
  // row with server_sync_id 42 and is_data_sync 1, the same result as updateDataSyncStatus(1, 42).
  @Override
  public void updateCheckOut(final int server_sync_id, final int is_data_sync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCheckOut.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, server_sync_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, is_data_sync);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCheckOut.release(_stmt);
    }
  }

  // Same effect as updateCheckOut with the arguments swapped: the first argument goes to
  // is_data_sync and the second to server_sync_id, matching the placeholder order of its
  // statement.
  @Override
  public void updateDataSyncStatus(final int is_data_sync, final int server_sync_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDataSyncStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, is_data_sync);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, server_sync_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDataSyncStatus.release(_stmt);
    }
  }

  // Sets is_file_sync only on rows whose server_sync_id matches. Example: updateFileSyncStatus(1,
  // 42) sets is_file_sync to 1 on rows holding server_sync_id 42; if none holds 42, nothing
  // changes and no error is raised. The server id must already be stored, by insert, update,
  // updateCheckOut or updateDataSyncStatus, before this call can match.
  @Override
  public void updateFileSyncStatus(final int is_file_sync, final int server_sync_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileSyncStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, is_file_sync);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, server_sync_id);
    __db.beginTransaction();
    try {
      // The number of matched rows is not returned, so a call that matched nothing looks the same
      // to the caller as one that succeeded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFileSyncStatus.release(_stmt);
    }
  }

  // Returns a list holding at most one row, or an empty list when the table is empty. LIMIT 1 has
  // no ORDER BY, so when several rows exist the query does not fix which one SQLite returns.
  @Override
  public List<CAAttendanceOfflineEY> getSingleRecord() {
    final String _sql = "SELECT * FROM CAAttendanceOfflineEY  limit 1";
    // Zero arguments because the SQL has no placeholders; the pooled query object is released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the live cursor rather than a copied one, so it must be closed,
    // which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the table lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfFileLat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_lat");
      final int _cursorIndexOfFileLong = CursorUtil.getColumnIndexOrThrow(_cursor, "file_long");
      final int _cursorIndexOfCheckinClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_cluster_id");
      final int _cursorIndexOfCheckoutClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_cluster_id");
      final int _cursorIndexOfOutLat = CursorUtil.getColumnIndexOrThrow(_cursor, "out_lat");
      final int _cursorIndexOfOutLong = CursorUtil.getColumnIndexOrThrow(_cursor, "out_long");
      final int _cursorIndexOfOutFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "out_file_name");
      final int _cursorIndexOfOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "out_time");
      final int _cursorIndexOfOutFileLat = CursorUtil.getColumnIndexOrThrow(_cursor, "out_file_lat");
      final int _cursorIndexOfOutFileLong = CursorUtil.getColumnIndexOrThrow(_cursor, "out_file_long");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      // Sized from the cursor's row count, which LIMIT 1 keeps at zero or one.
      final List<CAAttendanceOfflineEY> _result = new ArrayList<CAAttendanceOfflineEY>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CAAttendanceOfflineEY _item;
        // A fresh entity is filled field by field through its setters, in the same column order
        // the insert adapter writes.
        _item = new CAAttendanceOfflineEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item.setServer_sync_id(_tmpServer_sync_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpReport_time;
        _tmpReport_time = _cursor.getString(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReport_time);
        final String _tmpFile_lat;
        _tmpFile_lat = _cursor.getString(_cursorIndexOfFileLat);
        _item.setFile_lat(_tmpFile_lat);
        final String _tmpFile_long;
        _tmpFile_long = _cursor.getString(_cursorIndexOfFileLong);
        _item.setFile_long(_tmpFile_long);
        final int _tmpCheckin_cluster_id;
        _tmpCheckin_cluster_id = _cursor.getInt(_cursorIndexOfCheckinClusterId);
        _item.setCheckin_cluster_id(_tmpCheckin_cluster_id);
        final int _tmpCheckout_cluster_id;
        _tmpCheckout_cluster_id = _cursor.getInt(_cursorIndexOfCheckoutClusterId);
        _item.setCheckout_cluster_id(_tmpCheckout_cluster_id);
        final String _tmpOut_lat;
        _tmpOut_lat = _cursor.getString(_cursorIndexOfOutLat);
        _item.setOut_lat(_tmpOut_lat);
        final String _tmpOut_long;
        _tmpOut_long = _cursor.getString(_cursorIndexOfOutLong);
        _item.setOut_long(_tmpOut_long);
        final String _tmpOut_file_name;
        _tmpOut_file_name = _cursor.getString(_cursorIndexOfOutFileName);
        _item.setOut_file_name(_tmpOut_file_name);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _item.setOut_time(_tmpOut_time);
        final String _tmpOut_file_lat;
        _tmpOut_file_lat = _cursor.getString(_cursorIndexOfOutFileLat);
        _item.setOut_file_lat(_tmpOut_file_lat);
        final String _tmpOut_file_long;
        _tmpOut_file_long = _cursor.getString(_cursorIndexOfOutFileLong);
        _item.setOut_file_long(_tmpOut_file_long);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item.setIs_file_sync(_tmpIs_file_sync);
        final int _tmpIs_data_sync;
        _tmpIs_data_sync = _cursor.getInt(_cursorIndexOfIsDataSync);
        _item.setIs_data_sync(_tmpIs_data_sync);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a list of at most one row whose is_file_sync and is_data_sync both equal the given
  // values, or an empty list when none does. Example: isDataSync(0, 0) yields a row only if one
  // has is_file_sync 0 and is_data_sync 0; callers can test the list for emptiness.
  @Override
  public List<CAAttendanceOfflineEY> isDataSync(final int is_file_sync, final int is_data_sync) {
    final String _sql = "SELECT * FROM CAAttendanceOfflineEY where is_file_sync=? AND is_data_sync=? limit 1";
    // Two placeholders, bound in the order they appear in the WHERE clause: is_file_sync first,
    // is_data_sync second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, is_file_sync);
    _argIndex = 2;
    _statement.bindLong(_argIndex, is_data_sync);
    __db.assertNotSuspendingTransaction();
    // Queried through the same path as getSingleRecord: the live cursor, without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups and row mapping below repeat getSingleRecord exactly, so a column added to
      // the entity must be added in both readers.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfFileLat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_lat");
      final int _cursorIndexOfFileLong = CursorUtil.getColumnIndexOrThrow(_cursor, "file_long");
      final int _cursorIndexOfCheckinClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_cluster_id");
      final int _cursorIndexOfCheckoutClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_cluster_id");
      final int _cursorIndexOfOutLat = CursorUtil.getColumnIndexOrThrow(_cursor, "out_lat");
      final int _cursorIndexOfOutLong = CursorUtil.getColumnIndexOrThrow(_cursor, "out_long");
      final int _cursorIndexOfOutFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "out_file_name");
      final int _cursorIndexOfOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "out_time");
      final int _cursorIndexOfOutFileLat = CursorUtil.getColumnIndexOrThrow(_cursor, "out_file_lat");
      final int _cursorIndexOfOutFileLong = CursorUtil.getColumnIndexOrThrow(_cursor, "out_file_long");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      // LIMIT 1 keeps this list at zero or one entry.
      final List<CAAttendanceOfflineEY> _result = new ArrayList<CAAttendanceOfflineEY>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CAAttendanceOfflineEY _item;
        _item = new CAAttendanceOfflineEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item.setServer_sync_id(_tmpServer_sync_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpReport_time;
        _tmpReport_time = _cursor.getString(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReport_time);
        final String _tmpFile_lat;
        _tmpFile_lat = _cursor.getString(_cursorIndexOfFileLat);
        _item.setFile_lat(_tmpFile_lat);
        final String _tmpFile_long;
        _tmpFile_long = _cursor.getString(_cursorIndexOfFileLong);
        _item.setFile_long(_tmpFile_long);
        final int _tmpCheckin_cluster_id;
        _tmpCheckin_cluster_id = _cursor.getInt(_cursorIndexOfCheckinClusterId);
        _item.setCheckin_cluster_id(_tmpCheckin_cluster_id);
        final int _tmpCheckout_cluster_id;
        _tmpCheckout_cluster_id = _cursor.getInt(_cursorIndexOfCheckoutClusterId);
        _item.setCheckout_cluster_id(_tmpCheckout_cluster_id);
        final String _tmpOut_lat;
        _tmpOut_lat = _cursor.getString(_cursorIndexOfOutLat);
        _item.setOut_lat(_tmpOut_lat);
        final String _tmpOut_long;
        _tmpOut_long = _cursor.getString(_cursorIndexOfOutLong);
        _item.setOut_long(_tmpOut_long);
        final String _tmpOut_file_name;
        _tmpOut_file_name = _cursor.getString(_cursorIndexOfOutFileName);
        _item.setOut_file_name(_tmpOut_file_name);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _item.setOut_time(_tmpOut_time);
        final String _tmpOut_file_lat;
        _tmpOut_file_lat = _cursor.getString(_cursorIndexOfOutFileLat);
        _item.setOut_file_lat(_tmpOut_file_lat);
        final String _tmpOut_file_long;
        _tmpOut_file_long = _cursor.getString(_cursorIndexOfOutFileLong);
        _item.setOut_file_long(_tmpOut_file_long);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item.setIs_file_sync(_tmpIs_file_sync);
        final int _tmpIs_data_sync;
        _tmpIs_data_sync = _cursor.getInt(_cursorIndexOfIsDataSync);
        _item.setIs_data_sync(_tmpIs_data_sync);
        _result.add(_item);
      }
      // An empty list, not null, is returned when no row matches both flags.
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen whether mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
