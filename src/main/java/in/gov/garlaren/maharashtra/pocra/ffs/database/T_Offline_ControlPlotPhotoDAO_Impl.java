/*
 * Stores and reads control-plot photo records in one SQLite table through Room, mapping each
 * record's 23 fields to columns of the same names. The constructor sets up every SQL text once:
 * entity adapters for insert, delete and whole-row update, plus reusable shared statements for
 * targeted deletes and partial updates. Each write method first checks it is not inside a
 * suspending transaction, runs its statement in its own database transaction and commits only if
 * the statement returns without throwing, so a failure rolls the change back. Each read binds its
 * arguments to a pooled query, walks the cursor, builds one new object per row, and closes the
 * cursor and releases the query in a finally block.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
 * Implements the DAO interface against the RoomDatabase passed to the constructor; every adapter,
 * statement and query below runs through that one database, so an instance serves exactly one
 * database.
 */
@SuppressWarnings("unchecked")
public final class T_Offline_ControlPlotPhotoDAO_Impl implements T_Offline_ControlPlotPhotoDAO {
  /**
   * Database that every transaction, shared statement and query in this class runs against; it is
   * also handed to each adapter and shared statement built in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole objects as new rows; its SQL lists all 23 columns, and its bind method fills
   * positions 1 to 23 in that same order.
   */
  private final EntityInsertionAdapter<T_Offline_ControlPlotPhoto> __insertionAdapterOfT_Offline_ControlPlotPhoto;

  /**
   * Removes rows by primary key only: of the object passed in, just its id is read, so all other
   * field values play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<T_Offline_ControlPlotPhoto> __deletionAdapterOfT_Offline_ControlPlotPhoto;

  /**
   * Overwrites all 23 columns of the row whose id equals the object's id, binding 24 values where
   * the last one feeds the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<T_Offline_ControlPlotPhoto> __updateAdapterOfT_Offline_ControlPlotPhoto;

  /**
   * Deletes one row given a bare int id rather than a whole object; like every shared statement
   * here it is acquired before use and released afterwards, so one compiled statement is reused
   * across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByControlPlotPhotoId;

  /**
   * Statement with no WHERE clause, used to empty the whole table in one step.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Sets the server id and data-sync flag on every row belonging to one plot; backs the three-int
   * update overload.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Sets the file-sync flag on every row carrying a given server id, which ties it to the value
   * the plot-level update writes into server_sync_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFileSyncStatus;

  /**
   * Changes only the file name, file URL and status of the row matching both a name_id and an id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_ControlPlotPhoto;

  /**
   * Only SQL text and binding rules are defined here; nothing touches the database until one of
   * the DAO methods below is called.
   */
  public T_Offline_ControlPlotPhotoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfT_Offline_ControlPlotPhoto = new EntityInsertionAdapter<T_Offline_ControlPlotPhoto>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict throw and abort the statement instead of
        // replacing or skipping the row. The id is wrapped in nullif(?, 0), so an object whose id
        // is 0 is stored with a NULL id rather than 0, which lets the table choose the id when
        // that column is an integer primary key; any other id, such as 15, is inserted as given.
        return "INSERT OR ABORT INTO `T_Offline_ControlPlotPhoto` (`id`,`user_id`,`role_id`,`name`,`name_id`,`file_name`,`file_url`,`status`,`step`,`check_condition`,`image_url`,`plan_date`,`plot_id`,`plot_name`,`visit_number`,`host_farmer_id`,`crop_id`,`schedule_id`,`lat`,`lon`,`server_sync_id`,`is_data_sync`,`is_file_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T_Offline_ControlPlotPhoto value) {
        // Bind positions follow the column list in the INSERT text exactly, starting at 1; adding,
        // removing or reordering a column means changing both the SQL text and this sequence
        // together, or values land in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getRole_id());
        // Text fields are checked for null first: a null field is bound as SQL NULL, and only
        // non-null values are passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Numeric fields are bound straight with bindLong and no null check, widening the int
        // value to a long.
        stmt.bindLong(5, value.getName_id());
        if (value.getFile_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFile_name());
        }
        if (value.getFile_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFile_url());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getStep() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStep());
        }
        if (value.getCheck_condition() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCheck_condition());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImage_url());
        }
        if (value.getPlan_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlan_date());
        }
        stmt.bindLong(13, value.getPlot_id());
        if (value.getPlot_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlot_name());
        }
        stmt.bindLong(15, value.getVisit_number());
        stmt.bindLong(16, value.getHost_farmer_id());
        stmt.bindLong(17, value.getCrop_id());
        stmt.bindLong(18, value.getSchedule_id());
        // Latitude and longitude are kept as text, not numbers, so the stored value is exactly the
        // string the object held.
        if (value.getLat() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLon());
        }
        // The last three positions hold the server id and the two sync flags that the partial
        // updates further down change later without rewriting the row.
        stmt.bindLong(21, value.getServer_sync_id());
        stmt.bindLong(22, value.getIs_data_sync());
        stmt.bindLong(23, value.getIs_file_sync());
      }
    };
    this.__deletionAdapterOfT_Offline_ControlPlotPhoto = new EntityDeletionOrUpdateAdapter<T_Offline_ControlPlotPhoto>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; if no row has that id the statement simply changes nothing and
        // raises no error.
        return "DELETE FROM `T_Offline_ControlPlotPhoto` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T_Offline_ControlPlotPhoto value) {
        // Only position 1 exists in the delete text, so only the id getter is called on the
        // object.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfT_Offline_ControlPlotPhoto = new EntityDeletionOrUpdateAdapter<T_Offline_ControlPlotPhoto>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint conflict. The SET list rewrites id as well, but
        // because position 24 binds the same id used in the WHERE clause, the row keeps its key
        // and every other column is replaced from the object.
        return "UPDATE OR ABORT `T_Offline_ControlPlotPhoto` SET `id` = ?,`user_id` = ?,`role_id` = ?,`name` = ?,`name_id` = ?,`file_name` = ?,`file_url` = ?,`status` = ?,`step` = ?,`check_condition` = ?,`image_url` = ?,`plan_date` = ?,`plot_id` = ?,`plot_name` = ?,`visit_number` = ?,`host_farmer_id` = ?,`crop_id` = ?,`schedule_id` = ?,`lat` = ?,`lon` = ?,`server_sync_id` = ?,`is_data_sync` = ?,`is_file_sync` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T_Offline_ControlPlotPhoto value) {
        // Positions 1 to 23 are bound in the same order and with the same null handling as the
        // insert, so the two bind methods have to change together whenever a column changes.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getRole_id());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getName_id());
        if (value.getFile_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFile_name());
        }
        if (value.getFile_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFile_url());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getStep() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStep());
        }
        if (value.getCheck_condition() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCheck_condition());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImage_url());
        }
        if (value.getPlan_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlan_date());
        }
        stmt.bindLong(13, value.getPlot_id());
        if (value.getPlot_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlot_name());
        }
        stmt.bindLong(15, value.getVisit_number());
        stmt.bindLong(16, value.getHost_farmer_id());
        stmt.bindLong(17, value.getCrop_id());
        stmt.bindLong(18, value.getSchedule_id());
        if (value.getLat() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLon());
        }
        stmt.bindLong(21, value.getServer_sync_id());
        stmt.bindLong(22, value.getIs_data_sync());
        stmt.bindLong(23, value.getIs_file_sync());
        // Position 24 is the WHERE id. For an object with id 7 the row with id 7 has all its
        // columns replaced; when no row has id 7 nothing is written and no error is raised.
        stmt.bindLong(24, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByControlPlotPhotoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but takes a plain int, so callers need no loaded
        // object to remove a row.
        final String _query = "DELETE FROM T_Offline_ControlPlotPhoto WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row in the table is removed.
        final String _query = "DELETE FROM T_Offline_ControlPlotPhoto";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed on plot_id, not on id, so every row of that plot receives the same server id and
        // data-sync value at once; for plot 12, every photo row with plot_id 12 changes.
        final String _query = "UPDATE T_Offline_ControlPlotPhoto SET  server_sync_id = ?, is_data_sync=? WHERE plot_id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFileSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed on server_sync_id, so every row sharing that server id has its file-sync flag set
        // to the same value in one statement.
        final String _query = "UPDATE T_Offline_ControlPlotPhoto SET  is_file_sync = ? WHERE server_sync_id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_ControlPlotPhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both name_id and id must match; a pair that matches no row changes nothing, and the
        // other 20 columns of a matching row stay as they are.
        final String _query = "UPDATE T_Offline_ControlPlotPhoto SET  file_name = ?, file_url=?, status=? WHERE  name_id = ? AND id= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final T_Offline_ControlPlotPhoto... offline_ControlPlotPhoto) {
    // Refuses to run inside a suspending transaction, then wraps all given objects in one
    // transaction. If any insert throws, for example on a conflict under OR ABORT,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row from this call:
    // of three objects where the second conflicts, none is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the prepared insert once per element of the varargs array; an empty array inserts
      // nothing and the transaction still commits.
      __insertionAdapterOfT_Offline_ControlPlotPhoto.insert(offline_ControlPlotPhoto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOnlySingle(final T_Offline_ControlPlotPhoto offline_ControlPlotPhoto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the row id SQLite gives the new row, so when the object's id is 0
      // the caller learns the id the table chose.
      long _result = __insertionAdapterOfT_Offline_ControlPlotPhoto.insertAndReturnId(offline_ControlPlotPhoto);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs the finally block, so the transaction is ended before
      // the caller receives the id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final T_Offline_ControlPlotPhoto offline_ControlPlotPhoto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for this one object; the count of rows it removed is not passed
      // back to the caller.
      __deletionAdapterOfT_Offline_ControlPlotPhoto.handle(offline_ControlPlotPhoto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final T_Offline_ControlPlotPhoto offline_ControlPlotPhoto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the whole-row update for this object; the count of rows changed is not passed
      // back, so a missing id goes unnoticed by the caller.
      __updateAdapterOfT_Offline_ControlPlotPhoto.handle(offline_ControlPlotPhoto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByControlPlotPhotoId(final int Id) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled statement and binds the id before the transaction starts; the
    // finally block ends the transaction first and then releases the statement, so it can be
    // reused even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByControlPlotPhotoId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, Id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed, but the value is dropped, so the
      // caller cannot tell a deleted row from an id that matched nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByControlPlotPhotoId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No arguments are bound because the delete text has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row inside one transaction, so a failure leaves the table as it was before
      // the call.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Arguments are bound in the order the SQL uses them: position 1 server_sync_id, 2 is_data_sync,
   * 3 plot_id. Calling update(501, 1, 12) sets server_sync_id to 501 and is_data_sync to 1 on
   * every row whose plot_id is 12.
   */
  @Override
  public void update(final int server_sync_id, final int is_data_sync, final int plot_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, server_sync_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, is_data_sync);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, plot_id);
    // The transaction begins only after all three values are bound, and the statement is released
    // after the transaction ends.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Position 1 is the new flag and position 2 the server id to match, so updateFileSyncStatus(1,
   * 501) marks every row with server_sync_id 501 as file-synced.
   */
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFileSyncStatus.release(_stmt);
    }
  }

  /**
   * The Java parameter order differs from the SQL placeholder order: status comes last in the
   * signature but is bound at position 3, while name_id and id go to positions 4 and 5.
   */
  @Override
  public void update_ControlPlotPhoto(final String file_name, final String file_url,
      final int name_id, final int id, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_ControlPlotPhoto.acquire();
    int _argIndex = 1;
    // A null file name, file URL or status is stored as SQL NULL rather than passed to bindString,
    // so the column is cleared instead of the call failing.
    if (file_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, file_name);
    }
    _argIndex = 2;
    if (file_url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, file_url);
    }
    _argIndex = 3;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    // The last two positions fill the WHERE clause; for name_id 3 and id 40 only a row holding
    // both values has its three text columns changed.
    _argIndex = 4;
    _stmt.bindLong(_argIndex, name_id);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate_ControlPlotPhoto.release(_stmt);
    }
  }

  @Override
  public List<T_Offline_ControlPlotPhoto> getAll() {
    // No ORDER BY is given, so the order of the returned rows is whatever SQLite produces and
    // callers should not rely on it.
    final String _sql = "SELECT * FROM T_Offline_ControlPlotPhoto";
    // Takes a pooled query object sized for zero arguments; it is handed back to the pool by
    // release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for the cursor as-is, with no copy and no cancellation
    // signal; the read is not wrapped in an explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and reused for every row; a missing
      // column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCheckCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "check_condition");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      // The list is sized from the cursor's row count up front, so adding rows does not grow it.
      final List<T_Offline_ControlPlotPhoto> _result = new ArrayList<T_Offline_ControlPlotPhoto>(_cursor.getCount());
      // Each cursor row becomes a new object filled through its setters, one column at a time; a
      // table with no rows yields an empty list, not null.
      while(_cursor.moveToNext()) {
        final T_Offline_ControlPlotPhoto _item;
        _item = new T_Offline_ControlPlotPhoto();
        final int _tmpId;
        // Integer columns are read with getInt and text columns with getString, mirroring how the
        // insert binds them.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpName_id;
        _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
        _item.setName_id(_tmpName_id);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFile_url(_tmpFile_url);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpCheck_condition;
        _tmpCheck_condition = _cursor.getString(_cursorIndexOfCheckCondition);
        _item.setCheck_condition(_tmpCheck_condition);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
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
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpLat;
        // Latitude and longitude come back as strings, the same text the insert stored.
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLon;
        _tmpLon = _cursor.getString(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item.setServer_sync_id(_tmpServer_sync_id);
        final int _tmpIs_data_sync;
        _tmpIs_data_sync = _cursor.getInt(_cursorIndexOfIsDataSync);
        _item.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item.setIs_file_sync(_tmpIs_file_sync);
        _result.add(_item);
      }
      // The list belongs to the caller; changing it does not change the table.
      return _result;
    } finally {
      // Closing the cursor and releasing the query sit in finally, so both happen even when a
      // column lookup or a setter throws part way through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<T_Offline_ControlPlotPhoto> getIsphoto(final String check_condition) {
    // Filters rows by an exact text match on check_condition, with no ORDER BY, so row order is
    // unspecified.
    final String _sql = "SELECT * FROM T_Offline_ControlPlotPhoto WHERE check_condition=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and an equality test against NULL is never true in
    // SQL, so passing null returns an empty list rather than the rows whose check_condition is
    // NULL.
    if (check_condition == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, check_condition);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the filtered query outside any explicit transaction, like the other reads here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once per query; every row mapped below uses the same
      // positions.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCheckCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "check_condition");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      // Sized from the number of matching rows, which can be zero.
      final List<T_Offline_ControlPlotPhoto> _result = new ArrayList<T_Offline_ControlPlotPhoto>(_cursor.getCount());
      // Builds one new object per matching row, filling all 23 fields the same way getAll does.
      while(_cursor.moveToNext()) {
        final T_Offline_ControlPlotPhoto _item;
        _item = new T_Offline_ControlPlotPhoto();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpName_id;
        _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
        _item.setName_id(_tmpName_id);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFile_url(_tmpFile_url);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpCheck_condition;
        _tmpCheck_condition = _cursor.getString(_cursorIndexOfCheckCondition);
        _item.setCheck_condition(_tmpCheck_condition);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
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
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLon;
        _tmpLon = _cursor.getString(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item.setServer_sync_id(_tmpServer_sync_id);
        final int _tmpIs_data_sync;
        _tmpIs_data_sync = _cursor.getInt(_cursorIndexOfIsDataSync);
        _item.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item.setIs_file_sync(_tmpIs_file_sync);
        _result.add(_item);
      }
      // An argument that matches no row yields an empty list, never null.
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<T_Offline_ControlPlotPhoto> getOnlyStatusfalse(final String status) {
    // Filters by an exact text match on status; the comparison is case-sensitive under SQLite's
    // default collation, so "False" and "false" select different rows.
    final String _sql = "SELECT * FROM T_Offline_ControlPlotPhoto WHERE status=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the check_condition filter, a null status is bound as SQL NULL and matches no row,
    // giving an empty list.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the filtered query outside any explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once for the whole result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCheckCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "check_condition");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      // Sized from the number of rows whose status matched.
      final List<T_Offline_ControlPlotPhoto> _result = new ArrayList<T_Offline_ControlPlotPhoto>(_cursor.getCount());
      // Each matching row becomes a fresh object with all 23 fields set from the cursor.
      while(_cursor.moveToNext()) {
        final T_Offline_ControlPlotPhoto _item;
        _item = new T_Offline_ControlPlotPhoto();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpName_id;
        _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
        _item.setName_id(_tmpName_id);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFile_url(_tmpFile_url);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpCheck_condition;
        _tmpCheck_condition = _cursor.getString(_cursorIndexOfCheckCondition);
        _item.setCheck_condition(_tmpCheck_condition);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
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
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLon;
        _tmpLon = _cursor.getString(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item.setServer_sync_id(_tmpServer_sync_id);
        final int _tmpIs_data_sync;
        _tmpIs_data_sync = _cursor.getInt(_cursorIndexOfIsDataSync);
        _item.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item.setIs_file_sync(_tmpIs_file_sync);
        _result.add(_item);
      }
      // An empty list comes back when no row has the given status.
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<T_Offline_ControlPlotPhoto> loadAllByIds(final int[] userIds) {
    // The SQL is built per call because the number of placeholders depends on how many ids are
    // passed.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The array values are matched against the id column, the table's own row id, not against
    // user_id.
    _stringBuilder.append(" FROM T_Offline_ControlPlotPhoto WHERE id IN (");
    // Reading length throws a NullPointerException for a null array before any SQL is built.
    final int _inputSize = userIds.length;
    // Adds one comma-separated placeholder per array element: for {4, 9} the text ends in "id IN
    // (?,?)", and for an empty array it ends in "id IN ()" with no arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the array length, so the pooled query is sized exactly for the
    // placeholders just written.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the values left to right from position 1: for {4, 9}, 4 goes to position 1 and 9 to
    // position 2.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs outside an explicit transaction, with no cursor copy and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once and reused for every returned row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCheckCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "check_condition");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      // Sized from the rows found, which can be fewer than the ids given when some ids match no
      // row.
      final List<T_Offline_ControlPlotPhoto> _result = new ArrayList<T_Offline_ControlPlotPhoto>(_cursor.getCount());
      // Maps each matching row into a new object the same way getAll does.
      while(_cursor.moveToNext()) {
        final T_Offline_ControlPlotPhoto _item_1;
        _item_1 = new T_Offline_ControlPlotPhoto();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item_1.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item_1.setRole_id(_tmpRole_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final int _tmpName_id;
        _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
        _item_1.setName_id(_tmpName_id);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item_1.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item_1.setFile_url(_tmpFile_url);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item_1.setStep(_tmpStep);
        final String _tmpCheck_condition;
        _tmpCheck_condition = _cursor.getString(_cursorIndexOfCheckCondition);
        _item_1.setCheck_condition(_tmpCheck_condition);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item_1.setImage_url(_tmpImage_url);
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
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item_1.setCrop_id(_tmpCrop_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item_1.setSchedule_id(_tmpSchedule_id);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item_1.setLat(_tmpLat);
        final String _tmpLon;
        _tmpLon = _cursor.getString(_cursorIndexOfLon);
        _item_1.setLon(_tmpLon);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item_1.setServer_sync_id(_tmpServer_sync_id);
        final int _tmpIs_data_sync;
        _tmpIs_data_sync = _cursor.getInt(_cursorIndexOfIsDataSync);
        _item_1.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item_1.setIs_file_sync(_tmpIs_file_sync);
        _result.add(_item_1);
      }
      // IN tests set membership, so an id repeated in the array still returns its row only once,
      // and rows come back in SQLite's order, not the array's order.
      return _result;
    } finally {
      // Cursor and pooled query are released in finally, even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
