/*
 * Stores and reads photo rows of the T_Offline_FFSPlotPhoto table, converting between
 * T_Offline_FFSPlotPhoto objects and SQLite rows through Room's support classes. The constructor
 * sets up, once, the insert, delete and update adapters and the shared statements kept in final
 * fields. Every write method binds its values and runs inside its own transaction on the shared
 * RoomDatabase, which commits only if no exception escaped. Every read method binds a pooled
 * RoomSQLiteQuery, walks the cursor into fresh entity objects, and closes the cursor and releases
 * the query in a finally block. The file-sync update selects rows by server_sync_id, so it only
 * reaches rows whose server_sync_id was already written by an insert, a full update or the
 * plot-level update.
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
 * Implements the DAO interface against one RoomDatabase. Instances hold no row data, only
 * statement definitions built in the constructor, so each method's result depends only on its
 * arguments and the table's current contents.
 */
public final class T_Offline_FFSPlotPhotoDAO_Impl implements T_Offline_FFSPlotPhotoDAO {
  /**
   * Database that every method runs against. Its transaction calls wrap each write, and
   * DBUtil.query uses it to open each read cursor.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insertAll and insertOnlySingle, so the column list and the bind order are defined in
   * one place for both insert paths.
   */
  private final EntityInsertionAdapter<T_Offline_FFSPlotPhoto> __insertionAdapterOfT_Offline_FFSPlotPhoto;

  /**
   * Used only by delete(entity). It binds nothing but the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<T_Offline_FFSPlotPhoto> __deletionAdapterOfT_Offline_FFSPlotPhoto;

  /**
   * Used only by update(entity). It rewrites every column of the row that has the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<T_Offline_FFSPlotPhoto> __updateAdapterOfT_Offline_FFSPlotPhoto;

  /**
   * Each SharedSQLiteStatement lets a compiled statement be reused across calls. Callers get it
   * with acquire and must hand it back with release, which every method below does in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFFSPlotPhotoId;

  /**
   * Backs deleteAll. The statement has no placeholders, so nothing is bound before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Backs the three-argument update that stamps sync values on every row of one plot.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Backs updateFileSyncStatus, which selects rows by server_sync_id rather than by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFileSyncStatus;

  /**
   * Backs update_FFSPlotPhoto, which changes only the file and status columns of a row matched on
   * both name_id and id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_FFSPlotPhoto;

  public T_Offline_FFSPlotPhotoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter turns an entity into one INSERT. It calls createQuery for the SQL and bind for
    // the values each time a row is written.
    this.__insertionAdapterOfT_Offline_FFSPlotPhoto = new EntityInsertionAdapter<T_Offline_FFSPlotPhoto>(__db) {
      @Override
      public String createQuery() {
        // With nullif(?, 0), an id of 0 is stored as NULL rather than 0, which lets SQLite choose
        // the key when id is an integer primary key; any other id is kept as given. OR ABORT makes
        // a constraint conflict throw. For example, inserting id 15 when row 15 exists fails
        // instead of replacing it.
        return "INSERT OR ABORT INTO `T_Offline_FFSPlotPhoto` (`id`,`user_id`,`role_id`,`name_id`,`name`,`file_name`,`file_url`,`status`,`step`,`check_condition`,`image_url`,`plan_date`,`plot_id`,`plot_name`,`visit_number`,`host_farmer_id`,`crop_id`,`schedule_id`,`lat`,`lon`,`server_sync_id`,`is_data_sync`,`is_file_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, T_Offline_FFSPlotPhoto entity) {
        // The id goes through nullif in the SQL, so 0 here means the database chooses the key and
        // any other value is taken as the key itself.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUser_id());
        statement.bindLong(3, entity.getRole_id());
        statement.bindLong(4, entity.getName_id());
        // Android's bindString rejects a null value, so each text field is checked first and bound
        // as SQL NULL when it is absent.
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getFile_name() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFile_name());
        }
        if (entity.getFile_url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFile_url());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStatus());
        }
        if (entity.getStep() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStep());
        }
        if (entity.getCheck_condition() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCheck_condition());
        }
        if (entity.getImage_url() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getImage_url());
        }
        if (entity.getPlan_date() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPlan_date());
        }
        // Numeric fields such as plot_id are bound with bindLong and have no null branch.
        statement.bindLong(13, entity.getPlot_id());
        if (entity.getPlot_name() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPlot_name());
        }
        statement.bindLong(15, entity.getVisit_number());
        statement.bindLong(16, entity.getHost_farmer_id());
        statement.bindLong(17, entity.getCrop_id());
        statement.bindLong(18, entity.getSchedule_id());
        // lat and lon are stored as text, not as numbers, so they take the same nullable string
        // path as the other text fields.
        if (entity.getLat() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getLat());
        }
        if (entity.getLon() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getLon());
        }
        // The three sync columns are copied from the entity as they are. A new row therefore
        // starts with whatever server_sync_id and sync flags the caller set on the object.
        statement.bindLong(21, entity.getServer_sync_id());
        statement.bindLong(22, entity.getIs_data_sync());
        statement.bindLong(23, entity.getIs_file_sync());
      }
    };
    // The delete adapter reads only the entity's id. Every other field of the object is ignored,
    // so an object that carries just the right id is enough to delete its row.
    this.__deletionAdapterOfT_Offline_FFSPlotPhoto = new EntityDeletionOrUpdateAdapter<T_Offline_FFSPlotPhoto>(__db) {
      @Override
      public String createQuery() {
        // Matching on id alone removes at most one row when id is the table's key. If no row has
        // that id, the statement changes nothing and raises no error.
        return "DELETE FROM `T_Offline_FFSPlotPhoto` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, T_Offline_FFSPlotPhoto entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // The update adapter turns an entity into a full-row UPDATE keyed on its id, reusing the same
    // 23 bindings as the insert plus one more for the WHERE clause.
    this.__updateAdapterOfT_Offline_FFSPlotPhoto = new EntityDeletionOrUpdateAdapter<T_Offline_FFSPlotPhoto>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten, id included, with the entity's own value. If no row has
        // that id, nothing changes and no error is raised. OR ABORT makes a constraint conflict
        // throw rather than skip the row.
        return "UPDATE OR ABORT `T_Offline_FFSPlotPhoto` SET `id` = ?,`user_id` = ?,`role_id` = ?,`name_id` = ?,`name` = ?,`file_name` = ?,`file_url` = ?,`status` = ?,`step` = ?,`check_condition` = ?,`image_url` = ?,`plan_date` = ?,`plot_id` = ?,`plot_name` = ?,`visit_number` = ?,`host_farmer_id` = ?,`crop_id` = ?,`schedule_id` = ?,`lat` = ?,`lon` = ?,`server_sync_id` = ?,`is_data_sync` = ?,`is_file_sync` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, T_Offline_FFSPlotPhoto entity) {
        // Positions 1 to 23 mirror the insert binding one for one. Here the id is bound plainly,
        // with no nullif, so an id of 0 targets a row whose id is 0.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUser_id());
        statement.bindLong(3, entity.getRole_id());
        statement.bindLong(4, entity.getName_id());
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getFile_name() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFile_name());
        }
        if (entity.getFile_url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFile_url());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStatus());
        }
        if (entity.getStep() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStep());
        }
        if (entity.getCheck_condition() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCheck_condition());
        }
        if (entity.getImage_url() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getImage_url());
        }
        if (entity.getPlan_date() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPlan_date());
        }
        statement.bindLong(13, entity.getPlot_id());
        if (entity.getPlot_name() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPlot_name());
        }
        statement.bindLong(15, entity.getVisit_number());
        statement.bindLong(16, entity.getHost_farmer_id());
        statement.bindLong(17, entity.getCrop_id());
        statement.bindLong(18, entity.getSchedule_id());
        // A null lat or lon on the entity clears the stored value, because a full update writes
        // NULL rather than keeping the old text.
        if (entity.getLat() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getLat());
        }
        if (entity.getLon() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getLon());
        }
        // The sync columns are overwritten too. A full update with stale flags on the object
        // resets whatever the sync updates below had already written.
        statement.bindLong(21, entity.getServer_sync_id());
        statement.bindLong(22, entity.getIs_data_sync());
        statement.bindLong(23, entity.getIs_file_sync());
        // This second copy of the id fills the WHERE placeholder and is what selects the row. The
        // copy at position 1 only rewrites id with the same value.
        statement.bindLong(24, entity.getId());
      }
    };
    // Has the same effect as the deletion adapter but takes a bare id, so callers need no entity
    // object.
    this.__preparedStmtOfDeleteByFFSPlotPhotoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T_Offline_FFSPlotPhoto WHERE id = ?";
        return _query;
      }
    };
    // With no WHERE clause, this removes every row in the table, whatever its sync flags.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T_Offline_FFSPlotPhoto";
        return _query;
      }
    };
    // Matches by plot_id, so one call can set many rows. Every photo row of that plot gets the
    // same server_sync_id and is_data_sync.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE T_Offline_FFSPlotPhoto SET  server_sync_id = ?, is_data_sync=? WHERE plot_id = ? ";
        return _query;
      }
    };
    // Selects by server_sync_id. For example, after update(57, 1, 12) has given server_sync_id 57
    // to all rows of plot 12, updateFileSyncStatus(1, 57) sets is_file_sync to 1 on those same
    // rows.
    this.__preparedStmtOfUpdateFileSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE T_Offline_FFSPlotPhoto SET  is_file_sync = ? WHERE server_sync_id = ? ";
        return _query;
      }
    };
    // Both name_id and id must match. A row whose id matches but whose name_id differs is left
    // untouched. Only file_name, file_url and status change; every other column keeps its value.
    this.__preparedStmtOfUpdate_FFSPlotPhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE T_Offline_FFSPlotPhoto SET  file_name = ?, file_url=?, status=? WHERE  name_id = ? AND id= ?";
        return _query;
      }
    };
  }

  /**
   * All entities are inserted in one transaction. If any insert aborts, for example on a duplicate
   * id, the rollback discards the rows already written in this call. An empty argument list
   * commits an empty transaction and changes nothing.
   */
  @Override
  public void insertAll(final T_Offline_FFSPlotPhoto... offline_ControlPlotPhoto) {
    // This is Room's guard against running this blocking call inside a suspending transaction. It
    // throws there instead of going on, and every method in this class begins with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfT_Offline_FFSPlotPhoto.insert(offline_ControlPlotPhoto);
      // Marks the transaction for commit. endTransaction in the finally block commits only if this
      // line was reached; otherwise it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so a failed insert never leaves the transaction open
      // on the database.
      __db.endTransaction();
    }
  }

  /**
   * Returns the rowid of the new row. For an integer primary key this equals the stored id, so a
   * caller that passed id 0 learns the key SQLite assigned. A conflict throws instead of returning
   * a value.
   */
  @Override
  public long insertOnlySingle(final T_Offline_FFSPlotPhoto offline_ControlPlotPhoto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfT_Offline_FFSPlotPhoto.insertAndReturnId(offline_ControlPlotPhoto);
      __db.setTransactionSuccessful();
      // The value is returned only after the transaction has been marked successful. The commit
      // itself still happens in finally, before the caller receives the id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row that has the entity's id, in its own transaction. If the row is missing,
   * nothing changes and the commit still goes through.
   */
  @Override
  public void delete(final T_Offline_FFSPlotPhoto offline_ControlPlotPhoto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfT_Offline_FFSPlotPhoto.handle(offline_ControlPlotPhoto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the whole row keyed by id. Any text field left null on the object becomes NULL in
   * the table, so passing a partly filled object clears the columns it leaves empty.
   */
  @Override
  public void update(final T_Offline_FFSPlotPhoto offline_ControlPlotPhoto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfT_Offline_FFSPlotPhoto.handle(offline_ControlPlotPhoto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by a bare int id, with the same row selection as delete(entity). Calling it again with
   * the same id finds no row and does nothing.
   */
  @Override
  public void deleteByFFSPlotPhotoId(final int Id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens. Binding only stores the value in the
    // statement and reads no table data, so the order is harmless.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFFSPlotPhotoId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, Id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and inside finally, so the shared statement is handed
      // back even when the delete throws.
      __preparedStmtOfDeleteByFFSPlotPhotoId.release(_stmt);
    }
  }

  /**
   * Clears the table in one transaction. If the delete fails, the rollback keeps every row.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * For example, update(57, 1, 12) sets server_sync_id to 57 and is_data_sync to 1 on every row
   * with plot_id 12. If plot 12 has no rows, nothing changes.
   */
  @Override
  public void update(final int server_sync_id, final int is_data_sync, final int plot_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Placeholders are filled in the same order as the parameters: server_sync_id first, then
    // is_data_sync, with plot_id last as the WHERE key.
    _stmt.bindLong(_argIndex, server_sync_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, is_data_sync);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, plot_id);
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
   * The flag comes first and the key second, matching the SQL placeholders. Swapping the two at a
   * call site would update rows of another server_sync_id without any error.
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
   * The parameter order (file_name, file_url, name_id, id, status) differs from the placeholder
   * order. status is bound third, and name_id and id are bound fourth and fifth.
   */
  @Override
  public void update_FFSPlotPhoto(final String file_name, final String file_url, final int name_id,
      final int id, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_FFSPlotPhoto.acquire();
    int _argIndex = 1;
    // A null file_name is bound as SQL NULL and clears the stored name. The same holds for
    // file_url and status below.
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
    _argIndex = 4;
    // The two WHERE keys are bound last. Both must match the same row, otherwise the statement
    // updates nothing and reports no error.
    _stmt.bindLong(_argIndex, name_id);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate_FFSPlotPhoto.release(_stmt);
    }
  }

  /**
   * Loads the whole table into memory as one list. An empty table gives an empty list, never null.
   */
  @Override
  public List<T_Offline_FFSPlotPhoto> getAll() {
    final String _sql = "SELECT * FROM T_Offline_FFSPlotPhoto";
    // Takes a query object with zero arguments from Room's pool. release in finally returns it to
    // the pool, so it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // With maybeCopy false, the live cursor is returned without first being copied into memory. No
    // cancellation signal is passed, so the read runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, not per row. A missing column throws here
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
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
      // Sized from the row count, so the list does not grow while it is being filled.
      final List<T_Offline_FFSPlotPhoto> _result = new ArrayList<T_Offline_FFSPlotPhoto>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and does not run
      // at all on an empty result.
      while (_cursor.moveToNext()) {
        final T_Offline_FFSPlotPhoto _item;
        // Each row gets a new entity object, filled field by field through setters. Callers
        // receive independent objects, not views of the cursor.
        _item = new T_Offline_FFSPlotPhoto();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final int _tmpName_id;
        _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
        _item.setName_id(_tmpName_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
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
        // lat and lon are read back as strings, the same form in which the insert and update
        // bindings write them.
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
      // Returned while the cursor is still open. The finally block then closes it and releases the
      // query before control reaches the caller.
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both run even when reading a row
      // throws, so neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose check_condition equals the argument exactly. With null, SQL's = never
   * matches NULL, so the list comes back empty even if some rows store NULL there.
   */
  @Override
  public List<T_Offline_FFSPlotPhoto> getIsphoto(final String check_condition) {
    final String _sql = "SELECT * FROM T_Offline_FFSPlotPhoto WHERE check_condition=? ";
    // Acquired with room for one argument, the check_condition placeholder bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, because bindString would reject it. As noted above,
    // this yields no rows.
    if (check_condition == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, check_condition);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs outside any transaction. A write committed by another call during the read
    // does not block it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions come from the result set by name, so they stay correct even if the
      // table's column order differs from the order listed here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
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
      final List<T_Offline_FFSPlotPhoto> _result = new ArrayList<T_Offline_FFSPlotPhoto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final T_Offline_FFSPlotPhoto _item;
        _item = new T_Offline_FFSPlotPhoto();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final int _tmpName_id;
        _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
        _item.setName_id(_tmpName_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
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
      // Returns an empty list when nothing matches, never null, so callers can iterate without a
      // null check.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose status equals the given text exactly. The method name fixes no value: the
   * argument decides which status is fetched, and null matches no row.
   */
  @Override
  public List<T_Offline_FFSPlotPhoto> getOnlyStatusfalse(final String status) {
    final String _sql = "SELECT * FROM T_Offline_FFSPlotPhoto WHERE status=? ";
    // One argument slot, for the status placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor stays open until the finally block, so every row is read from it before it is
    // closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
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
      // The list is pre-sized from the row count. An empty match gives a list of size zero.
      final List<T_Offline_FFSPlotPhoto> _result = new ArrayList<T_Offline_FFSPlotPhoto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final T_Offline_FFSPlotPhoto _item;
        _item = new T_Offline_FFSPlotPhoto();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final int _tmpName_id;
        _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
        _item.setName_id(_tmpName_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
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
      // The rows come back in whatever order SQLite produces, since the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Values in userIds are compared with the id column, not user_id. For [3, 7, 9] the SQL ends in
   * "id IN (?,?,?)", with 3, 7 and 9 bound at positions 1 to 3. A repeated value such as [3, 3]
   * still returns row 3 once. A null array throws at userIds.length.
   */
  @Override
  public List<T_Offline_FFSPlotPhoto> loadAllByIds(final int[] userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM T_Offline_FFSPlotPhoto WHERE id IN (");
    final int _inputSize = userIds.length;
    // Appends one placeholder per array element, comma-separated. With an empty array it appends
    // nothing, giving "IN ()", which SQLite treats as false, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders just written. Otherwise binding
    // would run past the slots the query object reserved.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each element in array order, starting at position 1, which lines up with the
    // placeholders one for one.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // The query is fully bound before the cursor opens. Room runs the SQL built above, with its
    // variable number of placeholders, through the same pooled object.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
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
      // Its size comes from the matching rows, not from the array length, so ids that match no row
      // simply do not appear.
      final List<T_Offline_FFSPlotPhoto> _result = new ArrayList<T_Offline_FFSPlotPhoto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final T_Offline_FFSPlotPhoto _item_1;
        _item_1 = new T_Offline_FFSPlotPhoto();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item_1.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item_1.setRole_id(_tmpRole_id);
        final int _tmpName_id;
        _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
        _item_1.setName_id(_tmpName_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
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
      // The order of rows is not tied to the order of userIds, since there is no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Compares the argument with name_id, not id, and returns every matching row. Existence shows as
   * a non-empty list, and several rows may share one name_id.
   */
  @Override
  public List<T_Offline_FFSPlotPhoto> checkIdExists(final int id) {
    final String _sql = "SELECT * FROM T_Offline_FFSPlotPhoto WHERE name_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound with bindLong into the single name_id placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Reads outside any transaction, like the other queries, so it sees whatever state was last
    // committed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "name_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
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
      // Sized from the number of rows sharing the name_id. It is zero when the id does not occur.
      final List<T_Offline_FFSPlotPhoto> _result = new ArrayList<T_Offline_FFSPlotPhoto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final T_Offline_FFSPlotPhoto _item;
        _item = new T_Offline_FFSPlotPhoto();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final int _tmpName_id;
        _tmpName_id = _cursor.getInt(_cursorIndexOfNameId);
        _item.setName_id(_tmpName_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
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
      // An empty list here means no row has that name_id. The method never returns null.
      return _result;
    } finally {
      // Cleanup runs even when a row fails to read, so the pooled query is always returned and the
      // cursor always closed.
      _cursor.close();
      _statement.release();
    }
  }
}
