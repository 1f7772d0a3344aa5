/*
 * Stores social category rows in the M_Social_CategoryEY table through a Room insertion adapter
 * that is built once in the constructor and reused. insertOnlySingle runs each insert in its own
 * transaction, so a failed row leaves nothing behind.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Room DAO for the M_Social_CategoryEY table, written by hand in the style of the other _Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class M_Social_CategoryDAO_Impl implements M_Social_CategoryDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<M_Social_CategoryEY> __insertionAdapterOfM_Social_CategoryEY;

  public M_Social_CategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfM_Social_CategoryEY = new EntityInsertionAdapter<M_Social_CategoryEY>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a fresh key, and a nonzero id that
        // already exists aborts with a constraint error.
        return "INSERT OR ABORT INTO `M_Social_CategoryEY` (`id`,`uid`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, M_Social_CategoryEY value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
  }

  @Override
  public void insertOnlySingle(final M_Social_CategoryEY m_Social_CategoryEY) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfM_Social_CategoryEY.insert(m_Social_CategoryEY);
      // This is skipped when insert throws, so endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
