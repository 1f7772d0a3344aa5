/*
 * Saves and reads FarmersPlotEY rows in a SQLite table through the Room library, as an
 * implementation of FarmersPlotDAO. Both insert methods share one insertion adapter, built in the
 * constructor, which binds the entity's fifteen fields to a fixed column order and wraps each call
 * in a transaction. Each read method follows the same path: acquire a pooled RoomSQLiteQuery, bind
 * its parameters, run it through DBUtil, resolve column indexes by name, copy every row into a new
 * FarmersPlotEY, then close the cursor and release the statement. The only shared state is the
 * database handle and the adapter, both final and set once in the constructor.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FarmersPlotDAO_Impl implements FarmersPlotDAO {
  // Database handle used by every method; inserts open and close transactions on it, and reads run
  // their queries through it.
  private final RoomDatabase db;

  // Holds the INSERT statement text and the binding logic for one FarmersPlotEY; both insert
  // methods use it so column order is defined in one place.
  private final EntityInsertionAdapter<FarmersPlotEY> __insertionAdapterOfFarmersPlotEY;

  // Builds the adapter against the same database passed in, so inserts and reads always share one
  // database.
  public FarmersPlotDAO_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfFarmersPlotEY = new EntityInsertionAdapter<FarmersPlotEY>(db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict stops the statement and throws instead of replacing
        // or skipping the row. nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is 0
        // is stored with a NULL id, which lets SQLite pick the key when id is an integer primary
        // key; an id of 7 is stored as 7. The fifteen placeholders line up one to one with the
        // fifteen listed columns.
        return "INSERT OR ABORT INTO `FarmersPlotEY` (`id`,`uid`,`first_name`,`middle_name`,`last_name`,`guest_farmer`,`age`,`mobile`,`social_category_id`,`plot_id`,`social_category_name`,`physically_challenged`,`gender`,`lat`,`lng`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmersPlotEY value) {
        // Binding indexes are 1-based and must follow the column order in createQuery exactly;
        // moving a field here without changing the column list would store values under the wrong
        // columns. The id bound here is the value that nullif checks against 0.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        // Each text field is null-checked first: a null getter result becomes SQL NULL and only
        // non-null text goes to bindString. The same pattern repeats for every String column
        // below.
        if (value.getFirst_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirst_name());
        }
        if (value.getMiddle_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMiddle_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLast_name());
        }
        if (value.getGuest_farmer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGuest_farmer());
        }
        // age is held and stored as text, not as a number, so any value the entity carries is
        // written as given.
        if (value.getAge() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAge());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMobile());
        }
        // social_category_id and plot_id are bound as numbers with no null check, so they are
        // always written; plot_id is the value the plot-based queries below filter on.
        stmt.bindLong(9, value.getSocial_category_id());
        stmt.bindLong(10, value.getPlot_id());
        if (value.getSocial_category_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSocial_category_name());
        }
        // physically_challenged and gender are stored as integer codes rather than text.
        stmt.bindLong(12, value.getPhysically_challenged());
        stmt.bindLong(13, value.getGender());
        // Coordinates are stored as text columns, so no numeric rounding or range check happens
        // here; a null lat or lng is stored as NULL.
        if (value.getLat() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLng());
        }
      }
    };
  }

  @Override
  public void insertAll(final FarmersPlotEY... farmersPlotEYS) {
    // Throws if the calling thread is inside a suspending (coroutine) transaction, since this
    // blocking code does not join that transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfFarmersPlotEY.insert(farmersPlotEYS);
      // Must run after the insert and before endTransaction; without this call endTransaction
      // rolls the inserts back even when none failed.
      db.setTransactionSuccessful();
    } finally {
      // Running in finally means the transaction is always closed, on success or on an exception;
      // otherwise the connection would stay inside an open transaction.
      db.endTransaction();
    }
  }

  @Override
  public void insertOnlySingle(final FarmersPlotEY farmersPlotEY) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfFarmersPlotEY.insert(farmersPlotEY);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<FarmersPlotEY> getAll() {
    final String _sql = "SELECT * FROM FarmersPlotEY";
    // Zero bind arguments; the statement comes from a shared pool and must be released in the
    // finally block below so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied first, and null means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop, rather than per row.
      // getColumnIndexOrThrow throws if any of the fifteen columns is missing, so a schema
      // mismatch fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfGuestFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_farmer");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfSocialCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "social_category_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfSocialCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "social_category_name");
      final int _cursorIndexOfPhysicallyChallenged = CursorUtil.getColumnIndexOrThrow(_cursor, "physically_challenged");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      // The list is sized to the row count up front; an empty table gives an empty list, not null.
      final List<FarmersPlotEY> _result = new ArrayList<FarmersPlotEY>(_cursor.getCount());
      // Each row becomes a fresh FarmersPlotEY filled through its setters, so no entity is shared
      // between rows.
      while(_cursor.moveToNext()) {
        final FarmersPlotEY _item;
        _item = new FarmersPlotEY();
        final int _tmpId;
        // Numeric columns are read with getInt and text columns with getString, mirroring how the
        // adapter bound them on insert.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpMiddle_name;
        _tmpMiddle_name = _cursor.getString(_cursorIndexOfMiddleName);
        _item.setMiddle_name(_tmpMiddle_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        final String _tmpGuest_farmer;
        _tmpGuest_farmer = _cursor.getString(_cursorIndexOfGuestFarmer);
        _item.setGuest_farmer(_tmpGuest_farmer);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        _item.setMobile(_tmpMobile);
        final int _tmpSocial_category_id;
        _tmpSocial_category_id = _cursor.getInt(_cursorIndexOfSocialCategoryId);
        _item.setSocial_category_id(_tmpSocial_category_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpSocial_category_name;
        _tmpSocial_category_name = _cursor.getString(_cursorIndexOfSocialCategoryName);
        _item.setSocial_category_name(_tmpSocial_category_name);
        final int _tmpPhysically_challenged;
        _tmpPhysically_challenged = _cursor.getInt(_cursorIndexOfPhysicallyChallenged);
        _item.setPhysically_challenged(_tmpPhysically_challenged);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        _result.add(_item);
      }
      // The list is returned only after every row is copied, so closing the cursor in finally does
      // not affect it.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool; the statement must not be
      // touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FarmersPlotEY> checkIdExists(final int id) {
    final String _sql = "SELECT * FROM FarmersPlotEY WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder positions start at 1, so the single argument is bound at index 1.
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfGuestFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_farmer");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfSocialCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "social_category_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfSocialCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "social_category_name");
      final int _cursorIndexOfPhysicallyChallenged = CursorUtil.getColumnIndexOrThrow(_cursor, "physically_challenged");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final List<FarmersPlotEY> _result = new ArrayList<FarmersPlotEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FarmersPlotEY _item;
        _item = new FarmersPlotEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpMiddle_name;
        _tmpMiddle_name = _cursor.getString(_cursorIndexOfMiddleName);
        _item.setMiddle_name(_tmpMiddle_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        final String _tmpGuest_farmer;
        _tmpGuest_farmer = _cursor.getString(_cursorIndexOfGuestFarmer);
        _item.setGuest_farmer(_tmpGuest_farmer);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        _item.setMobile(_tmpMobile);
        final int _tmpSocial_category_id;
        _tmpSocial_category_id = _cursor.getInt(_cursorIndexOfSocialCategoryId);
        _item.setSocial_category_id(_tmpSocial_category_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpSocial_category_name;
        _tmpSocial_category_name = _cursor.getString(_cursorIndexOfSocialCategoryName);
        _item.setSocial_category_name(_tmpSocial_category_name);
        final int _tmpPhysically_challenged;
        _tmpPhysically_challenged = _cursor.getInt(_cursorIndexOfPhysicallyChallenged);
        _item.setPhysically_challenged(_tmpPhysically_challenged);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FarmersPlotEY> checkMobileExists(final String mobile, final int plot_id) {
    final String _sql = "SELECT * FROM FarmersPlotEY WHERE mobile = ? and plot_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null mobile is bound as SQL NULL rather than passed to bindString.
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    // The second placeholder, plot_id=?, takes the plot number as an integer.
    _argIndex = 2;
    _statement.bindLong(_argIndex, plot_id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfGuestFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_farmer");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfSocialCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "social_category_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfSocialCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "social_category_name");
      final int _cursorIndexOfPhysicallyChallenged = CursorUtil.getColumnIndexOrThrow(_cursor, "physically_challenged");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final List<FarmersPlotEY> _result = new ArrayList<FarmersPlotEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FarmersPlotEY _item;
        _item = new FarmersPlotEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpMiddle_name;
        _tmpMiddle_name = _cursor.getString(_cursorIndexOfMiddleName);
        _item.setMiddle_name(_tmpMiddle_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        final String _tmpGuest_farmer;
        _tmpGuest_farmer = _cursor.getString(_cursorIndexOfGuestFarmer);
        _item.setGuest_farmer(_tmpGuest_farmer);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        _item.setMobile(_tmpMobile);
        final int _tmpSocial_category_id;
        _tmpSocial_category_id = _cursor.getInt(_cursorIndexOfSocialCategoryId);
        _item.setSocial_category_id(_tmpSocial_category_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpSocial_category_name;
        _tmpSocial_category_name = _cursor.getString(_cursorIndexOfSocialCategoryName);
        _item.setSocial_category_name(_tmpSocial_category_name);
        final int _tmpPhysically_challenged;
        _tmpPhysically_challenged = _cursor.getInt(_cursorIndexOfPhysicallyChallenged);
        _item.setPhysically_challenged(_tmpPhysically_challenged);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FarmersPlotEY> loadAllByIds(final int[] userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM FarmersPlotEY WHERE uid IN (");
    final int _inputSize = userIds.length;
    // Appends one comma-separated ? per array element; a very long array can exceed SQLite's limit
    // on bound parameters and make the query fail.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders just written, or the pooled
    // statement would be sized wrong for the binds below.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Array elements are bound in order from index 1, so placeholder k holds userIds[k-1].
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfGuestFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_farmer");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfSocialCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "social_category_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfSocialCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "social_category_name");
      final int _cursorIndexOfPhysicallyChallenged = CursorUtil.getColumnIndexOrThrow(_cursor, "physically_challenged");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      // Rows are mapped exactly as in getAll; only the filter differs.
      final List<FarmersPlotEY> _result = new ArrayList<FarmersPlotEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FarmersPlotEY _item_1;
        _item_1 = new FarmersPlotEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item_1.setUid(_tmpUid);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item_1.setFirst_name(_tmpFirst_name);
        final String _tmpMiddle_name;
        _tmpMiddle_name = _cursor.getString(_cursorIndexOfMiddleName);
        _item_1.setMiddle_name(_tmpMiddle_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item_1.setLast_name(_tmpLast_name);
        final String _tmpGuest_farmer;
        _tmpGuest_farmer = _cursor.getString(_cursorIndexOfGuestFarmer);
        _item_1.setGuest_farmer(_tmpGuest_farmer);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        _item_1.setAge(_tmpAge);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        _item_1.setMobile(_tmpMobile);
        final int _tmpSocial_category_id;
        _tmpSocial_category_id = _cursor.getInt(_cursorIndexOfSocialCategoryId);
        _item_1.setSocial_category_id(_tmpSocial_category_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item_1.setPlot_id(_tmpPlot_id);
        final String _tmpSocial_category_name;
        _tmpSocial_category_name = _cursor.getString(_cursorIndexOfSocialCategoryName);
        _item_1.setSocial_category_name(_tmpSocial_category_name);
        final int _tmpPhysically_challenged;
        _tmpPhysically_challenged = _cursor.getInt(_cursorIndexOfPhysicallyChallenged);
        _item_1.setPhysically_challenged(_tmpPhysically_challenged);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item_1.setGender(_tmpGender);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item_1.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item_1.setLng(_tmpLng);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FarmersPlotEY> getGuestFarmerForPlot(final int plotId) {
    final String _sql = "SELECT * FROM FarmersPlotEY WHERE plot_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // plotId fills the only placeholder, compared against the plot_id column.
    _statement.bindLong(_argIndex, plotId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfGuestFarmer = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_farmer");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfSocialCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "social_category_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfSocialCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "social_category_name");
      final int _cursorIndexOfPhysicallyChallenged = CursorUtil.getColumnIndexOrThrow(_cursor, "physically_challenged");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final List<FarmersPlotEY> _result = new ArrayList<FarmersPlotEY>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FarmersPlotEY _item;
        _item = new FarmersPlotEY();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpMiddle_name;
        _tmpMiddle_name = _cursor.getString(_cursorIndexOfMiddleName);
        _item.setMiddle_name(_tmpMiddle_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        final String _tmpGuest_farmer;
        _tmpGuest_farmer = _cursor.getString(_cursorIndexOfGuestFarmer);
        _item.setGuest_farmer(_tmpGuest_farmer);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        _item.setMobile(_tmpMobile);
        final int _tmpSocial_category_id;
        _tmpSocial_category_id = _cursor.getInt(_cursorIndexOfSocialCategoryId);
        _item.setSocial_category_id(_tmpSocial_category_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpSocial_category_name;
        _tmpSocial_category_name = _cursor.getString(_cursorIndexOfSocialCategoryName);
        _item.setSocial_category_name(_tmpSocial_category_name);
        final int _tmpPhysically_challenged;
        _tmpPhysically_challenged = _cursor.getInt(_cursorIndexOfPhysicallyChallenged);
        _item.setPhysically_challenged(_tmpPhysically_challenged);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether mapping succeeds or throws, so neither the cursor nor the pooled
      // statement is left held after this method.
      _cursor.close();
      _statement.release();
    }
  }
}
