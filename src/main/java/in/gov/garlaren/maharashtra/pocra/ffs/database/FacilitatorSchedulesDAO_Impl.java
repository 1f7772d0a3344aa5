/*
 * Persists FacilitatorSchedulesEY objects in the SQLite table of the same name through Room and
 * reads them back as lists of new objects. Writes go through two reusable statements built once in
 * the constructor. An insertion adapter binds all 78 columns by position, and a shared UPDATE sets
 * is_completed for a given uid. Reads run SELECT * queries for the whole table, for the first row
 * of a plot_id, or for the rows whose uid is in an array. They copy every column into fresh
 * objects by looking up each column's index by name. Each write runs in its own transaction on the
 * RoomDatabase given to the constructor, and each read frees its cursor and pooled query in
 * finally.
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
 * The class implements FacilitatorSchedulesDAO. It keeps two write helpers for its whole life and
 * builds a fresh query object on every read, so only the write side holds state between calls. The
 * annotation silences unchecked and deprecation warnings across the whole class body, not just one
 * method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FacilitatorSchedulesDAO_Impl implements FacilitatorSchedulesDAO {
  // Every method works through this database. Writes call beginTransaction,
  // setTransactionSuccessful and endTransaction on it, and reads pass it to DBUtil.query. The
  // caller supplies it and nothing here closes it, so its lifetime belongs to whoever built this
  // object.
  private final RoomDatabase __db;

  // Holds the INSERT text and the per-field binding in one object, created once and shared by
  // insertAll and insertOnlySingle. Both insert paths therefore use the same column mapping and
  // the same conflict rule. A change to either the query text or the bind method affects both
  // paths at once.
  private final EntityInsertionAdapter<FacilitatorSchedulesEY> __insertionAdapterOfFacilitatorSchedulesEY;

  // Cached UPDATE used only by update(int, int). As a SharedSQLiteStatement it lends out one
  // compiled statement at a time. Each acquire must be matched by a release, or every later call
  // falls back to compiling a new statement because the cached one stays marked as in use.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Only wires up the two helper objects and touches no table. Both helpers compile their SQL
  // lazily on their first acquire. An invalid query string therefore first surfaces as an
  // exception on the first insert or update call, not when this constructor runs.
  public FacilitatorSchedulesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that pairs the INSERT text with a bind method. Calling insert on it
    // acquires the compiled statement and, for each object, calls bind and then executeInsert. It
    // releases the statement in a finally block, so a failing row does not leave the statement
    // checked out.
    this.__insertionAdapterOfFacilitatorSchedulesEY = new EntityInsertionAdapter<FacilitatorSchedulesEY>(__db) {
      @Override
      public String createQuery() {
        // Lists 78 columns followed by 78 placeholders, and the n-th column takes the n-th
        // placeholder, which bind fills by that same index. The first placeholder is wrapped in
        // nullif(?, 0), so an id of 0 is stored as NULL; for an INTEGER PRIMARY KEY column SQLite
        // then assigns the next rowid, and any other id is inserted as given. OR ABORT makes a
        // constraint conflict, such as a repeated key, fail the statement with an exception
        // instead of replacing or skipping the existing row.
        return "INSERT OR ABORT INTO `FacilitatorSchedulesEY` (`id`,`uid`,`host_farmer_id`,`farmer_name`,`host_farmer_mobile`,`plan_date`,`visit_number`,`village_id`,`village_name`,`plot_id`,`plot_name`,`crop_id`,`crop_name`,`cropping_system_id`,`ffs_cropping_system_id`,`control_cropping_system_id`,`ffs_major_crop_date_of_sowing`,`ffs_inter_crop_date_of_sowing`,`ffsPlot_major_crop_id`,`ffsPlot_major_crop_name`,`ffsPlot_inter_crop_id`,`ffsPlot_inter_crop_name`,`ffsPlot_major_method_of_sowing_id`,`ffsPlot_inter_method_of_sowing_id`,`ffsPlot_major_crop_variety_id`,`ffsPlot_inter_crop_variety_id`,`ffsPlot_irrigation_method_id`,`control_major_crop_date_of_sowing`,`control_inter_crop_date_of_sowing`,`controlPlot_major_crop_id`,`controlPlot_major_crop_name`,`controlPlot_inter_crop_id`,`controlPlot_inter_crop_name`,`controlPlot_major_method_of_sowing_id`,`controlPlot_inter_method_of_sowing_id`,`controlPlot_major_crop_variety_id`,`controlPlot_inter_crop_variety_id`,`controlPlot_irrigation_method_id`,`ffs_major_other_variety`,`ffs_inter_other_variety`,`control_major_other_variety`,`control_inter_other_variety`,`ffs_cropping_system_name`,`control_cropping_system_name`,`ffsPlot_major_crop_variety_name`,`ffsPlot_inter_crop_variety_name`,`controlPlot_major_crop_variety_name`,`controlPlot_inter_crop_variety_name`,`ffsPlot_major_method_of_sowing_name`,`ffsPlot_inter_method_of_sowing_name`,`controlPlot_major_method_of_sowing_name`,`controlPlot_inter_method_of_sowing_name`,`ffsPlot_irrigation_method_name`,`controlPlot_irrigation_method_name`,`is_completed`,`visit_count`,`inter_crop_id`,`inter_crop_name`,`inter_crop_visit_count`,`sdate`,`sday`,`date_of_sowing`,`method_of_sowing_id`,`method_of_sowing_name`,`crop_variety_id`,`crop_variety_name`,`control_date_of_sowing`,`control_method_of_sowing_id`,`control_method_of_sowing_name`,`control_crop_variety_id`,`control_crop_variety_name`,`irrigation_method_id`,`irrigation_method_name`,`control_irrigation_method_id`,`control_irrigation_method_name`,`plot_marking`,`mode`,`geo_fencing_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 78 placeholders from one object by absolute index, so reordering the column list
      // above without renumbering here would put values into the wrong columns. Each integer
      // getter goes straight to bindLong. Each String getter is null-checked first, because
      // bindString does not accept null, and a null field is written as SQL NULL through bindNull.
      @Override
      public void bind(SupportSQLiteStatement stmt, FacilitatorSchedulesEY value) {
        // The id at placeholder 1 feeds nullif in the query. A new object whose id is 0 gets NULL
        // here. An object read back through getAll carries its stored id, so inserting it again,
        // when id is the table's key, reuses that key, and OR ABORT rejects the row if the key
        // already exists.
        stmt.bindLong(1, value.getId());
        // The uid at placeholder 2 is the column that update() matches on and that loadAllByIds
        // filters by. The value written here therefore decides which later calls can find or
        // change this row.
        stmt.bindLong(2, value.getUid());
        // host_farmer_id is bound with bindLong and has no null branch, so a numeric value is
        // always written for it. The same holds for every integer column in this method.
        stmt.bindLong(3, value.getHost_farmer_id());
        // Worked case: an object whose farmer_name is null takes this branch, and placeholder 4
        // becomes SQL NULL. On the read side getString yields null for that column, so the null
        // survives the round trip and is not turned into the text "null".
        if (value.getFarmer_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFarmer_name());
        }
        // host_farmer_mobile is stored as text rather than as a number. Whatever characters the
        // string holds, leading zeros included, are written unchanged.
        if (value.getHost_farmer_mobile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHost_farmer_mobile());
        }
        // plan_date is written as an integer at placeholder 6 and read back with getInt. No date
        // parsing or formatting happens in this class; the number stored is exactly the one the
        // object held.
        stmt.bindLong(6, value.getPlan_date());
        // visit_number at 7 and village_id at 8 follow the same numeric rule, with no null
        // handling. village_name at 9 is the first nullable text in this stretch.
        stmt.bindLong(7, value.getVisit_number());
        stmt.bindLong(8, value.getVillage_id());
        if (value.getVillage_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVillage_name());
        }
        // plot_id at placeholder 10 is the value that getSingleRecord later matches with plot_id =
        // ?. Rows saved with the same plot_id are all candidates for that single-row lookup.
        stmt.bindLong(10, value.getPlot_id());
        if (value.getPlot_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlot_name());
        }
        // crop_id at 12 is always bound, while crop_name at 13 can be NULL on its own. A stored
        // row may therefore carry a crop id with no name beside it.
        stmt.bindLong(12, value.getCrop_id());
        if (value.getCrop_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCrop_name());
        }
        // Three cropping-system ids are bound back to back at 14, 15 and 16 without null handling.
        // Their text names sit far later, at 43 and 44 for the ffs and control ones. The numeric
        // and text halves of these pairs live in different parts of the column list.
        stmt.bindLong(14, value.getCropping_system_id());
        stmt.bindLong(15, value.getFfs_cropping_system_id());
        stmt.bindLong(16, value.getControl_cropping_system_id());
        // The two ffs sowing dates at 17 and 18 are stored as text exactly as the getters return
        // them. Their format is whatever the caller put into the object, since nothing here checks
        // or converts it.
        if (value.getFfs_major_crop_date_of_sowing() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFfs_major_crop_date_of_sowing());
        }
        if (value.getFfs_inter_crop_date_of_sowing() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFfs_inter_crop_date_of_sowing());
        }
        // Placeholders 19 to 27 carry the ffsPlot major and inter crop ids and names, then five
        // numeric ids for sowing method, variety and irrigation. Only the two crop names at 20 and
        // 22 can become NULL in this block.
        stmt.bindLong(19, value.getFfsPlot_major_crop_id());
        if (value.getFfsPlot_major_crop_name() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFfsPlot_major_crop_name());
        }
        stmt.bindLong(21, value.getFfsPlot_inter_crop_id());
        if (value.getFfsPlot_inter_crop_name() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFfsPlot_inter_crop_name());
        }
        stmt.bindLong(23, value.getFfsPlot_major_method_of_sowing_id());
        stmt.bindLong(24, value.getFfsPlot_inter_method_of_sowing_id());
        stmt.bindLong(25, value.getFfsPlot_major_crop_variety_id());
        stmt.bindLong(26, value.getFfsPlot_inter_crop_variety_id());
        stmt.bindLong(27, value.getFfsPlot_irrigation_method_id());
        // The control block begins here and mirrors the ffs block. Each ffs field has a control
        // twin bound exactly eleven positions later: 17 pairs with 28, 19 with 30 and 27 with 38.
        // That spacing gives a quick check when renumbering these placeholders.
        if (value.getControl_major_crop_date_of_sowing() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getControl_major_crop_date_of_sowing());
        }
        if (value.getControl_inter_crop_date_of_sowing() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getControl_inter_crop_date_of_sowing());
        }
        // Placeholders 30 to 38 repeat the ffsPlot pattern for the controlPlot fields. Again only
        // the two crop names, at 31 and 33, have a null branch; the ids for method, variety and
        // irrigation are always written as numbers.
        stmt.bindLong(30, value.getControlPlot_major_crop_id());
        if (value.getControlPlot_major_crop_name() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getControlPlot_major_crop_name());
        }
        stmt.bindLong(32, value.getControlPlot_inter_crop_id());
        if (value.getControlPlot_inter_crop_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getControlPlot_inter_crop_name());
        }
        stmt.bindLong(34, value.getControlPlot_major_method_of_sowing_id());
        stmt.bindLong(35, value.getControlPlot_inter_method_of_sowing_id());
        stmt.bindLong(36, value.getControlPlot_major_crop_variety_id());
        stmt.bindLong(37, value.getControlPlot_inter_crop_variety_id());
        stmt.bindLong(38, value.getControlPlot_irrigation_method_id());
        // Placeholders 39 to 42 hold four free-text other-variety values, two for ffs and two for
        // control, major before inter. All four are nullable and are written verbatim.
        if (value.getFfs_major_other_variety() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getFfs_major_other_variety());
        }
        if (value.getFfs_inter_other_variety() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getFfs_inter_other_variety());
        }
        if (value.getControl_major_other_variety() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getControl_major_other_variety());
        }
        if (value.getControl_inter_other_variety() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getControl_inter_other_variety());
        }
        // Placeholders 43 to 54 are the text names that go with ids bound earlier. They run
        // cropping system (43-44), crop variety (45-48), sowing method (49-52) and irrigation
        // method (53-54). Within each group ffs comes before control and major before inter, and
        // all twelve can be NULL.
        if (value.getFfs_cropping_system_name() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getFfs_cropping_system_name());
        }
        if (value.getControl_cropping_system_name() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getControl_cropping_system_name());
        }
        if (value.getFfsPlot_major_crop_variety_name() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getFfsPlot_major_crop_variety_name());
        }
        if (value.getFfsPlot_inter_crop_variety_name() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getFfsPlot_inter_crop_variety_name());
        }
        if (value.getControlPlot_major_crop_variety_name() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getControlPlot_major_crop_variety_name());
        }
        if (value.getControlPlot_inter_crop_variety_name() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getControlPlot_inter_crop_variety_name());
        }
        if (value.getFfsPlot_major_method_of_sowing_name() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getFfsPlot_major_method_of_sowing_name());
        }
        if (value.getFfsPlot_inter_method_of_sowing_name() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getFfsPlot_inter_method_of_sowing_name());
        }
        if (value.getControlPlot_major_method_of_sowing_name() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getControlPlot_major_method_of_sowing_name());
        }
        if (value.getControlPlot_inter_method_of_sowing_name() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getControlPlot_inter_method_of_sowing_name());
        }
        if (value.getFfsPlot_irrigation_method_name() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getFfsPlot_irrigation_method_name());
        }
        if (value.getControlPlot_irrigation_method_name() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getControlPlot_irrigation_method_name());
        }
        // is_completed at 55 is the column that update(int, int) later overwrites by uid.
        // Inserting just stores whatever value the object carries. An update run before this row
        // exists finds nothing to change and has no lasting effect on it.
        stmt.bindLong(55, value.getIs_completed());
        // visit_count at 56, inter_crop_id at 57 and inter_crop_visit_count at 59 are plain
        // integers. The only text in this run is inter_crop_name at 58.
        stmt.bindLong(56, value.getVisit_count());
        stmt.bindLong(57, value.getInter_crop_id());
        if (value.getInter_crop_name() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getInter_crop_name());
        }
        stmt.bindLong(59, value.getInter_crop_visit_count());
        // sdate at 60 and sday at 61 are both nullable text columns, so neither is stored or
        // compared as a number.
        if (value.getSdate() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getSdate());
        }
        if (value.getSday() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getSday());
        }
        // Placeholders 62 to 75 form an unprefixed group for date of sowing, sowing method,
        // variety and irrigation, each followed by its control_ counterpart. Ids in this group are
        // always bound, while the dates and every name may be NULL.
        if (value.getDate_of_sowing() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getDate_of_sowing());
        }
        stmt.bindLong(63, value.getMethod_of_sowing_id());
        if (value.getMethod_of_sowing_name() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getMethod_of_sowing_name());
        }
        stmt.bindLong(65, value.getCrop_variety_id());
        if (value.getCrop_variety_name() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getCrop_variety_name());
        }
        if (value.getControl_date_of_sowing() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getControl_date_of_sowing());
        }
        stmt.bindLong(68, value.getControl_method_of_sowing_id());
        if (value.getControl_method_of_sowing_name() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getControl_method_of_sowing_name());
        }
        stmt.bindLong(70, value.getControl_crop_variety_id());
        if (value.getControl_crop_variety_name() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getControl_crop_variety_name());
        }
        stmt.bindLong(72, value.getIrrigation_method_id());
        if (value.getIrrigation_method_name() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getIrrigation_method_name());
        }
        stmt.bindLong(74, value.getControl_irrigation_method_id());
        if (value.getControl_irrigation_method_name() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getControl_irrigation_method_name());
        }
        // The final three text columns take placeholders 76, 77 and 78, the last one in the query.
        // Adding a column means changing the column list, the placeholder list, this method and
        // the name lookups in all three readers together. Otherwise the counts or names stop
        // lining up.
        if (value.getPlot_marking() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getPlot_marking());
        }
        if (value.getMode() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getMode());
        }
        if (value.getGeo_fencing_status() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getGeo_fencing_status());
        }
      }
    };
    // Shared statement behind update(int, int). It is compiled the first time it is acquired and
    // reused afterward whenever no other call holds it, so repeated updates do not recompile the
    // SQL.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first ? receives the new is_completed value and the second the uid to match. This
        // order fixes the bind indices that update must use.
        final String _query = "UPDATE FacilitatorSchedulesEY SET  is_completed = ? WHERE uid = ? ";
        return _query;
      }
    };
  }

  // Inserts any number of objects as one unit, binding and executing them in array order. If any
  // insert throws, setTransactionSuccessful is skipped and endTransaction rolls back every row
  // this call had added. An empty array opens and closes a transaction with no effect. Inside a
  // caller's transaction this one nests, and its rows persist only when the outer one commits.
  @Override
  public void insertAll(final FacilitatorSchedulesEY... facilitatorSchedulesEYS) {
    // Checked before any database work, so a blocking call made from inside a suspending Room
    // transaction throws at once instead of starting a transaction of its own.
    __db.assertNotSuspendingTransaction();
    // The transaction opens before the adapter runs, so every row of the batch shares one commit
    // instead of each insert committing separately.
    __db.beginTransaction();
    try {
      // The varargs array goes to the adapter's array overload. That overload reuses one acquired
      // statement for every element rather than acquiring one per object.
      __insertionAdapterOfFacilitatorSchedulesEY.insert(facilitatorSchedulesEYS);
      // Reached only when every insert returned normally. Without this mark, endTransaction would
      // roll back even a fully successful batch.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike. It commits when the transaction was marked
      // successful and rolls back otherwise, so no transaction is left open after an exception.
      __db.endTransaction();
    }
  }

  // Same transaction pattern for one object. A key conflict makes insert throw, the transaction
  // rolls back and the exception reaches the caller. Because of the wrapping, the single insert
  // still joins any transaction the caller already holds.
  @Override
  public void insertOnlySingle(final FacilitatorSchedulesEY facilitatorSchedulesEY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the single-object overload, which binds this one object and executes once. The method
      // returns nothing, so nothing about the new row, such as an assigned id, reaches the caller.
      __insertionAdapterOfFacilitatorSchedulesEY.insert(facilitatorSchedulesEY);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets is_completed to the first argument on every row whose uid equals schedule_id. Example:
  // update(1, 57) binds 1 and then 57 and runs UPDATE FacilitatorSchedulesEY SET is_completed = 1
  // WHERE uid = 57. If no row has uid 57, nothing changes and no error is raised. If several rows
  // share that uid, all of them change.
  @Override
  public void update(final int is_completed, final int schedule_id) {
    __db.assertNotSuspendingTransaction();
    // Takes the cached compiled statement, or a newly compiled one if another call holds it. The
    // statement is bound before the transaction opens, and the finally block below always hands it
    // back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Index 1 must carry is_completed and index 2 the uid, matching the order of the ? marks.
    // Swapped values would write the uid into is_completed and select rows by the completion
    // value.
    _stmt.bindLong(_argIndex, is_completed);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, schedule_id);
    // The single UPDATE still runs inside a transaction, so it nests under any transaction the
    // caller holds and commits or rolls back with it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, but that count is not used and
      // update returns nothing to its caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release happens in finally, after endTransaction, so the statement becomes reusable
      // even when the update throws. Skipping it would keep the shared statement marked as in use,
      // and every later update would compile a new one.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Reads every row of the table into new objects. With no ORDER BY the list follows whatever
  // order SQLite returns, so callers that need a particular order must sort it. An empty table
  // gives an empty list, not null.
  @Override
  public List<FacilitatorSchedulesEY> getAll() {
    // Fixed SQL with no parameters. Because it selects *, a column that exists in the table but is
    // not looked up below is fetched and then ignored.
    final String _sql = "SELECT * FROM FacilitatorSchedulesEY";
    // Borrows a pooled query object sized for zero arguments. It has to go back through release,
    // which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db and returns a cursor positioned before the first row. The null
    // argument means no cancellation signal is attached, so nothing outside can cancel the read
    // once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop, so the mapping does not
      // depend on the physical column order that SELECT * yields. A missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException. The read then ends with that
      // exception, and finally still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfHostFarmerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_mobile");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfVillageId = CursorUtil.getColumnIndexOrThrow(_cursor, "village_id");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_name");
      final int _cursorIndexOfCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system_id");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfFfsMajorCropDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_major_crop_date_of_sowing");
      final int _cursorIndexOfFfsInterCropDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_inter_crop_date_of_sowing");
      final int _cursorIndexOfFfsPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_id");
      final int _cursorIndexOfFfsPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_name");
      final int _cursorIndexOfFfsPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_id");
      final int _cursorIndexOfFfsPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_name");
      final int _cursorIndexOfFfsPlotMajorMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_method_of_sowing_id");
      final int _cursorIndexOfFfsPlotInterMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_method_of_sowing_id");
      final int _cursorIndexOfFfsPlotMajorCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_variety_id");
      final int _cursorIndexOfFfsPlotInterCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_variety_id");
      final int _cursorIndexOfFfsPlotIrrigationMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_irrigation_method_id");
      final int _cursorIndexOfControlMajorCropDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "control_major_crop_date_of_sowing");
      final int _cursorIndexOfControlInterCropDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "control_inter_crop_date_of_sowing");
      final int _cursorIndexOfControlPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_id");
      final int _cursorIndexOfControlPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_name");
      final int _cursorIndexOfControlPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_id");
      final int _cursorIndexOfControlPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_name");
      final int _cursorIndexOfControlPlotMajorMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_method_of_sowing_id");
      final int _cursorIndexOfControlPlotInterMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_method_of_sowing_id");
      final int _cursorIndexOfControlPlotMajorCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_variety_id");
      final int _cursorIndexOfControlPlotInterCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_variety_id");
      final int _cursorIndexOfControlPlotIrrigationMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_irrigation_method_id");
      final int _cursorIndexOfFfsMajorOtherVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_major_other_variety");
      final int _cursorIndexOfFfsInterOtherVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_inter_other_variety");
      final int _cursorIndexOfControlMajorOtherVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "control_major_other_variety");
      final int _cursorIndexOfControlInterOtherVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "control_inter_other_variety");
      final int _cursorIndexOfFfsCroppingSystemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_name");
      final int _cursorIndexOfControlCroppingSystemName = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_name");
      final int _cursorIndexOfFfsPlotMajorCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_variety_name");
      final int _cursorIndexOfFfsPlotInterCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_variety_name");
      final int _cursorIndexOfControlPlotMajorCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_variety_name");
      final int _cursorIndexOfControlPlotInterCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_variety_name");
      final int _cursorIndexOfFfsPlotMajorMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_method_of_sowing_name");
      final int _cursorIndexOfFfsPlotInterMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_method_of_sowing_name");
      final int _cursorIndexOfControlPlotMajorMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_method_of_sowing_name");
      final int _cursorIndexOfControlPlotInterMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_method_of_sowing_name");
      final int _cursorIndexOfFfsPlotIrrigationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_irrigation_method_name");
      final int _cursorIndexOfControlPlotIrrigationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_irrigation_method_name");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
      final int _cursorIndexOfVisitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_count");
      final int _cursorIndexOfInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_id");
      final int _cursorIndexOfInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_name");
      final int _cursorIndexOfInterCropVisitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_visit_count");
      final int _cursorIndexOfSdate = CursorUtil.getColumnIndexOrThrow(_cursor, "sdate");
      final int _cursorIndexOfSday = CursorUtil.getColumnIndexOrThrow(_cursor, "sday");
      final int _cursorIndexOfDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_sowing");
      final int _cursorIndexOfMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "method_of_sowing_id");
      final int _cursorIndexOfMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "method_of_sowing_name");
      final int _cursorIndexOfCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_variety_id");
      final int _cursorIndexOfCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_variety_name");
      final int _cursorIndexOfControlDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "control_date_of_sowing");
      final int _cursorIndexOfControlMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_method_of_sowing_id");
      final int _cursorIndexOfControlMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "control_method_of_sowing_name");
      final int _cursorIndexOfControlCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_crop_variety_id");
      final int _cursorIndexOfControlCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "control_crop_variety_name");
      final int _cursorIndexOfIrrigationMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "irrigation_method_id");
      final int _cursorIndexOfIrrigationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "irrigation_method_name");
      final int _cursorIndexOfControlIrrigationMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_irrigation_method_id");
      final int _cursorIndexOfControlIrrigationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "control_irrigation_method_name");
      final int _cursorIndexOfPlotMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_marking");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfGeoFencingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_fencing_status");
      // Presizes the list to the row count the cursor reports, so adding each row never has to
      // grow the backing array.
      final List<FacilitatorSchedulesEY> _result = new ArrayList<FacilitatorSchedulesEY>(_cursor.getCount());
      // moveToNext advances from before the first row and returns false after the last. Each row
      // is therefore visited once, and an empty result skips the loop entirely.
      while (_cursor.moveToNext()) {
        final FacilitatorSchedulesEY _item;
        // A new object is made for each row and filled only through setters. No object is shared
        // between rows, so a caller can change one entry without affecting another.
        _item = new FacilitatorSchedulesEY();
        final int _tmpId;
        // Integer columns, which the insert path always fills with a number, are read with getInt
        // into the object's int fields. A value written earlier with bindLong from an int field
        // comes back unchanged.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpFarmer_name;
        // String columns are read with getString. A column written through bindNull comes back as
        // null, so a field that was saved as null is null again after the read.
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item.setFarmer_name(_tmpFarmer_name);
        final String _tmpHost_farmer_mobile;
        _tmpHost_farmer_mobile = _cursor.getString(_cursorIndexOfHostFarmerMobile);
        _item.setHost_farmer_mobile(_tmpHost_farmer_mobile);
        // plan_date returns through getInt in the same numeric form that bind wrote with bindLong.
        // No date conversion happens in either direction.
        final int _tmpPlan_date;
        _tmpPlan_date = _cursor.getInt(_cursorIndexOfPlanDate);
        _item.setPlan_date(_tmpPlan_date);
        final int _tmpVisit_number;
        _tmpVisit_number = _cursor.getInt(_cursorIndexOfVisitNumber);
        _item.setVisit_number(_tmpVisit_number);
        final int _tmpVillage_id;
        _tmpVillage_id = _cursor.getInt(_cursorIndexOfVillageId);
        _item.setVillage_id(_tmpVillage_id);
        final String _tmpVillage_name;
        _tmpVillage_name = _cursor.getString(_cursorIndexOfVillageName);
        _item.setVillage_name(_tmpVillage_name);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item.setPlot_name(_tmpPlot_name);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final String _tmpCrop_name;
        _tmpCrop_name = _cursor.getString(_cursorIndexOfCropName);
        _item.setCrop_name(_tmpCrop_name);
        // The order in which values are read does not have to match the INSERT order, because each
        // value goes through its own looked-up index. The sequence here simply follows the column
        // list for readability.
        final int _tmpCropping_system_id;
        _tmpCropping_system_id = _cursor.getInt(_cursorIndexOfCroppingSystemId);
        _item.setCropping_system_id(_tmpCropping_system_id);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final String _tmpFfs_major_crop_date_of_sowing;
        _tmpFfs_major_crop_date_of_sowing = _cursor.getString(_cursorIndexOfFfsMajorCropDateOfSowing);
        _item.setFfs_major_crop_date_of_sowing(_tmpFfs_major_crop_date_of_sowing);
        final String _tmpFfs_inter_crop_date_of_sowing;
        _tmpFfs_inter_crop_date_of_sowing = _cursor.getString(_cursorIndexOfFfsInterCropDateOfSowing);
        _item.setFfs_inter_crop_date_of_sowing(_tmpFfs_inter_crop_date_of_sowing);
        // The ffsPlot crop ids and names are restored in pairs. An id always holds a number, while
        // its name may be null if it was stored as NULL.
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
        final int _tmpFfsPlot_major_method_of_sowing_id;
        _tmpFfsPlot_major_method_of_sowing_id = _cursor.getInt(_cursorIndexOfFfsPlotMajorMethodOfSowingId);
        _item.setFfsPlot_major_method_of_sowing_id(_tmpFfsPlot_major_method_of_sowing_id);
        final int _tmpFfsPlot_inter_method_of_sowing_id;
        _tmpFfsPlot_inter_method_of_sowing_id = _cursor.getInt(_cursorIndexOfFfsPlotInterMethodOfSowingId);
        _item.setFfsPlot_inter_method_of_sowing_id(_tmpFfsPlot_inter_method_of_sowing_id);
        final int _tmpFfsPlot_major_crop_variety_id;
        _tmpFfsPlot_major_crop_variety_id = _cursor.getInt(_cursorIndexOfFfsPlotMajorCropVarietyId);
        _item.setFfsPlot_major_crop_variety_id(_tmpFfsPlot_major_crop_variety_id);
        final int _tmpFfsPlot_inter_crop_variety_id;
        _tmpFfsPlot_inter_crop_variety_id = _cursor.getInt(_cursorIndexOfFfsPlotInterCropVarietyId);
        _item.setFfsPlot_inter_crop_variety_id(_tmpFfsPlot_inter_crop_variety_id);
        final int _tmpFfsPlot_irrigation_method_id;
        _tmpFfsPlot_irrigation_method_id = _cursor.getInt(_cursorIndexOfFfsPlotIrrigationMethodId);
        _item.setFfsPlot_irrigation_method_id(_tmpFfsPlot_irrigation_method_id);
        // Control sowing dates come back as the exact text stored, in whatever format the writer
        // used.
        final String _tmpControl_major_crop_date_of_sowing;
        _tmpControl_major_crop_date_of_sowing = _cursor.getString(_cursorIndexOfControlMajorCropDateOfSowing);
        _item.setControl_major_crop_date_of_sowing(_tmpControl_major_crop_date_of_sowing);
        final String _tmpControl_inter_crop_date_of_sowing;
        _tmpControl_inter_crop_date_of_sowing = _cursor.getString(_cursorIndexOfControlInterCropDateOfSowing);
        _item.setControl_inter_crop_date_of_sowing(_tmpControl_inter_crop_date_of_sowing);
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
        final int _tmpControlPlot_major_method_of_sowing_id;
        _tmpControlPlot_major_method_of_sowing_id = _cursor.getInt(_cursorIndexOfControlPlotMajorMethodOfSowingId);
        _item.setControlPlot_major_method_of_sowing_id(_tmpControlPlot_major_method_of_sowing_id);
        final int _tmpControlPlot_inter_method_of_sowing_id;
        _tmpControlPlot_inter_method_of_sowing_id = _cursor.getInt(_cursorIndexOfControlPlotInterMethodOfSowingId);
        _item.setControlPlot_inter_method_of_sowing_id(_tmpControlPlot_inter_method_of_sowing_id);
        final int _tmpControlPlot_major_crop_variety_id;
        _tmpControlPlot_major_crop_variety_id = _cursor.getInt(_cursorIndexOfControlPlotMajorCropVarietyId);
        _item.setControlPlot_major_crop_variety_id(_tmpControlPlot_major_crop_variety_id);
        final int _tmpControlPlot_inter_crop_variety_id;
        _tmpControlPlot_inter_crop_variety_id = _cursor.getInt(_cursorIndexOfControlPlotInterCropVarietyId);
        _item.setControlPlot_inter_crop_variety_id(_tmpControlPlot_inter_crop_variety_id);
        final int _tmpControlPlot_irrigation_method_id;
        _tmpControlPlot_irrigation_method_id = _cursor.getInt(_cursorIndexOfControlPlotIrrigationMethodId);
        _item.setControlPlot_irrigation_method_id(_tmpControlPlot_irrigation_method_id);
        // The four other-variety strings are restored verbatim, null included, in the same
        // ffs-then-control, major-then-inter order used when they were bound.
        final String _tmpFfs_major_other_variety;
        _tmpFfs_major_other_variety = _cursor.getString(_cursorIndexOfFfsMajorOtherVariety);
        _item.setFfs_major_other_variety(_tmpFfs_major_other_variety);
        final String _tmpFfs_inter_other_variety;
        _tmpFfs_inter_other_variety = _cursor.getString(_cursorIndexOfFfsInterOtherVariety);
        _item.setFfs_inter_other_variety(_tmpFfs_inter_other_variety);
        final String _tmpControl_major_other_variety;
        _tmpControl_major_other_variety = _cursor.getString(_cursorIndexOfControlMajorOtherVariety);
        _item.setControl_major_other_variety(_tmpControl_major_other_variety);
        final String _tmpControl_inter_other_variety;
        _tmpControl_inter_other_variety = _cursor.getString(_cursorIndexOfControlInterOtherVariety);
        _item.setControl_inter_other_variety(_tmpControl_inter_other_variety);
        final String _tmpFfs_cropping_system_name;
        _tmpFfs_cropping_system_name = _cursor.getString(_cursorIndexOfFfsCroppingSystemName);
        _item.setFfs_cropping_system_name(_tmpFfs_cropping_system_name);
        final String _tmpControl_cropping_system_name;
        _tmpControl_cropping_system_name = _cursor.getString(_cursorIndexOfControlCroppingSystemName);
        _item.setControl_cropping_system_name(_tmpControl_cropping_system_name);
        final String _tmpFfsPlot_major_crop_variety_name;
        _tmpFfsPlot_major_crop_variety_name = _cursor.getString(_cursorIndexOfFfsPlotMajorCropVarietyName);
        _item.setFfsPlot_major_crop_variety_name(_tmpFfsPlot_major_crop_variety_name);
        final String _tmpFfsPlot_inter_crop_variety_name;
        _tmpFfsPlot_inter_crop_variety_name = _cursor.getString(_cursorIndexOfFfsPlotInterCropVarietyName);
        _item.setFfsPlot_inter_crop_variety_name(_tmpFfsPlot_inter_crop_variety_name);
        final String _tmpControlPlot_major_crop_variety_name;
        _tmpControlPlot_major_crop_variety_name = _cursor.getString(_cursorIndexOfControlPlotMajorCropVarietyName);
        _item.setControlPlot_major_crop_variety_name(_tmpControlPlot_major_crop_variety_name);
        final String _tmpControlPlot_inter_crop_variety_name;
        _tmpControlPlot_inter_crop_variety_name = _cursor.getString(_cursorIndexOfControlPlotInterCropVarietyName);
        _item.setControlPlot_inter_crop_variety_name(_tmpControlPlot_inter_crop_variety_name);
        final String _tmpFfsPlot_major_method_of_sowing_name;
        _tmpFfsPlot_major_method_of_sowing_name = _cursor.getString(_cursorIndexOfFfsPlotMajorMethodOfSowingName);
        _item.setFfsPlot_major_method_of_sowing_name(_tmpFfsPlot_major_method_of_sowing_name);
        final String _tmpFfsPlot_inter_method_of_sowing_name;
        _tmpFfsPlot_inter_method_of_sowing_name = _cursor.getString(_cursorIndexOfFfsPlotInterMethodOfSowingName);
        _item.setFfsPlot_inter_method_of_sowing_name(_tmpFfsPlot_inter_method_of_sowing_name);
        final String _tmpControlPlot_major_method_of_sowing_name;
        _tmpControlPlot_major_method_of_sowing_name = _cursor.getString(_cursorIndexOfControlPlotMajorMethodOfSowingName);
        _item.setControlPlot_major_method_of_sowing_name(_tmpControlPlot_major_method_of_sowing_name);
        final String _tmpControlPlot_inter_method_of_sowing_name;
        _tmpControlPlot_inter_method_of_sowing_name = _cursor.getString(_cursorIndexOfControlPlotInterMethodOfSowingName);
        _item.setControlPlot_inter_method_of_sowing_name(_tmpControlPlot_inter_method_of_sowing_name);
        final String _tmpFfsPlot_irrigation_method_name;
        _tmpFfsPlot_irrigation_method_name = _cursor.getString(_cursorIndexOfFfsPlotIrrigationMethodName);
        _item.setFfsPlot_irrigation_method_name(_tmpFfsPlot_irrigation_method_name);
        final String _tmpControlPlot_irrigation_method_name;
        _tmpControlPlot_irrigation_method_name = _cursor.getString(_cursorIndexOfControlPlotIrrigationMethodName);
        _item.setControlPlot_irrigation_method_name(_tmpControlPlot_irrigation_method_name);
        // is_completed holds the latest value written either by the original insert or by a later
        // update(int, int) call for this row's uid.
        final int _tmpIs_completed;
        _tmpIs_completed = _cursor.getInt(_cursorIndexOfIsCompleted);
        _item.setIs_completed(_tmpIs_completed);
        final int _tmpVisit_count;
        _tmpVisit_count = _cursor.getInt(_cursorIndexOfVisitCount);
        _item.setVisit_count(_tmpVisit_count);
        final int _tmpInter_crop_id;
        _tmpInter_crop_id = _cursor.getInt(_cursorIndexOfInterCropId);
        _item.setInter_crop_id(_tmpInter_crop_id);
        final String _tmpInter_crop_name;
        _tmpInter_crop_name = _cursor.getString(_cursorIndexOfInterCropName);
        _item.setInter_crop_name(_tmpInter_crop_name);
        final int _tmpInter_crop_visit_count;
        _tmpInter_crop_visit_count = _cursor.getInt(_cursorIndexOfInterCropVisitCount);
        _item.setInter_crop_visit_count(_tmpInter_crop_visit_count);
        // sdate and sday are restored as text, so any comparison or date arithmetic on them has to
        // happen in the caller.
        final String _tmpSdate;
        _tmpSdate = _cursor.getString(_cursorIndexOfSdate);
        _item.setSdate(_tmpSdate);
        final String _tmpSday;
        _tmpSday = _cursor.getString(_cursorIndexOfSday);
        _item.setSday(_tmpSday);
        final String _tmpDate_of_sowing;
        _tmpDate_of_sowing = _cursor.getString(_cursorIndexOfDateOfSowing);
        _item.setDate_of_sowing(_tmpDate_of_sowing);
        final int _tmpMethod_of_sowing_id;
        _tmpMethod_of_sowing_id = _cursor.getInt(_cursorIndexOfMethodOfSowingId);
        _item.setMethod_of_sowing_id(_tmpMethod_of_sowing_id);
        final String _tmpMethod_of_sowing_name;
        _tmpMethod_of_sowing_name = _cursor.getString(_cursorIndexOfMethodOfSowingName);
        _item.setMethod_of_sowing_name(_tmpMethod_of_sowing_name);
        final int _tmpCrop_variety_id;
        _tmpCrop_variety_id = _cursor.getInt(_cursorIndexOfCropVarietyId);
        _item.setCrop_variety_id(_tmpCrop_variety_id);
        final String _tmpCrop_variety_name;
        _tmpCrop_variety_name = _cursor.getString(_cursorIndexOfCropVarietyName);
        _item.setCrop_variety_name(_tmpCrop_variety_name);
        final String _tmpControl_date_of_sowing;
        _tmpControl_date_of_sowing = _cursor.getString(_cursorIndexOfControlDateOfSowing);
        _item.setControl_date_of_sowing(_tmpControl_date_of_sowing);
        final int _tmpControl_method_of_sowing_id;
        _tmpControl_method_of_sowing_id = _cursor.getInt(_cursorIndexOfControlMethodOfSowingId);
        _item.setControl_method_of_sowing_id(_tmpControl_method_of_sowing_id);
        final String _tmpControl_method_of_sowing_name;
        _tmpControl_method_of_sowing_name = _cursor.getString(_cursorIndexOfControlMethodOfSowingName);
        _item.setControl_method_of_sowing_name(_tmpControl_method_of_sowing_name);
        final int _tmpControl_crop_variety_id;
        _tmpControl_crop_variety_id = _cursor.getInt(_cursorIndexOfControlCropVarietyId);
        _item.setControl_crop_variety_id(_tmpControl_crop_variety_id);
        final String _tmpControl_crop_variety_name;
        _tmpControl_crop_variety_name = _cursor.getString(_cursorIndexOfControlCropVarietyName);
        _item.setControl_crop_variety_name(_tmpControl_crop_variety_name);
        final int _tmpIrrigation_method_id;
        _tmpIrrigation_method_id = _cursor.getInt(_cursorIndexOfIrrigationMethodId);
        _item.setIrrigation_method_id(_tmpIrrigation_method_id);
        final String _tmpIrrigation_method_name;
        _tmpIrrigation_method_name = _cursor.getString(_cursorIndexOfIrrigationMethodName);
        _item.setIrrigation_method_name(_tmpIrrigation_method_name);
        final int _tmpControl_irrigation_method_id;
        _tmpControl_irrigation_method_id = _cursor.getInt(_cursorIndexOfControlIrrigationMethodId);
        _item.setControl_irrigation_method_id(_tmpControl_irrigation_method_id);
        final String _tmpControl_irrigation_method_name;
        _tmpControl_irrigation_method_name = _cursor.getString(_cursorIndexOfControlIrrigationMethodName);
        _item.setControl_irrigation_method_name(_tmpControl_irrigation_method_name);
        // The last three text columns complete the object. After this step every looked-up column
        // has been copied into it.
        final String _tmpPlot_marking;
        _tmpPlot_marking = _cursor.getString(_cursorIndexOfPlotMarking);
        _item.setPlot_marking(_tmpPlot_marking);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        _item.setMode(_tmpMode);
        final String _tmpGeo_fencing_status;
        _tmpGeo_fencing_status = _cursor.getString(_cursorIndexOfGeoFencingStatus);
        _item.setGeo_fencing_status(_tmpGeo_fencing_status);
        // The object is added only after all its setters have run, so the list never holds a
        // partly filled entry.
        _result.add(_item);
      }
      // Returning from inside try is fine here, because the list holds copied values and does not
      // depend on the cursor that finally is about to close.
      return _result;
    } finally {
      // Closes the cursor and then returns the query object to its pool. This runs whether mapping
      // finished normally or threw, so neither resource is kept after the method ends.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a list holding at most one row whose plot_id equals plotId. No match gives an empty
  // list, not null. With several matches and no ORDER BY, which row comes back is left to SQLite
  // and may differ between calls.
  @Override
  public List<FacilitatorSchedulesEY> getSingleRecord(final int plotId) {
    // LIMIT 1 makes SQLite stop after the first matching row, so at most one row is ever fetched.
    final String _sql = "SELECT * FROM FacilitatorSchedulesEY WHERE plot_id = ? LIMIT 1";
    // Borrows a pooled query object sized for exactly one argument, the plotId bound next.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Example: getSingleRecord(12) binds 12 at index 1, so the query becomes WHERE plot_id = 12
    // LIMIT 1.
    _statement.bindLong(_argIndex, plotId);
    __db.assertNotSuspendingTransaction();
    // Follows the same path as getAll: the blocking-call check, then DBUtil.query with no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 78 name lookups as in getAll are repeated here. A renamed column has to be
      // renamed in every reader, or that reader throws while the others keep working.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfHostFarmerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_mobile");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfVillageId = CursorUtil.getColumnIndexOrThrow(_cursor, "village_id");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_name");
      final int _cursorIndexOfCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system_id");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfFfsMajorCropDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_major_crop_date_of_sowing");
      final int _cursorIndexOfFfsInterCropDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_inter_crop_date_of_sowing");
      final int _cursorIndexOfFfsPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_id");
      final int _cursorIndexOfFfsPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_name");
      final int _cursorIndexOfFfsPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_id");
      final int _cursorIndexOfFfsPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_name");
      final int _cursorIndexOfFfsPlotMajorMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_method_of_sowing_id");
      final int _cursorIndexOfFfsPlotInterMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_method_of_sowing_id");
      final int _cursorIndexOfFfsPlotMajorCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_variety_id");
      final int _cursorIndexOfFfsPlotInterCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_variety_id");
      final int _cursorIndexOfFfsPlotIrrigationMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_irrigation_method_id");
      final int _cursorIndexOfControlMajorCropDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "control_major_crop_date_of_sowing");
      final int _cursorIndexOfControlInterCropDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "control_inter_crop_date_of_sowing");
      final int _cursorIndexOfControlPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_id");
      final int _cursorIndexOfControlPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_name");
      final int _cursorIndexOfControlPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_id");
      final int _cursorIndexOfControlPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_name");
      final int _cursorIndexOfControlPlotMajorMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_method_of_sowing_id");
      final int _cursorIndexOfControlPlotInterMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_method_of_sowing_id");
      final int _cursorIndexOfControlPlotMajorCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_variety_id");
      final int _cursorIndexOfControlPlotInterCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_variety_id");
      final int _cursorIndexOfControlPlotIrrigationMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_irrigation_method_id");
      final int _cursorIndexOfFfsMajorOtherVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_major_other_variety");
      final int _cursorIndexOfFfsInterOtherVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_inter_other_variety");
      final int _cursorIndexOfControlMajorOtherVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "control_major_other_variety");
      final int _cursorIndexOfControlInterOtherVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "control_inter_other_variety");
      final int _cursorIndexOfFfsCroppingSystemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_name");
      final int _cursorIndexOfControlCroppingSystemName = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_name");
      final int _cursorIndexOfFfsPlotMajorCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_variety_name");
      final int _cursorIndexOfFfsPlotInterCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_variety_name");
      final int _cursorIndexOfControlPlotMajorCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_variety_name");
      final int _cursorIndexOfControlPlotInterCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_variety_name");
      final int _cursorIndexOfFfsPlotMajorMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_method_of_sowing_name");
      final int _cursorIndexOfFfsPlotInterMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_method_of_sowing_name");
      final int _cursorIndexOfControlPlotMajorMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_method_of_sowing_name");
      final int _cursorIndexOfControlPlotInterMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_method_of_sowing_name");
      final int _cursorIndexOfFfsPlotIrrigationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_irrigation_method_name");
      final int _cursorIndexOfControlPlotIrrigationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_irrigation_method_name");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
      final int _cursorIndexOfVisitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_count");
      final int _cursorIndexOfInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_id");
      final int _cursorIndexOfInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_name");
      final int _cursorIndexOfInterCropVisitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_visit_count");
      final int _cursorIndexOfSdate = CursorUtil.getColumnIndexOrThrow(_cursor, "sdate");
      final int _cursorIndexOfSday = CursorUtil.getColumnIndexOrThrow(_cursor, "sday");
      final int _cursorIndexOfDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_sowing");
      final int _cursorIndexOfMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "method_of_sowing_id");
      final int _cursorIndexOfMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "method_of_sowing_name");
      final int _cursorIndexOfCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_variety_id");
      final int _cursorIndexOfCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_variety_name");
      final int _cursorIndexOfControlDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "control_date_of_sowing");
      final int _cursorIndexOfControlMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_method_of_sowing_id");
      final int _cursorIndexOfControlMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "control_method_of_sowing_name");
      final int _cursorIndexOfControlCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_crop_variety_id");
      final int _cursorIndexOfControlCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "control_crop_variety_name");
      final int _cursorIndexOfIrrigationMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "irrigation_method_id");
      final int _cursorIndexOfIrrigationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "irrigation_method_name");
      final int _cursorIndexOfControlIrrigationMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_irrigation_method_id");
      final int _cursorIndexOfControlIrrigationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "control_irrigation_method_name");
      final int _cursorIndexOfPlotMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_marking");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfGeoFencingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_fencing_status");
      // The cursor reports at most one row because of LIMIT 1, so the list is presized to 0 or 1.
      final List<FacilitatorSchedulesEY> _result = new ArrayList<FacilitatorSchedulesEY>(_cursor.getCount());
      // This loop runs at most once; it is the shared row-mapping pattern with a one-row cursor.
      while (_cursor.moveToNext()) {
        final FacilitatorSchedulesEY _item;
        _item = new FacilitatorSchedulesEY();
        final int _tmpId;
        // The id comes back as stored, including a value that SQLite assigned when the object was
        // inserted with id 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item.setFarmer_name(_tmpFarmer_name);
        final String _tmpHost_farmer_mobile;
        _tmpHost_farmer_mobile = _cursor.getString(_cursorIndexOfHostFarmerMobile);
        _item.setHost_farmer_mobile(_tmpHost_farmer_mobile);
        final int _tmpPlan_date;
        _tmpPlan_date = _cursor.getInt(_cursorIndexOfPlanDate);
        _item.setPlan_date(_tmpPlan_date);
        final int _tmpVisit_number;
        _tmpVisit_number = _cursor.getInt(_cursorIndexOfVisitNumber);
        _item.setVisit_number(_tmpVisit_number);
        final int _tmpVillage_id;
        _tmpVillage_id = _cursor.getInt(_cursorIndexOfVillageId);
        _item.setVillage_id(_tmpVillage_id);
        final String _tmpVillage_name;
        _tmpVillage_name = _cursor.getString(_cursorIndexOfVillageName);
        _item.setVillage_name(_tmpVillage_name);
        // The plot_id read here always equals the plotId argument, since that was the only filter.
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item.setPlot_name(_tmpPlot_name);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item.setCrop_id(_tmpCrop_id);
        final String _tmpCrop_name;
        _tmpCrop_name = _cursor.getString(_cursorIndexOfCropName);
        _item.setCrop_name(_tmpCrop_name);
        final int _tmpCropping_system_id;
        _tmpCropping_system_id = _cursor.getInt(_cursorIndexOfCroppingSystemId);
        _item.setCropping_system_id(_tmpCropping_system_id);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final String _tmpFfs_major_crop_date_of_sowing;
        _tmpFfs_major_crop_date_of_sowing = _cursor.getString(_cursorIndexOfFfsMajorCropDateOfSowing);
        _item.setFfs_major_crop_date_of_sowing(_tmpFfs_major_crop_date_of_sowing);
        final String _tmpFfs_inter_crop_date_of_sowing;
        _tmpFfs_inter_crop_date_of_sowing = _cursor.getString(_cursorIndexOfFfsInterCropDateOfSowing);
        _item.setFfs_inter_crop_date_of_sowing(_tmpFfs_inter_crop_date_of_sowing);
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
        final int _tmpFfsPlot_major_method_of_sowing_id;
        _tmpFfsPlot_major_method_of_sowing_id = _cursor.getInt(_cursorIndexOfFfsPlotMajorMethodOfSowingId);
        _item.setFfsPlot_major_method_of_sowing_id(_tmpFfsPlot_major_method_of_sowing_id);
        final int _tmpFfsPlot_inter_method_of_sowing_id;
        _tmpFfsPlot_inter_method_of_sowing_id = _cursor.getInt(_cursorIndexOfFfsPlotInterMethodOfSowingId);
        _item.setFfsPlot_inter_method_of_sowing_id(_tmpFfsPlot_inter_method_of_sowing_id);
        final int _tmpFfsPlot_major_crop_variety_id;
        _tmpFfsPlot_major_crop_variety_id = _cursor.getInt(_cursorIndexOfFfsPlotMajorCropVarietyId);
        _item.setFfsPlot_major_crop_variety_id(_tmpFfsPlot_major_crop_variety_id);
        final int _tmpFfsPlot_inter_crop_variety_id;
        _tmpFfsPlot_inter_crop_variety_id = _cursor.getInt(_cursorIndexOfFfsPlotInterCropVarietyId);
        _item.setFfsPlot_inter_crop_variety_id(_tmpFfsPlot_inter_crop_variety_id);
        final int _tmpFfsPlot_irrigation_method_id;
        _tmpFfsPlot_irrigation_method_id = _cursor.getInt(_cursorIndexOfFfsPlotIrrigationMethodId);
        _item.setFfsPlot_irrigation_method_id(_tmpFfsPlot_irrigation_method_id);
        final String _tmpControl_major_crop_date_of_sowing;
        _tmpControl_major_crop_date_of_sowing = _cursor.getString(_cursorIndexOfControlMajorCropDateOfSowing);
        _item.setControl_major_crop_date_of_sowing(_tmpControl_major_crop_date_of_sowing);
        final String _tmpControl_inter_crop_date_of_sowing;
        _tmpControl_inter_crop_date_of_sowing = _cursor.getString(_cursorIndexOfControlInterCropDateOfSowing);
        _item.setControl_inter_crop_date_of_sowing(_tmpControl_inter_crop_date_of_sowing);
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
        final int _tmpControlPlot_major_method_of_sowing_id;
        _tmpControlPlot_major_method_of_sowing_id = _cursor.getInt(_cursorIndexOfControlPlotMajorMethodOfSowingId);
        _item.setControlPlot_major_method_of_sowing_id(_tmpControlPlot_major_method_of_sowing_id);
        final int _tmpControlPlot_inter_method_of_sowing_id;
        _tmpControlPlot_inter_method_of_sowing_id = _cursor.getInt(_cursorIndexOfControlPlotInterMethodOfSowingId);
        _item.setControlPlot_inter_method_of_sowing_id(_tmpControlPlot_inter_method_of_sowing_id);
        final int _tmpControlPlot_major_crop_variety_id;
        _tmpControlPlot_major_crop_variety_id = _cursor.getInt(_cursorIndexOfControlPlotMajorCropVarietyId);
        _item.setControlPlot_major_crop_variety_id(_tmpControlPlot_major_crop_variety_id);
        final int _tmpControlPlot_inter_crop_variety_id;
        _tmpControlPlot_inter_crop_variety_id = _cursor.getInt(_cursorIndexOfControlPlotInterCropVarietyId);
        _item.setControlPlot_inter_crop_variety_id(_tmpControlPlot_inter_crop_variety_id);
        final int _tmpControlPlot_irrigation_method_id;
        _tmpControlPlot_irrigation_method_id = _cursor.getInt(_cursorIndexOfControlPlotIrrigationMethodId);
        _item.setControlPlot_irrigation_method_id(_tmpControlPlot_irrigation_method_id);
        final String _tmpFfs_major_other_variety;
        _tmpFfs_major_other_variety = _cursor.getString(_cursorIndexOfFfsMajorOtherVariety);
        _item.setFfs_major_other_variety(_tmpFfs_major_other_variety);
        final String _tmpFfs_inter_other_variety;
        _tmpFfs_inter_other_variety = _cursor.getString(_cursorIndexOfFfsInterOtherVariety);
        _item.setFfs_inter_other_variety(_tmpFfs_inter_other_variety);
        final String _tmpControl_major_other_variety;
        _tmpControl_major_other_variety = _cursor.getString(_cursorIndexOfControlMajorOtherVariety);
        _item.setControl_major_other_variety(_tmpControl_major_other_variety);
        final String _tmpControl_inter_other_variety;
        _tmpControl_inter_other_variety = _cursor.getString(_cursorIndexOfControlInterOtherVariety);
        _item.setControl_inter_other_variety(_tmpControl_inter_other_variety);
        final String _tmpFfs_cropping_system_name;
        _tmpFfs_cropping_system_name = _cursor.getString(_cursorIndexOfFfsCroppingSystemName);
        _item.setFfs_cropping_system_name(_tmpFfs_cropping_system_name);
        final String _tmpControl_cropping_system_name;
        _tmpControl_cropping_system_name = _cursor.getString(_cursorIndexOfControlCroppingSystemName);
        _item.setControl_cropping_system_name(_tmpControl_cropping_system_name);
        final String _tmpFfsPlot_major_crop_variety_name;
        _tmpFfsPlot_major_crop_variety_name = _cursor.getString(_cursorIndexOfFfsPlotMajorCropVarietyName);
        _item.setFfsPlot_major_crop_variety_name(_tmpFfsPlot_major_crop_variety_name);
        final String _tmpFfsPlot_inter_crop_variety_name;
        _tmpFfsPlot_inter_crop_variety_name = _cursor.getString(_cursorIndexOfFfsPlotInterCropVarietyName);
        _item.setFfsPlot_inter_crop_variety_name(_tmpFfsPlot_inter_crop_variety_name);
        final String _tmpControlPlot_major_crop_variety_name;
        _tmpControlPlot_major_crop_variety_name = _cursor.getString(_cursorIndexOfControlPlotMajorCropVarietyName);
        _item.setControlPlot_major_crop_variety_name(_tmpControlPlot_major_crop_variety_name);
        final String _tmpControlPlot_inter_crop_variety_name;
        _tmpControlPlot_inter_crop_variety_name = _cursor.getString(_cursorIndexOfControlPlotInterCropVarietyName);
        _item.setControlPlot_inter_crop_variety_name(_tmpControlPlot_inter_crop_variety_name);
        final String _tmpFfsPlot_major_method_of_sowing_name;
        _tmpFfsPlot_major_method_of_sowing_name = _cursor.getString(_cursorIndexOfFfsPlotMajorMethodOfSowingName);
        _item.setFfsPlot_major_method_of_sowing_name(_tmpFfsPlot_major_method_of_sowing_name);
        final String _tmpFfsPlot_inter_method_of_sowing_name;
        _tmpFfsPlot_inter_method_of_sowing_name = _cursor.getString(_cursorIndexOfFfsPlotInterMethodOfSowingName);
        _item.setFfsPlot_inter_method_of_sowing_name(_tmpFfsPlot_inter_method_of_sowing_name);
        final String _tmpControlPlot_major_method_of_sowing_name;
        _tmpControlPlot_major_method_of_sowing_name = _cursor.getString(_cursorIndexOfControlPlotMajorMethodOfSowingName);
        _item.setControlPlot_major_method_of_sowing_name(_tmpControlPlot_major_method_of_sowing_name);
        final String _tmpControlPlot_inter_method_of_sowing_name;
        _tmpControlPlot_inter_method_of_sowing_name = _cursor.getString(_cursorIndexOfControlPlotInterMethodOfSowingName);
        _item.setControlPlot_inter_method_of_sowing_name(_tmpControlPlot_inter_method_of_sowing_name);
        final String _tmpFfsPlot_irrigation_method_name;
        _tmpFfsPlot_irrigation_method_name = _cursor.getString(_cursorIndexOfFfsPlotIrrigationMethodName);
        _item.setFfsPlot_irrigation_method_name(_tmpFfsPlot_irrigation_method_name);
        final String _tmpControlPlot_irrigation_method_name;
        _tmpControlPlot_irrigation_method_name = _cursor.getString(_cursorIndexOfControlPlotIrrigationMethodName);
        _item.setControlPlot_irrigation_method_name(_tmpControlPlot_irrigation_method_name);
        // is_completed reflects any update(int, int) call made for this row's uid, so it shows the
        // completion state at the moment of the read.
        final int _tmpIs_completed;
        _tmpIs_completed = _cursor.getInt(_cursorIndexOfIsCompleted);
        _item.setIs_completed(_tmpIs_completed);
        final int _tmpVisit_count;
        _tmpVisit_count = _cursor.getInt(_cursorIndexOfVisitCount);
        _item.setVisit_count(_tmpVisit_count);
        final int _tmpInter_crop_id;
        _tmpInter_crop_id = _cursor.getInt(_cursorIndexOfInterCropId);
        _item.setInter_crop_id(_tmpInter_crop_id);
        final String _tmpInter_crop_name;
        _tmpInter_crop_name = _cursor.getString(_cursorIndexOfInterCropName);
        _item.setInter_crop_name(_tmpInter_crop_name);
        final int _tmpInter_crop_visit_count;
        _tmpInter_crop_visit_count = _cursor.getInt(_cursorIndexOfInterCropVisitCount);
        _item.setInter_crop_visit_count(_tmpInter_crop_visit_count);
        final String _tmpSdate;
        _tmpSdate = _cursor.getString(_cursorIndexOfSdate);
        _item.setSdate(_tmpSdate);
        final String _tmpSday;
        _tmpSday = _cursor.getString(_cursorIndexOfSday);
        _item.setSday(_tmpSday);
        final String _tmpDate_of_sowing;
        _tmpDate_of_sowing = _cursor.getString(_cursorIndexOfDateOfSowing);
        _item.setDate_of_sowing(_tmpDate_of_sowing);
        final int _tmpMethod_of_sowing_id;
        _tmpMethod_of_sowing_id = _cursor.getInt(_cursorIndexOfMethodOfSowingId);
        _item.setMethod_of_sowing_id(_tmpMethod_of_sowing_id);
        final String _tmpMethod_of_sowing_name;
        _tmpMethod_of_sowing_name = _cursor.getString(_cursorIndexOfMethodOfSowingName);
        _item.setMethod_of_sowing_name(_tmpMethod_of_sowing_name);
        final int _tmpCrop_variety_id;
        _tmpCrop_variety_id = _cursor.getInt(_cursorIndexOfCropVarietyId);
        _item.setCrop_variety_id(_tmpCrop_variety_id);
        final String _tmpCrop_variety_name;
        _tmpCrop_variety_name = _cursor.getString(_cursorIndexOfCropVarietyName);
        _item.setCrop_variety_name(_tmpCrop_variety_name);
        final String _tmpControl_date_of_sowing;
        _tmpControl_date_of_sowing = _cursor.getString(_cursorIndexOfControlDateOfSowing);
        _item.setControl_date_of_sowing(_tmpControl_date_of_sowing);
        final int _tmpControl_method_of_sowing_id;
        _tmpControl_method_of_sowing_id = _cursor.getInt(_cursorIndexOfControlMethodOfSowingId);
        _item.setControl_method_of_sowing_id(_tmpControl_method_of_sowing_id);
        final String _tmpControl_method_of_sowing_name;
        _tmpControl_method_of_sowing_name = _cursor.getString(_cursorIndexOfControlMethodOfSowingName);
        _item.setControl_method_of_sowing_name(_tmpControl_method_of_sowing_name);
        final int _tmpControl_crop_variety_id;
        _tmpControl_crop_variety_id = _cursor.getInt(_cursorIndexOfControlCropVarietyId);
        _item.setControl_crop_variety_id(_tmpControl_crop_variety_id);
        final String _tmpControl_crop_variety_name;
        _tmpControl_crop_variety_name = _cursor.getString(_cursorIndexOfControlCropVarietyName);
        _item.setControl_crop_variety_name(_tmpControl_crop_variety_name);
        final int _tmpIrrigation_method_id;
        _tmpIrrigation_method_id = _cursor.getInt(_cursorIndexOfIrrigationMethodId);
        _item.setIrrigation_method_id(_tmpIrrigation_method_id);
        final String _tmpIrrigation_method_name;
        _tmpIrrigation_method_name = _cursor.getString(_cursorIndexOfIrrigationMethodName);
        _item.setIrrigation_method_name(_tmpIrrigation_method_name);
        final int _tmpControl_irrigation_method_id;
        _tmpControl_irrigation_method_id = _cursor.getInt(_cursorIndexOfControlIrrigationMethodId);
        _item.setControl_irrigation_method_id(_tmpControl_irrigation_method_id);
        final String _tmpControl_irrigation_method_name;
        _tmpControl_irrigation_method_name = _cursor.getString(_cursorIndexOfControlIrrigationMethodName);
        _item.setControl_irrigation_method_name(_tmpControl_irrigation_method_name);
        final String _tmpPlot_marking;
        _tmpPlot_marking = _cursor.getString(_cursorIndexOfPlotMarking);
        _item.setPlot_marking(_tmpPlot_marking);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        _item.setMode(_tmpMode);
        final String _tmpGeo_fencing_status;
        _tmpGeo_fencing_status = _cursor.getString(_cursorIndexOfGeoFencingStatus);
        _item.setGeo_fencing_status(_tmpGeo_fencing_status);
        // The single mapped object is added last, leaving the list with exactly one element when a
        // row matched.
        _result.add(_item);
      }
      // The caller receives a list rather than a single object; an empty list is how it learns
      // that no row has this plot_id.
      return _result;
    } finally {
      // Same cleanup order as in getAll: cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose uid equals any value in userIds. The SQL is built at call time because
  // the number of placeholders depends on the array length. Repeating a value in the array does
  // not repeat rows, since IN matches each row at most once. Values with no matching row add
  // nothing. The rows come back in SQLite's order, not the array's.
  @Override
  public List<FacilitatorSchedulesEY> loadAllByIds(final int[] userIds) {
    // Builds the query text in a StringBuilder from Room's StringUtil, because the IN list has a
    // variable number of placeholders.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The values in userIds are compared against the uid column, the same column that update()
    // matches on.
    _stringBuilder.append(" FROM FacilitatorSchedulesEY WHERE uid IN (");
    // userIds.length is read before any database work, so a null array throws NullPointerException
    // here and nothing is queried.
    final int _inputSize = userIds.length;
    // Appends one ? per array element, separated by commas. Example: an array of length 3 adds
    // "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Closes the list. For three values the full text is SELECT * FROM FacilitatorSchedulesEY
    // WHERE uid IN (?,?,?). An empty array gives IN (), which SQLite accepts and which matches no
    // row, so the result is an empty list.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the array length, because this query has no other parameters. It
    // has to equal the number of placeholders appended above, or binding goes out of range.
    final int _argCount = 0 + _inputSize;
    // Borrows a pooled query sized for _argCount. An array larger than SQLite's host-parameter
    // limit makes the query fail when it is prepared.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the values in array order from index 1. Example: for {4, 9, 12}, index 1 gets 4, index
    // 2 gets 9 and index 3 gets 12.
    for (int _item : userIds) {
      // Each int is widened to long for bindLong without changing its value, matching how uid was
      // bound on insert.
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The blocking-call check runs only after the SQL is built and bound, which involves no
    // database access.
    __db.assertNotSuspendingTransaction();
    // Runs the dynamic query through the same DBUtil.query path, with no cancellation signal, as
    // the fixed-text readers use.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name lookups happen once per call, before any row is read. A column absent from the table
      // throws here even if the IN list matched nothing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfHostFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_id");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_name");
      final int _cursorIndexOfHostFarmerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_mobile");
      final int _cursorIndexOfPlanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_date");
      final int _cursorIndexOfVisitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_number");
      final int _cursorIndexOfVillageId = CursorUtil.getColumnIndexOrThrow(_cursor, "village_id");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "village_name");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_name");
      final int _cursorIndexOfCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cropping_system_id");
      final int _cursorIndexOfFfsCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_id");
      final int _cursorIndexOfControlCroppingSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_id");
      final int _cursorIndexOfFfsMajorCropDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_major_crop_date_of_sowing");
      final int _cursorIndexOfFfsInterCropDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_inter_crop_date_of_sowing");
      final int _cursorIndexOfFfsPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_id");
      final int _cursorIndexOfFfsPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_name");
      final int _cursorIndexOfFfsPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_id");
      final int _cursorIndexOfFfsPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_name");
      final int _cursorIndexOfFfsPlotMajorMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_method_of_sowing_id");
      final int _cursorIndexOfFfsPlotInterMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_method_of_sowing_id");
      final int _cursorIndexOfFfsPlotMajorCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_variety_id");
      final int _cursorIndexOfFfsPlotInterCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_variety_id");
      final int _cursorIndexOfFfsPlotIrrigationMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_irrigation_method_id");
      final int _cursorIndexOfControlMajorCropDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "control_major_crop_date_of_sowing");
      final int _cursorIndexOfControlInterCropDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "control_inter_crop_date_of_sowing");
      final int _cursorIndexOfControlPlotMajorCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_id");
      final int _cursorIndexOfControlPlotMajorCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_name");
      final int _cursorIndexOfControlPlotInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_id");
      final int _cursorIndexOfControlPlotInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_name");
      final int _cursorIndexOfControlPlotMajorMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_method_of_sowing_id");
      final int _cursorIndexOfControlPlotInterMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_method_of_sowing_id");
      final int _cursorIndexOfControlPlotMajorCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_variety_id");
      final int _cursorIndexOfControlPlotInterCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_variety_id");
      final int _cursorIndexOfControlPlotIrrigationMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_irrigation_method_id");
      final int _cursorIndexOfFfsMajorOtherVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_major_other_variety");
      final int _cursorIndexOfFfsInterOtherVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_inter_other_variety");
      final int _cursorIndexOfControlMajorOtherVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "control_major_other_variety");
      final int _cursorIndexOfControlInterOtherVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "control_inter_other_variety");
      final int _cursorIndexOfFfsCroppingSystemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffs_cropping_system_name");
      final int _cursorIndexOfControlCroppingSystemName = CursorUtil.getColumnIndexOrThrow(_cursor, "control_cropping_system_name");
      final int _cursorIndexOfFfsPlotMajorCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_crop_variety_name");
      final int _cursorIndexOfFfsPlotInterCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_crop_variety_name");
      final int _cursorIndexOfControlPlotMajorCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_crop_variety_name");
      final int _cursorIndexOfControlPlotInterCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_crop_variety_name");
      final int _cursorIndexOfFfsPlotMajorMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_major_method_of_sowing_name");
      final int _cursorIndexOfFfsPlotInterMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_inter_method_of_sowing_name");
      final int _cursorIndexOfControlPlotMajorMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_major_method_of_sowing_name");
      final int _cursorIndexOfControlPlotInterMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_inter_method_of_sowing_name");
      final int _cursorIndexOfFfsPlotIrrigationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "ffsPlot_irrigation_method_name");
      final int _cursorIndexOfControlPlotIrrigationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPlot_irrigation_method_name");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
      final int _cursorIndexOfVisitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_count");
      final int _cursorIndexOfInterCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_id");
      final int _cursorIndexOfInterCropName = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_name");
      final int _cursorIndexOfInterCropVisitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "inter_crop_visit_count");
      final int _cursorIndexOfSdate = CursorUtil.getColumnIndexOrThrow(_cursor, "sdate");
      final int _cursorIndexOfSday = CursorUtil.getColumnIndexOrThrow(_cursor, "sday");
      final int _cursorIndexOfDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_sowing");
      final int _cursorIndexOfMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "method_of_sowing_id");
      final int _cursorIndexOfMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "method_of_sowing_name");
      final int _cursorIndexOfCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_variety_id");
      final int _cursorIndexOfCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_variety_name");
      final int _cursorIndexOfControlDateOfSowing = CursorUtil.getColumnIndexOrThrow(_cursor, "control_date_of_sowing");
      final int _cursorIndexOfControlMethodOfSowingId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_method_of_sowing_id");
      final int _cursorIndexOfControlMethodOfSowingName = CursorUtil.getColumnIndexOrThrow(_cursor, "control_method_of_sowing_name");
      final int _cursorIndexOfControlCropVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_crop_variety_id");
      final int _cursorIndexOfControlCropVarietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "control_crop_variety_name");
      final int _cursorIndexOfIrrigationMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "irrigation_method_id");
      final int _cursorIndexOfIrrigationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "irrigation_method_name");
      final int _cursorIndexOfControlIrrigationMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "control_irrigation_method_id");
      final int _cursorIndexOfControlIrrigationMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "control_irrigation_method_name");
      final int _cursorIndexOfPlotMarking = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_marking");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfGeoFencingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_fencing_status");
      // Presized to however many rows matched, which may be more or fewer than the number of
      // values passed in.
      final List<FacilitatorSchedulesEY> _result = new ArrayList<FacilitatorSchedulesEY>(_cursor.getCount());
      // Each row is copied into a new object. Rows follow SQLite's order, so a caller pairing
      // results with input values must match them by uid.
      while (_cursor.moveToNext()) {
        final FacilitatorSchedulesEY _item_1;
        _item_1 = new FacilitatorSchedulesEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpUid;
        // The uid read back is always one of the values from userIds, since that was the only
        // filter.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item_1.setUid(_tmpUid);
        final int _tmpHost_farmer_id;
        _tmpHost_farmer_id = _cursor.getInt(_cursorIndexOfHostFarmerId);
        _item_1.setHost_farmer_id(_tmpHost_farmer_id);
        final String _tmpFarmer_name;
        _tmpFarmer_name = _cursor.getString(_cursorIndexOfFarmerName);
        _item_1.setFarmer_name(_tmpFarmer_name);
        final String _tmpHost_farmer_mobile;
        _tmpHost_farmer_mobile = _cursor.getString(_cursorIndexOfHostFarmerMobile);
        _item_1.setHost_farmer_mobile(_tmpHost_farmer_mobile);
        final int _tmpPlan_date;
        _tmpPlan_date = _cursor.getInt(_cursorIndexOfPlanDate);
        _item_1.setPlan_date(_tmpPlan_date);
        final int _tmpVisit_number;
        _tmpVisit_number = _cursor.getInt(_cursorIndexOfVisitNumber);
        _item_1.setVisit_number(_tmpVisit_number);
        final int _tmpVillage_id;
        _tmpVillage_id = _cursor.getInt(_cursorIndexOfVillageId);
        _item_1.setVillage_id(_tmpVillage_id);
        final String _tmpVillage_name;
        _tmpVillage_name = _cursor.getString(_cursorIndexOfVillageName);
        _item_1.setVillage_name(_tmpVillage_name);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item_1.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item_1.setPlot_name(_tmpPlot_name);
        final int _tmpCrop_id;
        _tmpCrop_id = _cursor.getInt(_cursorIndexOfCropId);
        _item_1.setCrop_id(_tmpCrop_id);
        final String _tmpCrop_name;
        _tmpCrop_name = _cursor.getString(_cursorIndexOfCropName);
        _item_1.setCrop_name(_tmpCrop_name);
        final int _tmpCropping_system_id;
        _tmpCropping_system_id = _cursor.getInt(_cursorIndexOfCroppingSystemId);
        _item_1.setCropping_system_id(_tmpCropping_system_id);
        final int _tmpFfs_cropping_system_id;
        _tmpFfs_cropping_system_id = _cursor.getInt(_cursorIndexOfFfsCroppingSystemId);
        _item_1.setFfs_cropping_system_id(_tmpFfs_cropping_system_id);
        final int _tmpControl_cropping_system_id;
        _tmpControl_cropping_system_id = _cursor.getInt(_cursorIndexOfControlCroppingSystemId);
        _item_1.setControl_cropping_system_id(_tmpControl_cropping_system_id);
        final String _tmpFfs_major_crop_date_of_sowing;
        _tmpFfs_major_crop_date_of_sowing = _cursor.getString(_cursorIndexOfFfsMajorCropDateOfSowing);
        _item_1.setFfs_major_crop_date_of_sowing(_tmpFfs_major_crop_date_of_sowing);
        final String _tmpFfs_inter_crop_date_of_sowing;
        _tmpFfs_inter_crop_date_of_sowing = _cursor.getString(_cursorIndexOfFfsInterCropDateOfSowing);
        _item_1.setFfs_inter_crop_date_of_sowing(_tmpFfs_inter_crop_date_of_sowing);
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
        final int _tmpFfsPlot_major_method_of_sowing_id;
        _tmpFfsPlot_major_method_of_sowing_id = _cursor.getInt(_cursorIndexOfFfsPlotMajorMethodOfSowingId);
        _item_1.setFfsPlot_major_method_of_sowing_id(_tmpFfsPlot_major_method_of_sowing_id);
        final int _tmpFfsPlot_inter_method_of_sowing_id;
        _tmpFfsPlot_inter_method_of_sowing_id = _cursor.getInt(_cursorIndexOfFfsPlotInterMethodOfSowingId);
        _item_1.setFfsPlot_inter_method_of_sowing_id(_tmpFfsPlot_inter_method_of_sowing_id);
        final int _tmpFfsPlot_major_crop_variety_id;
        _tmpFfsPlot_major_crop_variety_id = _cursor.getInt(_cursorIndexOfFfsPlotMajorCropVarietyId);
        _item_1.setFfsPlot_major_crop_variety_id(_tmpFfsPlot_major_crop_variety_id);
        final int _tmpFfsPlot_inter_crop_variety_id;
        _tmpFfsPlot_inter_crop_variety_id = _cursor.getInt(_cursorIndexOfFfsPlotInterCropVarietyId);
        _item_1.setFfsPlot_inter_crop_variety_id(_tmpFfsPlot_inter_crop_variety_id);
        final int _tmpFfsPlot_irrigation_method_id;
        _tmpFfsPlot_irrigation_method_id = _cursor.getInt(_cursorIndexOfFfsPlotIrrigationMethodId);
        _item_1.setFfsPlot_irrigation_method_id(_tmpFfsPlot_irrigation_method_id);
        final String _tmpControl_major_crop_date_of_sowing;
        _tmpControl_major_crop_date_of_sowing = _cursor.getString(_cursorIndexOfControlMajorCropDateOfSowing);
        _item_1.setControl_major_crop_date_of_sowing(_tmpControl_major_crop_date_of_sowing);
        final String _tmpControl_inter_crop_date_of_sowing;
        _tmpControl_inter_crop_date_of_sowing = _cursor.getString(_cursorIndexOfControlInterCropDateOfSowing);
        _item_1.setControl_inter_crop_date_of_sowing(_tmpControl_inter_crop_date_of_sowing);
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
        final int _tmpControlPlot_major_method_of_sowing_id;
        _tmpControlPlot_major_method_of_sowing_id = _cursor.getInt(_cursorIndexOfControlPlotMajorMethodOfSowingId);
        _item_1.setControlPlot_major_method_of_sowing_id(_tmpControlPlot_major_method_of_sowing_id);
        final int _tmpControlPlot_inter_method_of_sowing_id;
        _tmpControlPlot_inter_method_of_sowing_id = _cursor.getInt(_cursorIndexOfControlPlotInterMethodOfSowingId);
        _item_1.setControlPlot_inter_method_of_sowing_id(_tmpControlPlot_inter_method_of_sowing_id);
        final int _tmpControlPlot_major_crop_variety_id;
        _tmpControlPlot_major_crop_variety_id = _cursor.getInt(_cursorIndexOfControlPlotMajorCropVarietyId);
        _item_1.setControlPlot_major_crop_variety_id(_tmpControlPlot_major_crop_variety_id);
        final int _tmpControlPlot_inter_crop_variety_id;
        _tmpControlPlot_inter_crop_variety_id = _cursor.getInt(_cursorIndexOfControlPlotInterCropVarietyId);
        _item_1.setControlPlot_inter_crop_variety_id(_tmpControlPlot_inter_crop_variety_id);
        final int _tmpControlPlot_irrigation_method_id;
        _tmpControlPlot_irrigation_method_id = _cursor.getInt(_cursorIndexOfControlPlotIrrigationMethodId);
        _item_1.setControlPlot_irrigation_method_id(_tmpControlPlot_irrigation_method_id);
        final String _tmpFfs_major_other_variety;
        _tmpFfs_major_other_variety = _cursor.getString(_cursorIndexOfFfsMajorOtherVariety);
        _item_1.setFfs_major_other_variety(_tmpFfs_major_other_variety);
        final String _tmpFfs_inter_other_variety;
        _tmpFfs_inter_other_variety = _cursor.getString(_cursorIndexOfFfsInterOtherVariety);
        _item_1.setFfs_inter_other_variety(_tmpFfs_inter_other_variety);
        final String _tmpControl_major_other_variety;
        _tmpControl_major_other_variety = _cursor.getString(_cursorIndexOfControlMajorOtherVariety);
        _item_1.setControl_major_other_variety(_tmpControl_major_other_variety);
        final String _tmpControl_inter_other_variety;
        _tmpControl_inter_other_variety = _cursor.getString(_cursorIndexOfControlInterOtherVariety);
        _item_1.setControl_inter_other_variety(_tmpControl_inter_other_variety);
        final String _tmpFfs_cropping_system_name;
        _tmpFfs_cropping_system_name = _cursor.getString(_cursorIndexOfFfsCroppingSystemName);
        _item_1.setFfs_cropping_system_name(_tmpFfs_cropping_system_name);
        final String _tmpControl_cropping_system_name;
        _tmpControl_cropping_system_name = _cursor.getString(_cursorIndexOfControlCroppingSystemName);
        _item_1.setControl_cropping_system_name(_tmpControl_cropping_system_name);
        final String _tmpFfsPlot_major_crop_variety_name;
        _tmpFfsPlot_major_crop_variety_name = _cursor.getString(_cursorIndexOfFfsPlotMajorCropVarietyName);
        _item_1.setFfsPlot_major_crop_variety_name(_tmpFfsPlot_major_crop_variety_name);
        final String _tmpFfsPlot_inter_crop_variety_name;
        _tmpFfsPlot_inter_crop_variety_name = _cursor.getString(_cursorIndexOfFfsPlotInterCropVarietyName);
        _item_1.setFfsPlot_inter_crop_variety_name(_tmpFfsPlot_inter_crop_variety_name);
        final String _tmpControlPlot_major_crop_variety_name;
        _tmpControlPlot_major_crop_variety_name = _cursor.getString(_cursorIndexOfControlPlotMajorCropVarietyName);
        _item_1.setControlPlot_major_crop_variety_name(_tmpControlPlot_major_crop_variety_name);
        final String _tmpControlPlot_inter_crop_variety_name;
        _tmpControlPlot_inter_crop_variety_name = _cursor.getString(_cursorIndexOfControlPlotInterCropVarietyName);
        _item_1.setControlPlot_inter_crop_variety_name(_tmpControlPlot_inter_crop_variety_name);
        final String _tmpFfsPlot_major_method_of_sowing_name;
        _tmpFfsPlot_major_method_of_sowing_name = _cursor.getString(_cursorIndexOfFfsPlotMajorMethodOfSowingName);
        _item_1.setFfsPlot_major_method_of_sowing_name(_tmpFfsPlot_major_method_of_sowing_name);
        final String _tmpFfsPlot_inter_method_of_sowing_name;
        _tmpFfsPlot_inter_method_of_sowing_name = _cursor.getString(_cursorIndexOfFfsPlotInterMethodOfSowingName);
        _item_1.setFfsPlot_inter_method_of_sowing_name(_tmpFfsPlot_inter_method_of_sowing_name);
        final String _tmpControlPlot_major_method_of_sowing_name;
        _tmpControlPlot_major_method_of_sowing_name = _cursor.getString(_cursorIndexOfControlPlotMajorMethodOfSowingName);
        _item_1.setControlPlot_major_method_of_sowing_name(_tmpControlPlot_major_method_of_sowing_name);
        final String _tmpControlPlot_inter_method_of_sowing_name;
        _tmpControlPlot_inter_method_of_sowing_name = _cursor.getString(_cursorIndexOfControlPlotInterMethodOfSowingName);
        _item_1.setControlPlot_inter_method_of_sowing_name(_tmpControlPlot_inter_method_of_sowing_name);
        final String _tmpFfsPlot_irrigation_method_name;
        _tmpFfsPlot_irrigation_method_name = _cursor.getString(_cursorIndexOfFfsPlotIrrigationMethodName);
        _item_1.setFfsPlot_irrigation_method_name(_tmpFfsPlot_irrigation_method_name);
        final String _tmpControlPlot_irrigation_method_name;
        _tmpControlPlot_irrigation_method_name = _cursor.getString(_cursorIndexOfControlPlotIrrigationMethodName);
        _item_1.setControlPlot_irrigation_method_name(_tmpControlPlot_irrigation_method_name);
        // is_completed is the only column here that update(int, int) can change after the insert.
        // The other values are as they were inserted.
        final int _tmpIs_completed;
        _tmpIs_completed = _cursor.getInt(_cursorIndexOfIsCompleted);
        _item_1.setIs_completed(_tmpIs_completed);
        final int _tmpVisit_count;
        _tmpVisit_count = _cursor.getInt(_cursorIndexOfVisitCount);
        _item_1.setVisit_count(_tmpVisit_count);
        final int _tmpInter_crop_id;
        _tmpInter_crop_id = _cursor.getInt(_cursorIndexOfInterCropId);
        _item_1.setInter_crop_id(_tmpInter_crop_id);
        final String _tmpInter_crop_name;
        _tmpInter_crop_name = _cursor.getString(_cursorIndexOfInterCropName);
        _item_1.setInter_crop_name(_tmpInter_crop_name);
        final int _tmpInter_crop_visit_count;
        _tmpInter_crop_visit_count = _cursor.getInt(_cursorIndexOfInterCropVisitCount);
        _item_1.setInter_crop_visit_count(_tmpInter_crop_visit_count);
        final String _tmpSdate;
        _tmpSdate = _cursor.getString(_cursorIndexOfSdate);
        _item_1.setSdate(_tmpSdate);
        final String _tmpSday;
        _tmpSday = _cursor.getString(_cursorIndexOfSday);
        _item_1.setSday(_tmpSday);
        final String _tmpDate_of_sowing;
        _tmpDate_of_sowing = _cursor.getString(_cursorIndexOfDateOfSowing);
        _item_1.setDate_of_sowing(_tmpDate_of_sowing);
        final int _tmpMethod_of_sowing_id;
        _tmpMethod_of_sowing_id = _cursor.getInt(_cursorIndexOfMethodOfSowingId);
        _item_1.setMethod_of_sowing_id(_tmpMethod_of_sowing_id);
        final String _tmpMethod_of_sowing_name;
        _tmpMethod_of_sowing_name = _cursor.getString(_cursorIndexOfMethodOfSowingName);
        _item_1.setMethod_of_sowing_name(_tmpMethod_of_sowing_name);
        final int _tmpCrop_variety_id;
        _tmpCrop_variety_id = _cursor.getInt(_cursorIndexOfCropVarietyId);
        _item_1.setCrop_variety_id(_tmpCrop_variety_id);
        final String _tmpCrop_variety_name;
        _tmpCrop_variety_name = _cursor.getString(_cursorIndexOfCropVarietyName);
        _item_1.setCrop_variety_name(_tmpCrop_variety_name);
        final String _tmpControl_date_of_sowing;
        _tmpControl_date_of_sowing = _cursor.getString(_cursorIndexOfControlDateOfSowing);
        _item_1.setControl_date_of_sowing(_tmpControl_date_of_sowing);
        final int _tmpControl_method_of_sowing_id;
        _tmpControl_method_of_sowing_id = _cursor.getInt(_cursorIndexOfControlMethodOfSowingId);
        _item_1.setControl_method_of_sowing_id(_tmpControl_method_of_sowing_id);
        final String _tmpControl_method_of_sowing_name;
        _tmpControl_method_of_sowing_name = _cursor.getString(_cursorIndexOfControlMethodOfSowingName);
        _item_1.setControl_method_of_sowing_name(_tmpControl_method_of_sowing_name);
        final int _tmpControl_crop_variety_id;
        _tmpControl_crop_variety_id = _cursor.getInt(_cursorIndexOfControlCropVarietyId);
        _item_1.setControl_crop_variety_id(_tmpControl_crop_variety_id);
        final String _tmpControl_crop_variety_name;
        _tmpControl_crop_variety_name = _cursor.getString(_cursorIndexOfControlCropVarietyName);
        _item_1.setControl_crop_variety_name(_tmpControl_crop_variety_name);
        final int _tmpIrrigation_method_id;
        _tmpIrrigation_method_id = _cursor.getInt(_cursorIndexOfIrrigationMethodId);
        _item_1.setIrrigation_method_id(_tmpIrrigation_method_id);
        final String _tmpIrrigation_method_name;
        _tmpIrrigation_method_name = _cursor.getString(_cursorIndexOfIrrigationMethodName);
        _item_1.setIrrigation_method_name(_tmpIrrigation_method_name);
        final int _tmpControl_irrigation_method_id;
        _tmpControl_irrigation_method_id = _cursor.getInt(_cursorIndexOfControlIrrigationMethodId);
        _item_1.setControl_irrigation_method_id(_tmpControl_irrigation_method_id);
        final String _tmpControl_irrigation_method_name;
        _tmpControl_irrigation_method_name = _cursor.getString(_cursorIndexOfControlIrrigationMethodName);
        _item_1.setControl_irrigation_method_name(_tmpControl_irrigation_method_name);
        final String _tmpPlot_marking;
        _tmpPlot_marking = _cursor.getString(_cursorIndexOfPlotMarking);
        _item_1.setPlot_marking(_tmpPlot_marking);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        _item_1.setMode(_tmpMode);
        final String _tmpGeo_fencing_status;
        _tmpGeo_fencing_status = _cursor.getString(_cursorIndexOfGeoFencingStatus);
        _item_1.setGeo_fencing_status(_tmpGeo_fencing_status);
        // Adds the finished object, so the list holds only fully mapped entries, one per matching
        // row.
        _result.add(_item_1);
      }
      // Returns a list that may be empty but is never null, including for an empty input array.
      return _result;
    } finally {
      // Closes the cursor and then releases the pooled query, so the query object is reused on
      // later calls even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
