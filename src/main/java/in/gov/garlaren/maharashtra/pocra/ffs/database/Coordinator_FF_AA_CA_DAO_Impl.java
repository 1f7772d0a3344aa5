/*
 * Implements Coordinator_FF_AA_CA_DAO on top of a RoomDatabase, reading and writing rows of the
 * Coordinator_FF_AA_CA table through seven columns: id, uid, role_id and four name fields. Writes
 * reuse two statements set up once in the constructor, an insert adapter and a shared DELETE. Each
 * write runs in its own transaction, which commits only if setTransactionSuccessful is reached
 * before endTransaction. Reads bind their arguments to a pooled RoomSQLiteQuery and copy every
 * cursor row into a new Coordinator_FF_AA_CA through its setters. A finally block then closes the
 * cursor and releases the query, so both are freed even when mapping throws.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class Coordinator_FF_AA_CA_DAO_Impl implements Coordinator_FF_AA_CA_DAO {
  // Database that every statement, transaction and query in this class runs against; set once by
  // the constructor.
  private final RoomDatabase __db;

  // Binds one entity's fields to the INSERT statement; both insert methods share it, so the column
  // list and binding order live in one place.
  private final EntityInsertionAdapter<Coordinator_FF_AA_CA> __insertionAdapterOfCoordinator_FF_AA_CA;

  // DELETE statement reused across deleteAll calls; each caller must acquire it and hand it back
  // with release when done.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public Coordinator_FF_AA_CA_DAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoordinator_FF_AA_CA = new EntityInsertionAdapter<Coordinator_FF_AA_CA>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict stop the statement and throw, instead of
        // replacing or skipping the row. nullif(?, 0) sends NULL when the bound id is 0 and the id
        // itself otherwise, e.g. id 0 reaches the database as NULL while id 12 stays 12.
        return "INSERT OR ABORT INTO `Coordinator_FF_AA_CA` (`id`,`uid`,`role_id`,`full_name`,`first_name`,`middle_name`,`last_name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Coordinator_FF_AA_CA value) {
        // Placeholder positions 1 to 7 follow the column order in createQuery, so adding or
        // reordering a column means changing both together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        stmt.bindLong(3, value.getRole_id());
        // A null string is bound with bindNull because bindString does not accept null; the same
        // guard is repeated for each of the four name columns.
        if (value.getFull_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFull_name());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirst_name());
        }
        if (value.getMiddle_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMiddle_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLast_name());
        }
      }
    };
    // Holds only the SQL text; the compiled statement is shared between deleteAll calls through
    // acquire and release rather than rebuilt each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Coordinator_FF_AA_CA";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final Coordinator_FF_AA_CA... coordinator_ff_aa_cas) {
    // Throws if called from inside a suspending transaction, where this blocking path must not
    // run; every method in this class makes the same check before touching the database.
    __db.assertNotSuspendingTransaction();
    // All rows of the varargs array go in one transaction. If any insert aborts,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted
    // by this call. An empty array commits without inserting anything.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoordinator_FF_AA_CA.insert(coordinator_ff_aa_cas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingle(final Coordinator_FF_AA_CA coordinator_ff_aa_ca) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction wrapping as insertAll for one entity; on a conflict the finally block
      // ends the transaction without committing, then the exception leaves this method.
      __insertionAdapterOfCoordinator_FF_AA_CA.insert(coordinator_ff_aa_ca);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction and returned in the finally after endTransaction, so the
    // statement goes back for reuse whether the delete commits or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The DELETE has no WHERE clause, so every row is removed; on an empty table it simply
      // deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Coordinator_FF_AA_CA> getAll() {
    // Returns every row in a new list; an empty table gives an empty list, not null.
    final String _sql = "SELECT * FROM Coordinator_FF_AA_CA";
    // Borrows a pooled query object sized for zero bound arguments; it must be released after the
    // cursor is closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so mapping does not depend
      // on the table's column order; a missing column throws here instead of reading the wrong
      // field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      // Presized with the cursor's row count so the list does not grow while rows are added.
      final List<Coordinator_FF_AA_CA> _result = new ArrayList<Coordinator_FF_AA_CA>(_cursor.getCount());
      // Each row becomes a fresh object. id, uid and role_id are read as ints and the four names
      // as strings, which may come back null and are stored as they are.
      while(_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA _item;
        _item = new Coordinator_FF_AA_CA();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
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
      return _result;
    } finally {
      // Runs whether the loop finishes or throws, so neither the cursor nor the pooled query is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Coordinator_FF_AA_CA> getAllBasedOnRole(final int role_id) {
    // Filters on role_id; the row mapping below is the same as in getAll.
    final String _sql = "SELECT * FROM Coordinator_FF_AA_CA WHERE role_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Position 1 is the only placeholder; the int is widened to long for binding.
    _statement.bindLong(_argIndex, role_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final List<Coordinator_FF_AA_CA> _result = new ArrayList<Coordinator_FF_AA_CA>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA _item;
        _item = new Coordinator_FF_AA_CA();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Coordinator_FF_AA_CA> checkIdExists(final int id) {
    // The argument is matched against the uid column, not against the id column. An empty list
    // means no row has that uid; several rows come back if more than one row holds it.
    final String _sql = "SELECT * FROM Coordinator_FF_AA_CA WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final List<Coordinator_FF_AA_CA> _result = new ArrayList<Coordinator_FF_AA_CA>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA _item;
        _item = new Coordinator_FF_AA_CA();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Coordinator_FF_AA_CA> checknameExists(final String full_name) {
    final String _sql = "SELECT * FROM Coordinator_FF_AA_CA WHERE full_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL. Because full_name = NULL is never true in SQL, a null argument
    // always returns an empty list.
    if (full_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, full_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final List<Coordinator_FF_AA_CA> _result = new ArrayList<Coordinator_FF_AA_CA>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA _item;
        _item = new Coordinator_FF_AA_CA();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRole_id(_tmpRole_id);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Coordinator_FF_AA_CA> loadAllByIds(final int[] userIds) {
    // The SQL is built at call time because the number of placeholders depends on the array
    // length, e.g. {4, 9, 15} gives uid IN (?,?,?) with 4, 9 and 15 bound at positions 1, 2 and 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM Coordinator_FF_AA_CA WHERE uid IN (");
    // A null array throws NullPointerException here. An empty array produces uid IN (), which
    // SQLite accepts and which matches nothing, so the result is an empty list.
    final int _inputSize = userIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the list, so the argument count equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in array order starting at position 1. A duplicate id is bound twice, but each
    // matching row is still returned once, because IN only tests membership.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final List<Coordinator_FF_AA_CA> _result = new ArrayList<Coordinator_FF_AA_CA>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA _item_1;
        _item_1 = new Coordinator_FF_AA_CA();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item_1.setUid(_tmpUid);
        final int _tmpRole_id;
        _tmpRole_id = _cursor.getInt(_cursorIndexOfRoleId);
        _item_1.setRole_id(_tmpRole_id);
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
        _result.add(_item_1);
      }
      // There is no ORDER BY, so rows come back in whatever order SQLite yields them, not in the
      // order of userIds.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
