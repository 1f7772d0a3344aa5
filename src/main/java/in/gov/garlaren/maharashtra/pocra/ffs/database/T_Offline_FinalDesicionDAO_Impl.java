/*
 * Stores and reads T_Offline_FinalDesicion records in a SQLite table through Room, copying each of
 * the entity's 34 fields into statement parameters on write and back through its setters on read.
 * The constructor prepares an insert adapter, a delete-by-id adapter, an update-by-id adapter and
 * eight reusable statements. Each public write method borrows one of these, binds its arguments
 * and runs inside a transaction that commits only when setTransactionSuccessful is reached. The
 * bulk UPDATE and DELETE statements carry no WHERE clause and act on every row. Each query runs
 * SELECT *, finds columns by name and builds one new entity per row.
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
public final class T_Offline_FinalDesicionDAO_Impl implements T_Offline_FinalDesicionDAO {
  // Database shared by every adapter and statement below. Each public method first calls
  // assertNotSuspendingTransaction on it and then opens and closes its own transaction on it.
  // These are plain blocking calls, and the assertion makes them fail at once rather than run
  // inside a suspending Room transaction on the wrong thread.
  private final RoomDatabase __db;

  // Holds the INSERT OR IGNORE statement and its binder. insertAll and insertOnlySingle both go
  // through it, so the column list in its createQuery and the index order in its bind must be
  // changed together or values land in the wrong columns.
  private final EntityInsertionAdapter<T_Offline_FinalDesicion> __insertionAdapterOfT_Offline_FinalDesicion;

  // Deletes by primary key alone. Only the entity's id is bound, so an object whose other fields
  // are stale or empty still removes the row whose id matches, and an id that matches nothing
  // removes nothing without any error.
  private final EntityDeletionOrUpdateAdapter<T_Offline_FinalDesicion> __deletionAdapterOfT_Offline_FinalDesicion;

  // Rewrites all 34 columns of the one row whose id equals the entity's id.
  // update(T_Offline_FinalDesicion) is its only caller here.
  private final EntityDeletionOrUpdateAdapter<T_Offline_FinalDesicion> __updateAdapterOfT_Offline_FinalDesicion;

  // Reusable statement behind deleteAll. Acquiring and releasing it lets repeated calls share one
  // compiled statement instead of preparing the SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Backs the five-argument update, which touches only final_decision, is_complete, lat, lon and
  // capture_date_time and leaves the other columns as they are.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Backs the seven-argument update, which sets the same columns as the five-argument form plus
  // both farmer count columns.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWithCount;

  // Sets is_tech_file_sync to one value across the table; paired with check_tech_file_status,
  // which finds rows by that same column.
  private final SharedSQLiteStatement __preparedStmtOfUpdatetechnology_image_status;

  // Sets is_farmer_file_sync to one value across the table; check_farmer_file_status reads rows
  // back by this column.
  private final SharedSQLiteStatement __preparedStmtOfUpdatefarmer_image_status;

  // Sets is_ffs_file_sync to one value across the table; check_ffs_file_status reads rows back by
  // this column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateffsplot_image_status;

  // Sets is_control_file_sync to one value across the table; check_control_file_status reads rows
  // back by this column.
  private final SharedSQLiteStatement __preparedStmtOfUpdatecontrolplot_image_status;

  // Sets server_sync_id and is_data_sync together across the table; check_data_sync_status filters
  // on the is_data_sync value written here.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVisit_status;

  // Only creates the adapter and statement objects. Room compiles each createQuery string lazily,
  // on first acquire, so a typo in any SQL here surfaces at the first call of the method that uses
  // it, not when this object is built.
  public T_Offline_FinalDesicionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter: createQuery supplies the SQL and bind fills one entity's values into it.
    // The adapter calls bind once per entity and then executes the insert.
    this.__insertionAdapterOfT_Offline_FinalDesicion = new EntityInsertionAdapter<T_Offline_FinalDesicion>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets an integer primary key take a key
        // chosen by SQLite; any other id is inserted as given. OR IGNORE then skips a row that
        // breaks a constraint without raising an error. Example: inserting two entities with id 0
        // gives two new rows, while two entities with id 7 give one row, the second being dropped
        // silently.
        return "INSERT OR IGNORE INTO `T_Offline_FinalDesicion` (`id`,`user_id`,`role_id`,`plan_date`,`ffs_cropping_system_id`,`control_cropping_system_id`,`plot_id`,`plot_name`,`host_farmer_name`,`visit_number`,`host_farmer_id`,`crop_id`,`inter_crop_id`,`season_id`,`schedule_id`,`MODE`,`final_decision`,`is_complete`,`lat`,`lon`,`capture_date_time`,`is_tech_file_sync`,`is_ffs_file_sync`,`is_control_file_sync`,`is_farmer_file_sync`,`server_sync_id`,`is_data_sync`,`is_file_sync`,`selfi`,`obser1`,`obser2`,`other`,`numberOfmaleFaemer`,`numberOfFemaleFaemer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds every index from 1 to 34 on each call, so no value from the previously inserted
      // entity can stay bound on the reused statement. Indexes are 1-based and follow the column
      // list in createQuery.
      @Override
      public void bind(SupportSQLiteStatement stmt, T_Offline_FinalDesicion value) {
        // Primitive int getters go in through bindLong, which widens int to long; these columns
        // can never receive NULL from this binder, so a field left at its default is stored as 0.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getRole_id());
        // Each String field gets this null check because bindString does not accept null; a null
        // field is written as SQL NULL instead, which the query methods later read back as null.
        if (value.getPlan_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlan_date());
        }
        stmt.bindLong(5, value.getFfs_cropping_system_id());
        stmt.bindLong(6, value.getControl_cropping_system_id());
        stmt.bindLong(7, value.getPlot_id());
        if (value.getPlot_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlot_name());
        }
        if (value.getHost_farmer_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHost_farmer_name());
        }
        // visit_number through schedule_id are six consecutive ints at indexes 10 to 15;
        // schedule_id at 15 is the value getIsVisitComplete filters on.
        stmt.bindLong(10, value.getVisit_number());
        stmt.bindLong(11, value.getHost_farmer_id());
        stmt.bindLong(12, value.getCrop_id());
        stmt.bindLong(13, value.getInter_crop_id());
        stmt.bindLong(14, value.getSeason_id());
        stmt.bindLong(15, value.getSchedule_id());
        // MODE, final_decision and is_complete are all stored as text. is_complete in particular
        // is compared as a string by getAll, so whatever exact text is written here is what
        // callers must pass to find the row.
        if (value.getMODE() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMODE());
        }
        if (value.getFinal_decision() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFinal_decision());
        }
        if (value.getIs_complete() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIs_complete());
        }
        // Coordinates are kept as strings, not numbers, so their text form, including any
        // precision or locale formatting the caller used, is stored unchanged.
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
        if (value.getCapture_date_time() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCapture_date_time());
        }
        // The four per-file sync flags at indexes 22 to 25 are strings; each has its own bulk
        // setter and its own check_ method that matches on the exact text written here.
        if (value.getIs_tech_file_sync() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIs_tech_file_sync());
        }
        if (value.getIs_ffs_file_sync() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getIs_ffs_file_sync());
        }
        if (value.getIs_control_file_sync() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIs_control_file_sync());
        }
        if (value.getIs_farmer_file_sync() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getIs_farmer_file_sync());
        }
        // server_sync_id is a primitive placed between the file flags and is_data_sync; it is
        // never NULL here, so an entity not yet synced stores whatever int it holds, typically its
        // default 0.
        stmt.bindLong(26, value.getServer_sync_id());
        if (value.getIs_data_sync() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getIs_data_sync());
        }
        // is_file_sync is bound as a number while the other sync flags are text; the query methods
        // mirror this by reading it with getInt rather than getString.
        stmt.bindLong(28, value.getIs_file_sync());
        // selfi, obser1, obser2 and other at indexes 29 to 32 follow the same null-to-NULL rule as
        // the earlier strings.
        if(value.getSelfi() == null){
          stmt.bindNull(29);
        }else{
          stmt.bindString(29, value.getSelfi());
        }
        if(value.getObser1() == null){
          stmt.bindNull(30);
        }else{
          stmt.bindString(30, value.getObser1());
        }
        if(value.getObser2() == null){
          stmt.bindNull(31);
        }else{
          stmt.bindString(31, value.getObser2());
        }
        if(value.getOther() == null){
          stmt.bindNull(32);
        }else{
          stmt.bindString(32, value.getOther());
        }


        // The two farmer counts are strings, not integers, and are written with no parsing or
        // range check; "12" and "twelve" are both accepted and read back unchanged.
        if(value.getNumberOfmaleFaemer() == null){
          stmt.bindNull(33);
        }else{
          stmt.bindString(33, value.getNumberOfmaleFaemer());
        }
        if(value.getNumberOfFemaleFaemer() == null){
          stmt.bindNull(34);
        }else{
          stmt.bindString(34, value.getNumberOfFemaleFaemer());
        }
      }
    };
    // Anonymous delete adapter; its bind supplies only the key, and handleMultiple runs the DELETE
    // once for each entity given.
    this.__deletionAdapterOfT_Offline_FinalDesicion = new EntityDeletionOrUpdateAdapter<T_Offline_FinalDesicion>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. A row is removed only if its id equals the entity's id; entities
        // never inserted, or whose id is 0 in memory after an auto-key insert, remove nothing.
        return "DELETE FROM `T_Offline_FinalDesicion` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T_Offline_FinalDesicion value) {
        // The single placeholder is the id; every other field of the entity is ignored for
        // deletion.
        stmt.bindLong(1, value.getId());
      }
    };
    // Anonymous update adapter; its bind fills the 34 SET values and then the WHERE key.
    this.__updateAdapterOfT_Offline_FinalDesicion = new EntityDeletionOrUpdateAdapter<T_Offline_FinalDesicion>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a constraint conflict leave the row unchanged with no exception. The id
        // column appears both in SET and in WHERE, and both come from the same entity, so the key
        // of the updated row stays the same.
        return "UPDATE OR IGNORE `T_Offline_FinalDesicion` SET `id` = ?,`user_id` = ?,`role_id` = ?,`plan_date` = ?,`ffs_cropping_system_id` = ?,`control_cropping_system_id` = ?,`plot_id` = ?,`plot_name` = ?,`host_farmer_name` = ?,`visit_number` = ?,`host_farmer_id` = ?,`crop_id` = ?,`inter_crop_id` = ?,`season_id` = ?,`schedule_id` = ?,`MODE` = ?,`final_decision` = ?,`is_complete` = ?,`lat` = ?,`lon` = ?,`capture_date_time` = ?,`is_tech_file_sync` = ?,`is_ffs_file_sync` = ?,`is_control_file_sync` = ?,`is_farmer_file_sync` = ?,`server_sync_id` = ?,`is_data_sync` = ?,`is_file_sync` = ?,`selfi` = ?,`obser1` = ?,`obser2` = ?,`other` = ?,`numberOfmaleFaemer` = ?,`numberOfFemaleFaemer` = ? WHERE `id` = ?";
      }

      // Must bind 35 values: indexes 1 to 34 mirror the insert binder column for column, and index
      // 35 is the WHERE key.
      @Override
      public void bind(SupportSQLiteStatement stmt, T_Offline_FinalDesicion value) {
        // Same order as the insert binder; adding a column means adding it to the SET list and
        // here, and moving the WHERE index from 35 to 36.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getRole_id());
        // Null strings become NULL in the stored row, so an update overwrites a previously stored
        // value with NULL if the entity's field is null; it does not keep the old value.
        if (value.getPlan_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlan_date());
        }
        stmt.bindLong(5, value.getFfs_cropping_system_id());
        stmt.bindLong(6, value.getControl_cropping_system_id());
        stmt.bindLong(7, value.getPlot_id());
        if (value.getPlot_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlot_name());
        }
        if (value.getHost_farmer_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHost_farmer_name());
        }
        stmt.bindLong(10, value.getVisit_number());
        stmt.bindLong(11, value.getHost_farmer_id());
        stmt.bindLong(12, value.getCrop_id());
        stmt.bindLong(13, value.getInter_crop_id());
        stmt.bindLong(14, value.getSeason_id());
        stmt.bindLong(15, value.getSchedule_id());
        if (value.getMODE() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMODE());
        }
        if (value.getFinal_decision() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFinal_decision());
        }
        if (value.getIs_complete() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIs_complete());
        }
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
        if (value.getCapture_date_time() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCapture_date_time());
        }
        if (value.getIs_tech_file_sync() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIs_tech_file_sync());
        }
        if (value.getIs_ffs_file_sync() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getIs_ffs_file_sync());
        }
        if (value.getIs_control_file_sync() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIs_control_file_sync());
        }
        if (value.getIs_farmer_file_sync() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getIs_farmer_file_sync());
        }
        // server_sync_id is overwritten from the entity, so an update with an entity read before
        // updateVisit_status ran puts the older sync id back.
        stmt.bindLong(26, value.getServer_sync_id());
        if (value.getIs_data_sync() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getIs_data_sync());
        }
        stmt.bindLong(28, value.getIs_file_sync());
        if(value.getSelfi() == null){
          stmt.bindNull(29);
        }else{
          stmt.bindString(29, value.getSelfi());
        }
        if(value.getObser1() == null){
          stmt.bindNull(30);
        }else{
          stmt.bindString(30, value.getObser1());
        }
        if(value.getObser2() == null){
          stmt.bindNull(31);
        }else{
          stmt.bindString(31, value.getObser2());
        }
        if(value.getOther() == null){
          stmt.bindNull(32);
        }else{
          stmt.bindString(32, value.getOther());
        }
        if(value.getNumberOfmaleFaemer() == null){
          stmt.bindNull(33);
        }else{
          stmt.bindString(33, value.getNumberOfmaleFaemer());
        }
        if(value.getNumberOfFemaleFaemer() == null){
          stmt.bindNull(34);
        }else{
          stmt.bindString(34, value.getNumberOfFemaleFaemer());
        }
        // Binding the same id at 35 as at 1 targets one row: for an entity with id 12 the
        // statement sets id = 12 WHERE id = 12. If no row has id 12, nothing changes and no error
        // is raised.
        stmt.bindLong(35, value.getId());
      }
    };
    // Shared statement with no parameters, so deleteAll binds nothing before executing it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row is removed, whatever its completion or sync flags hold.
        final String _query = "DELETE FROM T_Offline_FinalDesicion";
        return _query;
      }
    };
    // Shared statement whose five placeholders are filled by update(String, String, String,
    // String, String) in column order.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so these five columns are overwritten on every row of the
        // table at once. Example: with three stored rows, all three end up with the same
        // final_decision, is_complete, lat, lon and capture_date_time.
        final String _query = "UPDATE T_Offline_FinalDesicion SET final_decision=?, is_complete=?, lat=?, lon=?, capture_date_time=? ";
        return _query;
      }
    };
    // Shared statement whose seven placeholders are filled by the seven-argument update in column
    // order.
    this.__preparedStmtOfUpdateWithCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Also without a WHERE clause: the decision, both counts, the completion flag, coordinates
        // and time are written to every row together.
        final String _query = "UPDATE T_Offline_FinalDesicion SET final_decision=?,numberOfmaleFaemer=?,numberOfFemaleFaemer=?, is_complete=?, lat=?, lon=?, capture_date_time=? ";
        return _query;
      }
    };
    // Shared statement behind updatetechnology_image_status.
    this.__preparedStmtOfUpdatetechnology_image_status = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, no WHERE: every row gets the same is_tech_file_sync value.
        final String _query = "UPDATE T_Offline_FinalDesicion SET is_tech_file_sync=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatefarmer_image_status = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, no WHERE: every row gets the same is_farmer_file_sync value.
        final String _query = "UPDATE T_Offline_FinalDesicion SET is_farmer_file_sync=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateffsplot_image_status = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, no WHERE: every row gets the same is_ffs_file_sync value.
        final String _query = "UPDATE T_Offline_FinalDesicion SET is_ffs_file_sync=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatecontrolplot_image_status = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, no WHERE: every row gets the same is_control_file_sync value.
        final String _query = "UPDATE T_Offline_FinalDesicion SET is_control_file_sync=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVisit_status = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders, no WHERE: every row gets the same server_sync_id and is_data_sync
        // pair.
        final String _query = "UPDATE T_Offline_FinalDesicion SET server_sync_id=?,is_data_sync=?";
        return _query;
      }
    };
  }

  // All entities go in within one transaction, so the whole batch commits or, if an exception
  // escapes insert, none of it does. Rows dropped by OR IGNORE still count as success, and an
  // empty array commits an empty transaction.
  @Override
  public void insertAll(final T_Offline_FinalDesicion... t_offline_finalDesicions) {
    // Throws before any work if called from inside a suspending Room transaction, where this
    // blocking transaction would not belong.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per array element, in array order, reusing one
      // statement for the whole loop.
      __insertionAdapterOfT_Offline_FinalDesicion.insert(t_offline_finalDesicions);
      // Reached only when insert returns normally; if it is skipped, endTransaction rolls
      // everything back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on both paths, committing when the transaction was marked successful
      // and rolling back otherwise.
      __db.endTransaction();
    }
  }

  // Same adapter and transaction pattern as insertAll for one entity; an id that already exists
  // leaves the table unchanged and returns normally.
  @Override
  public void insertOnlySingle(final T_Offline_FinalDesicion t_offline_finalDesicions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfT_Offline_FinalDesicion.insert(t_offline_finalDesicions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs one DELETE per entity inside a single transaction, so a failure part way through leaves
  // every row in place. An empty array deletes nothing.
  @Override
  public void delete(final T_Offline_FinalDesicion... t_offline_finalDesicions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds each entity's id in turn and executes the shared DELETE for each.
      __deletionAdapterOfT_Offline_FinalDesicion.handleMultiple(t_offline_finalDesicions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every field of one entity onto its row by id, inside its own transaction; a missing id
  // or an ignored conflict changes nothing.
  @Override
  public void update(final T_Offline_FinalDesicion t_offline_finalDesicions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the 35 values and executes once.
      __updateAdapterOfT_Offline_FinalDesicion.handle(t_offline_finalDesicions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the table in one transaction. The statement is acquired before the transaction starts
  // and released after it ends, so it is returned whether or not the DELETE succeeds.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire lends out the shared compiled statement, or a fresh one if it is already in use
    // elsewhere; the matching release in finally is required to hand it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE; the count of removed rows is not passed back to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is not reused while its transaction is
      // still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Binds five strings into the shared UPDATE and applies it to every row in one transaction. Any
  // argument may be null and is stored as NULL.
  @Override
  public void update(final String final_decision, final String is_complete, final String lat,
      final String lon, final String currentDateString) {
    // Same thread check as the other writers, made before the statement is even acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // _argIndex is reset explicitly before each binding rather than incremented, so the index each
    // argument uses is fixed by position in the SQL: 1 final_decision, 2 is_complete, 3 lat, 4
    // lon, 5 capture_date_time.
    int _argIndex = 1;
    // A null decision becomes NULL, which the query methods read back as null; it does not leave
    // the old value.
    if (final_decision == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, final_decision);
    }
    _argIndex = 2;
    if (is_complete == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, is_complete);
    }
    _argIndex = 3;
    if (lat == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lat);
    }
    _argIndex = 4;
    if (lon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lon);
    }
    _argIndex = 5;
    // The parameter named currentDateString is what fills capture_date_time; nothing here checks
    // or formats the text.
    if (currentDateString == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentDateString);
    }
    // Binding happens before the transaction opens; only the execution itself is inside it.
    __db.beginTransaction();
    try {
      // The number of rows changed is not returned to the caller, so a call on an empty table
      // looks the same as one that changed rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to its holder after the transaction closes, on both success and
      // failure.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Same flow as the five-argument update, bound to the statement with count columns. Arguments 2
  // and 3 fill numberOfmaleFaemer and numberOfFemaleFaemer, which moves is_complete, lat, lon and
  // the date to positions 4 to 7.
  @Override
  public void update(final String final_decision, final String numberOfmaleFaemer,
      final String numberOfFemaleFaemer, final String is_complete, final String lat,
      final String lon, final String currentDateString) {
    __db.assertNotSuspendingTransaction();
    // Uses a separate shared statement from the five-argument form, so both can be acquired
    // without one waiting on the other.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWithCount.acquire();
    int _argIndex = 1;
    if (final_decision == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, final_decision);
    }
    _argIndex = 2;
    // Counts are bound as text as given. Example: passing "3" and "5" stores those strings;
    // passing null stores NULL in that count column.
    if (numberOfmaleFaemer == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, numberOfmaleFaemer);
    }
    _argIndex = 3;
    if (numberOfFemaleFaemer == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, numberOfFemaleFaemer);
    }
    // Position 4 here, not 2 as in the five-argument update, because the two count columns sit
    // before is_complete in this SQL.
    _argIndex = 4;
    if (is_complete == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, is_complete);
    }
    _argIndex = 5;
    if (lat == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lat);
    }
    _argIndex = 6;
    if (lon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lon);
    }
    _argIndex = 7;
    // The seventh argument goes into capture_date_time, as in the five-argument form.
    if (currentDateString == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentDateString);
    }
    __db.beginTransaction();
    try {
      // Changes every row; with an empty table it changes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction so the statement is free for the next caller whatever
      // happened above.
      __preparedStmtOfUpdateWithCount.release(_stmt);
    }
  }

  // Writes one value into is_tech_file_sync on every row. Passing null sets the flag to NULL
  // everywhere, after which check_tech_file_status finds none of them with any argument, because =
  // NULL never matches in SQL.
  @Override
  public void updatetechnology_image_status(final String is_tech_file_sync) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement for this column; binding the one parameter follows, then a
    // transaction wraps the execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatetechnology_image_status.acquire();
    int _argIndex = 1;
    if (is_tech_file_sync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // The value is text, so it must match exactly what check_tech_file_status is later asked
      // for; "1" and "Y" are different flags to that query.
      _stmt.bindString(_argIndex, is_tech_file_sync);
    }
    __db.beginTransaction();
    try {
      // Every row's flag changes at once; there is no way to mark a single visit's file here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatetechnology_image_status.release(_stmt);
    }
  }

  // Same pattern for is_farmer_file_sync; a null argument makes every row unreachable by
  // check_farmer_file_status, since = NULL never matches.
  @Override
  public void updatefarmer_image_status(final String is_farmer_file_sync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatefarmer_image_status.acquire();
    int _argIndex = 1;
    if (is_farmer_file_sync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Stored as the exact text given; check_farmer_file_status compares against that text.
      _stmt.bindString(_argIndex, is_farmer_file_sync);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on success or failure.
      __preparedStmtOfUpdatefarmer_image_status.release(_stmt);
    }
  }

  // Same pattern for is_ffs_file_sync, paired with check_ffs_file_status, which filters on the
  // text written here.
  @Override
  public void updateffsplot_image_status(final String is_ffs_file_sync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateffsplot_image_status.acquire();
    int _argIndex = 1;
    if (is_ffs_file_sync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Example: after passing "done", check_ffs_file_status("done") returns every row and
      // check_ffs_file_status("DONE") returns none under default binary comparison.
      _stmt.bindString(_argIndex, is_ffs_file_sync);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateffsplot_image_status.release(_stmt);
    }
  }

  // Same pattern for is_control_file_sync, paired with check_control_file_status.
  @Override
  public void updatecontrolplot_image_status(final String is_control_file_sync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatecontrolplot_image_status.acquire();
    int _argIndex = 1;
    if (is_control_file_sync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Exact text is stored; a null argument would become NULL in every row.
      _stmt.bindString(_argIndex, is_control_file_sync);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatecontrolplot_image_status.release(_stmt);
    }
  }

  // Writes the same server_sync_id and is_data_sync to every row in one transaction.
  // check_data_sync_status then finds all rows when asked for the is_data_sync value written here.
  @Override
  public void updateVisit_status(final int server_sync_id, final String is_data_sync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVisit_status.acquire();
    int _argIndex = 1;
    // The int id is widened to long for binding; as a primitive it is never NULL, so position 1
    // always has a number.
    _stmt.bindLong(_argIndex, server_sync_id);
    _argIndex = 2;
    // A null is_data_sync stores NULL everywhere, and check_data_sync_status cannot match NULL
    // with =.
    if (is_data_sync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, is_data_sync);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned after endTransaction on both paths.
      __preparedStmtOfUpdateVisit_status.release(_stmt);
    }
  }

  // Returns only rows whose is_complete text equals the argument; every column of each match is
  // copied into a new entity. No match gives an empty list, never null.
  @Override
  public List<T_Offline_FinalDesicion> getAll(final String is_complete) {
    // Plain equality: passing null binds NULL, and is_complete = NULL is never true in SQL, so a
    // null argument always yields an empty list even for rows whose is_complete is NULL.
    final String _sql = "SELECT * FROM T_Offline_FinalDesicion WHERE is_complete =?";
    // Takes a pooled query object sized for one argument; it is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (is_complete == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_complete);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory and without a cancellation signal, so
    // the cursor stays live until closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up by column name, so the order SELECT * returns columns in does not
      // matter. A missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_id");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfMODE = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      final int _cursorIndexOfFinalDecision = CursorUtil.getColumnIndexOrThrow(_cursor, "final_decision");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfIsTechFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tech_file_sync");
      final int _cursorIndexOfIsFfsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ffs_file_sync");
      final int _cursorIndexOfIsControlFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_control_file_sync");
      final int _cursorIndexOfIsFarmerFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer_file_sync");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      // is_file_sync is the one sync column read as a number; the others around it are read as
      // strings.
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");

      final int _cursorIndexOfSelfi = CursorUtil.getColumnIndexOrThrow(_cursor, "selfi");
      final int _cursorIndexOfObser1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser1");
      final int _cursorIndexOfObser2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser2");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");

      final int _cursorIndexOfNumberOfmaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfmaleFaemer");
      final int _cursorIndexOfNumberOfFemaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfFemaleFaemer");


      // Sized from the cursor's row count up front so the list does not grow while rows are added.
      final List<T_Offline_FinalDesicion> _result = new ArrayList<T_Offline_FinalDesicion>(_cursor.getCount());
      // moveToNext starts before the first row; an empty cursor skips the loop and the empty list
      // is returned.
      while(_cursor.moveToNext()) {
        final T_Offline_FinalDesicion _item;
        _item = new T_Offline_FinalDesicion();
        final int _tmpId;
        // getInt reads a NULL in an int column as 0, so a stored NULL id or user_id comes back as
        // 0 rather than failing.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpPlan_date;
        // String columns are checked with isNull first so a stored NULL becomes a null field,
        // keeping NULL distinct from any text.
        if (_cursor.isNull(_cursorIndexOfPlanDate)) {
          _tmpPlan_date = null;
        } else {
          _tmpPlan_date = _cursor.getString(_cursorIndexOfPlanDate);
        }
        _item.setPlan_date(_tmpPlan_date);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        if (_cursor.isNull(_cursorIndexOfPlotName)) {
          _tmpPlot_name = null;
        } else {
          _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        }
        _item.setPlot_name(_tmpPlot_name);
        final String _tmpHost_farmer_name;
        if (_cursor.isNull(_cursorIndexOfHostFarmerName)) {
          _tmpHost_farmer_name = null;
        } else {
          _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        }
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final int _tmpVisit_number;
        _tmpVisit_number = _cursor.getInt(_cursorIndexOfVisitNumber);
        _item.setVisit_number(_tmpVisit_number);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpInter_crop_id;
        _tmpInter_crop_id = _cursor.getInt(_cursorIndexOfInterCropId);
        _item.setInter_crop_id(_tmpInter_crop_id);
        final int _tmpSeason_id;
        _tmpSeason_id = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.setSeason_id(_tmpSeason_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpMODE;
        if (_cursor.isNull(_cursorIndexOfMODE)) {
          _tmpMODE = null;
        } else {
          _tmpMODE = _cursor.getString(_cursorIndexOfMODE);
        }
        _item.setMODE(_tmpMODE);
        final String _tmpFinal_decision;
        if (_cursor.isNull(_cursorIndexOfFinalDecision)) {
          _tmpFinal_decision = null;
        } else {
          _tmpFinal_decision = _cursor.getString(_cursorIndexOfFinalDecision);
        }
        _item.setFinal_decision(_tmpFinal_decision);
        final String _tmpIs_complete;
        if (_cursor.isNull(_cursorIndexOfIsComplete)) {
          _tmpIs_complete = null;
        } else {
          _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        }
        // The is_complete value read back equals the argument bound above, since only such rows
        // pass the WHERE clause.
        _item.setIs_complete(_tmpIs_complete);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        _item.setLon(_tmpLon);
        final String _tmpCapture_date_time;
        if (_cursor.isNull(_cursorIndexOfCaptureDateTime)) {
          _tmpCapture_date_time = null;
        } else {
          _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        }
        _item.setCapture_date_time(_tmpCapture_date_time);
        final String _tmpIs_tech_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsTechFileSync)) {
          _tmpIs_tech_file_sync = null;
        } else {
          _tmpIs_tech_file_sync = _cursor.getString(_cursorIndexOfIsTechFileSync);
        }
        _item.setIs_tech_file_sync(_tmpIs_tech_file_sync);
        final String _tmpIs_ffs_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFfsFileSync)) {
          _tmpIs_ffs_file_sync = null;
        } else {
          _tmpIs_ffs_file_sync = _cursor.getString(_cursorIndexOfIsFfsFileSync);
        }
        _item.setIs_ffs_file_sync(_tmpIs_ffs_file_sync);
        final String _tmpIs_control_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsControlFileSync)) {
          _tmpIs_control_file_sync = null;
        } else {
          _tmpIs_control_file_sync = _cursor.getString(_cursorIndexOfIsControlFileSync);
        }
        _item.setIs_control_file_sync(_tmpIs_control_file_sync);
        final String _tmpIs_farmer_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFarmerFileSync)) {
          _tmpIs_farmer_file_sync = null;
        } else {
          _tmpIs_farmer_file_sync = _cursor.getString(_cursorIndexOfIsFarmerFileSync);
        }
        _item.setIs_farmer_file_sync(_tmpIs_farmer_file_sync);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item.setServer_sync_id(_tmpServer_sync_id);
        final String _tmpIs_data_sync;
        if (_cursor.isNull(_cursorIndexOfIsDataSync)) {
          _tmpIs_data_sync = null;
        } else {
          _tmpIs_data_sync = _cursor.getString(_cursorIndexOfIsDataSync);
        }
        _item.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        // Read with getInt to match the bindLong on write; a NULL here also reads as 0.
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item.setIs_file_sync(_tmpIs_file_sync);




        final String _tmpselfi;
        if (_cursor.isNull(_cursorIndexOfSelfi)) {
          _tmpselfi = null;
        } else {
          _tmpselfi = _cursor.getString(_cursorIndexOfSelfi);
        }
        _item.setSelfi(_tmpselfi);

        final String _tmpobser1;
        if (_cursor.isNull(_cursorIndexOfObser1)) {
          _tmpobser1 = null;
        } else {
          _tmpobser1 = _cursor.getString(_cursorIndexOfObser1);
        }
        _item.setObser1(_tmpobser1);

        final String _tmpobser2;
        if (_cursor.isNull(_cursorIndexOfObser2)) {
          _tmpobser2 = null;
        } else {
          _tmpobser2 = _cursor.getString(_cursorIndexOfObser2);
        }
        _item.setObser2(_tmpobser2);

        final String _tmpother;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpother = null;
        } else {
          _tmpother = _cursor.getString(_cursorIndexOfOther);
        }
        _item.setOther(_tmpother);





        final String _tmpNumberOfmaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfmaleFaemer)) {
          _tmpNumberOfmaleFaemer = null;
        } else {
          _tmpNumberOfmaleFaemer = _cursor.getString(_cursorIndexOfNumberOfmaleFaemer);
        }
        // Counts are read as text, exactly as stored by insert or the seven-argument update.
        _item.setNumberOfmaleFaemer(_tmpNumberOfmaleFaemer);

        final String _tmpNumberOfFemaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfFemaleFaemer)) {
          _tmpNumberOfFemaleFaemer = null;
        } else {
          _tmpNumberOfFemaleFaemer = _cursor.getString(_cursorIndexOfNumberOfFemaleFaemer);
        }
        _item.setNumberOfFemaleFaemer(_tmpNumberOfFemaleFaemer);




        // Each row becomes its own new object; changing an entity in the list does not touch the
        // database until it is passed to update.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row in the table, with no filter and no ORDER BY, so the list order is whatever
  // SQLite yields.
  @Override
  public List<T_Offline_FinalDesicion> getFinalDesicion() {
    final String _sql = "SELECT * FROM T_Offline_FinalDesicion ";
    // Zero argument slots, since this SELECT has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No argument binding precedes the query; the thread check above is the only step before it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same by-name lookups as the filtered queries; any column missing from the table throws
      // here, before the list is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_id");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfMODE = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      final int _cursorIndexOfFinalDecision = CursorUtil.getColumnIndexOrThrow(_cursor, "final_decision");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfIsTechFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tech_file_sync");
      final int _cursorIndexOfIsFfsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ffs_file_sync");
      final int _cursorIndexOfIsControlFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_control_file_sync");
      final int _cursorIndexOfIsFarmerFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer_file_sync");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");

      final int _cursorIndexOfSelfi = CursorUtil.getColumnIndexOrThrow(_cursor, "selfi");
      final int _cursorIndexOfObser1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser1");
      final int _cursorIndexOfObser2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser2");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");

      final int _cursorIndexOfNumberOfmaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfmaleFaemer");
      final int _cursorIndexOfNumberOfFemaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfFemaleFaemer");


      // An empty table gives an empty list, never null.
      final List<T_Offline_FinalDesicion> _result = new ArrayList<T_Offline_FinalDesicion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_FinalDesicion _item;
        _item = new T_Offline_FinalDesicion();
        final int _tmpId;
        // A NULL id reads as 0 through getInt, the same as a zero stored explicitly.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpPlan_date;
        if (_cursor.isNull(_cursorIndexOfPlanDate)) {
          _tmpPlan_date = null;
        } else {
          _tmpPlan_date = _cursor.getString(_cursorIndexOfPlanDate);
        }
        _item.setPlan_date(_tmpPlan_date);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        if (_cursor.isNull(_cursorIndexOfPlotName)) {
          _tmpPlot_name = null;
        } else {
          _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        }
        _item.setPlot_name(_tmpPlot_name);
        final String _tmpHost_farmer_name;
        if (_cursor.isNull(_cursorIndexOfHostFarmerName)) {
          _tmpHost_farmer_name = null;
        } else {
          _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        }
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final int _tmpVisit_number;
        _tmpVisit_number = _cursor.getInt(_cursorIndexOfVisitNumber);
        _item.setVisit_number(_tmpVisit_number);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpInter_crop_id;
        _tmpInter_crop_id = _cursor.getInt(_cursorIndexOfInterCropId);
        _item.setInter_crop_id(_tmpInter_crop_id);
        final int _tmpSeason_id;
        _tmpSeason_id = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.setSeason_id(_tmpSeason_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpMODE;
        if (_cursor.isNull(_cursorIndexOfMODE)) {
          _tmpMODE = null;
        } else {
          _tmpMODE = _cursor.getString(_cursorIndexOfMODE);
        }
        _item.setMODE(_tmpMODE);
        final String _tmpFinal_decision;
        if (_cursor.isNull(_cursorIndexOfFinalDecision)) {
          _tmpFinal_decision = null;
        } else {
          _tmpFinal_decision = _cursor.getString(_cursorIndexOfFinalDecision);
        }
        // final_decision reads back as null where it was never set, or as the text the bulk update
        // last wrote.
        _item.setFinal_decision(_tmpFinal_decision);
        final String _tmpIs_complete;
        if (_cursor.isNull(_cursorIndexOfIsComplete)) {
          _tmpIs_complete = null;
        } else {
          _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        }
        _item.setIs_complete(_tmpIs_complete);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        _item.setLon(_tmpLon);
        final String _tmpCapture_date_time;
        if (_cursor.isNull(_cursorIndexOfCaptureDateTime)) {
          _tmpCapture_date_time = null;
        } else {
          _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        }
        _item.setCapture_date_time(_tmpCapture_date_time);
        final String _tmpIs_tech_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsTechFileSync)) {
          _tmpIs_tech_file_sync = null;
        } else {
          _tmpIs_tech_file_sync = _cursor.getString(_cursorIndexOfIsTechFileSync);
        }
        _item.setIs_tech_file_sync(_tmpIs_tech_file_sync);
        final String _tmpIs_ffs_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFfsFileSync)) {
          _tmpIs_ffs_file_sync = null;
        } else {
          _tmpIs_ffs_file_sync = _cursor.getString(_cursorIndexOfIsFfsFileSync);
        }
        _item.setIs_ffs_file_sync(_tmpIs_ffs_file_sync);
        final String _tmpIs_control_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsControlFileSync)) {
          _tmpIs_control_file_sync = null;
        } else {
          _tmpIs_control_file_sync = _cursor.getString(_cursorIndexOfIsControlFileSync);
        }
        _item.setIs_control_file_sync(_tmpIs_control_file_sync);
        final String _tmpIs_farmer_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFarmerFileSync)) {
          _tmpIs_farmer_file_sync = null;
        } else {
          _tmpIs_farmer_file_sync = _cursor.getString(_cursorIndexOfIsFarmerFileSync);
        }
        _item.setIs_farmer_file_sync(_tmpIs_farmer_file_sync);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item.setServer_sync_id(_tmpServer_sync_id);
        final String _tmpIs_data_sync;
        if (_cursor.isNull(_cursorIndexOfIsDataSync)) {
          _tmpIs_data_sync = null;
        } else {
          _tmpIs_data_sync = _cursor.getString(_cursorIndexOfIsDataSync);
        }
        _item.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        // is_file_sync is numeric, unlike the four text flags above it.
        _item.setIs_file_sync(_tmpIs_file_sync);




        final String _tmpselfi;
        if (_cursor.isNull(_cursorIndexOfSelfi)) {
          _tmpselfi = null;
        } else {
          _tmpselfi = _cursor.getString(_cursorIndexOfSelfi);
        }
        _item.setSelfi(_tmpselfi);

        final String _tmpobser1;
        if (_cursor.isNull(_cursorIndexOfObser1)) {
          _tmpobser1 = null;
        } else {
          _tmpobser1 = _cursor.getString(_cursorIndexOfObser1);
        }
        _item.setObser1(_tmpobser1);

        final String _tmpobser2;
        if (_cursor.isNull(_cursorIndexOfObser2)) {
          _tmpobser2 = null;
        } else {
          _tmpobser2 = _cursor.getString(_cursorIndexOfObser2);
        }
        _item.setObser2(_tmpobser2);

        final String _tmpother;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpother = null;
        } else {
          _tmpother = _cursor.getString(_cursorIndexOfOther);
        }
        _item.setOther(_tmpother);





        final String _tmpNumberOfmaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfmaleFaemer)) {
          _tmpNumberOfmaleFaemer = null;
        } else {
          _tmpNumberOfmaleFaemer = _cursor.getString(_cursorIndexOfNumberOfmaleFaemer);
        }
        _item.setNumberOfmaleFaemer(_tmpNumberOfmaleFaemer);

        final String _tmpNumberOfFemaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfFemaleFaemer)) {
          _tmpNumberOfFemaleFaemer = null;
        } else {
          _tmpNumberOfFemaleFaemer = _cursor.getString(_cursorIndexOfNumberOfFemaleFaemer);
        }
        _item.setNumberOfFemaleFaemer(_tmpNumberOfFemaleFaemer);


        // Rows are added in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing here runs whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose schedule_id equals the argument, complete or not; the name aside,
  // nothing here checks is_complete, so callers must inspect that field themselves. Example: two
  // stored rows with schedule_id 5 give a list of two.
  @Override
  public List<T_Offline_FinalDesicion> getIsVisitComplete(final int schedule_id) {
    // schedule_id is numeric, so this filter cannot be bound to NULL and always compares against a
    // number.
    final String _sql = "SELECT * FROM T_Offline_FinalDesicion WHERE  schedule_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding; there is no null branch because the parameter is
    // primitive.
    _statement.bindLong(_argIndex, schedule_id);
    __db.assertNotSuspendingTransaction();
    // Cursor is live until closed in finally; no copy is made.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions resolved by name once, before the loop, and reused for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_id");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfMODE = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      final int _cursorIndexOfFinalDecision = CursorUtil.getColumnIndexOrThrow(_cursor, "final_decision");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfIsTechFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tech_file_sync");
      final int _cursorIndexOfIsFfsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ffs_file_sync");
      final int _cursorIndexOfIsControlFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_control_file_sync");
      final int _cursorIndexOfIsFarmerFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer_file_sync");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");

      final int _cursorIndexOfSelfi = CursorUtil.getColumnIndexOrThrow(_cursor, "selfi");
      final int _cursorIndexOfObser1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser1");
      final int _cursorIndexOfObser2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser2");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");

      final int _cursorIndexOfNumberOfmaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfmaleFaemer");
      final int _cursorIndexOfNumberOfFemaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfFemaleFaemer");
      // Presized from getCount; a schedule with no rows returns an empty list.
      final List<T_Offline_FinalDesicion> _result = new ArrayList<T_Offline_FinalDesicion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_FinalDesicion _item;
        _item = new T_Offline_FinalDesicion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpPlan_date;
        if (_cursor.isNull(_cursorIndexOfPlanDate)) {
          _tmpPlan_date = null;
        } else {
          _tmpPlan_date = _cursor.getString(_cursorIndexOfPlanDate);
        }
        _item.setPlan_date(_tmpPlan_date);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        if (_cursor.isNull(_cursorIndexOfPlotName)) {
          _tmpPlot_name = null;
        } else {
          _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        }
        _item.setPlot_name(_tmpPlot_name);
        final String _tmpHost_farmer_name;
        if (_cursor.isNull(_cursorIndexOfHostFarmerName)) {
          _tmpHost_farmer_name = null;
        } else {
          _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        }
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final int _tmpVisit_number;
        _tmpVisit_number = _cursor.getInt(_cursorIndexOfVisitNumber);
        _item.setVisit_number(_tmpVisit_number);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpInter_crop_id;
        _tmpInter_crop_id = _cursor.getInt(_cursorIndexOfInterCropId);
        _item.setInter_crop_id(_tmpInter_crop_id);
        final int _tmpSeason_id;
        _tmpSeason_id = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.setSeason_id(_tmpSeason_id);
        final int _tmpSchedule_id;
        // The schedule_id read back equals the argument, since only matching rows pass the WHERE
        // clause.
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpMODE;
        if (_cursor.isNull(_cursorIndexOfMODE)) {
          _tmpMODE = null;
        } else {
          _tmpMODE = _cursor.getString(_cursorIndexOfMODE);
        }
        _item.setMODE(_tmpMODE);
        final String _tmpFinal_decision;
        if (_cursor.isNull(_cursorIndexOfFinalDecision)) {
          _tmpFinal_decision = null;
        } else {
          _tmpFinal_decision = _cursor.getString(_cursorIndexOfFinalDecision);
        }
        _item.setFinal_decision(_tmpFinal_decision);
        final String _tmpIs_complete;
        if (_cursor.isNull(_cursorIndexOfIsComplete)) {
          _tmpIs_complete = null;
        } else {
          _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        }
        _item.setIs_complete(_tmpIs_complete);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        _item.setLon(_tmpLon);
        final String _tmpCapture_date_time;
        if (_cursor.isNull(_cursorIndexOfCaptureDateTime)) {
          _tmpCapture_date_time = null;
        } else {
          _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        }
        _item.setCapture_date_time(_tmpCapture_date_time);
        final String _tmpIs_tech_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsTechFileSync)) {
          _tmpIs_tech_file_sync = null;
        } else {
          _tmpIs_tech_file_sync = _cursor.getString(_cursorIndexOfIsTechFileSync);
        }
        _item.setIs_tech_file_sync(_tmpIs_tech_file_sync);
        final String _tmpIs_ffs_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFfsFileSync)) {
          _tmpIs_ffs_file_sync = null;
        } else {
          _tmpIs_ffs_file_sync = _cursor.getString(_cursorIndexOfIsFfsFileSync);
        }
        _item.setIs_ffs_file_sync(_tmpIs_ffs_file_sync);
        final String _tmpIs_control_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsControlFileSync)) {
          _tmpIs_control_file_sync = null;
        } else {
          _tmpIs_control_file_sync = _cursor.getString(_cursorIndexOfIsControlFileSync);
        }
        _item.setIs_control_file_sync(_tmpIs_control_file_sync);
        final String _tmpIs_farmer_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFarmerFileSync)) {
          _tmpIs_farmer_file_sync = null;
        } else {
          _tmpIs_farmer_file_sync = _cursor.getString(_cursorIndexOfIsFarmerFileSync);
        }
        _item.setIs_farmer_file_sync(_tmpIs_farmer_file_sync);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item.setServer_sync_id(_tmpServer_sync_id);
        final String _tmpIs_data_sync;
        if (_cursor.isNull(_cursorIndexOfIsDataSync)) {
          _tmpIs_data_sync = null;
        } else {
          _tmpIs_data_sync = _cursor.getString(_cursorIndexOfIsDataSync);
        }
        _item.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item.setIs_file_sync(_tmpIs_file_sync);




        final String _tmpselfi;
        if (_cursor.isNull(_cursorIndexOfSelfi)) {
          _tmpselfi = null;
        } else {
          _tmpselfi = _cursor.getString(_cursorIndexOfSelfi);
        }
        _item.setSelfi(_tmpselfi);

        final String _tmpobser1;
        if (_cursor.isNull(_cursorIndexOfObser1)) {
          _tmpobser1 = null;
        } else {
          _tmpobser1 = _cursor.getString(_cursorIndexOfObser1);
        }
        _item.setObser1(_tmpobser1);

        final String _tmpobser2;
        if (_cursor.isNull(_cursorIndexOfObser2)) {
          _tmpobser2 = null;
        } else {
          _tmpobser2 = _cursor.getString(_cursorIndexOfObser2);
        }
        _item.setObser2(_tmpobser2);

        final String _tmpother;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpother = null;
        } else {
          _tmpother = _cursor.getString(_cursorIndexOfOther);
        }
        _item.setOther(_tmpother);





        final String _tmpNumberOfmaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfmaleFaemer)) {
          _tmpNumberOfmaleFaemer = null;
        } else {
          _tmpNumberOfmaleFaemer = _cursor.getString(_cursorIndexOfNumberOfmaleFaemer);
        }
        _item.setNumberOfmaleFaemer(_tmpNumberOfmaleFaemer);

        final String _tmpNumberOfFemaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfFemaleFaemer)) {
          _tmpNumberOfFemaleFaemer = null;
        } else {
          _tmpNumberOfFemaleFaemer = _cursor.getString(_cursorIndexOfNumberOfFemaleFaemer);
        }
        _item.setNumberOfFemaleFaemer(_tmpNumberOfFemaleFaemer);
        _result.add(_item);
      }
      // Possibly empty, never null.
      return _result;
    } finally {
      // Cursor closed and query released even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a SELECT with one placeholder per array element and returns rows whose id is among
  // them. The array's values are matched against id, not user_id, despite the parameter's name.
  // Order of the result follows the cursor, not the array.
  @Override
  public List<T_Offline_FinalDesicion> loadAllByIds(final int[] userIds) {
    // StringBuilder assembled by hand because the number of placeholders depends on the array
    // length, which a fixed SQL string cannot express.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM T_Offline_FinalDesicion WHERE id IN (");
    // Reading length of a null array throws NullPointerException here, before any SQL is built.
    final int _inputSize = userIds.length;
    // Appends comma-separated placeholders. Example: for ids {4, 9, 4} the SQL becomes SELECT *
    // FROM T_Offline_FinalDesicion WHERE id IN (?,?,?). An empty array gives IN (), which SQLite
    // accepts and which matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument slot per id; the leading 0 is the count of fixed arguments, of which this query
    // has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in array order to indexes 1, 2, 3 and so on. Duplicates are harmless: with {4, 9,
    // 4} a row with id 4 is still returned once, because IN tests membership.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Same non-copying query call as the other readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // By-name column lookups; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_id");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfMODE = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      final int _cursorIndexOfFinalDecision = CursorUtil.getColumnIndexOrThrow(_cursor, "final_decision");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfIsTechFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tech_file_sync");
      final int _cursorIndexOfIsFfsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ffs_file_sync");
      final int _cursorIndexOfIsControlFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_control_file_sync");
      final int _cursorIndexOfIsFarmerFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer_file_sync");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");

      final int _cursorIndexOfSelfi = CursorUtil.getColumnIndexOrThrow(_cursor, "selfi");
      final int _cursorIndexOfObser1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser1");
      final int _cursorIndexOfObser2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser2");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");

      final int _cursorIndexOfNumberOfmaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfmaleFaemer");
      final int _cursorIndexOfNumberOfFemaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfFemaleFaemer");
      // Sized from the cursor row count, which is at most the number of distinct ids given.
      final List<T_Offline_FinalDesicion> _result = new ArrayList<T_Offline_FinalDesicion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable of the id-binding loop above.
        final T_Offline_FinalDesicion _item_1;
        _item_1 = new T_Offline_FinalDesicion();
        final int _tmpId;
        // The id read back is one of the values in the array.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item_1.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item_1.setRole_id(_tmpRole_id);
        final String _tmpPlan_date;
        if (_cursor.isNull(_cursorIndexOfPlanDate)) {
          _tmpPlan_date = null;
        } else {
          _tmpPlan_date = _cursor.getString(_cursorIndexOfPlanDate);
        }
        _item_1.setPlan_date(_tmpPlan_date);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item_1.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item_1.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item_1.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        if (_cursor.isNull(_cursorIndexOfPlotName)) {
          _tmpPlot_name = null;
        } else {
          _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        }
        _item_1.setPlot_name(_tmpPlot_name);
        final String _tmpHost_farmer_name;
        if (_cursor.isNull(_cursorIndexOfHostFarmerName)) {
          _tmpHost_farmer_name = null;
        } else {
          _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        }
        _item_1.setHost_farmer_name(_tmpHost_farmer_name);
        final int _tmpVisit_number;
        _tmpVisit_number = _cursor.getInt(_cursorIndexOfVisitNumber);
        _item_1.setVisit_number(_tmpVisit_number);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item_1.setHost_farmer_id(_tmpHost_farmer_id);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item_1.setCrop_id(_tmpCrop_id);
        final int _tmpInter_crop_id;
        _tmpInter_crop_id = _cursor.getInt(_cursorIndexOfInterCropId);
        _item_1.setInter_crop_id(_tmpInter_crop_id);
        final int _tmpSeason_id;
        _tmpSeason_id = _cursor.getInt(_cursorIndexOfSeasonId);
        _item_1.setSeason_id(_tmpSeason_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item_1.setSchedule_id(_tmpSchedule_id);
        final String _tmpMODE;
        if (_cursor.isNull(_cursorIndexOfMODE)) {
          _tmpMODE = null;
        } else {
          _tmpMODE = _cursor.getString(_cursorIndexOfMODE);
        }
        _item_1.setMODE(_tmpMODE);
        final String _tmpFinal_decision;
        if (_cursor.isNull(_cursorIndexOfFinalDecision)) {
          _tmpFinal_decision = null;
        } else {
          _tmpFinal_decision = _cursor.getString(_cursorIndexOfFinalDecision);
        }
        _item_1.setFinal_decision(_tmpFinal_decision);
        final String _tmpIs_complete;
        if (_cursor.isNull(_cursorIndexOfIsComplete)) {
          _tmpIs_complete = null;
        } else {
          _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        }
        _item_1.setIs_complete(_tmpIs_complete);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item_1.setLat(_tmpLat);
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        _item_1.setLon(_tmpLon);
        final String _tmpCapture_date_time;
        if (_cursor.isNull(_cursorIndexOfCaptureDateTime)) {
          _tmpCapture_date_time = null;
        } else {
          _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        }
        _item_1.setCapture_date_time(_tmpCapture_date_time);
        final String _tmpIs_tech_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsTechFileSync)) {
          _tmpIs_tech_file_sync = null;
        } else {
          _tmpIs_tech_file_sync = _cursor.getString(_cursorIndexOfIsTechFileSync);
        }
        _item_1.setIs_tech_file_sync(_tmpIs_tech_file_sync);
        final String _tmpIs_ffs_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFfsFileSync)) {
          _tmpIs_ffs_file_sync = null;
        } else {
          _tmpIs_ffs_file_sync = _cursor.getString(_cursorIndexOfIsFfsFileSync);
        }
        _item_1.setIs_ffs_file_sync(_tmpIs_ffs_file_sync);
        final String _tmpIs_control_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsControlFileSync)) {
          _tmpIs_control_file_sync = null;
        } else {
          _tmpIs_control_file_sync = _cursor.getString(_cursorIndexOfIsControlFileSync);
        }
        _item_1.setIs_control_file_sync(_tmpIs_control_file_sync);
        final String _tmpIs_farmer_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFarmerFileSync)) {
          _tmpIs_farmer_file_sync = null;
        } else {
          _tmpIs_farmer_file_sync = _cursor.getString(_cursorIndexOfIsFarmerFileSync);
        }
        _item_1.setIs_farmer_file_sync(_tmpIs_farmer_file_sync);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item_1.setServer_sync_id(_tmpServer_sync_id);
        final String _tmpIs_data_sync;
        if (_cursor.isNull(_cursorIndexOfIsDataSync)) {
          _tmpIs_data_sync = null;
        } else {
          _tmpIs_data_sync = _cursor.getString(_cursorIndexOfIsDataSync);
        }
        _item_1.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        // Numeric read of is_file_sync; NULL comes back as 0.
        _item_1.setIs_file_sync(_tmpIs_file_sync);




        final String _tmpselfi;
        if (_cursor.isNull(_cursorIndexOfSelfi)) {
          _tmpselfi = null;
        } else {
          _tmpselfi = _cursor.getString(_cursorIndexOfSelfi);
        }
        _item_1.setSelfi(_tmpselfi);

        final String _tmpobser1;
        if (_cursor.isNull(_cursorIndexOfObser1)) {
          _tmpobser1 = null;
        } else {
          _tmpobser1 = _cursor.getString(_cursorIndexOfObser1);
        }
        _item_1.setObser1(_tmpobser1);

        final String _tmpobser2;
        if (_cursor.isNull(_cursorIndexOfObser2)) {
          _tmpobser2 = null;
        } else {
          _tmpobser2 = _cursor.getString(_cursorIndexOfObser2);
        }
        _item_1.setObser2(_tmpobser2);

        final String _tmpother;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpother = null;
        } else {
          _tmpother = _cursor.getString(_cursorIndexOfOther);
        }
        _item_1.setOther(_tmpother);





        final String _tmpNumberOfmaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfmaleFaemer)) {
          _tmpNumberOfmaleFaemer = null;
        } else {
          _tmpNumberOfmaleFaemer = _cursor.getString(_cursorIndexOfNumberOfmaleFaemer);
        }
        _item_1.setNumberOfmaleFaemer(_tmpNumberOfmaleFaemer);

        final String _tmpNumberOfFemaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfFemaleFaemer)) {
          _tmpNumberOfFemaleFaemer = null;
        } else {
          _tmpNumberOfFemaleFaemer = _cursor.getString(_cursorIndexOfNumberOfFemaleFaemer);
        }
        _item_1.setNumberOfFemaleFaemer(_tmpNumberOfFemaleFaemer);
        // Each matching row yields a new object; ids with no row simply contribute nothing.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen whether the loop ends normally or
      // not.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose is_tech_file_sync text equals the argument. Because
  // updatetechnology_image_status sets that flag on every row together, this returns either the
  // whole table or nothing, unless rows were inserted or updated individually with different
  // flags.
  @Override
  public List<T_Offline_FinalDesicion> check_tech_file_status(final String is_tech_file_sync) {
    // Equality on text: a null argument binds NULL and matches no row, including rows whose flag
    // is NULL.
    final String _sql = "SELECT * FROM T_Offline_FinalDesicion WHERE is_tech_file_sync=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same null-to-NULL binding as the other string filters.
    if (is_tech_file_sync == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_tech_file_sync);
    }
    __db.assertNotSuspendingTransaction();
    // Cursor stays open while rows are copied and is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is located by name once; the loop reuses these positions for each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_id");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfMODE = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      final int _cursorIndexOfFinalDecision = CursorUtil.getColumnIndexOrThrow(_cursor, "final_decision");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfIsTechFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tech_file_sync");
      final int _cursorIndexOfIsFfsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ffs_file_sync");
      final int _cursorIndexOfIsControlFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_control_file_sync");
      final int _cursorIndexOfIsFarmerFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer_file_sync");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");

      final int _cursorIndexOfSelfi = CursorUtil.getColumnIndexOrThrow(_cursor, "selfi");
      final int _cursorIndexOfObser1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser1");
      final int _cursorIndexOfObser2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser2");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");

      final int _cursorIndexOfNumberOfmaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfmaleFaemer");
      final int _cursorIndexOfNumberOfFemaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfFemaleFaemer");
      // Presized from getCount; an empty result is an empty list, never null.
      final List<T_Offline_FinalDesicion> _result = new ArrayList<T_Offline_FinalDesicion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_FinalDesicion _item;
        _item = new T_Offline_FinalDesicion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpPlan_date;
        if (_cursor.isNull(_cursorIndexOfPlanDate)) {
          _tmpPlan_date = null;
        } else {
          _tmpPlan_date = _cursor.getString(_cursorIndexOfPlanDate);
        }
        _item.setPlan_date(_tmpPlan_date);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        if (_cursor.isNull(_cursorIndexOfPlotName)) {
          _tmpPlot_name = null;
        } else {
          _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        }
        _item.setPlot_name(_tmpPlot_name);
        final String _tmpHost_farmer_name;
        if (_cursor.isNull(_cursorIndexOfHostFarmerName)) {
          _tmpHost_farmer_name = null;
        } else {
          _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        }
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final int _tmpVisit_number;
        _tmpVisit_number = _cursor.getInt(_cursorIndexOfVisitNumber);
        _item.setVisit_number(_tmpVisit_number);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpInter_crop_id;
        _tmpInter_crop_id = _cursor.getInt(_cursorIndexOfInterCropId);
        _item.setInter_crop_id(_tmpInter_crop_id);
        final int _tmpSeason_id;
        _tmpSeason_id = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.setSeason_id(_tmpSeason_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpMODE;
        if (_cursor.isNull(_cursorIndexOfMODE)) {
          _tmpMODE = null;
        } else {
          _tmpMODE = _cursor.getString(_cursorIndexOfMODE);
        }
        _item.setMODE(_tmpMODE);
        final String _tmpFinal_decision;
        if (_cursor.isNull(_cursorIndexOfFinalDecision)) {
          _tmpFinal_decision = null;
        } else {
          _tmpFinal_decision = _cursor.getString(_cursorIndexOfFinalDecision);
        }
        _item.setFinal_decision(_tmpFinal_decision);
        final String _tmpIs_complete;
        if (_cursor.isNull(_cursorIndexOfIsComplete)) {
          _tmpIs_complete = null;
        } else {
          _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        }
        _item.setIs_complete(_tmpIs_complete);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        _item.setLon(_tmpLon);
        final String _tmpCapture_date_time;
        if (_cursor.isNull(_cursorIndexOfCaptureDateTime)) {
          _tmpCapture_date_time = null;
        } else {
          _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        }
        _item.setCapture_date_time(_tmpCapture_date_time);
        final String _tmpIs_tech_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsTechFileSync)) {
          _tmpIs_tech_file_sync = null;
        } else {
          // The flag read back equals the argument for every row returned.
          _tmpIs_tech_file_sync = _cursor.getString(_cursorIndexOfIsTechFileSync);
        }
        _item.setIs_tech_file_sync(_tmpIs_tech_file_sync);
        final String _tmpIs_ffs_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFfsFileSync)) {
          _tmpIs_ffs_file_sync = null;
        } else {
          _tmpIs_ffs_file_sync = _cursor.getString(_cursorIndexOfIsFfsFileSync);
        }
        _item.setIs_ffs_file_sync(_tmpIs_ffs_file_sync);
        final String _tmpIs_control_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsControlFileSync)) {
          _tmpIs_control_file_sync = null;
        } else {
          _tmpIs_control_file_sync = _cursor.getString(_cursorIndexOfIsControlFileSync);
        }
        _item.setIs_control_file_sync(_tmpIs_control_file_sync);
        final String _tmpIs_farmer_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFarmerFileSync)) {
          _tmpIs_farmer_file_sync = null;
        } else {
          _tmpIs_farmer_file_sync = _cursor.getString(_cursorIndexOfIsFarmerFileSync);
        }
        _item.setIs_farmer_file_sync(_tmpIs_farmer_file_sync);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item.setServer_sync_id(_tmpServer_sync_id);
        final String _tmpIs_data_sync;
        if (_cursor.isNull(_cursorIndexOfIsDataSync)) {
          _tmpIs_data_sync = null;
        } else {
          _tmpIs_data_sync = _cursor.getString(_cursorIndexOfIsDataSync);
        }
        _item.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item.setIs_file_sync(_tmpIs_file_sync);




        final String _tmpselfi;
        if (_cursor.isNull(_cursorIndexOfSelfi)) {
          _tmpselfi = null;
        } else {
          _tmpselfi = _cursor.getString(_cursorIndexOfSelfi);
        }
        _item.setSelfi(_tmpselfi);

        final String _tmpobser1;
        if (_cursor.isNull(_cursorIndexOfObser1)) {
          _tmpobser1 = null;
        } else {
          _tmpobser1 = _cursor.getString(_cursorIndexOfObser1);
        }
        _item.setObser1(_tmpobser1);

        final String _tmpobser2;
        if (_cursor.isNull(_cursorIndexOfObser2)) {
          _tmpobser2 = null;
        } else {
          _tmpobser2 = _cursor.getString(_cursorIndexOfObser2);
        }
        _item.setObser2(_tmpobser2);

        final String _tmpother;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpother = null;
        } else {
          _tmpother = _cursor.getString(_cursorIndexOfOther);
        }
        _item.setOther(_tmpother);





        final String _tmpNumberOfmaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfmaleFaemer)) {
          _tmpNumberOfmaleFaemer = null;
        } else {
          _tmpNumberOfmaleFaemer = _cursor.getString(_cursorIndexOfNumberOfmaleFaemer);
        }
        _item.setNumberOfmaleFaemer(_tmpNumberOfmaleFaemer);

        final String _tmpNumberOfFemaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfFemaleFaemer)) {
          _tmpNumberOfFemaleFaemer = null;
        } else {
          _tmpNumberOfFemaleFaemer = _cursor.getString(_cursorIndexOfNumberOfFemaleFaemer);
        }
        _item.setNumberOfFemaleFaemer(_tmpNumberOfFemaleFaemer);

        _result.add(_item);
      }
      // Caller receives fresh objects detached from the database.
      return _result;
    } finally {
      // Cleanup runs on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose is_farmer_file_sync text equals the argument; updatefarmer_image_status is
  // the bulk writer for this column.
  @Override
  public List<T_Offline_FinalDesicion> check_farmer_file_status(
      final String is_farmer_file_sync) {
    // A null argument never matches, since is_farmer_file_sync = NULL is not true for any row.
    final String _sql = "SELECT * FROM T_Offline_FinalDesicion WHERE  is_farmer_file_sync=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (is_farmer_file_sync == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_farmer_file_sync);
    }
    __db.assertNotSuspendingTransaction();
    // Non-copying query with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions resolved by name; a missing column throws before any row is processed.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_id");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfMODE = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      final int _cursorIndexOfFinalDecision = CursorUtil.getColumnIndexOrThrow(_cursor, "final_decision");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfIsTechFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tech_file_sync");
      final int _cursorIndexOfIsFfsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ffs_file_sync");
      final int _cursorIndexOfIsControlFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_control_file_sync");
      final int _cursorIndexOfIsFarmerFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer_file_sync");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");

      final int _cursorIndexOfSelfi = CursorUtil.getColumnIndexOrThrow(_cursor, "selfi");
      final int _cursorIndexOfObser1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser1");
      final int _cursorIndexOfObser2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser2");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");

      final int _cursorIndexOfNumberOfmaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfmaleFaemer");
      final int _cursorIndexOfNumberOfFemaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfFemaleFaemer");
      // Presized list; no match gives an empty list.
      final List<T_Offline_FinalDesicion> _result = new ArrayList<T_Offline_FinalDesicion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_FinalDesicion _item;
        _item = new T_Offline_FinalDesicion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpPlan_date;
        if (_cursor.isNull(_cursorIndexOfPlanDate)) {
          _tmpPlan_date = null;
        } else {
          _tmpPlan_date = _cursor.getString(_cursorIndexOfPlanDate);
        }
        _item.setPlan_date(_tmpPlan_date);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        if (_cursor.isNull(_cursorIndexOfPlotName)) {
          _tmpPlot_name = null;
        } else {
          _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        }
        _item.setPlot_name(_tmpPlot_name);
        final String _tmpHost_farmer_name;
        if (_cursor.isNull(_cursorIndexOfHostFarmerName)) {
          _tmpHost_farmer_name = null;
        } else {
          _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        }
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final int _tmpVisit_number;
        _tmpVisit_number = _cursor.getInt(_cursorIndexOfVisitNumber);
        _item.setVisit_number(_tmpVisit_number);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpInter_crop_id;
        _tmpInter_crop_id = _cursor.getInt(_cursorIndexOfInterCropId);
        _item.setInter_crop_id(_tmpInter_crop_id);
        final int _tmpSeason_id;
        _tmpSeason_id = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.setSeason_id(_tmpSeason_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpMODE;
        if (_cursor.isNull(_cursorIndexOfMODE)) {
          _tmpMODE = null;
        } else {
          _tmpMODE = _cursor.getString(_cursorIndexOfMODE);
        }
        _item.setMODE(_tmpMODE);
        final String _tmpFinal_decision;
        if (_cursor.isNull(_cursorIndexOfFinalDecision)) {
          _tmpFinal_decision = null;
        } else {
          _tmpFinal_decision = _cursor.getString(_cursorIndexOfFinalDecision);
        }
        _item.setFinal_decision(_tmpFinal_decision);
        final String _tmpIs_complete;
        if (_cursor.isNull(_cursorIndexOfIsComplete)) {
          _tmpIs_complete = null;
        } else {
          _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        }
        _item.setIs_complete(_tmpIs_complete);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        _item.setLon(_tmpLon);
        final String _tmpCapture_date_time;
        if (_cursor.isNull(_cursorIndexOfCaptureDateTime)) {
          _tmpCapture_date_time = null;
        } else {
          _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        }
        _item.setCapture_date_time(_tmpCapture_date_time);
        final String _tmpIs_tech_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsTechFileSync)) {
          _tmpIs_tech_file_sync = null;
        } else {
          _tmpIs_tech_file_sync = _cursor.getString(_cursorIndexOfIsTechFileSync);
        }
        _item.setIs_tech_file_sync(_tmpIs_tech_file_sync);
        final String _tmpIs_ffs_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFfsFileSync)) {
          _tmpIs_ffs_file_sync = null;
        } else {
          _tmpIs_ffs_file_sync = _cursor.getString(_cursorIndexOfIsFfsFileSync);
        }
        _item.setIs_ffs_file_sync(_tmpIs_ffs_file_sync);
        final String _tmpIs_control_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsControlFileSync)) {
          _tmpIs_control_file_sync = null;
        } else {
          _tmpIs_control_file_sync = _cursor.getString(_cursorIndexOfIsControlFileSync);
        }
        _item.setIs_control_file_sync(_tmpIs_control_file_sync);
        final String _tmpIs_farmer_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFarmerFileSync)) {
          _tmpIs_farmer_file_sync = null;
        } else {
          // Read back as text, equal to the argument for every returned row.
          _tmpIs_farmer_file_sync = _cursor.getString(_cursorIndexOfIsFarmerFileSync);
        }
        _item.setIs_farmer_file_sync(_tmpIs_farmer_file_sync);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item.setServer_sync_id(_tmpServer_sync_id);
        final String _tmpIs_data_sync;
        if (_cursor.isNull(_cursorIndexOfIsDataSync)) {
          _tmpIs_data_sync = null;
        } else {
          _tmpIs_data_sync = _cursor.getString(_cursorIndexOfIsDataSync);
        }
        _item.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item.setIs_file_sync(_tmpIs_file_sync);




        final String _tmpselfi;
        if (_cursor.isNull(_cursorIndexOfSelfi)) {
          _tmpselfi = null;
        } else {
          _tmpselfi = _cursor.getString(_cursorIndexOfSelfi);
        }
        _item.setSelfi(_tmpselfi);

        final String _tmpobser1;
        if (_cursor.isNull(_cursorIndexOfObser1)) {
          _tmpobser1 = null;
        } else {
          _tmpobser1 = _cursor.getString(_cursorIndexOfObser1);
        }
        _item.setObser1(_tmpobser1);

        final String _tmpobser2;
        if (_cursor.isNull(_cursorIndexOfObser2)) {
          _tmpobser2 = null;
        } else {
          _tmpobser2 = _cursor.getString(_cursorIndexOfObser2);
        }
        _item.setObser2(_tmpobser2);

        final String _tmpother;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpother = null;
        } else {
          _tmpother = _cursor.getString(_cursorIndexOfOther);
        }
        _item.setOther(_tmpother);





        final String _tmpNumberOfmaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfmaleFaemer)) {
          _tmpNumberOfmaleFaemer = null;
        } else {
          _tmpNumberOfmaleFaemer = _cursor.getString(_cursorIndexOfNumberOfmaleFaemer);
        }
        _item.setNumberOfmaleFaemer(_tmpNumberOfmaleFaemer);

        final String _tmpNumberOfFemaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfFemaleFaemer)) {
          _tmpNumberOfFemaleFaemer = null;
        } else {
          _tmpNumberOfFemaleFaemer = _cursor.getString(_cursorIndexOfNumberOfFemaleFaemer);
        }
        _item.setNumberOfFemaleFaemer(_tmpNumberOfFemaleFaemer);

        // Rows added in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and pooled query returned on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose is_ffs_file_sync text equals the argument; updateffsplot_image_status
  // writes this column for the whole table.
  @Override
  public List<T_Offline_FinalDesicion> check_ffs_file_status(final String is_ffs_file_sync) {
    // Text equality; a null argument binds NULL and returns an empty list.
    final String _sql = "SELECT * FROM T_Offline_FinalDesicion WHERE  is_ffs_file_sync=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (is_ffs_file_sync == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_ffs_file_sync);
    }
    __db.assertNotSuspendingTransaction();
    // Query runs outside any transaction; the cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // By-name lookups, done once before the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_id");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfMODE = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      final int _cursorIndexOfFinalDecision = CursorUtil.getColumnIndexOrThrow(_cursor, "final_decision");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfIsTechFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tech_file_sync");
      final int _cursorIndexOfIsFfsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ffs_file_sync");
      final int _cursorIndexOfIsControlFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_control_file_sync");
      final int _cursorIndexOfIsFarmerFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer_file_sync");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");

      final int _cursorIndexOfSelfi = CursorUtil.getColumnIndexOrThrow(_cursor, "selfi");
      final int _cursorIndexOfObser1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser1");
      final int _cursorIndexOfObser2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser2");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");

      final int _cursorIndexOfNumberOfmaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfmaleFaemer");
      final int _cursorIndexOfNumberOfFemaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfFemaleFaemer");
      // Presized from the row count.
      final List<T_Offline_FinalDesicion> _result = new ArrayList<T_Offline_FinalDesicion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_FinalDesicion _item;
        _item = new T_Offline_FinalDesicion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpPlan_date;
        if (_cursor.isNull(_cursorIndexOfPlanDate)) {
          _tmpPlan_date = null;
        } else {
          _tmpPlan_date = _cursor.getString(_cursorIndexOfPlanDate);
        }
        _item.setPlan_date(_tmpPlan_date);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        if (_cursor.isNull(_cursorIndexOfPlotName)) {
          _tmpPlot_name = null;
        } else {
          _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        }
        _item.setPlot_name(_tmpPlot_name);
        final String _tmpHost_farmer_name;
        if (_cursor.isNull(_cursorIndexOfHostFarmerName)) {
          _tmpHost_farmer_name = null;
        } else {
          _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        }
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final int _tmpVisit_number;
        _tmpVisit_number = _cursor.getInt(_cursorIndexOfVisitNumber);
        _item.setVisit_number(_tmpVisit_number);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpInter_crop_id;
        _tmpInter_crop_id = _cursor.getInt(_cursorIndexOfInterCropId);
        _item.setInter_crop_id(_tmpInter_crop_id);
        final int _tmpSeason_id;
        _tmpSeason_id = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.setSeason_id(_tmpSeason_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpMODE;
        if (_cursor.isNull(_cursorIndexOfMODE)) {
          _tmpMODE = null;
        } else {
          _tmpMODE = _cursor.getString(_cursorIndexOfMODE);
        }
        _item.setMODE(_tmpMODE);
        final String _tmpFinal_decision;
        if (_cursor.isNull(_cursorIndexOfFinalDecision)) {
          _tmpFinal_decision = null;
        } else {
          _tmpFinal_decision = _cursor.getString(_cursorIndexOfFinalDecision);
        }
        _item.setFinal_decision(_tmpFinal_decision);
        final String _tmpIs_complete;
        if (_cursor.isNull(_cursorIndexOfIsComplete)) {
          _tmpIs_complete = null;
        } else {
          _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        }
        _item.setIs_complete(_tmpIs_complete);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        _item.setLon(_tmpLon);
        final String _tmpCapture_date_time;
        if (_cursor.isNull(_cursorIndexOfCaptureDateTime)) {
          _tmpCapture_date_time = null;
        } else {
          _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        }
        _item.setCapture_date_time(_tmpCapture_date_time);
        final String _tmpIs_tech_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsTechFileSync)) {
          _tmpIs_tech_file_sync = null;
        } else {
          _tmpIs_tech_file_sync = _cursor.getString(_cursorIndexOfIsTechFileSync);
        }
        _item.setIs_tech_file_sync(_tmpIs_tech_file_sync);
        final String _tmpIs_ffs_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFfsFileSync)) {
          _tmpIs_ffs_file_sync = null;
        } else {
          // The flag read back matches the argument for every returned row.
          _tmpIs_ffs_file_sync = _cursor.getString(_cursorIndexOfIsFfsFileSync);
        }
        _item.setIs_ffs_file_sync(_tmpIs_ffs_file_sync);
        final String _tmpIs_control_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsControlFileSync)) {
          _tmpIs_control_file_sync = null;
        } else {
          _tmpIs_control_file_sync = _cursor.getString(_cursorIndexOfIsControlFileSync);
        }
        _item.setIs_control_file_sync(_tmpIs_control_file_sync);
        final String _tmpIs_farmer_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFarmerFileSync)) {
          _tmpIs_farmer_file_sync = null;
        } else {
          _tmpIs_farmer_file_sync = _cursor.getString(_cursorIndexOfIsFarmerFileSync);
        }
        _item.setIs_farmer_file_sync(_tmpIs_farmer_file_sync);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item.setServer_sync_id(_tmpServer_sync_id);
        final String _tmpIs_data_sync;
        if (_cursor.isNull(_cursorIndexOfIsDataSync)) {
          _tmpIs_data_sync = null;
        } else {
          _tmpIs_data_sync = _cursor.getString(_cursorIndexOfIsDataSync);
        }
        _item.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item.setIs_file_sync(_tmpIs_file_sync);




        final String _tmpselfi;
        if (_cursor.isNull(_cursorIndexOfSelfi)) {
          _tmpselfi = null;
        } else {
          _tmpselfi = _cursor.getString(_cursorIndexOfSelfi);
        }
        _item.setSelfi(_tmpselfi);

        final String _tmpobser1;
        if (_cursor.isNull(_cursorIndexOfObser1)) {
          _tmpobser1 = null;
        } else {
          _tmpobser1 = _cursor.getString(_cursorIndexOfObser1);
        }
        _item.setObser1(_tmpobser1);

        final String _tmpobser2;
        if (_cursor.isNull(_cursorIndexOfObser2)) {
          _tmpobser2 = null;
        } else {
          _tmpobser2 = _cursor.getString(_cursorIndexOfObser2);
        }
        _item.setObser2(_tmpobser2);

        final String _tmpother;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpother = null;
        } else {
          _tmpother = _cursor.getString(_cursorIndexOfOther);
        }
        _item.setOther(_tmpother);





        final String _tmpNumberOfmaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfmaleFaemer)) {
          _tmpNumberOfmaleFaemer = null;
        } else {
          _tmpNumberOfmaleFaemer = _cursor.getString(_cursorIndexOfNumberOfmaleFaemer);
        }
        _item.setNumberOfmaleFaemer(_tmpNumberOfmaleFaemer);

        final String _tmpNumberOfFemaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfFemaleFaemer)) {
          _tmpNumberOfFemaleFaemer = null;
        } else {
          _tmpNumberOfFemaleFaemer = _cursor.getString(_cursorIndexOfNumberOfFemaleFaemer);
        }
        _item.setNumberOfFemaleFaemer(_tmpNumberOfFemaleFaemer);

        _result.add(_item);
      }
      // Possibly empty, never null.
      return _result;
    } finally {
      // Cleanup on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose is_control_file_sync text equals the argument;
  // updatecontrolplot_image_status writes this column for every row at once.
  @Override
  public List<T_Offline_FinalDesicion> check_control_file_status(
      final String is_control_file_sync) {
    // A null argument matches nothing, because = NULL is never true.
    final String _sql = "SELECT * FROM T_Offline_FinalDesicion WHERE  is_control_file_sync=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (is_control_file_sync == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_control_file_sync);
    }
    __db.assertNotSuspendingTransaction();
    // Live cursor, closed in finally after the rows are copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions resolved by name once; the loop reuses them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_id");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfMODE = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      final int _cursorIndexOfFinalDecision = CursorUtil.getColumnIndexOrThrow(_cursor, "final_decision");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfIsTechFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tech_file_sync");
      final int _cursorIndexOfIsFfsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ffs_file_sync");
      final int _cursorIndexOfIsControlFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_control_file_sync");
      final int _cursorIndexOfIsFarmerFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer_file_sync");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");

      final int _cursorIndexOfSelfi = CursorUtil.getColumnIndexOrThrow(_cursor, "selfi");
      final int _cursorIndexOfObser1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser1");
      final int _cursorIndexOfObser2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser2");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");

      final int _cursorIndexOfNumberOfmaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfmaleFaemer");
      final int _cursorIndexOfNumberOfFemaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfFemaleFaemer");
      // Sized from getCount; an empty table or no match yields an empty list.
      final List<T_Offline_FinalDesicion> _result = new ArrayList<T_Offline_FinalDesicion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_FinalDesicion _item;
        _item = new T_Offline_FinalDesicion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpPlan_date;
        if (_cursor.isNull(_cursorIndexOfPlanDate)) {
          _tmpPlan_date = null;
        } else {
          _tmpPlan_date = _cursor.getString(_cursorIndexOfPlanDate);
        }
        _item.setPlan_date(_tmpPlan_date);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        if (_cursor.isNull(_cursorIndexOfPlotName)) {
          _tmpPlot_name = null;
        } else {
          _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        }
        _item.setPlot_name(_tmpPlot_name);
        final String _tmpHost_farmer_name;
        if (_cursor.isNull(_cursorIndexOfHostFarmerName)) {
          _tmpHost_farmer_name = null;
        } else {
          _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        }
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final int _tmpVisit_number;
        _tmpVisit_number = _cursor.getInt(_cursorIndexOfVisitNumber);
        _item.setVisit_number(_tmpVisit_number);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpInter_crop_id;
        _tmpInter_crop_id = _cursor.getInt(_cursorIndexOfInterCropId);
        _item.setInter_crop_id(_tmpInter_crop_id);
        final int _tmpSeason_id;
        _tmpSeason_id = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.setSeason_id(_tmpSeason_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpMODE;
        if (_cursor.isNull(_cursorIndexOfMODE)) {
          _tmpMODE = null;
        } else {
          _tmpMODE = _cursor.getString(_cursorIndexOfMODE);
        }
        _item.setMODE(_tmpMODE);
        final String _tmpFinal_decision;
        if (_cursor.isNull(_cursorIndexOfFinalDecision)) {
          _tmpFinal_decision = null;
        } else {
          _tmpFinal_decision = _cursor.getString(_cursorIndexOfFinalDecision);
        }
        _item.setFinal_decision(_tmpFinal_decision);
        final String _tmpIs_complete;
        if (_cursor.isNull(_cursorIndexOfIsComplete)) {
          _tmpIs_complete = null;
        } else {
          _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        }
        _item.setIs_complete(_tmpIs_complete);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        _item.setLon(_tmpLon);
        final String _tmpCapture_date_time;
        if (_cursor.isNull(_cursorIndexOfCaptureDateTime)) {
          _tmpCapture_date_time = null;
        } else {
          _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        }
        _item.setCapture_date_time(_tmpCapture_date_time);
        final String _tmpIs_tech_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsTechFileSync)) {
          _tmpIs_tech_file_sync = null;
        } else {
          _tmpIs_tech_file_sync = _cursor.getString(_cursorIndexOfIsTechFileSync);
        }
        _item.setIs_tech_file_sync(_tmpIs_tech_file_sync);
        final String _tmpIs_ffs_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFfsFileSync)) {
          _tmpIs_ffs_file_sync = null;
        } else {
          _tmpIs_ffs_file_sync = _cursor.getString(_cursorIndexOfIsFfsFileSync);
        }
        _item.setIs_ffs_file_sync(_tmpIs_ffs_file_sync);
        final String _tmpIs_control_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsControlFileSync)) {
          _tmpIs_control_file_sync = null;
        } else {
          // Equal to the argument for every row returned.
          _tmpIs_control_file_sync = _cursor.getString(_cursorIndexOfIsControlFileSync);
        }
        _item.setIs_control_file_sync(_tmpIs_control_file_sync);
        final String _tmpIs_farmer_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFarmerFileSync)) {
          _tmpIs_farmer_file_sync = null;
        } else {
          _tmpIs_farmer_file_sync = _cursor.getString(_cursorIndexOfIsFarmerFileSync);
        }
        _item.setIs_farmer_file_sync(_tmpIs_farmer_file_sync);
        final int _tmpServer_sync_id;
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item.setServer_sync_id(_tmpServer_sync_id);
        final String _tmpIs_data_sync;
        if (_cursor.isNull(_cursorIndexOfIsDataSync)) {
          _tmpIs_data_sync = null;
        } else {
          _tmpIs_data_sync = _cursor.getString(_cursorIndexOfIsDataSync);
        }
        _item.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item.setIs_file_sync(_tmpIs_file_sync);




        final String _tmpselfi;
        if (_cursor.isNull(_cursorIndexOfSelfi)) {
          _tmpselfi = null;
        } else {
          _tmpselfi = _cursor.getString(_cursorIndexOfSelfi);
        }
        _item.setSelfi(_tmpselfi);

        final String _tmpobser1;
        if (_cursor.isNull(_cursorIndexOfObser1)) {
          _tmpobser1 = null;
        } else {
          _tmpobser1 = _cursor.getString(_cursorIndexOfObser1);
        }
        _item.setObser1(_tmpobser1);

        final String _tmpobser2;
        if (_cursor.isNull(_cursorIndexOfObser2)) {
          _tmpobser2 = null;
        } else {
          _tmpobser2 = _cursor.getString(_cursorIndexOfObser2);
        }
        _item.setObser2(_tmpobser2);

        final String _tmpother;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpother = null;
        } else {
          _tmpother = _cursor.getString(_cursorIndexOfOther);
        }
        _item.setOther(_tmpother);





        final String _tmpNumberOfmaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfmaleFaemer)) {
          _tmpNumberOfmaleFaemer = null;
        } else {
          _tmpNumberOfmaleFaemer = _cursor.getString(_cursorIndexOfNumberOfmaleFaemer);
        }
        _item.setNumberOfmaleFaemer(_tmpNumberOfmaleFaemer);

        final String _tmpNumberOfFemaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfFemaleFaemer)) {
          _tmpNumberOfFemaleFaemer = null;
        } else {
          _tmpNumberOfFemaleFaemer = _cursor.getString(_cursorIndexOfNumberOfFemaleFaemer);
        }
        _item.setNumberOfFemaleFaemer(_tmpNumberOfFemaleFaemer);

        _result.add(_item);
      }
      // Caller owns the list and its new objects.
      return _result;
    } finally {
      // Cursor and pooled query released even on failure.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose is_data_sync text equals the argument. updateVisit_status writes this
  // column, together with server_sync_id, on every row, so after that call this returns all rows
  // for the value it wrote.
  @Override
  public List<T_Offline_FinalDesicion> check_data_sync_status(final String is_data_sync) {
    // A null argument binds NULL and returns an empty list, since is_data_sync = NULL never
    // matches.
    final String _sql = "SELECT * FROM T_Offline_FinalDesicion WHERE  is_data_sync=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (is_data_sync == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_data_sync);
    }
    __db.assertNotSuspendingTransaction();
    // Non-copying query; the cursor remains open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // By-name column lookups; a missing column throws before reading starts.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_id");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfMODE = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      final int _cursorIndexOfFinalDecision = CursorUtil.getColumnIndexOrThrow(_cursor, "final_decision");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfCaptureDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date_time");
      final int _cursorIndexOfIsTechFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tech_file_sync");
      final int _cursorIndexOfIsFfsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ffs_file_sync");
      final int _cursorIndexOfIsControlFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_control_file_sync");
      final int _cursorIndexOfIsFarmerFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_farmer_file_sync");
      final int _cursorIndexOfServerSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_sync_id");
      final int _cursorIndexOfIsDataSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_sync");
      final int _cursorIndexOfIsFileSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_sync");

      final int _cursorIndexOfSelfi = CursorUtil.getColumnIndexOrThrow(_cursor, "selfi");
      final int _cursorIndexOfObser1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser1");
      final int _cursorIndexOfObser2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obser2");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");

      final int _cursorIndexOfNumberOfmaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfmaleFaemer");
      final int _cursorIndexOfNumberOfFemaleFaemer = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfFemaleFaemer");
      // Presized from the cursor's row count.
      final List<T_Offline_FinalDesicion> _result = new ArrayList<T_Offline_FinalDesicion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_FinalDesicion _item;
        _item = new T_Offline_FinalDesicion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final String _tmpPlan_date;
        if (_cursor.isNull(_cursorIndexOfPlanDate)) {
          _tmpPlan_date = null;
        } else {
          _tmpPlan_date = _cursor.getString(_cursorIndexOfPlanDate);
        }
        _item.setPlan_date(_tmpPlan_date);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        if (_cursor.isNull(_cursorIndexOfPlotName)) {
          _tmpPlot_name = null;
        } else {
          _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        }
        _item.setPlot_name(_tmpPlot_name);
        final String _tmpHost_farmer_name;
        if (_cursor.isNull(_cursorIndexOfHostFarmerName)) {
          _tmpHost_farmer_name = null;
        } else {
          _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        }
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final int _tmpVisit_number;
        _tmpVisit_number = _cursor.getInt(_cursorIndexOfVisitNumber);
        _item.setVisit_number(_tmpVisit_number);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final int _tmpInter_crop_id;
        _tmpInter_crop_id = _cursor.getInt(_cursorIndexOfInterCropId);
        _item.setInter_crop_id(_tmpInter_crop_id);
        final int _tmpSeason_id;
        _tmpSeason_id = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.setSeason_id(_tmpSeason_id);
        final int _tmpSchedule_id;
        _tmpSchedule_id = _cursor.getInt(_cursorIndexOfScheduleId);
        _item.setSchedule_id(_tmpSchedule_id);
        final String _tmpMODE;
        if (_cursor.isNull(_cursorIndexOfMODE)) {
          _tmpMODE = null;
        } else {
          _tmpMODE = _cursor.getString(_cursorIndexOfMODE);
        }
        _item.setMODE(_tmpMODE);
        final String _tmpFinal_decision;
        if (_cursor.isNull(_cursorIndexOfFinalDecision)) {
          _tmpFinal_decision = null;
        } else {
          _tmpFinal_decision = _cursor.getString(_cursorIndexOfFinalDecision);
        }
        _item.setFinal_decision(_tmpFinal_decision);
        final String _tmpIs_complete;
        if (_cursor.isNull(_cursorIndexOfIsComplete)) {
          _tmpIs_complete = null;
        } else {
          _tmpIs_complete = _cursor.getString(_cursorIndexOfIsComplete);
        }
        _item.setIs_complete(_tmpIs_complete);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        _item.setLon(_tmpLon);
        final String _tmpCapture_date_time;
        if (_cursor.isNull(_cursorIndexOfCaptureDateTime)) {
          _tmpCapture_date_time = null;
        } else {
          _tmpCapture_date_time = _cursor.getString(_cursorIndexOfCaptureDateTime);
        }
        _item.setCapture_date_time(_tmpCapture_date_time);
        final String _tmpIs_tech_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsTechFileSync)) {
          _tmpIs_tech_file_sync = null;
        } else {
          _tmpIs_tech_file_sync = _cursor.getString(_cursorIndexOfIsTechFileSync);
        }
        _item.setIs_tech_file_sync(_tmpIs_tech_file_sync);
        final String _tmpIs_ffs_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFfsFileSync)) {
          _tmpIs_ffs_file_sync = null;
        } else {
          _tmpIs_ffs_file_sync = _cursor.getString(_cursorIndexOfIsFfsFileSync);
        }
        _item.setIs_ffs_file_sync(_tmpIs_ffs_file_sync);
        final String _tmpIs_control_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsControlFileSync)) {
          _tmpIs_control_file_sync = null;
        } else {
          _tmpIs_control_file_sync = _cursor.getString(_cursorIndexOfIsControlFileSync);
        }
        _item.setIs_control_file_sync(_tmpIs_control_file_sync);
        final String _tmpIs_farmer_file_sync;
        if (_cursor.isNull(_cursorIndexOfIsFarmerFileSync)) {
          _tmpIs_farmer_file_sync = null;
        } else {
          _tmpIs_farmer_file_sync = _cursor.getString(_cursorIndexOfIsFarmerFileSync);
        }
        _item.setIs_farmer_file_sync(_tmpIs_farmer_file_sync);
        final int _tmpServer_sync_id;
        // server_sync_id reads as an int; after updateVisit_status every returned row carries the
        // same value here.
        _tmpServer_sync_id = _cursor.getInt(_cursorIndexOfServerSyncId);
        _item.setServer_sync_id(_tmpServer_sync_id);
        final String _tmpIs_data_sync;
        if (_cursor.isNull(_cursorIndexOfIsDataSync)) {
          _tmpIs_data_sync = null;
        } else {
          // Equal to the argument for each returned row.
          _tmpIs_data_sync = _cursor.getString(_cursorIndexOfIsDataSync);
        }
        _item.setIs_data_sync(_tmpIs_data_sync);
        final int _tmpIs_file_sync;
        _tmpIs_file_sync = _cursor.getInt(_cursorIndexOfIsFileSync);
        _item.setIs_file_sync(_tmpIs_file_sync);




        final String _tmpselfi;
        if (_cursor.isNull(_cursorIndexOfSelfi)) {
          _tmpselfi = null;
        } else {
          _tmpselfi = _cursor.getString(_cursorIndexOfSelfi);
        }
        _item.setSelfi(_tmpselfi);

        final String _tmpobser1;
        if (_cursor.isNull(_cursorIndexOfObser1)) {
          _tmpobser1 = null;
        } else {
          _tmpobser1 = _cursor.getString(_cursorIndexOfObser1);
        }
        _item.setObser1(_tmpobser1);

        final String _tmpobser2;
        if (_cursor.isNull(_cursorIndexOfObser2)) {
          _tmpobser2 = null;
        } else {
          _tmpobser2 = _cursor.getString(_cursorIndexOfObser2);
        }
        _item.setObser2(_tmpobser2);

        final String _tmpother;
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _tmpother = null;
        } else {
          _tmpother = _cursor.getString(_cursorIndexOfOther);
        }
        _item.setOther(_tmpother);





        final String _tmpNumberOfmaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfmaleFaemer)) {
          _tmpNumberOfmaleFaemer = null;
        } else {
          _tmpNumberOfmaleFaemer = _cursor.getString(_cursorIndexOfNumberOfmaleFaemer);
        }
        _item.setNumberOfmaleFaemer(_tmpNumberOfmaleFaemer);

        final String _tmpNumberOfFemaleFaemer;
        if (_cursor.isNull(_cursorIndexOfNumberOfFemaleFaemer)) {
          _tmpNumberOfFemaleFaemer = null;
        } else {
          _tmpNumberOfFemaleFaemer = _cursor.getString(_cursorIndexOfNumberOfFemaleFaemer);
        }
        _item.setNumberOfFemaleFaemer(_tmpNumberOfFemaleFaemer);

        // One new entity per matching row, in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether the method returns or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
