/*
 * Stores and reads Coordinator_FF_AA_CA_Village rows in one SQLite table through Room,
 * implementing Coordinator_FF_AA_CA_Village_DAO. The constructor builds two reusable pieces tied
 * to the shared RoomDatabase: an insertion adapter that maps an entity's eight fields onto an
 * INSERT, and a shared DELETE statement. Writes run inside a transaction that commits only if the
 * statement finishes without throwing. Reads take a pooled query, bind any arguments, walk the
 * cursor copying each row into a new entity, then close the cursor and release the query in a
 * finally block. The five read methods differ only in their WHERE clause, and each returns a list
 * that is empty when nothing matches.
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

public final class Coordinator_FF_AA_CA_Village_DAO_Impl implements Coordinator_FF_AA_CA_Village_DAO {
  /**
   * The single database that every statement in this object runs against, so the adapter, the
   * delete statement and all queries share its transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for one entity at a time; the same adapter serves both insert
   * methods.
   */
  private final EntityInsertionAdapter<Coordinator_FF_AA_CA_Village> __insertionAdapterOfCoordinator_FF_AA_CA_Village;

  /**
   * Holds the DELETE statement; acquire() hands out a compiled statement that must be given back
   * with release() after use, as deleteAll does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public Coordinator_FF_AA_CA_Village_DAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoordinator_FF_AA_CA_Village = new EntityInsertionAdapter<Coordinator_FF_AA_CA_Village>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo the current statement. nullif(?, 0)
        // turns an id of 0 into NULL, so an entity whose id was never set does not store a literal
        // 0 key, leaving the key for SQLite to choose when id is an integer primary key.
        return "INSERT OR ABORT INTO `Coordinator_FF_AA_CA_Village` (`id`,`uid`,`observer_id`,`observer_role_id`,`full_name`,`first_name`,`middle_name`,`last_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Coordinator_FF_AA_CA_Village value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        stmt.bindLong(3, value.getObserver_id());
        stmt.bindLong(4, value.getObserver_role_id());
        if (value.getFull_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFull_name());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirst_name());
        }
        if (value.getMiddle_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMiddle_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLast_name());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM Coordinator_FF_AA_CA_Village";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final Coordinator_FF_AA_CA_Village... coordinator_ff_aa_ca_villages) {
    // Room throws here if this blocking call is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoordinator_FF_AA_CA_Village.insert(coordinator_ff_aa_ca_villages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingle(final Coordinator_FF_AA_CA_Village coordinator_ff_aa_ca_village) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoordinator_FF_AA_CA_Village.insert(coordinator_ff_aa_ca_village);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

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

  @Override
  public List<Coordinator_FF_AA_CA_Village> getAll() {
    final String _sql = "SELECT * FROM Coordinator_FF_AA_CA_Village";
    // 0 is the number of ? placeholders. The query object comes from a shared pool and goes back
    // to it through release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if the result lacks one of these eight columns, rather than reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfObserverId = CursorUtil.getColumnIndexOrThrow(_cursor, "observer_id");
      final int _cursorIndexOfObserverRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "observer_role_id");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      // Presized to the row count, so the list does not grow while it fills.
      final List<Coordinator_FF_AA_CA_Village> _result = new ArrayList<Coordinator_FF_AA_CA_Village>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA_Village _item;
        _item = new Coordinator_FF_AA_CA_Village();
        final int _tmpId;
        // Cursor.getInt reads a NULL integer column as 0, so a missing value and a stored 0 look
        // the same in the entity.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpObserver_id;
        _tmpObserver_id = _cursor.getInt(_cursorIndexOfObserverId);
        _item.setObserver_id(_tmpObserver_id);
        final int _tmpObserver_role_id;
        _tmpObserver_role_id = _cursor.getInt(_cursorIndexOfObserverRoleId);
        _item.setObserver_role_id(_tmpObserver_role_id);
        final String _tmpFull_name;
        // getString returns null for a NULL column, mirroring how bind stores an absent name as
        // NULL.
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
      // Closing the cursor and releasing the query in finally frees both even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Coordinator_FF_AA_CA_Village> getAllBasedOnObserver(final int observer_id,
      final int observer_role_id) {
    final String _sql = "SELECT * FROM Coordinator_FF_AA_CA_Village WHERE observer_id = ? AND observer_role_id = ?";
    // Two placeholders. Index 1 and index 2 follow the left-to-right order of the ? marks, so
    // swapping the bindings would filter each value against the other column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, observer_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, observer_role_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfObserverId = CursorUtil.getColumnIndexOrThrow(_cursor, "observer_id");
      final int _cursorIndexOfObserverRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "observer_role_id");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final List<Coordinator_FF_AA_CA_Village> _result = new ArrayList<Coordinator_FF_AA_CA_Village>(_cursor.getCount());
      // The row mapping matches getAll column for column. A change to the entity's fields has to
      // be repeated in every read method.
      while(_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA_Village _item;
        _item = new Coordinator_FF_AA_CA_Village();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpObserver_id;
        _tmpObserver_id = _cursor.getInt(_cursorIndexOfObserverId);
        _item.setObserver_id(_tmpObserver_id);
        final int _tmpObserver_role_id;
        _tmpObserver_role_id = _cursor.getInt(_cursorIndexOfObserverRoleId);
        _item.setObserver_role_id(_tmpObserver_role_id);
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
  public List<Coordinator_FF_AA_CA_Village> checkIdExists(final int id) {
    final String _sql = "SELECT * FROM Coordinator_FF_AA_CA_Village WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfObserverId = CursorUtil.getColumnIndexOrThrow(_cursor, "observer_id");
      final int _cursorIndexOfObserverRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "observer_role_id");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final List<Coordinator_FF_AA_CA_Village> _result = new ArrayList<Coordinator_FF_AA_CA_Village>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA_Village _item;
        _item = new Coordinator_FF_AA_CA_Village();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpObserver_id;
        _tmpObserver_id = _cursor.getInt(_cursorIndexOfObserverId);
        _item.setObserver_id(_tmpObserver_id);
        final int _tmpObserver_role_id;
        _tmpObserver_role_id = _cursor.getInt(_cursorIndexOfObserverRoleId);
        _item.setObserver_role_id(_tmpObserver_role_id);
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
  public List<Coordinator_FF_AA_CA_Village> checknameExists(final String full_name) {
    final String _sql = "SELECT * FROM Coordinator_FF_AA_CA_Village WHERE full_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL. Since full_name = NULL is never true in SQL, that call returns an
    // empty list even when rows have a null full_name.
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
      final int _cursorIndexOfObserverId = CursorUtil.getColumnIndexOrThrow(_cursor, "observer_id");
      final int _cursorIndexOfObserverRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "observer_role_id");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final List<Coordinator_FF_AA_CA_Village> _result = new ArrayList<Coordinator_FF_AA_CA_Village>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA_Village _item;
        _item = new Coordinator_FF_AA_CA_Village();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpObserver_id;
        _tmpObserver_id = _cursor.getInt(_cursorIndexOfObserverId);
        _item.setObserver_id(_tmpObserver_id);
        final int _tmpObserver_role_id;
        _tmpObserver_role_id = _cursor.getInt(_cursorIndexOfObserverRoleId);
        _item.setObserver_role_id(_tmpObserver_role_id);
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
  public List<Coordinator_FF_AA_CA_Village> loadAllByIds(final int[] userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM Coordinator_FF_AA_CA_Village WHERE uid IN (");
    final int _inputSize = userIds.length;
    // Adds one ? per element, comma-separated. For userIds {4, 9} the SQL becomes "... WHERE uid
    // IN (?,?)", with 4 bound to index 1 and 9 to index 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the argument count equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding order follows array order, which keeps each value matched to the placeholder built
    // for it above.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfObserverId = CursorUtil.getColumnIndexOrThrow(_cursor, "observer_id");
      final int _cursorIndexOfObserverRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "observer_role_id");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final List<Coordinator_FF_AA_CA_Village> _result = new ArrayList<Coordinator_FF_AA_CA_Village>(_cursor.getCount());
      // A value repeated in userIds still yields each matching row once, because IN only tests
      // membership. With no ORDER BY, the rows do not follow the order of userIds.
      while(_cursor.moveToNext()) {
        final Coordinator_FF_AA_CA_Village _item_1;
        _item_1 = new Coordinator_FF_AA_CA_Village();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item_1.setUid(_tmpUid);
        final int _tmpObserver_id;
        _tmpObserver_id = _cursor.getInt(_cursorIndexOfObserverId);
        _item_1.setObserver_id(_tmpObserver_id);
        final int _tmpObserver_role_id;
        _tmpObserver_role_id = _cursor.getInt(_cursorIndexOfObserverRoleId);
        _item_1.setObserver_role_id(_tmpObserver_role_id);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
