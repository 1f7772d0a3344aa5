/*
 * Stores and reads rows of the Coordinator_FF_AA_CA_Plot SQLite table through Room, turning each
 * row of twenty-two columns into a Coordinator_FF_AA_CA_Plot object and back. Writes go through
 * one insertion adapter and one shared delete statement, both built in the constructor, and each
 * write runs in a database transaction so a failure leaves the table as it was. Every read takes
 * the same path: acquire a pooled query, bind its arguments by position, open a cursor, look up
 * each column index once, copy every row into a fresh object, then close the cursor and release
 * the query in a finally block. The read methods differ only in their WHERE clause: none, village
 * and role, full_name and role, uid, full_name alone, or a list of uids. Every public method
 * blocks the calling thread and first asserts that it is not inside a suspending transaction.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import android.database.Cursor;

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
 * Implements Coordinator_FF_AA_CA_Plot_DAO against one RoomDatabase. The three final fields are
 * set once in the constructor and shared by every later call, so one instance can serve any number
 * of reads and writes; the read methods keep no state between calls and build everything they need
 * locally.
 */
@SuppressWarnings("unchecked")
public final class Coordinator_FF_AA_CA_Plot_DAO_Impl implements Coordinator_FF_AA_CA_Plot_DAO {
  /**
   * Database handle used for transactions, the suspending-transaction check and every query; the
   * insertion adapter and the delete statement below are bound to this same instance, so all work
   * in this class runs against one database.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the binder that copies one entity's twenty-two values into it. Both
   * insert methods use this single adapter, so they share one SQL text, one column order and one
   * compiled statement.
   */
  private final EntityInsertionAdapter<Coordinator_FF_AA_CA_Plot> __insertionAdapterOfCoordinator_FF_AA_CA_Plot;

  /**
   * Reusable DELETE statement. deleteAll pairs each acquire with a release, which lets later calls
   * reuse the compiled statement instead of compiling the SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the write helpers against the supplied database. No SQL is run here; each helper
   * compiles its statement when it is first acquired, so constructing this object does not open a
   * transaction or touch the table.
   */
  public Coordinator_FF_AA_CA_Plot_DAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter in which createQuery supplies the SQL and bind fills its placeholders for
    // one entity; the adapter runs bind and executes the INSERT once for every entity handed to
    // insert.
    this.__insertionAdapterOfCoordinator_FF_AA_CA_Plot = new EntityInsertionAdapter<Coordinator_FF_AA_CA_Plot>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, throw instead of
        // replacing the existing row; inside the callers' transactions that exception rolls back
        // the whole batch. The first value is wrapped in nullif(?, 0), so an id of 0 is written as
        // NULL, which lets SQLite pick the key when id is an integer primary key, while any other
        // id, say 7, is written as 7.
        return "INSERT OR ABORT INTO `Coordinator_FF_AA_CA_Plot` (`id`,`uid`,`role_id`,`vill_id`,`vill_name`,`host_farmer`,`host_farmer_id`,`host_far_mob`,`ffs_cropping_system_id`,`control_cropping_system_id`,`ffsPlot_major_crop_id`,`ffsPlot_major_crop_name`,`ffsPlot_inter_crop_id`,`ffsPlot_inter_crop_name`,`controlPlot_major_crop_id`,`controlPlot_major_crop_name`,`controlPlot_inter_crop_id`,`controlPlot_inter_crop_name`,`full_name`,`first_name`,`middle_name`,`last_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds values in the exact order of the column list above, positions 1 to 22. Moving a
      // column in the SQL without moving its bind call here would put values into the wrong
      // column, and SQLite's loose typing usually accepts that without an error.
      @Override
      public void bind(SupportSQLiteStatement stmt, Coordinator_FF_AA_CA_Plot value) {
        // Position 1 feeds nullif(?, 0), so an entity whose id is 0 gets a NULL id column and a
        // nonzero id is stored unchanged.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        stmt.bindLong(3, value.getRole_id());
        stmt.bindLong(4, value.getVill_id());
        // Text fields are checked for null and bound as SQL NULL because bindString does not
        // accept a null value; numeric fields such as uid and role_id above are bound directly
        // with bindLong and have no null branch.
        if (value.getVill_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVill_name());
        }
        if (value.getHost_farmer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHost_farmer());
        }
        // host_farmer_id sits between two text columns, so positions are not grouped by type;
        // index 7 must stay matched to the seventh name in the column list.
        stmt.bindLong(7, value.getHost_farmer_id());
        if (value.getHost_far_mob() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHost_far_mob());
        }
        // Positions 9 to 11 are the numeric ids that follow host_far_mob in the column list: the
        // two cropping system ids and the FFS plot major crop id. Positions 12 to 18 then
        // alternate crop name text and crop id numbers.
        stmt.bindLong(9, value.getFfs_cropping_system_id());
        stmt.bindLong(10, value.getControl_cropping_system_id());
        stmt.bindLong(11, value.getFfsPlot_major_crop_id());
        if (value.getFfsPlot_major_crop_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFfsPlot_major_crop_name());
        }
        stmt.bindLong(13, value.getFfsPlot_inter_crop_id());
        if (value.getFfsPlot_inter_crop_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFfsPlot_inter_crop_name());
        }
        stmt.bindLong(15, value.getControlPlot_major_crop_id());
        if (value.getControlPlot_major_crop_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getControlPlot_major_crop_name());
        }
        stmt.bindLong(17, value.getControlPlot_inter_crop_id());
        if (value.getControlPlot_inter_crop_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getControlPlot_inter_crop_name());
        }
        // The four name columns close the list at positions 19 to 22, and each may be NULL; the
        // value stored at position 19, full_name, is what getAllBasedOnPlotCode and
        // checknameExists later compare against.
        if (value.getFull_name() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFull_name());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFirst_name());
        }
        if (value.getMiddle_name() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMiddle_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLast_name());
        }
      }
    };
    // Shared DELETE statement with no arguments; deleteAll acquires it, executes it and hands it
    // back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no placeholders, so every row is removed and deleteAll binds nothing
        // before executing.
        final String _query = "DELETE FROM Coordinator_FF_AA_CA_Plot";
        return _query;
      }
    };
  }

  /**
   * Inserts any number of entities in one transaction, so either every row is stored or, if any
   * insert throws, none are. An empty array runs an empty transaction and stores nothing. With
   * three entities where the second has a conflicting key, the first insert is rolled back too and
   * the exception reaches the caller.
   */
  @Override
  public void insertAll(final Coordinator_FF_AA_CA_Plot... coordinator_ff_aa_ca_plots) {
    // Throws if the current thread is inside a suspending transaction, where this blocking call
    // must not run; the check happens before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The work commits only if setTransactionSuccessful runs before endTransaction; beginning the
    // transaction outside the try means a failure to begin never reaches the finally block's
    // endTransaction.
    __db.beginTransaction();
    try {
      // The adapter binds and executes the INSERT once per entity, in array order, reusing the one
      // compiled statement for every element.
      __insertionAdapterOfCoordinator_FF_AA_CA_Plot.insert(coordinator_ff_aa_ca_plots);
      // Reached only when every insert succeeded; an exception above skips this line, so the
      // finally block rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, committing or rolling back and closing the transaction even when an insert
      // throws; the exception still propagates to the caller after this.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction and abort rules as insertAll, for a single entity: a conflict throws and
   * leaves the table as it was before the call.
   */
  @Override
  public void insertOnlySingle(final Coordinator_FF_AA_CA_Plot coordinator_ff_aa_ca_plot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the single-entity overload of the same adapter, so the SQL text, the nullif handling
      // of id 0 and the bind order all match insertAll exactly.
      __insertionAdapterOfCoordinator_FF_AA_CA_Plot.insert(coordinator_ff_aa_ca_plot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction and returns nothing; the count of removed rows reported
   * by executeUpdateDelete is discarded, so callers cannot tell whether the table had any rows.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and given back in the finally block
    // after it ends, so a failing delete still returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // A single DELETE is wrapped in a transaction with the same success-flag pattern as the
    // inserts, so it commits as one unit or not at all.
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, for example 12 on a table of 12 rows, but that value
      // is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction before the statement is released, committing only when the success
      // flag was set above.
      __db.endTransaction();
      // Hands the compiled statement back to the shared holder so the next deleteAll can reuse it;
      // this runs even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row as a new list of new objects, in whatever order SQLite yields them because
   * the query has no ORDER BY; an empty table gives an empty list rather than null.
   */
  @Override
  public List<Coordinator_FF_AA_CA_Plot> getAll() {
    // Selecting * relies on the table's columns matching the names looked up below; a column the
    // lookups do not name is simply ignored.
    final String _sql = "SELECT * FROM Coordinator_FF_AA_CA_Plot";
    // Takes a pooled query object sized for zero arguments; it must be released in the finally
    // block below so the pool entry is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the cursor opens, so a call from inside a suspending transaction fails
    // without running the query.
    __db.assertNotSuspendingTransaction();
    // Passing false asks for the cursor as it is, without copying it into memory first, and null
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop and reused for every row; if a
      // name is absent from the result, getColumnIndexOrThrow throws and the finally block still
      // closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfVillId = CursorUtil.getColumnIndexOrThrow(_cursor, "vill_id");
      final int _cursorIndexOfVillName = CursorUtil.getColumnIndexOrThrow(_cursor, "vill_name");
      final int _cursorIndexOfHostFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfHostFarMob = CursorUtil.getColumnIndexOrThrow(_cursor, "host_far_mob");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfFfsPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_id");
      final int _cursorIndexOfFfsPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_name");
      final int _cursorIndexOfFfsPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_id");
      final int _cursorIndexOfFfsPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_name");
      final int _cursorIndexOfControlPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_id");
      final int _cursorIndexOfControlPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_name");
      final int _cursorIndexOfControlPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_id");
      final int _cursorIndexOfControlPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_name");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      // Presized to the cursor's row count, so adding the rows never makes the list grow.
      final List<Coordinator_FF_AA_CA_Plot> _result = new ArrayList<Coordinator_FF_AA_CA_Plot>(_cursor.getCount());
      // The cursor starts before the first row and moveToNext returns false after the last, so
      // each row is visited once and an empty result skips the loop.
      while (_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA_Plot _item;
        // Each row becomes a fresh object filled through its setters; no object is shared between
        // rows or between calls.
        _item = new Coordinator_FF_AA_CA_Plot();
        final int _tmpId;
        // Integer columns are read with getInt and copied into the matching int field.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final int _tmpVill_id;
        _tmpVill_id = _cursor.getInt(_cursorIndexOfVillId);
        _item.setVill_id(_tmpVill_id);
        final String _tmpVill_name;
        // Text columns are read with getString, which gives null for a NULL cell, so any of the
        // object's string fields may be null.
        _tmpVill_name = _cursor.getString(_cursorIndexOfVillName);
        _item.setVill_name(_tmpVill_name);
        final String _tmpHost_farmer;
        _tmpHost_farmer = _cursor.getString(_cursorIndexOfHostFarmer);
        _item.setHost_farmer(_tmpHost_farmer);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_far_mob;
        _tmpHost_far_mob = _cursor.getString(_cursorIndexOfHostFarMob);
        _item.setHost_far_mob(_tmpHost_far_mob);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final int _tmpFfsPlot_major_crop_id;
        _tmpFfsPlot_major_crop_id = _cursor.getInt(_cursorIndexOfFfsPlotMajorCropId);
        _item.setFfsPlot_major_crop_id(_tmpFfsPlot_major_crop_id);
        final String _tmpFfsPlot_major_crop_name;
        _tmpFfsPlot_major_crop_name = _cursor.getString(_cursorIndexOfFfsPlotMajorCropName);
        _item.setFfsPlot_major_crop_name(_tmpFfsPlot_major_crop_name);
        final int _tmpFfsPlot_inter_crop_id;
        _tmpFfsPlot_inter_crop_id = _cursor.getInt(_cursorIndexOfFfsPlotInterCropId);
        _item.setFfsPlot_inter_crop_id(_tmpFfsPlot_inter_crop_id);
        final String _tmpFfsPlot_inter_crop_name;
        _tmpFfsPlot_inter_crop_name = _cursor.getString(_cursorIndexOfFfsPlotInterCropName);
        _item.setFfsPlot_inter_crop_name(_tmpFfsPlot_inter_crop_name);
        final int _tmpControlPlot_major_crop_id;
        _tmpControlPlot_major_crop_id = _cursor.getInt(_cursorIndexOfControlPlotMajorCropId);
        _item.setControlPlot_major_crop_id(_tmpControlPlot_major_crop_id);
        final String _tmpControlPlot_major_crop_name;
        _tmpControlPlot_major_crop_name = _cursor.getString(_cursorIndexOfControlPlotMajorCropName);
        _item.setControlPlot_major_crop_name(_tmpControlPlot_major_crop_name);
        final int _tmpControlPlot_inter_crop_id;
        _tmpControlPlot_inter_crop_id = _cursor.getInt(_cursorIndexOfControlPlotInterCropId);
        _item.setControlPlot_inter_crop_id(_tmpControlPlot_inter_crop_id);
        final String _tmpControlPlot_inter_crop_name;
        _tmpControlPlot_inter_crop_name = _cursor.getString(_cursorIndexOfControlPlotInterCropName);
        _item.setControlPlot_inter_crop_name(_tmpControlPlot_inter_crop_name);
        final String _tmpFull_name;
        _tmpFull_name = _cursor.getString(_cursorIndexOfFullName);
        _item.setFull_name(_tmpFull_name);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpMiddle_name;
        _tmpMiddle_name = _cursor.getString(_cursorIndexOfMiddleName);
        _item.setMiddle_name(_tmpMiddle_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        // The object is added only after all twenty-two fields are set, so the list never holds a
        // half-filled row.
        _result.add(_item);
      }
      // The list is returned before the finally block runs, and nothing in it refers to the
      // cursor, so it stays usable after the cursor closes.
      return _result;
    } finally {
      // Closing the cursor frees its window and database resources; this runs on the success path
      // and when any lookup or read above throws.
      _cursor.close();
      // Returns the query object to Room's pool; it must not be used after this line.
      _statement.release();
    }
  }

  /**
   * Returns rows whose vill_id and role_id both equal the arguments; a row matching only one of
   * them is excluded. With vill_id 4 and role_id 2, only rows holding both 4 and 2 are returned.
   */
  @Override
  public List<Coordinator_FF_AA_CA_Plot> getAllBasedOnVillage(final int vill_id, final int role_id) {
    // The two ? marks are filled by position, the first for vill_id and the second for role_id.
    final String _sql = "SELECT * FROM Coordinator_FF_AA_CA_Plot WHERE vill_id = ? AND role_id= ?";
    // Two is the number of placeholders in the SQL; the pooled query must be sized to match or
    // binding position 2 would fall outside it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 is vill_id, the first placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, vill_id);
    _argIndex = 2;
    // Position 2 is role_id; swapping these two binds would quietly run the query with the values
    // reversed and return the wrong rows.
    _statement.bindLong(_argIndex, role_id);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without cancellation, the same way getAll
    // does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup, row copying and cleanup repeat getAll exactly, so any change to the table's
      // columns has to be applied to every read method in this class.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfVillId = CursorUtil.getColumnIndexOrThrow(_cursor, "vill_id");
      final int _cursorIndexOfVillName = CursorUtil.getColumnIndexOrThrow(_cursor, "vill_name");
      final int _cursorIndexOfHostFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfHostFarMob = CursorUtil.getColumnIndexOrThrow(_cursor, "host_far_mob");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfFfsPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_id");
      final int _cursorIndexOfFfsPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_name");
      final int _cursorIndexOfFfsPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_id");
      final int _cursorIndexOfFfsPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_name");
      final int _cursorIndexOfControlPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_id");
      final int _cursorIndexOfControlPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_name");
      final int _cursorIndexOfControlPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_id");
      final int _cursorIndexOfControlPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_name");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final List<Coordinator_FF_AA_CA_Plot> _result = new ArrayList<Coordinator_FF_AA_CA_Plot>(_cursor.getCount());
      // One object per matching row; no match gives an empty list.
      while (_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA_Plot _item;
        _item = new Coordinator_FF_AA_CA_Plot();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final int _tmpVill_id;
        _tmpVill_id = _cursor.getInt(_cursorIndexOfVillId);
        _item.setVill_id(_tmpVill_id);
        final String _tmpVill_name;
        _tmpVill_name = _cursor.getString(_cursorIndexOfVillName);
        _item.setVill_name(_tmpVill_name);
        final String _tmpHost_farmer;
        _tmpHost_farmer = _cursor.getString(_cursorIndexOfHostFarmer);
        _item.setHost_farmer(_tmpHost_farmer);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_far_mob;
        _tmpHost_far_mob = _cursor.getString(_cursorIndexOfHostFarMob);
        _item.setHost_far_mob(_tmpHost_far_mob);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final int _tmpFfsPlot_major_crop_id;
        _tmpFfsPlot_major_crop_id = _cursor.getInt(_cursorIndexOfFfsPlotMajorCropId);
        _item.setFfsPlot_major_crop_id(_tmpFfsPlot_major_crop_id);
        final String _tmpFfsPlot_major_crop_name;
        _tmpFfsPlot_major_crop_name = _cursor.getString(_cursorIndexOfFfsPlotMajorCropName);
        _item.setFfsPlot_major_crop_name(_tmpFfsPlot_major_crop_name);
        final int _tmpFfsPlot_inter_crop_id;
        _tmpFfsPlot_inter_crop_id = _cursor.getInt(_cursorIndexOfFfsPlotInterCropId);
        _item.setFfsPlot_inter_crop_id(_tmpFfsPlot_inter_crop_id);
        final String _tmpFfsPlot_inter_crop_name;
        _tmpFfsPlot_inter_crop_name = _cursor.getString(_cursorIndexOfFfsPlotInterCropName);
        _item.setFfsPlot_inter_crop_name(_tmpFfsPlot_inter_crop_name);
        final int _tmpControlPlot_major_crop_id;
        _tmpControlPlot_major_crop_id = _cursor.getInt(_cursorIndexOfControlPlotMajorCropId);
        _item.setControlPlot_major_crop_id(_tmpControlPlot_major_crop_id);
        final String _tmpControlPlot_major_crop_name;
        _tmpControlPlot_major_crop_name = _cursor.getString(_cursorIndexOfControlPlotMajorCropName);
        _item.setControlPlot_major_crop_name(_tmpControlPlot_major_crop_name);
        final int _tmpControlPlot_inter_crop_id;
        _tmpControlPlot_inter_crop_id = _cursor.getInt(_cursorIndexOfControlPlotInterCropId);
        _item.setControlPlot_inter_crop_id(_tmpControlPlot_inter_crop_id);
        final String _tmpControlPlot_inter_crop_name;
        _tmpControlPlot_inter_crop_name = _cursor.getString(_cursorIndexOfControlPlotInterCropName);
        _item.setControlPlot_inter_crop_name(_tmpControlPlot_inter_crop_name);
        final String _tmpFull_name;
        _tmpFull_name = _cursor.getString(_cursorIndexOfFullName);
        _item.setFull_name(_tmpFull_name);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpMiddle_name;
        _tmpMiddle_name = _cursor.getString(_cursorIndexOfMiddleName);
        _item.setMiddle_name(_tmpMiddle_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        _result.add(_item);
      }
      // Returned list is independent of the cursor closed below.
      return _result;
    } finally {
      // Cursor and query are freed in the same order as in getAll, also when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The plot_code argument is compared with the full_name column and role_id with role_id; a row
   * must satisfy both to be returned.
   */
  @Override
  public List<Coordinator_FF_AA_CA_Plot> getAllBasedOnPlotCode(final String plot_code,
      final int role_id) {
    // Matching on full_name is exact equality; with SQLite's default comparison it is
    // case-sensitive unless the column declares another collation, so a value differing only in
    // case finds nothing.
    final String _sql = "SELECT * FROM Coordinator_FF_AA_CA_Plot WHERE full_name = ? AND role_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null plot_code is bound as SQL NULL; because full_name = NULL is never true, the call then
    // returns an empty list even for rows whose full_name is NULL.
    if (plot_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plot_code);
    }
    _argIndex = 2;
    // role_id takes the second placeholder, after the text argument at position 1.
    _statement.bindLong(_argIndex, role_id);
    __db.assertNotSuspendingTransaction();
    // Same query call as the other reads: cursor not copied, no cancellation.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup and row copying match getAll; only the WHERE clause and its bindings differ.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfVillId = CursorUtil.getColumnIndexOrThrow(_cursor, "vill_id");
      final int _cursorIndexOfVillName = CursorUtil.getColumnIndexOrThrow(_cursor, "vill_name");
      final int _cursorIndexOfHostFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfHostFarMob = CursorUtil.getColumnIndexOrThrow(_cursor, "host_far_mob");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfFfsPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_id");
      final int _cursorIndexOfFfsPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_name");
      final int _cursorIndexOfFfsPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_id");
      final int _cursorIndexOfFfsPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_name");
      final int _cursorIndexOfControlPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_id");
      final int _cursorIndexOfControlPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_name");
      final int _cursorIndexOfControlPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_id");
      final int _cursorIndexOfControlPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_name");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final List<Coordinator_FF_AA_CA_Plot> _result = new ArrayList<Coordinator_FF_AA_CA_Plot>(_cursor.getCount());
      // Each row that passed both filters is copied into a new object in this loop.
      while (_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA_Plot _item;
        _item = new Coordinator_FF_AA_CA_Plot();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final int _tmpVill_id;
        _tmpVill_id = _cursor.getInt(_cursorIndexOfVillId);
        _item.setVill_id(_tmpVill_id);
        final String _tmpVill_name;
        _tmpVill_name = _cursor.getString(_cursorIndexOfVillName);
        _item.setVill_name(_tmpVill_name);
        final String _tmpHost_farmer;
        _tmpHost_farmer = _cursor.getString(_cursorIndexOfHostFarmer);
        _item.setHost_farmer(_tmpHost_farmer);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_far_mob;
        _tmpHost_far_mob = _cursor.getString(_cursorIndexOfHostFarMob);
        _item.setHost_far_mob(_tmpHost_far_mob);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final int _tmpFfsPlot_major_crop_id;
        _tmpFfsPlot_major_crop_id = _cursor.getInt(_cursorIndexOfFfsPlotMajorCropId);
        _item.setFfsPlot_major_crop_id(_tmpFfsPlot_major_crop_id);
        final String _tmpFfsPlot_major_crop_name;
        _tmpFfsPlot_major_crop_name = _cursor.getString(_cursorIndexOfFfsPlotMajorCropName);
        _item.setFfsPlot_major_crop_name(_tmpFfsPlot_major_crop_name);
        final int _tmpFfsPlot_inter_crop_id;
        _tmpFfsPlot_inter_crop_id = _cursor.getInt(_cursorIndexOfFfsPlotInterCropId);
        _item.setFfsPlot_inter_crop_id(_tmpFfsPlot_inter_crop_id);
        final String _tmpFfsPlot_inter_crop_name;
        _tmpFfsPlot_inter_crop_name = _cursor.getString(_cursorIndexOfFfsPlotInterCropName);
        _item.setFfsPlot_inter_crop_name(_tmpFfsPlot_inter_crop_name);
        final int _tmpControlPlot_major_crop_id;
        _tmpControlPlot_major_crop_id = _cursor.getInt(_cursorIndexOfControlPlotMajorCropId);
        _item.setControlPlot_major_crop_id(_tmpControlPlot_major_crop_id);
        final String _tmpControlPlot_major_crop_name;
        _tmpControlPlot_major_crop_name = _cursor.getString(_cursorIndexOfControlPlotMajorCropName);
        _item.setControlPlot_major_crop_name(_tmpControlPlot_major_crop_name);
        final int _tmpControlPlot_inter_crop_id;
        _tmpControlPlot_inter_crop_id = _cursor.getInt(_cursorIndexOfControlPlotInterCropId);
        _item.setControlPlot_inter_crop_id(_tmpControlPlot_inter_crop_id);
        final String _tmpControlPlot_inter_crop_name;
        _tmpControlPlot_inter_crop_name = _cursor.getString(_cursorIndexOfControlPlotInterCropName);
        _item.setControlPlot_inter_crop_name(_tmpControlPlot_inter_crop_name);
        final String _tmpFull_name;
        _tmpFull_name = _cursor.getString(_cursorIndexOfFullName);
        _item.setFull_name(_tmpFull_name);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpMiddle_name;
        _tmpMiddle_name = _cursor.getString(_cursorIndexOfMiddleName);
        _item.setMiddle_name(_tmpMiddle_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        // Rows are added in cursor order; nothing sorts them.
        _result.add(_item);
      }
      // An unmatched plot code or role returns an empty, non-null list.
      return _result;
    } finally {
      // Cleanup runs even if a column lookup or row read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up rows by the uid column and returns them as a list; an empty list means no row has
   * that uid. The query has no LIMIT, so every row with the given uid is returned.
   */
  @Override
  public List<Coordinator_FF_AA_CA_Plot> checkIdExists(final int id) {
    // Compares against uid; the id column, the one filled by the insert's nullif rule, is not
    // consulted.
    final String _sql = "SELECT * FROM Coordinator_FF_AA_CA_Plot WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound with bindLong; an int cannot be null, so there is no null branch
    // here.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Same query call as getAll.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfVillId = CursorUtil.getColumnIndexOrThrow(_cursor, "vill_id");
      final int _cursorIndexOfVillName = CursorUtil.getColumnIndexOrThrow(_cursor, "vill_name");
      final int _cursorIndexOfHostFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfHostFarMob = CursorUtil.getColumnIndexOrThrow(_cursor, "host_far_mob");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfFfsPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_id");
      final int _cursorIndexOfFfsPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_name");
      final int _cursorIndexOfFfsPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_id");
      final int _cursorIndexOfFfsPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_name");
      final int _cursorIndexOfControlPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_id");
      final int _cursorIndexOfControlPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_name");
      final int _cursorIndexOfControlPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_id");
      final int _cursorIndexOfControlPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_name");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      // A uid with no rows gives a zero-capacity list that is returned empty.
      final List<Coordinator_FF_AA_CA_Plot> _result = new ArrayList<Coordinator_FF_AA_CA_Plot>(_cursor.getCount());
      // Every row sharing the uid is copied, so more than one object can come back.
      while (_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA_Plot _item;
        _item = new Coordinator_FF_AA_CA_Plot();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final int _tmpVill_id;
        _tmpVill_id = _cursor.getInt(_cursorIndexOfVillId);
        _item.setVill_id(_tmpVill_id);
        final String _tmpVill_name;
        _tmpVill_name = _cursor.getString(_cursorIndexOfVillName);
        _item.setVill_name(_tmpVill_name);
        final String _tmpHost_farmer;
        _tmpHost_farmer = _cursor.getString(_cursorIndexOfHostFarmer);
        _item.setHost_farmer(_tmpHost_farmer);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_far_mob;
        _tmpHost_far_mob = _cursor.getString(_cursorIndexOfHostFarMob);
        _item.setHost_far_mob(_tmpHost_far_mob);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final int _tmpFfsPlot_major_crop_id;
        _tmpFfsPlot_major_crop_id = _cursor.getInt(_cursorIndexOfFfsPlotMajorCropId);
        _item.setFfsPlot_major_crop_id(_tmpFfsPlot_major_crop_id);
        final String _tmpFfsPlot_major_crop_name;
        _tmpFfsPlot_major_crop_name = _cursor.getString(_cursorIndexOfFfsPlotMajorCropName);
        _item.setFfsPlot_major_crop_name(_tmpFfsPlot_major_crop_name);
        final int _tmpFfsPlot_inter_crop_id;
        _tmpFfsPlot_inter_crop_id = _cursor.getInt(_cursorIndexOfFfsPlotInterCropId);
        _item.setFfsPlot_inter_crop_id(_tmpFfsPlot_inter_crop_id);
        final String _tmpFfsPlot_inter_crop_name;
        _tmpFfsPlot_inter_crop_name = _cursor.getString(_cursorIndexOfFfsPlotInterCropName);
        _item.setFfsPlot_inter_crop_name(_tmpFfsPlot_inter_crop_name);
        final int _tmpControlPlot_major_crop_id;
        _tmpControlPlot_major_crop_id = _cursor.getInt(_cursorIndexOfControlPlotMajorCropId);
        _item.setControlPlot_major_crop_id(_tmpControlPlot_major_crop_id);
        final String _tmpControlPlot_major_crop_name;
        _tmpControlPlot_major_crop_name = _cursor.getString(_cursorIndexOfControlPlotMajorCropName);
        _item.setControlPlot_major_crop_name(_tmpControlPlot_major_crop_name);
        final int _tmpControlPlot_inter_crop_id;
        _tmpControlPlot_inter_crop_id = _cursor.getInt(_cursorIndexOfControlPlotInterCropId);
        _item.setControlPlot_inter_crop_id(_tmpControlPlot_inter_crop_id);
        final String _tmpControlPlot_inter_crop_name;
        _tmpControlPlot_inter_crop_name = _cursor.getString(_cursorIndexOfControlPlotInterCropName);
        _item.setControlPlot_inter_crop_name(_tmpControlPlot_inter_crop_name);
        final String _tmpFull_name;
        _tmpFull_name = _cursor.getString(_cursorIndexOfFullName);
        _item.setFull_name(_tmpFull_name);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpMiddle_name;
        _tmpMiddle_name = _cursor.getString(_cursorIndexOfMiddleName);
        _item.setMiddle_name(_tmpMiddle_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        _result.add(_item);
      }
      // The caller tests the list's size to decide whether the uid exists.
      return _result;
    } finally {
      // Cursor closed and query released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows whose full_name equals the argument with no role filter, unlike
   * getAllBasedOnPlotCode, which also requires a matching role_id.
   */
  @Override
  public List<Coordinator_FF_AA_CA_Plot> checknameExists(final String full_name) {
    // One placeholder only; the pooled query below is sized for one argument.
    final String _sql = "SELECT * FROM Coordinator_FF_AA_CA_Plot WHERE full_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound as SQL NULL and matches no row, so checknameExists(null) returns an empty list
    // even when rows with a NULL full_name exist.
    if (full_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, full_name);
    }
    // Checked before the cursor opens, as in the other reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfVillId = CursorUtil.getColumnIndexOrThrow(_cursor, "vill_id");
      final int _cursorIndexOfVillName = CursorUtil.getColumnIndexOrThrow(_cursor, "vill_name");
      final int _cursorIndexOfHostFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfHostFarMob = CursorUtil.getColumnIndexOrThrow(_cursor, "host_far_mob");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfFfsPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_id");
      final int _cursorIndexOfFfsPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_name");
      final int _cursorIndexOfFfsPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_id");
      final int _cursorIndexOfFfsPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_name");
      final int _cursorIndexOfControlPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_id");
      final int _cursorIndexOfControlPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_name");
      final int _cursorIndexOfControlPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_id");
      final int _cursorIndexOfControlPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_name");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      // Presized to the number of rows sharing this full_name.
      final List<Coordinator_FF_AA_CA_Plot> _result = new ArrayList<Coordinator_FF_AA_CA_Plot>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA_Plot _item;
        _item = new Coordinator_FF_AA_CA_Plot();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
        final int _tmpVill_id;
        _tmpVill_id = _cursor.getInt(_cursorIndexOfVillId);
        _item.setVill_id(_tmpVill_id);
        final String _tmpVill_name;
        _tmpVill_name = _cursor.getString(_cursorIndexOfVillName);
        _item.setVill_name(_tmpVill_name);
        final String _tmpHost_farmer;
        _tmpHost_farmer = _cursor.getString(_cursorIndexOfHostFarmer);
        _item.setHost_farmer(_tmpHost_farmer);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_far_mob;
        _tmpHost_far_mob = _cursor.getString(_cursorIndexOfHostFarMob);
        _item.setHost_far_mob(_tmpHost_far_mob);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final int _tmpFfsPlot_major_crop_id;
        _tmpFfsPlot_major_crop_id = _cursor.getInt(_cursorIndexOfFfsPlotMajorCropId);
        _item.setFfsPlot_major_crop_id(_tmpFfsPlot_major_crop_id);
        final String _tmpFfsPlot_major_crop_name;
        _tmpFfsPlot_major_crop_name = _cursor.getString(_cursorIndexOfFfsPlotMajorCropName);
        _item.setFfsPlot_major_crop_name(_tmpFfsPlot_major_crop_name);
        final int _tmpFfsPlot_inter_crop_id;
        _tmpFfsPlot_inter_crop_id = _cursor.getInt(_cursorIndexOfFfsPlotInterCropId);
        _item.setFfsPlot_inter_crop_id(_tmpFfsPlot_inter_crop_id);
        final String _tmpFfsPlot_inter_crop_name;
        _tmpFfsPlot_inter_crop_name = _cursor.getString(_cursorIndexOfFfsPlotInterCropName);
        _item.setFfsPlot_inter_crop_name(_tmpFfsPlot_inter_crop_name);
        final int _tmpControlPlot_major_crop_id;
        _tmpControlPlot_major_crop_id = _cursor.getInt(_cursorIndexOfControlPlotMajorCropId);
        _item.setControlPlot_major_crop_id(_tmpControlPlot_major_crop_id);
        final String _tmpControlPlot_major_crop_name;
        _tmpControlPlot_major_crop_name = _cursor.getString(_cursorIndexOfControlPlotMajorCropName);
        _item.setControlPlot_major_crop_name(_tmpControlPlot_major_crop_name);
        final int _tmpControlPlot_inter_crop_id;
        _tmpControlPlot_inter_crop_id = _cursor.getInt(_cursorIndexOfControlPlotInterCropId);
        _item.setControlPlot_inter_crop_id(_tmpControlPlot_inter_crop_id);
        final String _tmpControlPlot_inter_crop_name;
        _tmpControlPlot_inter_crop_name = _cursor.getString(_cursorIndexOfControlPlotInterCropName);
        _item.setControlPlot_inter_crop_name(_tmpControlPlot_inter_crop_name);
        final String _tmpFull_name;
        _tmpFull_name = _cursor.getString(_cursorIndexOfFullName);
        _item.setFull_name(_tmpFull_name);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpMiddle_name;
        _tmpMiddle_name = _cursor.getString(_cursorIndexOfMiddleName);
        _item.setMiddle_name(_tmpMiddle_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        _result.add(_item);
      }
      // A full_name held by several rows returns all of them, in cursor order.
      return _result;
    } finally {
      // Cleanup order matches the other reads: cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose uid is any of the given values. The SQL is built on each call because the
   * number of placeholders depends on the array length. Duplicate values in the array do not
   * duplicate rows, since IN tests each row once.
   */
  @Override
  public List<Coordinator_FF_AA_CA_Plot> loadAllByIds(final int[] userIds) {
    // The SQL text is assembled piece by piece because the IN list length varies from call to
    // call.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The IN list is matched against the uid column, as in checkIdExists.
    _stringBuilder.append(" FROM Coordinator_FF_AA_CA_Plot WHERE uid IN (");
    // Reading length throws a NullPointerException if the array is null, before any database work
    // starts.
    final int _inputSize = userIds.length;
    // Appends one ? per element separated by commas; for three ids the SQL ends in WHERE uid IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Closes the IN list after the placeholders.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the element count; the leading 0 adds no fixed arguments.
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized for exactly _argCount bindings, matching the placeholders just
    // written.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds element k at position k+1 in array order, so an array of 5, 9 and 12 fills positions
    // 1, 2 and 3 with 5, 9 and 12.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Checked after binding but before the cursor opens.
    __db.assertNotSuspendingTransaction();
    // Same query call as the other reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfVillId = CursorUtil.getColumnIndexOrThrow(_cursor, "vill_id");
      final int _cursorIndexOfVillName = CursorUtil.getColumnIndexOrThrow(_cursor, "vill_name");
      final int _cursorIndexOfHostFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfHostFarMob = CursorUtil.getColumnIndexOrThrow(_cursor, "host_far_mob");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfFfsPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_id");
      final int _cursorIndexOfFfsPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_name");
      final int _cursorIndexOfFfsPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_id");
      final int _cursorIndexOfFfsPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_name");
      final int _cursorIndexOfControlPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_id");
      final int _cursorIndexOfControlPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_name");
      final int _cursorIndexOfControlPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_id");
      final int _cursorIndexOfControlPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_name");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      // Presized to the number of rows whose uid appeared in the array.
      final List<Coordinator_FF_AA_CA_Plot> _result = new ArrayList<Coordinator_FF_AA_CA_Plot>(_cursor.getCount());
      // Rows come back in the order SQLite yields them, not in the order of the ids passed in.
      while (_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA_Plot _item_1;
        _item_1 = new Coordinator_FF_AA_CA_Plot();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item_1.setUid(_tmpUid);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item_1.setRole_id(_tmpRole_id);
        final int _tmpVill_id;
        _tmpVill_id = _cursor.getInt(_cursorIndexOfVillId);
        _item_1.setVill_id(_tmpVill_id);
        final String _tmpVill_name;
        _tmpVill_name = _cursor.getString(_cursorIndexOfVillName);
        _item_1.setVill_name(_tmpVill_name);
        final String _tmpHost_farmer;
        _tmpHost_farmer = _cursor.getString(_cursorIndexOfHostFarmer);
        _item_1.setHost_farmer(_tmpHost_farmer);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item_1.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpHost_far_mob;
        _tmpHost_far_mob = _cursor.getString(_cursorIndexOfHostFarMob);
        _item_1.setHost_far_mob(_tmpHost_far_mob);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item_1.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item_1.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final int _tmpFfsPlot_major_crop_id;
        _tmpFfsPlot_major_crop_id = _cursor.getInt(_cursorIndexOfFfsPlotMajorCropId);
        _item_1.setFfsPlot_major_crop_id(_tmpFfsPlot_major_crop_id);
        final String _tmpFfsPlot_major_crop_name;
        _tmpFfsPlot_major_crop_name = _cursor.getString(_cursorIndexOfFfsPlotMajorCropName);
        _item_1.setFfsPlot_major_crop_name(_tmpFfsPlot_major_crop_name);
        final int _tmpFfsPlot_inter_crop_id;
        _tmpFfsPlot_inter_crop_id = _cursor.getInt(_cursorIndexOfFfsPlotInterCropId);
        _item_1.setFfsPlot_inter_crop_id(_tmpFfsPlot_inter_crop_id);
        final String _tmpFfsPlot_inter_crop_name;
        _tmpFfsPlot_inter_crop_name = _cursor.getString(_cursorIndexOfFfsPlotInterCropName);
        _item_1.setFfsPlot_inter_crop_name(_tmpFfsPlot_inter_crop_name);
        final int _tmpControlPlot_major_crop_id;
        _tmpControlPlot_major_crop_id = _cursor.getInt(_cursorIndexOfControlPlotMajorCropId);
        _item_1.setControlPlot_major_crop_id(_tmpControlPlot_major_crop_id);
        final String _tmpControlPlot_major_crop_name;
        _tmpControlPlot_major_crop_name = _cursor.getString(_cursorIndexOfControlPlotMajorCropName);
        _item_1.setControlPlot_major_crop_name(_tmpControlPlot_major_crop_name);
        final int _tmpControlPlot_inter_crop_id;
        _tmpControlPlot_inter_crop_id = _cursor.getInt(_cursorIndexOfControlPlotInterCropId);
        _item_1.setControlPlot_inter_crop_id(_tmpControlPlot_inter_crop_id);
        final String _tmpControlPlot_inter_crop_name;
        _tmpControlPlot_inter_crop_name = _cursor.getString(_cursorIndexOfControlPlotInterCropName);
        _item_1.setControlPlot_inter_crop_name(_tmpControlPlot_inter_crop_name);
        final String _tmpFull_name;
        _tmpFull_name = _cursor.getString(_cursorIndexOfFullName);
        _item_1.setFull_name(_tmpFull_name);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item_1.setFirst_name(_tmpFirst_name);
        final String _tmpMiddle_name;
        _tmpMiddle_name = _cursor.getString(_cursorIndexOfMiddleName);
        _item_1.setMiddle_name(_tmpMiddle_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item_1.setLast_name(_tmpLast_name);
        // Each mapped row is added once, whatever the number of times its uid appeared in the
        // array.
        _result.add(_item_1);
      }
      // Ids with no matching row simply contribute nothing, so the list can be shorter than the
      // array.
      return _result;
    } finally {
      // Cursor closed and the pooled query released on every path, including a failed column
      // lookup.
      _cursor.close();
      _statement.release();
    }
  }
}
