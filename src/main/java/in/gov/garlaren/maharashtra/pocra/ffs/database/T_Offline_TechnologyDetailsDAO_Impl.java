/*
 * Stores and reads rows of the T_Offline_TechnologyDetails table through Room, copying each row to
 * and from a T_Offline_TechnologyDetails object column by column. The constructor builds reusable
 * insert, delete and update adapters plus five shared statements, all tied to the one RoomDatabase
 * held in __db. Each write method opens its own transaction, runs one adapter call or statement,
 * marks success and ends the transaction in a finally block, so a thrown error leaves the table
 * unchanged. Each read method runs a single SELECT, looks up column positions by name once, then
 * copies each cursor row into a new object before closing the cursor and releasing the query.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class T_Offline_TechnologyDetailsDAO_Impl implements T_Offline_TechnologyDetailsDAO {
  // The database that every adapter and shared statement below is built on, and the object that
  // begins, marks and ends each write transaction in this class.
  private final RoomDatabase __db;

  // Writes a whole entity as a new row with the 23-column INSERT built in the constructor;
  // insertAll and insertOnlySingle both go through it.
  private final EntityInsertionAdapter<T_Offline_TechnologyDetails> __insertionAdapterOfT_Offline_TechnologyDetails;

  // Removes one row matched on the entity's id alone; no other field of the passed object takes
  // part in the match.
  private final EntityDeletionOrUpdateAdapter<T_Offline_TechnologyDetails> __deletionAdapterOfT_Offline_TechnologyDetails;

  // Rewrites all 23 columns of the row whose id equals the entity's id; the id is bound twice,
  // once for the SET list and once for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<T_Offline_TechnologyDetails> __updateAdapterOfT_Offline_TechnologyDetails;

  // Statement that empties the whole table; deleteAll acquires it and releases it on each call, so
  // the same SQL is reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Statement that removes one row by id; deleteByTechnologyDetailsId binds its only placeholder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTechnologyDetailsId;

  // Statement that sets the two sync columns on every row of a plot; used by update(int, int,
  // int), not by update(entity).
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Statement that sets is_file_sync on the rows matching a server_sync_id; used by
  // updateFileSyncStatus.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFileSyncStatus;

  // Statement that sets file_name, file_url and status on the rows matching a technology_name_id;
  // used by update_technology_file_name.
  private final SharedSQLiteStatement __preparedStmtOfUpdate_technology_file_name;

  // Runs no SQL itself: each anonymous class below only supplies its SQL text through createQuery
  // and, for the adapters, a bind step that copies entity fields into placeholders.
  public T_Offline_TechnologyDetailsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery gives the statement text and bind fills its 23 placeholders from
    // one entity per row written.
    this.__insertionAdapterOfT_Offline_TechnologyDetails = new EntityInsertionAdapter<T_Offline_TechnologyDetails>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as an id already in the table, fail
        // the statement with an exception instead of replacing or skipping the row. nullif(?, 0)
        // turns an id of 0 into NULL, so an entity whose id is still 0 lets SQLite choose the key
        // when id is the integer primary key; any other id, such as 7, is stored as given.
        return "INSERT OR ABORT INTO `T_Offline_TechnologyDetails` (`id`,`user_id`,`role_id`,`capture_date`,`technology_name_id`,`image_url`,`file_name`,`file_url`,`status`,`step`,`technology_name`,`plan_date`,`plot_id`,`plot_name`,`visit_number`,`host_farmer_id`,`crop_id`,`schedule_id`,`lat`,`lon`,`server_sync_id`,`is_data_sync`,`is_file_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          T_Offline_TechnologyDetails value) {
        // Bind positions 1 to 23 follow the column list in the INSERT text one for one; changing
        // the order on one side without the other would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getRole_id());
        // Each text field has a null check: a null value is stored as SQL NULL through bindNull
        // instead of being passed to bindString.
        if (value.getCapture_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCapture_date());
        }
        // Integer fields are bound straight from their getters, with no null branch.
        stmt.bindLong(5, value.getTechnology_name_id());
        if (value.getImage_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage_url());
        }
        if (value.getFile_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFile_name());
        }
        if (value.getFile_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFile_url());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getStep() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStep());
        }
        if (value.getTechnology_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTechnology_name());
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
        // lat and lon are kept as text columns, so the string held by the entity is stored exactly
        // as it is, with no numeric conversion.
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
        // server_sync_id and the two sync flags close the list and are written as plain integers,
        // matching the three sync update statements further down.
        stmt.bindLong(21, value.getServer_sync_id());
        stmt.bindLong(22, value.getIs_data_sync());
        stmt.bindLong(23, value.getIs_file_sync());
      }
    };
    // Delete adapter: binds only the entity's id into a single-placeholder DELETE.
    this.__deletionAdapterOfT_Offline_TechnologyDetails = new EntityDeletionOrUpdateAdapter<T_Offline_TechnologyDetails>(__db) {
      @Override
      public String createQuery() {
        // If no row has that id, nothing is removed and no error is raised.
        return "DELETE FROM `T_Offline_TechnologyDetails` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          T_Offline_TechnologyDetails value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: rewrites an existing row from a full entity, matched by its id.
    this.__updateAdapterOfT_Offline_TechnologyDetails = new EntityDeletionOrUpdateAdapter<T_Offline_TechnologyDetails>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops with an exception on a constraint conflict. The SET list includes
        // id itself and the WHERE clause adds a 24th placeholder, so the row is found by the
        // entity's id; if no row has that id, the statement changes nothing.
        return "UPDATE OR ABORT `T_Offline_TechnologyDetails` SET `id` = ?,`user_id` = ?,`role_id` = ?,`capture_date` = ?,`technology_name_id` = ?,`image_url` = ?,`file_name` = ?,`file_url` = ?,`status` = ?,`step` = ?,`technology_name` = ?,`plan_date` = ?,`plot_id` = ?,`plot_name` = ?,`visit_number` = ?,`host_farmer_id` = ?,`crop_id` = ?,`schedule_id` = ?,`lat` = ?,`lon` = ?,`server_sync_id` = ?,`is_data_sync` = ?,`is_file_sync` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          T_Offline_TechnologyDetails value) {
        // Positions 1 to 23 follow the same order as the insert binding, except that position 1 is
        // the plain id with no nullif step, so an id of 0 is used as 0.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getRole_id());
        if (value.getCapture_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCapture_date());
        }
        stmt.bindLong(5, value.getTechnology_name_id());
        if (value.getImage_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage_url());
        }
        if (value.getFile_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFile_name());
        }
        if (value.getFile_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFile_url());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getStep() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStep());
        }
        if (value.getTechnology_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTechnology_name());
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
        // Position 24 is the WHERE id and gets the same value as position 1, so the id column is
        // written back unchanged on the row it matches.
        stmt.bindLong(24, value.getId());
      }
    };
    // Full-table delete, reused across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so each row in the table is deleted.
        final String _query = "DELETE FROM T_Offline_TechnologyDetails";
        return _query;
      }
    };
    // Single-row delete keyed on the id column.
    this.__preparedStmtOfDeleteByTechnologyDetailsId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T_Offline_TechnologyDetails WHERE id = ?";
        return _query;
      }
    };
    // Plot-wide sync update.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on plot_id, so every row of that plot gets the same server_sync_id and
        // is_data_sync values. Example: with three rows of plot_id 12, update(55, 1, 12) leaves
        // all three with server_sync_id 55 and is_data_sync 1.
        final String _query = "UPDATE T_Offline_TechnologyDetails SET  server_sync_id = ?, is_data_sync=? WHERE plot_id = ? ";
        return _query;
      }
    };
    // File sync flag update keyed on the server id.
    this.__preparedStmtOfUpdateFileSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on server_sync_id, so each row that shares the bound value receives the new
        // is_file_sync, not only the first one.
        final String _query = "UPDATE T_Offline_TechnologyDetails SET  is_file_sync = ? WHERE server_sync_id = ? ";
        return _query;
      }
    };
    // File detail update keyed on technology_name_id.
    this.__preparedStmtOfUpdate_technology_file_name = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets three text columns in one statement on each row whose technology_name_id matches;
        // the fourth placeholder is the WHERE value.
        final String _query = "UPDATE T_Offline_TechnologyDetails SET  file_name = ?, file_url=?, status=? WHERE  technology_name_id = ?";
        return _query;
      }
    };
  }

  // Inserts every given entity inside one transaction, so if any insert aborts, the rows inserted
  // before it in the same call are rolled back too. An empty array inserts nothing and commits an
  // empty transaction.
  @Override
  public void insertAll(final T_Offline_TechnologyDetails... offline_technologyDetails) {
    // Room's guard that throws when called from inside a suspending transaction, which these
    // blocking methods must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the array, binding and executing the insert once per entity.
      __insertionAdapterOfT_Offline_TechnologyDetails.insert(offline_technologyDetails);
      // Reached only when no insert threw; without this mark, endTransaction would roll the whole
      // batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike: it commits if the transaction was marked successful and
      // rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Inserts one entity and returns the row id SQLite assigned, which for an entity with id 0 is
  // the newly chosen key.
  @Override
  public long insertOnlySingle(final T_Offline_TechnologyDetails offline_technologyDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned id is captured inside the try, but the method returns it only after the
      // finally block has ended, and thus committed, the transaction.
      long _result = __insertionAdapterOfT_Offline_TechnologyDetails.insertAndReturnId(offline_technologyDetails);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching the entity's id inside a transaction; the count of affected rows is
  // not returned, so a missing row goes unnoticed.
  @Override
  public void delete(final T_Offline_TechnologyDetails offline_technologyDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfT_Offline_TechnologyDetails.handle(offline_technologyDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the stored row with the entity's values, matched by id. The
  // overload update(int, int, int) below is separate and changes only the two sync columns across
  // a whole plot.
  @Override
  public void update(final T_Offline_TechnologyDetails offline_technologyDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfT_Offline_TechnologyDetails.handle(offline_technologyDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the table with one statement inside a transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so the shared statement is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed; the count is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes by the id column, the same key that delete(entity) matches, but takes only the number.
  @Override
  public void deleteByTechnologyDetailsId(final int Id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTechnologyDetailsId.acquire();
    int _argIndex = 1;
    // The only placeholder sits at position 1 and is bound before the transaction begins.
    _stmt.bindLong(_argIndex, Id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTechnologyDetailsId.release(_stmt);
    }
  }

  // Sets server_sync_id and is_data_sync on every row of one plot. Arguments bind in SQL order:
  // server_sync_id at 1, is_data_sync at 2 and plot_id at 3 for the WHERE clause.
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
    __db.beginTransaction();
    try {
      // A plot_id that matches no row runs without error and changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Binds the new flag at position 1 and the matching server_sync_id at position 2, the same order
  // as the SQL text.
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

  // The argument order differs from the SQL: technology_id is the third argument but fills
  // placeholder 4 in the WHERE clause, while status, the fourth argument, fills placeholder 3.
  // Example: ("a.jpg", "u", 8, "done") sets file_name a.jpg, file_url u and status done on every
  // row whose technology_name_id is 8.
  @Override
  public void update_technology_file_name(final String file_name, final String file_url,
      final int technology_id, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_technology_file_name.acquire();
    int _argIndex = 1;
    // Each text argument may be null and is then stored as SQL NULL, clearing that column on the
    // matched rows.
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
    // The id is bound last because the WHERE placeholder is the fourth ? in the statement text.
    _stmt.bindLong(_argIndex, technology_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate_technology_file_name.release(_stmt);
    }
  }

  // Returns every row as a new list of entities; an empty table gives an empty list, not null.
  @Override
  public List<T_Offline_TechnologyDetails> getAll() {
    final String _sql = "SELECT * FROM T_Offline_TechnologyDetails";
    // Borrows a pooled query object sized for zero arguments; the finally block below hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT without a transaction; false leaves the cursor uncopied and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, and a missing column throws;
      // the loop then reads by position, so the column order of SELECT * does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date");
      final int _cursorIndexOfTechnologyNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "technology_name_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfTechnologyName = CursorUtil.getColumnIndexOrThrow(_cursor, "technology_name");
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
      // The list is pre-sized to the cursor's row count.
      final List<T_Offline_TechnologyDetails> _result = new ArrayList<T_Offline_TechnologyDetails>(_cursor.getCount());
      // The cursor starts before the first row, so each moveToNext pass fills one fresh entity
      // from the current row until no rows remain.
      while(_cursor.moveToNext()) {
        final T_Offline_TechnologyDetails _item;
        _item = new T_Offline_TechnologyDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date;
        // getString returns null for a NULL column, so a text field saved as null comes back as
        // null.
        _tmpCapture_date = _cursor.getString(_cursorIndexOfCaptureDate);
        _item.setCapture_date(_tmpCapture_date);
        final int _tmpTechnology_name_id;
        _tmpTechnology_name_id = _cursor.getInt(_cursorIndexOfTechnologyNameId);
        _item.setTechnology_name_id(_tmpTechnology_name_id);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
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
        final String _tmpTechnology_name;
        _tmpTechnology_name = _cursor.getString(_cursorIndexOfTechnologyName);
        _item.setTechnology_name(_tmpTechnology_name);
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
        // Rows are added in the order the cursor returns them; the SELECT has no ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is returned to the pool, on normal return and
      // on exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose status text equals the argument exactly. Passing null binds NULL, and
  // status = NULL is never true in SQL, so the result is then empty even if some rows have a NULL
  // status.
  @Override
  public List<T_Offline_TechnologyDetails> getOnlyStatusfalse(final String status) {
    final String _sql = "SELECT * FROM T_Offline_TechnologyDetails WHERE status=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date");
      final int _cursorIndexOfTechnologyNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "technology_name_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfTechnologyName = CursorUtil.getColumnIndexOrThrow(_cursor, "technology_name");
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
      final List<T_Offline_TechnologyDetails> _result = new ArrayList<T_Offline_TechnologyDetails>(_cursor.getCount());
      // The copy from row to entity repeats the one in getAll field for field; only the WHERE
      // filter differs.
      while(_cursor.moveToNext()) {
        final T_Offline_TechnologyDetails _item;
        _item = new T_Offline_TechnologyDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date;
        _tmpCapture_date = _cursor.getString(_cursorIndexOfCaptureDate);
        _item.setCapture_date(_tmpCapture_date);
        final int _tmpTechnology_name_id;
        _tmpTechnology_name_id = _cursor.getInt(_cursorIndexOfTechnologyNameId);
        _item.setTechnology_name_id(_tmpTechnology_name_id);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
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
        final String _tmpTechnology_name;
        _tmpTechnology_name = _cursor.getString(_cursorIndexOfTechnologyName);
        _item.setTechnology_name(_tmpTechnology_name);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose id appears in the array; the parameter is named userIds but is compared
  // with the id column, not user_id. There is no ORDER BY, so list order does not follow the
  // array, and a repeated id still yields its row once.
  @Override
  public List<T_Offline_TechnologyDetails> loadAllByIds(final int[] userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM T_Offline_TechnologyDetails WHERE id IN (");
    // A null array throws NullPointerException here, before any query is built.
    final int _inputSize = userIds.length;
    // Writes one ? per element, comma separated. Example: {4, 9} builds SELECT * FROM
    // T_Offline_TechnologyDetails WHERE id IN (?,?) and then binds 4 at position 1 and 9 at
    // position 2. An empty array produces IN (), which SQLite accepts as matching no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the array length, since no fixed placeholder comes before the
    // list.
    final int _argCount = 0 + _inputSize;
    // Each element costs one bound variable, so a very long array is bounded by SQLite's limit on
    // variables per statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in array order from position 1, so each value lines up with its placeholder.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date");
      final int _cursorIndexOfTechnologyNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "technology_name_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfTechnologyName = CursorUtil.getColumnIndexOrThrow(_cursor, "technology_name");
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
      final List<T_Offline_TechnologyDetails> _result = new ArrayList<T_Offline_TechnologyDetails>(_cursor.getCount());
      // Same row-to-entity copy as getAll.
      while(_cursor.moveToNext()) {
        final T_Offline_TechnologyDetails _item;
        _item = new T_Offline_TechnologyDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date;
        _tmpCapture_date = _cursor.getString(_cursorIndexOfCaptureDate);
        _item.setCapture_date(_tmpCapture_date);
        final int _tmpTechnology_name_id;
        _tmpTechnology_name_id = _cursor.getInt(_cursorIndexOfTechnologyNameId);
        _item.setTechnology_name_id(_tmpTechnology_name_id);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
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
        final String _tmpTechnology_name;
        _tmpTechnology_name = _cursor.getString(_cursorIndexOfTechnologyName);
        _item.setTechnology_name(_tmpTechnology_name);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows whose technology_name_id equals id, not rows matched on the id column; an
  // empty list means no row holds that value.
  @Override
  public List<T_Offline_TechnologyDetails> checkIdExists(final int id) {
    final String _sql = "SELECT * FROM T_Offline_TechnologyDetails WHERE technology_name_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is bound as a long at position 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date");
      final int _cursorIndexOfTechnologyNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "technology_name_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfTechnologyName = CursorUtil.getColumnIndexOrThrow(_cursor, "technology_name");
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
      final List<T_Offline_TechnologyDetails> _result = new ArrayList<T_Offline_TechnologyDetails>(_cursor.getCount());
      // Same row-to-entity copy as getAll.
      while(_cursor.moveToNext()) {
        final T_Offline_TechnologyDetails _item;
        _item = new T_Offline_TechnologyDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date;
        _tmpCapture_date = _cursor.getString(_cursorIndexOfCaptureDate);
        _item.setCapture_date(_tmpCapture_date);
        final int _tmpTechnology_name_id;
        _tmpTechnology_name_id = _cursor.getInt(_cursorIndexOfTechnologyNameId);
        _item.setTechnology_name_id(_tmpTechnology_name_id);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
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
        final String _tmpTechnology_name;
        _tmpTechnology_name = _cursor.getString(_cursorIndexOfTechnologyName);
        _item.setTechnology_name(_tmpTechnology_name);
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
      // The list may hold zero, one or several entities, since nothing here limits how many rows
      // share a technology_name_id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
