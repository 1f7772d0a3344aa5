/*
 * Maps the SQLite table T_Offline_FarmerDetails to T_Offline_FarmerDetails objects through Room.
 * It covers inserts, deletes, full-row and column-level updates, and filtered reads. The
 * constructor prepares every write statement once against the supplied RoomDatabase; each write
 * method then acquires its statement, binds arguments by position and runs it inside a transaction
 * that commits only if execution returns normally. Each read method binds its filter values into a
 * pooled query, walks the cursor and copies all 27 columns into a new object per row, returning a
 * list that may be empty. Sync state lives in three columns: the plot-wide update stamps a
 * server_sync_id that updateFileSyncStatus later uses to find the same rows, so those two calls
 * have an order.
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
 * Implements the DAO contract by holding one RoomDatabase plus reusable write objects built from
 * it. Three adapters bind a whole entity by column position, and seven SharedSQLiteStatement
 * holders each carry one fixed DELETE or UPDATE with a few parameters. Read methods keep nothing
 * between calls; they build and release their query inside each call. SharedSQLiteStatement hands
 * a second concurrent caller a separate statement instead of the cached one, so two threads
 * calling the same write method do not overwrite each other's bound arguments.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class T_Offline_FarmerDetailsDAO_Impl implements T_Offline_FarmerDetailsDAO {
  // The database that every statement, adapter and query in this class is bound to. Besides
  // running SQL, it provides the beginTransaction, setTransactionSuccessful and endTransaction
  // calls that each write method uses to make its work atomic.
  private final RoomDatabase __db;

  // Writes one full entity per call with INSERT OR ABORT. insertAll feeds it a whole array inside
  // one transaction, and insertOnlySingle uses it for one entity when the new row id is needed.
  private final EntityInsertionAdapter<T_Offline_FarmerDetails> __insertionAdapterOfT_Offline_FarmerDetails;

  // Removes a row by id alone; delete(entity) uses it, so no other field of the object passed
  // there is read.
  private final EntityDeletionOrUpdateAdapter<T_Offline_FarmerDetails> __deletionAdapterOfT_Offline_FarmerDetails;

  // Rewrites every column of the row whose id matches the entity's id; it backs update(entity),
  // not the three-int update overload.
  private final EntityDeletionOrUpdateAdapter<T_Offline_FarmerDetails> __updateAdapterOfT_Offline_FarmerDetails;

  // Fixed DELETE keyed by id that takes a plain int, so a caller can remove a row without building
  // an entity first.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFarmerDetailsId;

  // Fixed DELETE with no WHERE clause, used by deleteAll to empty the table in one statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Fixed UPDATE of is_selected filtered by farmer_name_id, so one call can touch several rows.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsSelected;

  // Fixed UPDATE of server_sync_id and is_data_sync filtered by plot_id; it backs the three-int
  // update overload.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Fixed UPDATE of is_file_sync filtered by server_sync_id, the value the plot-wide update
  // writes.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFileSyncStatus;

  // Fixed UPDATE of is_complete without any WHERE clause, so each execution applies to the whole
  // table.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsComplete;

  // Fixed UPDATE of file_name, file_url and status filtered by farmer_name_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFarmerDetailsPhoto;

  // Creates every writer up front from the given database, so later calls only bind and execute.
  // Each anonymous class supplies its SQL through createQuery, which the holder calls only when it
  // first needs a compiled statement. Nothing can switch the database later, so the one passed
  // here is where every write and read of this instance goes.
  public T_Offline_FarmerDetailsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfT_Offline_FarmerDetails = new EntityInsertionAdapter<T_Offline_FarmerDetails>(__db) {
      // The adapter calls createQuery when it first compiles its statement, then keeps the
      // compiled form and rebinds it for each entity.
      @Override
      public String createQuery() {
        // The column list and the 27 ? marks must stay in the same order as the positions used in
        // bind below. nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set
        // leaves the key to SQLite, while a nonzero id, say 7, is written as given. Under OR
        // ABORT, a row that breaks a constraint, such as a second row with id 7, throws and undoes
        // this statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `T_Offline_FarmerDetails` (`id`,`user_id`,`role_id`,`capture_date_time`,`Host_farmer_id`,`Host_farmer_name`,`file_name`,`file_url`,`image_url`,`step`,`status`,`farmer_name_id`,`farmer_name`,`is_farmer`,`is_selected`,`plan_date`,`plot_id`,`plot_name`,`visit_number`,`crop_id`,`schedule_id`,`lat`,`lon`,`is_complete`,`server_sync_id`,`is_data_sync`,`is_file_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity with the compiled statement. Every one of the 27 positions is
      // rebound each time, either with a value or with NULL, so nothing from the previous entity
      // carries over into the next.
      @Override
      public void bind(SupportSQLiteStatement stmt, T_Offline_FarmerDetails value) {
        // Position 1 is the id that nullif checks. Numeric getters go straight to bindLong with no
        // null branch. Every text getter below is tested for null first because bindString rejects
        // a null value, so a null field is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getRole_id());
        // capture_date_time is stored as plain text; nothing in this class parses or checks its
        // format, so reads give back exactly the string that was written.
        if (value.getCapture_date_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCapture_date_time());
        }
        // Host_farmer_id and Host_farmer_name are bound independently at positions 5 and 6;
        // nothing here ties one to the other.
        stmt.bindLong(5, value.getHost_farmer_id());
        if (value.getHost_farmer_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHost_farmer_name());
        }
        // file_name and file_url are the same columns that update_FarmerDetailsPhoto later
        // overwrites for a whole farmer_name_id, so values inserted here can change without going
        // through update(entity).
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
        if (value.getImage_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage_url());
        }
        // step and status are the text filters for getgroup_other, getgroup_other_Statusfalse,
        // getOnlyStatustrue and getOnlyStatusfalse. Those queries compare with =, so they find
        // this row only with the exact same string.
        if (value.getStep() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStep());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        // farmer_name_id is the key that update_is_selected, update_FarmerDetailsPhoto and
        // checkIdExists match on, so the number bound here decides which of those calls reach this
        // row.
        stmt.bindLong(12, value.getFarmer_name_id());
        if (value.getFarmer_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFarmer_name());
        }
        // is_farmer is stored as text, and getFarmerDetails compares it with = against its
        // argument, so a later lookup has to repeat the string written here.
        if (value.getIs_farmer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIs_farmer());
        }
        // is_selected is an integer column that update_is_selected changes per farmer and
        // check_is_selected filters on.
        stmt.bindLong(15, value.getIs_selected());
        if (value.getPlan_date() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlan_date());
        }
        // plot_id is what the three-int update overload matches when it stamps server_sync_id and
        // is_data_sync onto a group of rows.
        stmt.bindLong(17, value.getPlot_id());
        if (value.getPlot_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPlot_name());
        }
        // visit_number, crop_id and schedule_id are stored and read back, but no method in this
        // class filters on them or updates them alone. After insertion, only update(entity)
        // changes them.
        stmt.bindLong(19, value.getVisit_number());
        stmt.bindLong(20, value.getCrop_id());
        stmt.bindLong(21, value.getSchedule_id());
        // Latitude and longitude go in as text, so the stored value keeps whatever digits and
        // precision the caller formatted; no numeric conversion happens in either direction in
        // this class.
        if (value.getLat() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLon());
        }
        // is_complete is text. update_is_complete overwrites it across the whole table, and
        // getCheckfarmer, getInsertFarmerDetails and getOnlyStatusfalse filter on it.
        if (value.getIs_complete() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIs_complete());
        }
        // The last three positions carry sync state. server_sync_id is what updateFileSyncStatus
        // matches, and the three-int update overload overwrites both it and is_data_sync for a
        // whole plot.
        stmt.bindLong(25, value.getServer_sync_id());
        stmt.bindLong(26, value.getIs_data_sync());
        stmt.bindLong(27, value.getIs_file_sync());
      }
    };
    // Builds the DELETE used by delete(entity). It keys on id only, so an entity whose id matches
    // no row removes nothing and raises no error.
    this.__deletionAdapterOfT_Offline_FarmerDetails = new EntityDeletionOrUpdateAdapter<T_Offline_FarmerDetails>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `T_Offline_FarmerDetails` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T_Offline_FarmerDetails value) {
        // Only getId() is read, so any object carrying the right id is enough. An id of 0 matches
        // nothing written by this class's insert, because nullif stores 0 as NULL.
        stmt.bindLong(1, value.getId());
      }
    };
    // Builds the UPDATE used by update(entity). It writes every column, so the entity must be
    // complete, typically one read back through a query here. An object with only a few fields set
    // would store nulls and zeros in all the others.
    this.__updateAdapterOfT_Offline_FarmerDetails = new EntityDeletionOrUpdateAdapter<T_Offline_FarmerDetails>(__db) {
      @Override
      public String createQuery() {
        // SET id = ? and WHERE id = ? both receive getId(), so the key itself never changes. OR
        // ABORT makes a constraint failure throw and undo this statement.
        return "UPDATE OR ABORT `T_Offline_FarmerDetails` SET `id` = ?,`user_id` = ?,`role_id` = ?,`capture_date_time` = ?,`Host_farmer_id` = ?,`Host_farmer_name` = ?,`file_name` = ?,`file_url` = ?,`image_url` = ?,`step` = ?,`status` = ?,`farmer_name_id` = ?,`farmer_name` = ?,`is_farmer` = ?,`is_selected` = ?,`plan_date` = ?,`plot_id` = ?,`plot_name` = ?,`visit_number` = ?,`crop_id` = ?,`schedule_id` = ?,`lat` = ?,`lon` = ?,`is_complete` = ?,`server_sync_id` = ?,`is_data_sync` = ?,`is_file_sync` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T_Offline_FarmerDetails value) {
        // Positions 1 to 27 repeat the insert binding in the same order with the same null
        // handling. A column change has to be made in both createQuery strings and in both bind
        // methods.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getRole_id());
        if (value.getCapture_date_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCapture_date_time());
        }
        stmt.bindLong(5, value.getHost_farmer_id());
        if (value.getHost_farmer_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHost_farmer_name());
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
        if (value.getImage_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage_url());
        }
        if (value.getStep() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStep());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        stmt.bindLong(12, value.getFarmer_name_id());
        if (value.getFarmer_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFarmer_name());
        }
        if (value.getIs_farmer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIs_farmer());
        }
        stmt.bindLong(15, value.getIs_selected());
        if (value.getPlan_date() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlan_date());
        }
        stmt.bindLong(17, value.getPlot_id());
        if (value.getPlot_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPlot_name());
        }
        stmt.bindLong(19, value.getVisit_number());
        stmt.bindLong(20, value.getCrop_id());
        stmt.bindLong(21, value.getSchedule_id());
        if (value.getLat() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLon());
        }
        if (value.getIs_complete() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIs_complete());
        }
        stmt.bindLong(25, value.getServer_sync_id());
        stmt.bindLong(26, value.getIs_data_sync());
        stmt.bindLong(27, value.getIs_file_sync());
        // Position 28 feeds the WHERE clause. For an entity with id 12 the statement runs SET id =
        // 12, ... WHERE id = 12, so row 12 keeps its key and takes every other value from the
        // object. If no row has id 12, nothing changes.
        stmt.bindLong(28, value.getId());
      }
    };
    // Shared statements are compiled once, lent out through acquire and returned through release.
    // While one caller holds the cached statement, another concurrent caller gets a separately
    // compiled one.
    this.__preparedStmtOfDeleteByFarmerDetailsId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Reaches the same row the entity-based delete would remove, chosen by the int key the
        // caller passes.
        final String _query = "DELETE FROM T_Offline_FarmerDetails WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row goes, whatever its sync columns hold.
        final String _query = "DELETE FROM T_Offline_FarmerDetails";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matching on farmer_name_id means a farmer stored on several rows has all of them
        // switched together.
        final String _query = "UPDATE T_Offline_FarmerDetails SET  is_selected = ? WHERE farmer_name_id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row of the plot receives the same server_sync_id, which then serves as the handle
        // updateFileSyncStatus matches on.
        final String _query = "UPDATE T_Offline_FarmerDetails SET  server_sync_id = ?, is_data_sync=? WHERE plot_id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFileSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches server_sync_id rather than id, so a row is found only once its server_sync_id
        // holds the given value, whether set through insert, update(entity) or the plot-wide
        // update.
        final String _query = "UPDATE T_Offline_FarmerDetails SET  is_file_sync = ? WHERE server_sync_id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsComplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is the new is_complete text; with no WHERE clause, one call gives
        // every row the same value.
        final String _query = "UPDATE T_Offline_FarmerDetails SET  is_complete =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFarmerDetailsPhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parameters run file_name, file_url, status, farmer_name_id, which is not the
        // argument order of update_FarmerDetailsPhoto; that method binds by this SQL order.
        final String _query = "UPDATE T_Offline_FarmerDetails SET  file_name = ?, file_url=?, status=? WHERE  farmer_name_id = ?";
        return _query;
      }
    };
  }

  // Inserts all given entities in one transaction, running the compiled INSERT once per element.
  // If any element throws, for example on an id clash under OR ABORT, setTransactionSuccessful is
  // skipped and endTransaction rolls back the rows already written. The batch therefore lands
  // fully or not at all. An empty array commits nothing.
  @Override
  public void insertAll(final T_Offline_FarmerDetails... offline_farmerDetails) {
    // Room's guard against running this blocking path from inside a suspending transaction. It
    // comes before beginTransaction, so a rejected call leaves no transaction open.
    __db.assertNotSuspendingTransaction();
    // If the caller already has a transaction open on this thread, this one nests inside it, and
    // the inserts become durable only when the outer transaction commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfT_Offline_FarmerDetails.insert(offline_farmerDetails);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction always runs. It commits if setTransactionSuccessful was reached and rolls
      // back otherwise, and skipping it would leave the transaction open.
      __db.endTransaction();
    }
  }

  // Inserts one entity and returns the new row's rowid as insertAndReturnId reports it. When the
  // entity's id was 0 and nullif left the key to SQLite, this is how the caller learns which key
  // the row received. update(entity) and delete(entity) both match on id, so the object needs that
  // key before those calls.
  @Override
  public long insertOnlySingle(final T_Offline_FarmerDetails offline_farmerDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfT_Offline_FarmerDetails.insertAndReturnId(offline_farmerDetails);
      __db.setTransactionSuccessful();
      // A return inside try still runs finally, so endTransaction commits before the caller
      // receives the value.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the entity's id. handle reports how many rows it removed, but
  // the count is dropped, so a caller cannot tell from this method whether a row matched.
  @Override
  public void delete(final T_Offline_FarmerDetails offline_farmerDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This path and deleteByFarmerDetailsId reach the same row; this one reads the key from the
      // object instead of taking an int.
      __deletionAdapterOfT_Offline_FarmerDetails.handle(offline_farmerDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites all columns of the row with the entity's id inside its own transaction. When an outer
  // transaction is already open on the thread, this one nests, and nothing becomes durable until
  // the outer one commits.
  @Override
  public void update(final T_Offline_FarmerDetails offline_farmerDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows updated; the value is not passed back, so an entity with
      // an unknown id goes unnoticed.
      __updateAdapterOfT_Offline_FarmerDetails.handle(offline_farmerDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id using the shared statement: acquire, bind position 1, execute inside a
  // transaction, then release in finally after endTransaction. Release must run even when
  // execution throws. Otherwise the cached statement stays marked as in use, and every later call
  // has to compile a fresh one.
  @Override
  public void deleteByFarmerDetailsId(final int Id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFarmerDetailsId.acquire();
    int _argIndex = 1;
    // The argument is bound before beginTransaction; binding touches only the statement, so it
    // does not need the transaction.
    _stmt.bindLong(_argIndex, Id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the affected row count, which is ignored here, so an id that
      // matches nothing is a quiet no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFarmerDetailsId.release(_stmt);
    }
  }

  // Empties the table in one transaction, regardless of is_data_sync or is_file_sync values. The
  // same compiled DELETE is reused across calls through acquire and release.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Nothing is bound; if execution throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back, leaving every row in place.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Sets is_selected at position 1 for every row whose farmer_name_id is bound at position 2. For
  // example, update_is_selected(1, 55) sets is_selected to 1 on all rows with farmer_name_id 55,
  // after which check_is_selected(1) includes them. A farmer_name_id with no rows changes nothing.
  @Override
  public void update_is_selected(final int is_selected, final int farmer_name_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsSelected.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, is_selected);
    // The index is set, not incremented, so each value's position is fixed by the SQL text:
    // is_selected first, farmer_name_id second.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, farmer_name_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsSelected.release(_stmt);
    }
  }

  // Stamps server_sync_id and is_data_sync onto every row of one plot, with positions 1 to 3
  // following the SQL. For example, update(900, 1, 3) gives all plot 3 rows server_sync_id 900 and
  // is_data_sync 1, and updateFileSyncStatus(1, 900) can then reach exactly those rows. Unlike
  // update(entity), this overload writes only two columns and matches by plot, not by id.
  @Override
  public void update(final int server_sync_id, final int is_data_sync, final int plot_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, server_sync_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, is_data_sync);
    _argIndex = 3;
    // plot_id goes last because it belongs to the WHERE clause, which follows the SET list in the
    // SQL.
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

  // Sets is_file_sync for every row carrying the given server_sync_id. The plot-wide update gives
  // a whole plot one server_sync_id, so a single call here flips is_file_sync on all of that
  // plot's rows. A server_sync_id that no row holds changes nothing.
  @Override
  public void updateFileSyncStatus(final int is_file_sync, final int server_sync_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileSyncStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, is_file_sync);
    _argIndex = 2;
    // server_sync_id sits at position 2 because the SQL names is_file_sync first; here the
    // argument order and the SQL order agree.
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

  // Writes one is_complete value into every row. A null argument stores NULL everywhere, and a
  // comparison with NULL is never true in SQL. getCheckfarmer and getInsertFarmerDetails then
  // return no rows for any argument until is_complete is set again.
  @Override
  public void update_is_complete(final String is_complete) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsComplete.acquire();
    int _argIndex = 1;
    // bindString rejects null, so a null argument is bound as SQL NULL instead.
    if (is_complete == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, is_complete);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsComplete.release(_stmt);
    }
  }

  // Updates file_name, file_url and status on all rows of one farmer_name_id. The SQL expects
  // name_id fourth although it is the third argument, so positions run file_name 1, file_url 2,
  // status 3, name_id 4. Each text argument may be null and is then stored as NULL. For example,
  // (null, null, 9, s) clears both file columns on farmer 9's rows while setting status to s.
  @Override
  public void update_FarmerDetailsPhoto(final String file_name, final String file_url,
      final int name_id, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFarmerDetailsPhoto.acquire();
    int _argIndex = 1;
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
    // status takes position 3 here, ahead of name_id, to follow the SQL text rather than the
    // parameter list.
    _argIndex = 3;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 4;
    // name_id is bound to the WHERE clause as a number with no null branch, so it always selects
    // rows by an exact farmer_name_id.
    _stmt.bindLong(_argIndex, name_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFarmerDetailsPhoto.release(_stmt);
    }
  }

  // Returns every row as a new object, in whatever order SQLite produces, since the SQL has no
  // ORDER BY. An empty table gives an empty list. The returned objects are detached from the
  // database, so changing one alters nothing until it is passed to update(entity).
  @Override
  public List<T_Offline_FarmerDetails> getAll() {
    final String _sql = "SELECT * FROM T_Offline_FarmerDetails";
    // Takes a pooled query object sized for zero arguments; release in finally returns it to the
    // pool, so it must not be used after this method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as SQLite returns it, without first copying it into memory, and
    // null means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so each row needs only
      // indexed reads. getColumnIndexOrThrow throws if any of the 27 names is missing from the
      // result, surfacing a schema mismatch before any object is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_name");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFarmerNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfIsFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      // Sizing the list from the cursor's row count means it never grows while being filled.
      final List<T_Offline_FarmerDetails> _result = new ArrayList<T_Offline_FarmerDetails>(_cursor.getCount());
      // Each pass makes a new object and copies all 27 columns. getInt on a NULL integer yields 0
      // and getString on NULL yields null. A NULL stored in a numeric column therefore reads back
      // as 0 and cannot be told apart from a real 0.
      while(_cursor.moveToNext()) {
        final T_Offline_FarmerDetails _item;
        _item = new T_Offline_FarmerDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date_time;
        // Text columns keep their NULLs: a field inserted as null is null again here, unlike the
        // numeric fields.
        _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        _item.setCapture_date_time(_tmpCapture_date_time);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFile_url(_tmpFile_url);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFarmer_name_id;
        _tmpFarmer_name_id = _cursor.getInt(_cursorIndexOfFarmerNameId);
        _item.setFarmer_name_id(_tmpFarmer_name_id);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item.setFarmer_name(_tmpFarmer_name);
        final String _tmpIs_farmer;
        _tmpIs_farmer = _cursor.getString(_cursorIndexOfIsFarmer);
        _item.setIs_farmer(_tmpIs_farmer);
        final int _tmpIs_selected;
        _tmpIs_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setIs_selected(_tmpIs_selected);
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
        final String _tmpIs_complete;
        _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        _item.setIs_complete(_tmpIs_complete);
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
      // The list is returned from inside try, and the finally block still closes the cursor and
      // releases the query before the caller gets it.
      return _result;
    } finally {
      // Closing the cursor frees its window of rows. Doing it in finally means a throw from a
      // column lookup or a setter leaks neither the cursor nor the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose is_complete text equals the argument; getInsertFarmerDetails runs the same
  // SQL, so both give the same rows for the same string. A null argument binds NULL, and
  // is_complete = NULL is never true, so the list is then empty, even for rows whose is_complete
  // is NULL.
  @Override
  public List<T_Offline_FarmerDetails> getCheckfarmer(final String is_complete) {
    final String _sql = "SELECT * FROM T_Offline_FarmerDetails WHERE  is_complete =?";
    // Sized for one parameter; the bind index must stay 1 to match the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (is_complete == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_complete);
    }
    __db.assertNotSuspendingTransaction();
    // Runs after every argument is bound; the pooled query keeps those values until release.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_name");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFarmerNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfIsFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final List<T_Offline_FarmerDetails> _result = new ArrayList<T_Offline_FarmerDetails>(_cursor.getCount());
      // Rows arrive in SQLite's order, since the SQL has no ORDER BY, and each is copied column by
      // column as in getAll.
      while(_cursor.moveToNext()) {
        final T_Offline_FarmerDetails _item;
        _item = new T_Offline_FarmerDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date_time;
        _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        _item.setCapture_date_time(_tmpCapture_date_time);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFile_url(_tmpFile_url);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFarmer_name_id;
        _tmpFarmer_name_id = _cursor.getInt(_cursorIndexOfFarmerNameId);
        _item.setFarmer_name_id(_tmpFarmer_name_id);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item.setFarmer_name(_tmpFarmer_name);
        final String _tmpIs_farmer;
        _tmpIs_farmer = _cursor.getString(_cursorIndexOfIsFarmer);
        _item.setIs_farmer(_tmpIs_farmer);
        final int _tmpIs_selected;
        _tmpIs_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setIs_selected(_tmpIs_selected);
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
        final String _tmpIs_complete;
        // Every is_complete read here equals the bound argument, since the WHERE clause required
        // it.
        _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        _item.setIs_complete(_tmpIs_complete);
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
      // When no row has that is_complete value, the loop never runs and an empty list is returned.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose farmer_name text equals the argument; getCheckfarmeratten runs the
  // same SQL, so the two return the same rows. farmer_name is matched as text, not as a key, so
  // two farmers stored under one name both come back. checkIdExists looks rows up by
  // farmer_name_id instead.
  @Override
  public List<T_Offline_FarmerDetails> getCheckfarmersnack(final String farmer_name) {
    final String _sql = "SELECT * FROM T_Offline_FarmerDetails WHERE  farmer_name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and farmer_name = NULL matches nothing, so the result is empty
    // rather than the rows with no name.
    if (farmer_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, farmer_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_name");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFarmerNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfIsFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final List<T_Offline_FarmerDetails> _result = new ArrayList<T_Offline_FarmerDetails>(_cursor.getCount());
      // A farmer stored on several rows, for instance one per plot_id, yields one object per row,
      // each with its own id and plot fields.
      while(_cursor.moveToNext()) {
        final T_Offline_FarmerDetails _item;
        _item = new T_Offline_FarmerDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date_time;
        _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        _item.setCapture_date_time(_tmpCapture_date_time);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFile_url(_tmpFile_url);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFarmer_name_id;
        _tmpFarmer_name_id = _cursor.getInt(_cursorIndexOfFarmerNameId);
        _item.setFarmer_name_id(_tmpFarmer_name_id);
        final String _tmpFarmer_name;
        // farmer_name on each returned object equals the argument, since that is the only
        // condition in the WHERE clause.
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item.setFarmer_name(_tmpFarmer_name);
        final String _tmpIs_farmer;
        _tmpIs_farmer = _cursor.getString(_cursorIndexOfIsFarmer);
        _item.setIs_farmer(_tmpIs_farmer);
        final int _tmpIs_selected;
        _tmpIs_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setIs_selected(_tmpIs_selected);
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
        final String _tmpIs_complete;
        _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        _item.setIs_complete(_tmpIs_complete);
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
      // For a name that no row carries, the presized list comes back empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL as getCheckfarmersnack and copies the same 27 columns, so for one name both
  // methods return the same rows. For example, three rows inserted with farmer_name n produce
  // three objects here, one per row.
  @Override
  public List<T_Offline_FarmerDetails> getCheckfarmeratten(final String farmer_name) {
    final String _sql = "SELECT * FROM T_Offline_FarmerDetails WHERE  farmer_name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (farmer_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, farmer_name);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is a window onto SQLite's result; nothing from it is used after the finally block
    // closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_name");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFarmerNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfIsFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final List<T_Offline_FarmerDetails> _result = new ArrayList<T_Offline_FarmerDetails>(_cursor.getCount());
      // Each row gets a fresh object, so changing one returned object alters neither the database
      // nor the other objects.
      while(_cursor.moveToNext()) {
        final T_Offline_FarmerDetails _item;
        _item = new T_Offline_FarmerDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date_time;
        _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        _item.setCapture_date_time(_tmpCapture_date_time);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFile_url(_tmpFile_url);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFarmer_name_id;
        _tmpFarmer_name_id = _cursor.getInt(_cursorIndexOfFarmerNameId);
        _item.setFarmer_name_id(_tmpFarmer_name_id);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item.setFarmer_name(_tmpFarmer_name);
        final String _tmpIs_farmer;
        _tmpIs_farmer = _cursor.getString(_cursorIndexOfIsFarmer);
        _item.setIs_farmer(_tmpIs_farmer);
        final int _tmpIs_selected;
        _tmpIs_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setIs_selected(_tmpIs_selected);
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
        final String _tmpIs_complete;
        _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        _item.setIs_complete(_tmpIs_complete);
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
      // After return, finally closes the cursor and puts the query back in the pool; the finished
      // list is unaffected.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose status and is_complete both equal the given strings. If either argument is
  // null, its half of the AND can never be true, so the list is empty. The result is a subset of
  // getOnlyStatustrue for the same status, narrowed by is_complete.
  @Override
  public List<T_Offline_FarmerDetails> getOnlyStatusfalse(final String status,
      final String is_complete) {
    final String _sql = "SELECT * FROM T_Offline_FarmerDetails WHERE status=? AND is_complete =?";
    // Two parameters: status binds at 1 and is_complete at 2, in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // The index is set to 2 explicitly, so is_complete lands on the second ? whichever branch
    // bound status.
    _argIndex = 2;
    if (is_complete == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_complete);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_name");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFarmerNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfIsFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final List<T_Offline_FarmerDetails> _result = new ArrayList<T_Offline_FarmerDetails>(_cursor.getCount());
      // Each row that passes both conditions is copied in full, not just the two filtered columns.
      while(_cursor.moveToNext()) {
        final T_Offline_FarmerDetails _item;
        _item = new T_Offline_FarmerDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date_time;
        _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        _item.setCapture_date_time(_tmpCapture_date_time);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFile_url(_tmpFile_url);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpStatus;
        // status here always equals the first argument, and is_complete below equals the second,
        // because the WHERE clause demanded both.
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFarmer_name_id;
        _tmpFarmer_name_id = _cursor.getInt(_cursorIndexOfFarmerNameId);
        _item.setFarmer_name_id(_tmpFarmer_name_id);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item.setFarmer_name(_tmpFarmer_name);
        final String _tmpIs_farmer;
        _tmpIs_farmer = _cursor.getString(_cursorIndexOfIsFarmer);
        _item.setIs_farmer(_tmpIs_farmer);
        final int _tmpIs_selected;
        _tmpIs_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setIs_selected(_tmpIs_selected);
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
        final String _tmpIs_complete;
        _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        _item.setIs_complete(_tmpIs_complete);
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
      // A mismatch on either column drops the row, so the list may come back empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose status equals the argument, ignoring is_complete and step.
  // getOnlyStatusfalse and getgroup_other_Statusfalse each narrow this same set by one more
  // column. A null status returns nothing, since status = NULL is never true.
  @Override
  public List<T_Offline_FarmerDetails> getOnlyStatustrue(final String status) {
    final String _sql = "SELECT * FROM T_Offline_FarmerDetails WHERE status=?";
    // One parameter, bound below at position 1 as text or NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the write methods, the read is not wrapped in a transaction here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_name");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFarmerNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfIsFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final List<T_Offline_FarmerDetails> _result = new ArrayList<T_Offline_FarmerDetails>(_cursor.getCount());
      // The whole list is built before returning, so every matching row is held in memory at once
      // as its own object.
      while(_cursor.moveToNext()) {
        final T_Offline_FarmerDetails _item;
        _item = new T_Offline_FarmerDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date_time;
        _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        _item.setCapture_date_time(_tmpCapture_date_time);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFile_url(_tmpFile_url);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        // status on every returned object equals the bound argument.
        _item.setStatus(_tmpStatus);
        final int _tmpFarmer_name_id;
        _tmpFarmer_name_id = _cursor.getInt(_cursorIndexOfFarmerNameId);
        _item.setFarmer_name_id(_tmpFarmer_name_id);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item.setFarmer_name(_tmpFarmer_name);
        final String _tmpIs_farmer;
        _tmpIs_farmer = _cursor.getString(_cursorIndexOfIsFarmer);
        _item.setIs_farmer(_tmpIs_farmer);
        final int _tmpIs_selected;
        _tmpIs_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setIs_selected(_tmpIs_selected);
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
        final String _tmpIs_complete;
        _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        _item.setIs_complete(_tmpIs_complete);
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

  // Returns rows whose status and step both equal the given strings; it is getgroup_other narrowed
  // by status, or getOnlyStatustrue narrowed by step. A null in either argument empties the
  // result, because that comparison with NULL is never true.
  @Override
  public List<T_Offline_FarmerDetails> getgroup_other_Statusfalse(final String status,
      final String step) {
    // status comes first and step second, both in the SQL and in the binding below.
    final String _sql = "SELECT * FROM T_Offline_FarmerDetails WHERE status=? AND step =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // step takes position 2 whether status was bound as text or as NULL.
    _argIndex = 2;
    if (step == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, step);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_name");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFarmerNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfIsFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final List<T_Offline_FarmerDetails> _result = new ArrayList<T_Offline_FarmerDetails>(_cursor.getCount());
      // Each match is copied with all 27 columns, so callers can read plot, farmer and sync fields
      // without a second query.
      while(_cursor.moveToNext()) {
        final T_Offline_FarmerDetails _item;
        _item = new T_Offline_FarmerDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date_time;
        _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        _item.setCapture_date_time(_tmpCapture_date_time);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFile_url(_tmpFile_url);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        // step and status on each returned object equal the two arguments.
        _item.setStep(_tmpStep);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFarmer_name_id;
        _tmpFarmer_name_id = _cursor.getInt(_cursorIndexOfFarmerNameId);
        _item.setFarmer_name_id(_tmpFarmer_name_id);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item.setFarmer_name(_tmpFarmer_name);
        final String _tmpIs_farmer;
        _tmpIs_farmer = _cursor.getString(_cursorIndexOfIsFarmer);
        _item.setIs_farmer(_tmpIs_farmer);
        final int _tmpIs_selected;
        _tmpIs_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setIs_selected(_tmpIs_selected);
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
        final String _tmpIs_complete;
        _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        _item.setIs_complete(_tmpIs_complete);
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

  // Returns rows whose step equals the argument, whatever their status. getgroup_other_Statusfalse
  // returns the part of this list whose status also matches its first argument. A null step
  // matches no row.
  @Override
  public List<T_Offline_FarmerDetails> getgroup_other(final String step) {
    final String _sql = "SELECT * FROM T_Offline_FarmerDetails WHERE step =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (step == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, step);
    }
    __db.assertNotSuspendingTransaction();
    // A query that matches nothing still yields a valid cursor with no rows, so the column lookups
    // below run and the list comes back empty.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_name");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFarmerNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfIsFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final List<T_Offline_FarmerDetails> _result = new ArrayList<T_Offline_FarmerDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_FarmerDetails _item;
        _item = new T_Offline_FarmerDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date_time;
        _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        _item.setCapture_date_time(_tmpCapture_date_time);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFile_url(_tmpFile_url);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpStep;
        // step on every returned object equals the bound argument.
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFarmer_name_id;
        _tmpFarmer_name_id = _cursor.getInt(_cursorIndexOfFarmerNameId);
        _item.setFarmer_name_id(_tmpFarmer_name_id);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item.setFarmer_name(_tmpFarmer_name);
        final String _tmpIs_farmer;
        _tmpIs_farmer = _cursor.getString(_cursorIndexOfIsFarmer);
        _item.setIs_farmer(_tmpIs_farmer);
        final int _tmpIs_selected;
        _tmpIs_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setIs_selected(_tmpIs_selected);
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
        final String _tmpIs_complete;
        _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        _item.setIs_complete(_tmpIs_complete);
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

  // Returns rows whose is_farmer text equals the argument. is_farmer is a string column, so the
  // lookup must use the same text the row was stored with. A null argument returns nothing rather
  // than the rows where is_farmer is NULL.
  @Override
  public List<T_Offline_FarmerDetails> getFarmerDetails(final String is_farmer) {
    final String _sql = "SELECT * FROM T_Offline_FarmerDetails WHERE is_farmer =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (is_farmer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_farmer);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_name");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFarmerNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfIsFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final List<T_Offline_FarmerDetails> _result = new ArrayList<T_Offline_FarmerDetails>(_cursor.getCount());
      // Rows with different farmer_name_id values can all match, since only is_farmer is tested.
      while(_cursor.moveToNext()) {
        final T_Offline_FarmerDetails _item;
        _item = new T_Offline_FarmerDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date_time;
        _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        _item.setCapture_date_time(_tmpCapture_date_time);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFile_url(_tmpFile_url);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFarmer_name_id;
        _tmpFarmer_name_id = _cursor.getInt(_cursorIndexOfFarmerNameId);
        _item.setFarmer_name_id(_tmpFarmer_name_id);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item.setFarmer_name(_tmpFarmer_name);
        final String _tmpIs_farmer;
        // is_farmer on each returned object equals the argument.
        _tmpIs_farmer = _cursor.getString(_cursorIndexOfIsFarmer);
        _item.setIs_farmer(_tmpIs_farmer);
        final int _tmpIs_selected;
        _tmpIs_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setIs_selected(_tmpIs_selected);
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
        final String _tmpIs_complete;
        _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        _item.setIs_complete(_tmpIs_complete);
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

  // Returns rows whose is_complete equals the argument, using the same SQL as getCheckfarmer.
  // After update_is_complete(v), which writes v to every row, this method returns the whole table
  // when given v and no rows when given any other string.
  @Override
  public List<T_Offline_FarmerDetails> getInsertFarmerDetails(final String is_complete) {
    final String _sql = "SELECT * FROM T_Offline_FarmerDetails WHERE is_complete =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (is_complete == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_complete);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_name");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFarmerNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfIsFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final List<T_Offline_FarmerDetails> _result = new ArrayList<T_Offline_FarmerDetails>(_cursor.getCount());
      // Columns are read by name, so the field bound at a given insert position is read back into
      // the same property here, whatever the cursor's column order.
      while(_cursor.moveToNext()) {
        final T_Offline_FarmerDetails _item;
        _item = new T_Offline_FarmerDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date_time;
        _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        _item.setCapture_date_time(_tmpCapture_date_time);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFile_url(_tmpFile_url);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFarmer_name_id;
        _tmpFarmer_name_id = _cursor.getInt(_cursorIndexOfFarmerNameId);
        _item.setFarmer_name_id(_tmpFarmer_name_id);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item.setFarmer_name(_tmpFarmer_name);
        final String _tmpIs_farmer;
        _tmpIs_farmer = _cursor.getString(_cursorIndexOfIsFarmer);
        _item.setIs_farmer(_tmpIs_farmer);
        final int _tmpIs_selected;
        _tmpIs_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setIs_selected(_tmpIs_selected);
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
        final String _tmpIs_complete;
        // is_complete on every object equals the argument; after a table-wide update_is_complete
        // it holds the same value on all rows.
        _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        _item.setIs_complete(_tmpIs_complete);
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

  // Returns the rows whose id column equals one of the given values, built as a single IN (...)
  // query with one ? per element. The list follows SQLite's order, not the array's. Ids with no
  // row are simply absent, and a repeated id still yields its row once, since IN only tests
  // membership.
  @Override
  public List<T_Offline_FarmerDetails> loadAllByIds(final int[] userIds) {
    // The SQL is assembled at run time because the number of placeholders depends on the array
    // size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM T_Offline_FarmerDetails WHERE id IN (");
    // The array length decides the number of placeholders. A null array throws here, before any
    // SQL is built or any query object is taken from the pool.
    final int _inputSize = userIds.length;
    // appendPlaceholders writes ?,?,? for three elements. For [4, 9, 9] the SQL becomes SELECT *
    // FROM T_Offline_FarmerDetails WHERE id IN (?,?,?), with 4, 9 and 9 bound at positions 1 to 3.
    // For an empty array nothing is appended, giving IN (), which SQLite accepts and which matches
    // no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the list, so the count equals the array length. SQLite caps
    // the number of parameters per statement, so a very large array makes the query fail rather
    // than return a partial list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows array order from position 1 upward. The loop variable takes the name _item,
    // which is why the row object below is called _item_1.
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
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_name");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFarmerNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfIsFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final List<T_Offline_FarmerDetails> _result = new ArrayList<T_Offline_FarmerDetails>(_cursor.getCount());
      // A result shorter than the array means some ids have no row. With duplicates in the array
      // the two lengths differ even when every id exists: [4, 9, 9] gives at most two objects.
      while(_cursor.moveToNext()) {
        final T_Offline_FarmerDetails _item_1;
        _item_1 = new T_Offline_FarmerDetails();
        final int _tmpId;
        // Every id read here is one of the requested values, since the IN clause let only those
        // rows through.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item_1.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item_1.setRole_id(_tmpRole_id);
        final String _tmpCapture_date_time;
        _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        _item_1.setCapture_date_time(_tmpCapture_date_time);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item_1.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item_1.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item_1.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item_1.setFile_url(_tmpFile_url);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item_1.setImage_url(_tmpImage_url);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item_1.setStep(_tmpStep);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final int _tmpFarmer_name_id;
        _tmpFarmer_name_id = _cursor.getInt(_cursorIndexOfFarmerNameId);
        _item_1.setFarmer_name_id(_tmpFarmer_name_id);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item_1.setFarmer_name(_tmpFarmer_name);
        final String _tmpIs_farmer;
        _tmpIs_farmer = _cursor.getString(_cursorIndexOfIsFarmer);
        _item_1.setIs_farmer(_tmpIs_farmer);
        final int _tmpIs_selected;
        _tmpIs_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        _item_1.setIs_selected(_tmpIs_selected);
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
        final String _tmpIs_complete;
        _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        _item_1.setIs_complete(_tmpIs_complete);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose farmer_name_id equals the argument; the id column is not used as a
  // filter. The answer is a list, so existence shows as a non-empty result, and a farmer stored on
  // several rows comes back once per row.
  @Override
  public List<T_Offline_FarmerDetails> checkIdExists(final int id) {
    final String _sql = "SELECT * FROM T_Offline_FarmerDetails WHERE farmer_name_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound with bindLong and, as a primitive, has no null case.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_name");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFarmerNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfIsFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final List<T_Offline_FarmerDetails> _result = new ArrayList<T_Offline_FarmerDetails>(_cursor.getCount());
      // For a farmer_name_id that no row holds, the loop body never runs.
      while(_cursor.moveToNext()) {
        final T_Offline_FarmerDetails _item;
        _item = new T_Offline_FarmerDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date_time;
        _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        _item.setCapture_date_time(_tmpCapture_date_time);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFile_url(_tmpFile_url);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFarmer_name_id;
        // farmer_name_id on each object equals the argument, while id differs from row to row.
        _tmpFarmer_name_id = _cursor.getInt(_cursorIndexOfFarmerNameId);
        _item.setFarmer_name_id(_tmpFarmer_name_id);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item.setFarmer_name(_tmpFarmer_name);
        final String _tmpIs_farmer;
        _tmpIs_farmer = _cursor.getString(_cursorIndexOfIsFarmer);
        _item.setIs_farmer(_tmpIs_farmer);
        final int _tmpIs_selected;
        _tmpIs_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setIs_selected(_tmpIs_selected);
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
        final String _tmpIs_complete;
        _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        _item.setIs_complete(_tmpIs_complete);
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

  // Returns rows whose is_selected equals the given int; update_is_selected is the method here
  // that changes that column for a group of rows. For example, after update_is_selected(1, 55),
  // check_is_selected(1) includes farmer 55's rows alongside any others already at 1, and
  // check_is_selected(0) no longer does.
  @Override
  public List<T_Offline_FarmerDetails> check_is_selected(final int is_selected) {
    final String _sql = "SELECT * FROM T_Offline_FarmerDetails WHERE  is_selected = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A value that no row holds gives an empty list rather than an error.
    _statement.bindLong(_argIndex, is_selected);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "Host_farmer_name");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFarmerNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfIsFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");
      final List<T_Offline_FarmerDetails> _result = new ArrayList<T_Offline_FarmerDetails>(_cursor.getCount());
      // Each selected row is copied in full, so callers get farmer and plot details without a
      // second lookup by farmer_name_id.
      while(_cursor.moveToNext()) {
        final T_Offline_FarmerDetails _item;
        _item = new T_Offline_FarmerDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpCapture_date_time;
        _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        _item.setCapture_date_time(_tmpCapture_date_time);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final String _tmpFile_url;
        _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFile_url(_tmpFile_url);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final String _tmpStep;
        _tmpStep = _cursor.getString(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpFarmer_name_id;
        _tmpFarmer_name_id = _cursor.getInt(_cursorIndexOfFarmerNameId);
        _item.setFarmer_name_id(_tmpFarmer_name_id);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item.setFarmer_name(_tmpFarmer_name);
        final String _tmpIs_farmer;
        _tmpIs_farmer = _cursor.getString(_cursorIndexOfIsFarmer);
        _item.setIs_farmer(_tmpIs_farmer);
        final int _tmpIs_selected;
        // is_selected on each returned object equals the argument.
        _tmpIs_selected = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setIs_selected(_tmpIs_selected);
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
        final String _tmpIs_complete;
        _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        _item.setIs_complete(_tmpIs_complete);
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
      // The presized list is returned as filled; when nothing matched, it is empty.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit, including a throw from a
      // setter while a row is being copied.
      _cursor.close();
      _statement.release();
    }
  }
}
