/*
 * Keeps T_Offline_CoordinatorAttendence rows in the local Room-managed SQLite table of the same
 * name, covering whole-entity inserts, deletes and updates, narrow statements that rewrite one
 * image or status column, and SELECT queries filtered by type, plot, user, farmer and image flags.
 * The constructor builds every insertion, deletion, update and shared statement once over the
 * given RoomDatabase, and each DAO method reuses those objects rather than compiling SQL per call.
 * Every write acquires or builds its statement, binds arguments, runs inside its own transaction
 * and commits only if execution did not throw. Every read binds a pooled RoomSQLiteQuery, copies
 * each cursor row into a new entity, then closes the cursor and releases the query in a finally
 * block. Bind positions follow the order of the SQL placeholders, which in several methods differs
 * from the order of the Java parameters.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the DAO interface by hand-binding values to SQLite statements; all state is the
 * database handle and the prepared helpers created in the constructor, so one instance can serve
 * repeated calls as long as the same RoomDatabase stays open.
 */
@SuppressWarnings("unchecked")
public final class T_Offline_CoordinatorAttendenceDAO_Impl implements T_Offline_CoordinatorAttendenceDAO {
  /**
   * Database every statement and query in this class runs against; it also owns the transactions
   * opened by the write methods and is passed to each adapter and shared statement so they compile
   * on the same connection pool.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the full 19-column INSERT used by insertOnlySingle; it is created once and
   * reused, so its createQuery text and its bind method must list columns in the same order.
   */
  private final EntityInsertionAdapter<T_Offline_CoordinatorAttendence> __insertionAdapterOfT_Offline_CoordinatorAttendence;

  /**
   * Deletes one row matched by id alone; every other column of the passed entity is ignored, so a
   * caller only needs a correct id to remove a row.
   */
  private final EntityDeletionOrUpdateAdapter<T_Offline_CoordinatorAttendence> __deletionAdapterOfT_Offline_CoordinatorAttendence;

  /**
   * Rewrites all 19 columns of the row whose id matches the passed entity; columns left null or 0
   * in the object overwrite whatever the row held.
   */
  private final EntityDeletionOrUpdateAdapter<T_Offline_CoordinatorAttendence> __updateAdapterOfT_Offline_CoordinatorAttendence;

  /**
   * Reusable statement that empties the whole table; it takes no arguments, so acquire and release
   * are the only bookkeeping around it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable delete keyed on plot_id and type together; rows of the same plot with another type
   * survive.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBasedOntype;

  /**
   * Reusable statement writing the image and is_image_status columns together for rows matched by
   * user, plot, farmer and type.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_image_File;

  /**
   * Reusable statement writing only a_img; the four WHERE keys are shared with the other
   * single-column image updates.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_a_img_File;

  /**
   * Reusable statement writing only obs_img1 for rows matched by user, plot, farmer and type.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_obs_img1_File;

  /**
   * Reusable statement writing only obs_img2, using the same four-key match as the other image
   * updates.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_obs_img2_File;

  /**
   * Reusable statement writing only other_img, matched on user, plot, farmer and type like its
   * sibling updates.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_other_img_File;

  /**
   * Reusable statement writing only is_image_status, without touching any image column, for rows
   * matched on the same four keys.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate_plot;

  /**
   * Creates every adapter and shared statement up front against the given database; none of them
   * executes SQL here, since each statement's text is requested lazily through createQuery when it
   * is first used.
   */
  public T_Offline_CoordinatorAttendenceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter whose bind method fills placeholders 1 to 19 in the column order of the
    // INSERT text; adding or reordering a column means changing both places together.
    this.__insertionAdapterOfT_Offline_CoordinatorAttendence = new EntityInsertionAdapter<T_Offline_CoordinatorAttendence>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id was never set is
        // stored without the value 0, while any nonzero id is inserted as given; OR ABORT makes a
        // constraint failure throw and roll back the surrounding transaction instead of silently
        // replacing a row.
        return "INSERT OR ABORT INTO `T_Offline_CoordinatorAttendence` (`id`,`user_id`,`plot_id`,`plot_name`,`farmer_id`,`host_farmer_name`,`lat`,`lng`,`image`,`image_url`,`type`,`is_image`,`is_image_status`,`a_img`,`obs_img1`,`obs_img2`,`other_img`,`obs`,`capture_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once per inserted entity with a statement already compiled from
      // createQuery; the statement is reused across inserts, so every position has to be rebound
      // here each time.
      @Override
      public void bind(SupportSQLiteStatement stmt, T_Offline_CoordinatorAttendence value) {
        // Numeric fields go through bindLong directly because their getters return primitives that
        // cannot be null; an unset id arrives as 0 and is turned into NULL by the SQL itself.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getPlot_id());
        // bindString does not accept null, so each nullable String field is checked first and
        // bound as SQL NULL when absent; the same guard repeats for every text column up to
        // capture_date at position 19.
        if (value.getPlot_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlot_name());
        }
        stmt.bindLong(5, value.getFarmer_id());
        if (value.getHost_farmer_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHost_farmer_name());
        }
        if (value.getLat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLng());
        }
        if (value.getImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage_url());
        }
        // type sits at position 11 between image_url and is_image, matching the column list; the
        // read queries filter on this value, so it must be bound as the same integer the callers
        // pass to getAll or getCheckComplete.
        stmt.bindLong(11, value.getType());
        if (value.getIs_image() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIs_image());
        }
        if (value.getIs_image_status() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIs_image_status());
        }
        if (value.getA_img() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getA_img());
        }
        if (value.getObs_img1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getObs_img1());
        }
        if (value.getObs_img2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getObs_img2());
        }
        if (value.getOther_img() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOther_img());
        }
        if (value.getObs() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getObs());
        }
        if (value.getCapture_date() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCapture_date());
        }
      }
    };
    // Delete adapter reused by delete; its handle call compiles the DELETE once and binds only the
    // id of each entity it receives.
    this.__deletionAdapterOfT_Offline_CoordinatorAttendence = new EntityDeletionOrUpdateAdapter<T_Offline_CoordinatorAttendence>(__db) {
      @Override
      public String createQuery() {
        // Matching uses id only, so two entity objects with equal ids remove the same row, and an
        // entity whose id matches nothing deletes zero rows without error.
        return "DELETE FROM `T_Offline_CoordinatorAttendence` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T_Offline_CoordinatorAttendence value) {
        // The single placeholder takes the entity id; an id of 0 binds as 0 here, unlike the
        // insert path, so an unsaved entity with id 0 matches no row stored with a NULL-converted
        // key.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter reused by update; it binds every column plus the id again for the WHERE
    // clause.
    this.__updateAdapterOfT_Offline_CoordinatorAttendence = new EntityDeletionOrUpdateAdapter<T_Offline_CoordinatorAttendence>(__db) {
      @Override
      public String createQuery() {
        // SET also writes id back to itself, so the statement has 20 placeholders, 19 for the SET
        // list and one for WHERE; OR ABORT makes a constraint violation throw rather than quietly
        // skipping the row.
        return "UPDATE OR ABORT `T_Offline_CoordinatorAttendence` SET `id` = ?,`user_id` = ?,`plot_id` = ?,`plot_name` = ?,`farmer_id` = ?,`host_farmer_name` = ?,`lat` = ?,`lng` = ?,`image` = ?,`image_url` = ?,`type` = ?,`is_image` = ?,`is_image_status` = ?,`a_img` = ?,`obs_img1` = ?,`obs_img2` = ?,`other_img` = ?,`obs` = ?,`capture_date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T_Offline_CoordinatorAttendence value) {
        // Positions 1 to 19 repeat the insert binding exactly, so the same null-to-bindNull rule
        // applies to every text column, and a null field clears the stored value rather than
        // leaving it unchanged.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getPlot_id());
        if (value.getPlot_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlot_name());
        }
        stmt.bindLong(5, value.getFarmer_id());
        if (value.getHost_farmer_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHost_farmer_name());
        }
        if (value.getLat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLng());
        }
        if (value.getImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage_url());
        }
        stmt.bindLong(11, value.getType());
        if (value.getIs_image() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIs_image());
        }
        if (value.getIs_image_status() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIs_image_status());
        }
        if (value.getA_img() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getA_img());
        }
        if (value.getObs_img1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getObs_img1());
        }
        if (value.getObs_img2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getObs_img2());
        }
        if (value.getOther_img() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOther_img());
        }
        if (value.getObs() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getObs());
        }
        if (value.getCapture_date() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCapture_date());
        }
        // Position 20 is the WHERE id; because it reads the same getter as position 1, the row key
        // can only be changed to itself through this adapter.
        stmt.bindLong(20, value.getId());
      }
    };
    // Shared statement for deleteAll; SharedSQLiteStatement hands out one compiled statement when
    // it is free and a fresh one otherwise, which is why callers must release what they acquire.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of every type, plot and user is removed.
        final String _query = "DELETE FROM T_Offline_CoordinatorAttendence";
        return _query;
      }
    };
    // Shared statement for deleteBasedOntype; its two placeholders are plot_id then type, the
    // order the method binds them.
    this.__preparedStmtOfDeleteBasedOntype = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so for example plot_id 12 with type 2 leaves rows of plot 12
        // with type 1 in place.
        final String _query = "DELETE FROM T_Offline_CoordinatorAttendence WHERE plot_id=?  AND type=?";
        return _query;
      }
    };
    // Shared statement for update_image_File, with six placeholders: two new values followed by
    // four match keys.
    this.__preparedStmtOfUpdate_image_File = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is image, is_image_status, user_id, plot_id, farmer_id, type; the
        // method binds in exactly this order even though its Java parameters list plot_id before
        // user_id.
        final String _query = "UPDATE T_Offline_CoordinatorAttendence SET  image = ?,is_image_status = ? WHERE user_id= ? AND plot_id= ? AND farmer_id= ?  AND type=?";
        return _query;
      }
    };
    // Shared statement for update_a_img_File with five placeholders: the new a_img value, then
    // user_id, plot_id, farmer_id and type.
    this.__preparedStmtOfUpdate_a_img_File = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only a_img changes; image, is_image_status and the other image columns keep their stored
        // values for every matched row.
        final String _query = "UPDATE T_Offline_CoordinatorAttendence SET a_img = ?  WHERE user_id= ? AND plot_id= ? AND farmer_id= ?  AND type=?";
        return _query;
      }
    };
    // Shared statement for update_obs_img1_File, same five-placeholder layout as the a_img update.
    this.__preparedStmtOfUpdate_obs_img1_File = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites obs_img1 on every row matching all four keys, which may be several rows if
        // duplicates share user, plot, farmer and type.
        final String _query = "UPDATE T_Offline_CoordinatorAttendence SET obs_img1 = ? WHERE user_id= ? AND plot_id= ? AND farmer_id= ?  AND type=?";
        return _query;
      }
    };
    // Shared statement for update_obs_img2_File with the same key layout as its sibling image
    // updates.
    this.__preparedStmtOfUpdate_obs_img2_File = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only obs_img2 is written; the statement returns no row data, just an affected-row count
        // the method discards.
        final String _query = "UPDATE T_Offline_CoordinatorAttendence SET obs_img2 = ? WHERE user_id= ? AND plot_id= ? AND farmer_id= ?  AND type=?";
        return _query;
      }
    };
    // Shared statement for update_other_img_File, again the new value followed by user, plot,
    // farmer and type.
    this.__preparedStmtOfUpdate_other_img_File = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites other_img alone for the matched rows; other image columns are untouched.
        final String _query = "UPDATE T_Offline_CoordinatorAttendence SET other_img = ? WHERE user_id= ? AND plot_id= ? AND farmer_id= ?  AND type=?";
        return _query;
      }
    };
    // Shared statement for update_plot; despite the name of its first Java parameter, that value
    // is what this statement writes into is_image_status.
    this.__preparedStmtOfUpdate_plot = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only is_image_status, so a row can be marked with a new status without changing any
        // stored image reference.
        final String _query = "UPDATE T_Offline_CoordinatorAttendence SET is_image_status = ? WHERE user_id= ? AND plot_id= ? AND farmer_id= ?  AND type=?";
        return _query;
      }
    };
  }

  /**
   * Inserts exactly one entity inside its own transaction; a constraint failure from OR ABORT
   * propagates as an exception and the transaction is rolled back.
   */
  @Override
  public void insertOnlySingle(final T_Offline_CoordinatorAttendence t_offline_coordinatorAttendence) {
    // Throws if called from a coroutine that inherited a suspending Room transaction, because this
    // blocking call would otherwise run on a different connection than that transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction groups the single insert so setTransactionSuccessful decides whether
    // endTransaction commits or rolls back.
    __db.beginTransaction();
    try {
      // insert compiles the shared INSERT if needed, binds this entity through the adapter's bind
      // method and executes it; the generated row id it returns is discarded.
      __insertionAdapterOfT_Offline_CoordinatorAttendence.insert(t_offline_coordinatorAttendence);
      // Reached only if the insert did not throw; skipping this call makes endTransaction roll the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is closed on both success and failure; without it the
      // database would stay locked in an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals the entity's id, inside its own transaction; a missing row is
   * not an error.
   */
  @Override
  public void delete(final T_Offline_CoordinatorAttendence t_offline_coordinatorAttendence) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the id and executes the DELETE; the affected-row count it returns is
      // discarded, so callers cannot tell whether anything was removed.
      __deletionAdapterOfT_Offline_CoordinatorAttendence.handle(t_offline_coordinatorAttendence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row with the entity's id using every field of the object, so callers should
   * pass a fully populated entity, typically one read back from a query here.
   */
  @Override
  public void update(final T_Offline_CoordinatorAttendence t_offline_coordinatorAttendence) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 20 placeholders and executes the UPDATE; if no row has that id, nothing
      // changes and no exception is raised.
      __updateAdapterOfT_Offline_CoordinatorAttendence.handle(t_offline_coordinatorAttendence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table inside a transaction; the same pattern of acquire, bind, begin, execute,
   * commit, end, release is used by every shared-statement method below.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts so the compiled statement is ready; it must be handed
    // back in finally or later calls will keep compiling new statements.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is ignored here; on an
      // already empty table it simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not returned to the shared slot
      // while it may still be tied to the open transaction.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes rows that match both the plot and the type; both arguments are ints, so they bind with
   * bindLong and need no null checks.
   */
  @Override
  public void deleteBasedOntype(final int plot_id, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBasedOntype.acquire();
    int _argIndex = 1;
    // Positions are fixed by the SQL: 1 is plot_id and 2 is type, matching the method's parameter
    // order here.
    _stmt.bindLong(_argIndex, plot_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      // Runs the DELETE; zero matching rows is silent, and any SQLite error propagates after
      // endTransaction rolls back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBasedOntype.release(_stmt);
    }
  }

  /**
   * Writes image and is_image_status for rows matched on four keys passed as Strings, although the
   * entity stores those keys as ints, so matching depends on how the table compares bound text
   * with the stored values.
   */
  @Override
  public void update_image_File(final String image_url, final String is_image_status,
      final String plot_id, final String user_id, final String farmer_id, final String type) {
    __db.assertNotSuspendingTransaction();
    // The shared statement arrives with bindings cleared or fresh, so all six positions are set
    // below before execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_image_File.acquire();
    int _argIndex = 1;
    // image_url is written into the image column at position 1; the separate image_url column is
    // not touched by this method.
    if (image_url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, image_url);
    }
    _argIndex = 2;
    if (is_image_status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, is_image_status);
    }
    // Position 3 is user_id and position 4 is plot_id, matching the SQL text, not the parameter
    // list, where plot_id comes first; swapping these bindings would update the wrong rows or
    // none.
    _argIndex = 3;
    if (user_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, user_id);
    }
    _argIndex = 4;
    if (plot_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plot_id);
    }
    _argIndex = 5;
    if (farmer_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, farmer_id);
    }
    _argIndex = 6;
    // A null type binds SQL NULL, and type = NULL is never true in SQL, so a null key makes the
    // update affect no rows at all; the same holds for any null match key in these update methods.
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    // The transaction wraps only the execution step; bindings were set before it began and are
    // unaffected by commit or rollback.
    __db.beginTransaction();
    try {
      // Updates every row matching all four keys; if none match, no row changes and the caller is
      // not told.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back lets the next update_image_File call reuse the compiled SQL
      // instead of preparing it again.
      __preparedStmtOfUpdate_image_File.release(_stmt);
    }
  }

  /**
   * Writes only the a_img column; the first argument is the new value and the remaining four are
   * the match keys, bound in SQL order user, plot, farmer, type.
   */
  @Override
  public void update_a_img_File(final String image_url1, final String plot_id, final String user_id,
      final String farmer_id, final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_a_img_File.acquire();
    int _argIndex = 1;
    if (image_url1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, image_url1);
    }
    // Position 2 takes user_id although the method lists plot_id second; the SQL order decides the
    // positions.
    _argIndex = 2;
    if (user_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, user_id);
    }
    _argIndex = 3;
    if (plot_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plot_id);
    }
    _argIndex = 4;
    if (farmer_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, farmer_id);
    }
    _argIndex = 5;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    // Same transactional wrapping as the other writes, so a failure leaves a_img unchanged on
    // every row.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate_a_img_File.release(_stmt);
    }
  }

  /**
   * Writes only obs_img1 for rows matched on user, plot, farmer and type; passing null as the new
   * value clears the stored obs_img1.
   */
  @Override
  public void update_obs_img1_File(final String image_url2, final String plot_id, final String user_id,
      final String farmer_id, final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_obs_img1_File.acquire();
    int _argIndex = 1;
    if (image_url2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, image_url2);
    }
    // user_id goes to position 2 and plot_id to position 3 to follow the WHERE clause order, which
    // differs from the parameter order.
    _argIndex = 2;
    if (user_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, user_id);
    }
    _argIndex = 3;
    if (plot_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plot_id);
    }
    _argIndex = 4;
    if (farmer_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, farmer_id);
    }
    _argIndex = 5;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    // Runs the single-column update in its own transaction and commits only if executeUpdateDelete
    // returned without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate_obs_img1_File.release(_stmt);
    }
  }

  /**
   * Writes only obs_img2 using the same key binding order as update_obs_img1_File; a null new
   * value stores SQL NULL.
   */
  @Override
  public void update_obs_img2_File(final String image_url3, final String plot_id, final String user_id,
      final String farmer_id, final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_obs_img2_File.acquire();
    int _argIndex = 1;
    if (image_url3 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, image_url3);
    }
    _argIndex = 2;
    if (user_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, user_id);
    }
    _argIndex = 3;
    if (plot_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plot_id);
    }
    _argIndex = 4;
    if (farmer_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, farmer_id);
    }
    _argIndex = 5;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    // Executes and commits in one step; the number of rows changed is not returned to the caller.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate_obs_img2_File.release(_stmt);
    }
  }

  /**
   * Writes only other_img; like the other image updates, any null match key binds NULL and
   * therefore matches no rows.
   */
  @Override
  public void update_other_img_File(final String image_url4, final String plot_id,
      final String user_id, final String farmer_id, final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_other_img_File.acquire();
    int _argIndex = 1;
    if (image_url4 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, image_url4);
    }
    _argIndex = 2;
    if (user_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, user_id);
    }
    _argIndex = 3;
    if (plot_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plot_id);
    }
    _argIndex = 4;
    if (farmer_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, farmer_id);
    }
    _argIndex = 5;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    // Wraps execution in a transaction so a failure does not leave a partial update across several
    // matched rows.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate_other_img_File.release(_stmt);
    }
  }

  /**
   * Sets is_image_status from the first argument, for rows matched on user, plot, farmer and type;
   * no image column is changed here.
   */
  @Override
  public void update_plot(final String image_url4, final String plot_id, final String user_id,
      final String farmer_id, final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_plot.acquire();
    int _argIndex = 1;
    // The value named image_url4 is the new status; for example passing a status string with user
    // 3, plot 12, farmer 7 and type 1 rewrites is_image_status on every row carrying those four
    // values.
    if (image_url4 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, image_url4);
    }
    _argIndex = 2;
    if (user_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, user_id);
    }
    _argIndex = 3;
    if (plot_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plot_id);
    }
    _argIndex = 4;
    if (farmer_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, farmer_id);
    }
    _argIndex = 5;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    // Commit happens only after executeUpdateDelete returns, so a thrown error leaves every status
    // unchanged.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate_plot.release(_stmt);
    }
  }

  /**
   * Returns every row with the given integer type, in whatever order SQLite yields since there is
   * no ORDER BY; an empty list means no rows matched.
   */
  @Override
  public List<T_Offline_CoordinatorAttendence> getAll(final int type) {
    final String _sql = "SELECT * FROM T_Offline_CoordinatorAttendence WHERE type=?";
    // Takes a pooled query object sized for one argument; it is returned to the pool by release in
    // the finally block, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly without copying the cursor and without a cancellation signal, so the
    // cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException, which is why the table schema and these names must stay in step.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image");
      final int _cursorIndexOfIsImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image_status");
      final int _cursorIndexOfAImg = CursorUtil.getColumnIndexOrThrow(_cursor, "a_img");
      final int _cursorIndexOfObsImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img1");
      final int _cursorIndexOfObsImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img2");
      final int _cursorIndexOfOtherImg = CursorUtil.getColumnIndexOrThrow(_cursor, "other_img");
      final int _cursorIndexOfObs = CursorUtil.getColumnIndexOrThrow(_cursor, "obs");
      final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date");
      // Sizing the list with getCount avoids regrowth; the result is a new mutable ArrayList the
      // caller owns.
      final List<T_Offline_CoordinatorAttendence> _result = new ArrayList<T_Offline_CoordinatorAttendence>(_cursor.getCount());
      // One new entity per row; moveToNext returns false immediately on an empty result, giving an
      // empty list rather than null.
      while(_cursor.moveToNext()) {
        final T_Offline_CoordinatorAttendence _item;
        _item = new T_Offline_CoordinatorAttendence();
        final int _tmpId;
        // getInt on a NULL column yields 0 on Android SQLite cursors, so a NULL id, user, plot,
        // farmer or type reads back as 0 in the entity.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        // getString returns null for a NULL column, so absent text fields come back as null rather
        // than an empty string.
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item.setPlot_name(_tmpPlot_name);
        final int _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getInt(_cursorIndexOfFarmerId);
        _item.setFarmer_id(_tmpFarmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpIs_image;
        _tmpIs_image = _cursor.getString(_cursorIndexOfIsImage);
        _item.setIs_image(_tmpIs_image);
        final String _tmpIs_image_status;
        _tmpIs_image_status = _cursor.getString(_cursorIndexOfIsImageStatus);
        _item.setIs_image_status(_tmpIs_image_status);
        final String _tmpA_img;
        _tmpA_img = _cursor.getString(_cursorIndexOfAImg);
        _item.setA_img(_tmpA_img);
        final String _tmpObs_img1;
        _tmpObs_img1 = _cursor.getString(_cursorIndexOfObsImg1);
        _item.setObs_img1(_tmpObs_img1);
        final String _tmpObs_img2;
        _tmpObs_img2 = _cursor.getString(_cursorIndexOfObsImg2);
        _item.setObs_img2(_tmpObs_img2);
        final String _tmpOther_img;
        _tmpOther_img = _cursor.getString(_cursorIndexOfOtherImg);
        _item.setOther_img(_tmpOther_img);
        final String _tmpObs;
        _tmpObs = _cursor.getString(_cursorIndexOfObs);
        _item.setObs(_tmpObs);
        final String _tmpCapture_date;
        _tmpCapture_date = _cursor.getString(_cursorIndexOfCaptureDate);
        _item.setCapture_date(_tmpCapture_date);
        _result.add(_item);
      }
      // Returned from inside try; the finally block still runs, closing the cursor and releasing
      // the query before the caller receives the list.
      return _result;
    } finally {
      // Closing before release frees the native cursor window first; both happen even when a
      // column lookup or getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows matching both the integer type and the plot, where plot_id is passed as text and
   * bound with bindString.
   */
  @Override
  public List<T_Offline_CoordinatorAttendence> getAll_plot_id(final String plot_id,
      final int type) {
    final String _sql = "SELECT * FROM T_Offline_CoordinatorAttendence WHERE type=? AND plot_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // type binds at position 1 and plot_id at position 2, following the WHERE clause, which here
    // lists type first.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null plot_id binds SQL NULL, and plot_id = NULL matches nothing, so a null argument yields
    // an empty list.
    if (plot_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plot_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup as getAll; the entity mapping below is identical across all
      // the read methods in this class.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image");
      final int _cursorIndexOfIsImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image_status");
      final int _cursorIndexOfAImg = CursorUtil.getColumnIndexOrThrow(_cursor, "a_img");
      final int _cursorIndexOfObsImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img1");
      final int _cursorIndexOfObsImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img2");
      final int _cursorIndexOfOtherImg = CursorUtil.getColumnIndexOrThrow(_cursor, "other_img");
      final int _cursorIndexOfObs = CursorUtil.getColumnIndexOrThrow(_cursor, "obs");
      final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date");
      final List<T_Offline_CoordinatorAttendence> _result = new ArrayList<T_Offline_CoordinatorAttendence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_CoordinatorAttendence _item;
        _item = new T_Offline_CoordinatorAttendence();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item.setPlot_name(_tmpPlot_name);
        final int _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getInt(_cursorIndexOfFarmerId);
        _item.setFarmer_id(_tmpFarmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpIs_image;
        _tmpIs_image = _cursor.getString(_cursorIndexOfIsImage);
        _item.setIs_image(_tmpIs_image);
        final String _tmpIs_image_status;
        _tmpIs_image_status = _cursor.getString(_cursorIndexOfIsImageStatus);
        _item.setIs_image_status(_tmpIs_image_status);
        final String _tmpA_img;
        _tmpA_img = _cursor.getString(_cursorIndexOfAImg);
        _item.setA_img(_tmpA_img);
        final String _tmpObs_img1;
        _tmpObs_img1 = _cursor.getString(_cursorIndexOfObsImg1);
        _item.setObs_img1(_tmpObs_img1);
        final String _tmpObs_img2;
        _tmpObs_img2 = _cursor.getString(_cursorIndexOfObsImg2);
        _item.setObs_img2(_tmpObs_img2);
        final String _tmpOther_img;
        _tmpOther_img = _cursor.getString(_cursorIndexOfOtherImg);
        _item.setOther_img(_tmpOther_img);
        final String _tmpObs;
        _tmpObs = _cursor.getString(_cursorIndexOfObs);
        _item.setObs(_tmpObs);
        final String _tmpCapture_date;
        _tmpCapture_date = _cursor.getString(_cursorIndexOfCaptureDate);
        _item.setCapture_date(_tmpCapture_date);
        _result.add(_item);
      }
      // The list holds only rows matching both filters; when no row matches, it is empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose is_image equals status and whose plot_id equals the given text; the status
   * parameter filters is_image, not is_image_status.
   */
  @Override
  public List<T_Offline_CoordinatorAttendence> getAllImageWithis_image_yes_plot_id(
      final String status, final String plot_id) {
    final String _sql = "SELECT * FROM T_Offline_CoordinatorAttendence WHERE is_image=? AND plot_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status binds SQL NULL, and is_image = NULL is never true, so null returns an empty
    // list even if rows have NULL in is_image.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (plot_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plot_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image");
      final int _cursorIndexOfIsImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image_status");
      final int _cursorIndexOfAImg = CursorUtil.getColumnIndexOrThrow(_cursor, "a_img");
      final int _cursorIndexOfObsImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img1");
      final int _cursorIndexOfObsImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img2");
      final int _cursorIndexOfOtherImg = CursorUtil.getColumnIndexOrThrow(_cursor, "other_img");
      final int _cursorIndexOfObs = CursorUtil.getColumnIndexOrThrow(_cursor, "obs");
      final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date");
      final List<T_Offline_CoordinatorAttendence> _result = new ArrayList<T_Offline_CoordinatorAttendence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_CoordinatorAttendence _item;
        _item = new T_Offline_CoordinatorAttendence();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item.setPlot_name(_tmpPlot_name);
        final int _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getInt(_cursorIndexOfFarmerId);
        _item.setFarmer_id(_tmpFarmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpIs_image;
        _tmpIs_image = _cursor.getString(_cursorIndexOfIsImage);
        _item.setIs_image(_tmpIs_image);
        final String _tmpIs_image_status;
        _tmpIs_image_status = _cursor.getString(_cursorIndexOfIsImageStatus);
        _item.setIs_image_status(_tmpIs_image_status);
        final String _tmpA_img;
        _tmpA_img = _cursor.getString(_cursorIndexOfAImg);
        _item.setA_img(_tmpA_img);
        final String _tmpObs_img1;
        _tmpObs_img1 = _cursor.getString(_cursorIndexOfObsImg1);
        _item.setObs_img1(_tmpObs_img1);
        final String _tmpObs_img2;
        _tmpObs_img2 = _cursor.getString(_cursorIndexOfObsImg2);
        _item.setObs_img2(_tmpObs_img2);
        final String _tmpOther_img;
        _tmpOther_img = _cursor.getString(_cursorIndexOfOtherImg);
        _item.setOther_img(_tmpOther_img);
        final String _tmpObs;
        _tmpObs = _cursor.getString(_cursorIndexOfObs);
        _item.setObs(_tmpObs);
        final String _tmpCapture_date;
        _tmpCapture_date = _cursor.getString(_cursorIndexOfCaptureDate);
        _item.setCapture_date(_tmpCapture_date);
        _result.add(_item);
      }
      // Rows come back unsorted, as no ORDER BY is given; callers needing an order must sort the
      // list themselves.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose is_image_status equals status for the given plot; compare
   * getAllImageWithis_image_yes_plot_id, which filters the is_image column instead.
   */
  @Override
  public List<T_Offline_CoordinatorAttendence> getAllImageWithStatustrue_plot_id(
      final String status, final String plot_id) {
    final String _sql = "SELECT * FROM T_Offline_CoordinatorAttendence WHERE is_image_status=? AND plot_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // SQL NULL never equals anything, so passing null as status cannot find rows whose status is
    // unset.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (plot_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plot_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image");
      final int _cursorIndexOfIsImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image_status");
      final int _cursorIndexOfAImg = CursorUtil.getColumnIndexOrThrow(_cursor, "a_img");
      final int _cursorIndexOfObsImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img1");
      final int _cursorIndexOfObsImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img2");
      final int _cursorIndexOfOtherImg = CursorUtil.getColumnIndexOrThrow(_cursor, "other_img");
      final int _cursorIndexOfObs = CursorUtil.getColumnIndexOrThrow(_cursor, "obs");
      final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date");
      final List<T_Offline_CoordinatorAttendence> _result = new ArrayList<T_Offline_CoordinatorAttendence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_CoordinatorAttendence _item;
        _item = new T_Offline_CoordinatorAttendence();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item.setPlot_name(_tmpPlot_name);
        final int _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getInt(_cursorIndexOfFarmerId);
        _item.setFarmer_id(_tmpFarmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpIs_image;
        _tmpIs_image = _cursor.getString(_cursorIndexOfIsImage);
        _item.setIs_image(_tmpIs_image);
        final String _tmpIs_image_status;
        _tmpIs_image_status = _cursor.getString(_cursorIndexOfIsImageStatus);
        _item.setIs_image_status(_tmpIs_image_status);
        final String _tmpA_img;
        _tmpA_img = _cursor.getString(_cursorIndexOfAImg);
        _item.setA_img(_tmpA_img);
        final String _tmpObs_img1;
        _tmpObs_img1 = _cursor.getString(_cursorIndexOfObsImg1);
        _item.setObs_img1(_tmpObs_img1);
        final String _tmpObs_img2;
        _tmpObs_img2 = _cursor.getString(_cursorIndexOfObsImg2);
        _item.setObs_img2(_tmpObs_img2);
        final String _tmpOther_img;
        _tmpOther_img = _cursor.getString(_cursorIndexOfOtherImg);
        _item.setOther_img(_tmpOther_img);
        final String _tmpObs;
        _tmpObs = _cursor.getString(_cursorIndexOfObs);
        _item.setObs(_tmpObs);
        final String _tmpCapture_date;
        _tmpCapture_date = _cursor.getString(_cursorIndexOfCaptureDate);
        _item.setCapture_date(_tmpCapture_date);
        _result.add(_item);
      }
      // Returns a list the caller owns; nothing in this class keeps a reference to it or its
      // entities.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose is_image equals status across all plots, users and types.
   */
  @Override
  public List<T_Offline_CoordinatorAttendence> getAllImageWithis_image_yes(final String status) {
    final String _sql = "SELECT * FROM T_Offline_CoordinatorAttendence WHERE is_image=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null here yields an empty list, because is_image = NULL evaluates to unknown for
    // every row.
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
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image");
      final int _cursorIndexOfIsImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image_status");
      final int _cursorIndexOfAImg = CursorUtil.getColumnIndexOrThrow(_cursor, "a_img");
      final int _cursorIndexOfObsImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img1");
      final int _cursorIndexOfObsImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img2");
      final int _cursorIndexOfOtherImg = CursorUtil.getColumnIndexOrThrow(_cursor, "other_img");
      final int _cursorIndexOfObs = CursorUtil.getColumnIndexOrThrow(_cursor, "obs");
      final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date");
      final List<T_Offline_CoordinatorAttendence> _result = new ArrayList<T_Offline_CoordinatorAttendence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_CoordinatorAttendence _item;
        _item = new T_Offline_CoordinatorAttendence();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item.setPlot_name(_tmpPlot_name);
        final int _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getInt(_cursorIndexOfFarmerId);
        _item.setFarmer_id(_tmpFarmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpIs_image;
        _tmpIs_image = _cursor.getString(_cursorIndexOfIsImage);
        _item.setIs_image(_tmpIs_image);
        final String _tmpIs_image_status;
        _tmpIs_image_status = _cursor.getString(_cursorIndexOfIsImageStatus);
        _item.setIs_image_status(_tmpIs_image_status);
        final String _tmpA_img;
        _tmpA_img = _cursor.getString(_cursorIndexOfAImg);
        _item.setA_img(_tmpA_img);
        final String _tmpObs_img1;
        _tmpObs_img1 = _cursor.getString(_cursorIndexOfObsImg1);
        _item.setObs_img1(_tmpObs_img1);
        final String _tmpObs_img2;
        _tmpObs_img2 = _cursor.getString(_cursorIndexOfObsImg2);
        _item.setObs_img2(_tmpObs_img2);
        final String _tmpOther_img;
        _tmpOther_img = _cursor.getString(_cursorIndexOfOtherImg);
        _item.setOther_img(_tmpOther_img);
        final String _tmpObs;
        _tmpObs = _cursor.getString(_cursorIndexOfObs);
        _item.setObs(_tmpObs);
        final String _tmpCapture_date;
        _tmpCapture_date = _cursor.getString(_cursorIndexOfCaptureDate);
        _item.setCapture_date(_tmpCapture_date);
        _result.add(_item);
      }
      // Like the other reads, no transaction is opened; each read sees whatever committed state
      // the query runs against.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose is_image_status equals status across the whole table, with no plot or type
   * filter.
   */
  @Override
  public List<T_Offline_CoordinatorAttendence> getAllImageWithStatustrue(final String status) {
    final String _sql = "SELECT * FROM T_Offline_CoordinatorAttendence WHERE is_image_status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The status text must match the stored value exactly under SQLite's default comparison, so a
    // value differing only in letter case does not match.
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
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image");
      final int _cursorIndexOfIsImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image_status");
      final int _cursorIndexOfAImg = CursorUtil.getColumnIndexOrThrow(_cursor, "a_img");
      final int _cursorIndexOfObsImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img1");
      final int _cursorIndexOfObsImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img2");
      final int _cursorIndexOfOtherImg = CursorUtil.getColumnIndexOrThrow(_cursor, "other_img");
      final int _cursorIndexOfObs = CursorUtil.getColumnIndexOrThrow(_cursor, "obs");
      final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date");
      final List<T_Offline_CoordinatorAttendence> _result = new ArrayList<T_Offline_CoordinatorAttendence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_CoordinatorAttendence _item;
        _item = new T_Offline_CoordinatorAttendence();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item.setPlot_name(_tmpPlot_name);
        final int _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getInt(_cursorIndexOfFarmerId);
        _item.setFarmer_id(_tmpFarmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpIs_image;
        _tmpIs_image = _cursor.getString(_cursorIndexOfIsImage);
        _item.setIs_image(_tmpIs_image);
        final String _tmpIs_image_status;
        _tmpIs_image_status = _cursor.getString(_cursorIndexOfIsImageStatus);
        _item.setIs_image_status(_tmpIs_image_status);
        final String _tmpA_img;
        _tmpA_img = _cursor.getString(_cursorIndexOfAImg);
        _item.setA_img(_tmpA_img);
        final String _tmpObs_img1;
        _tmpObs_img1 = _cursor.getString(_cursorIndexOfObsImg1);
        _item.setObs_img1(_tmpObs_img1);
        final String _tmpObs_img2;
        _tmpObs_img2 = _cursor.getString(_cursorIndexOfObsImg2);
        _item.setObs_img2(_tmpObs_img2);
        final String _tmpOther_img;
        _tmpOther_img = _cursor.getString(_cursorIndexOfOtherImg);
        _item.setOther_img(_tmpOther_img);
        final String _tmpObs;
        _tmpObs = _cursor.getString(_cursorIndexOfObs);
        _item.setObs(_tmpObs);
        final String _tmpCapture_date;
        _tmpCapture_date = _cursor.getString(_cursorIndexOfCaptureDate);
        _item.setCapture_date(_tmpCapture_date);
        _result.add(_item);
      }
      // Empty when no row has that status; the caller cannot distinguish that case from an empty
      // table.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row for the given integer plot_id as a list; despite the name, several rows can
   * match, and none yields an empty list.
   */
  @Override
  public List<T_Offline_CoordinatorAttendence> getSingleRecord(final int plot_id) {
    final String _sql = "SELECT * FROM T_Offline_CoordinatorAttendence WHERE plot_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // plot_id is an int here and binds with bindLong, unlike getAll_plot_id, which binds the plot
    // as text.
    _statement.bindLong(_argIndex, plot_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image");
      final int _cursorIndexOfIsImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image_status");
      final int _cursorIndexOfAImg = CursorUtil.getColumnIndexOrThrow(_cursor, "a_img");
      final int _cursorIndexOfObsImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img1");
      final int _cursorIndexOfObsImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img2");
      final int _cursorIndexOfOtherImg = CursorUtil.getColumnIndexOrThrow(_cursor, "other_img");
      final int _cursorIndexOfObs = CursorUtil.getColumnIndexOrThrow(_cursor, "obs");
      final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date");
      final List<T_Offline_CoordinatorAttendence> _result = new ArrayList<T_Offline_CoordinatorAttendence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_CoordinatorAttendence _item;
        _item = new T_Offline_CoordinatorAttendence();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item.setPlot_name(_tmpPlot_name);
        final int _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getInt(_cursorIndexOfFarmerId);
        _item.setFarmer_id(_tmpFarmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpIs_image;
        _tmpIs_image = _cursor.getString(_cursorIndexOfIsImage);
        _item.setIs_image(_tmpIs_image);
        final String _tmpIs_image_status;
        _tmpIs_image_status = _cursor.getString(_cursorIndexOfIsImageStatus);
        _item.setIs_image_status(_tmpIs_image_status);
        final String _tmpA_img;
        _tmpA_img = _cursor.getString(_cursorIndexOfAImg);
        _item.setA_img(_tmpA_img);
        final String _tmpObs_img1;
        _tmpObs_img1 = _cursor.getString(_cursorIndexOfObsImg1);
        _item.setObs_img1(_tmpObs_img1);
        final String _tmpObs_img2;
        _tmpObs_img2 = _cursor.getString(_cursorIndexOfObsImg2);
        _item.setObs_img2(_tmpObs_img2);
        final String _tmpOther_img;
        _tmpOther_img = _cursor.getString(_cursorIndexOfOtherImg);
        _item.setOther_img(_tmpOther_img);
        final String _tmpObs;
        _tmpObs = _cursor.getString(_cursorIndexOfObs);
        _item.setObs(_tmpObs);
        final String _tmpCapture_date;
        _tmpCapture_date = _cursor.getString(_cursorIndexOfCaptureDate);
        _item.setCapture_date(_tmpCapture_date);
        _result.add(_item);
      }
      // All rows for the plot are returned regardless of type, user or farmer.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows matching user, plot and farmer together, across every type; all three keys bind
   * as integers, so no null handling is needed.
   */
  @Override
  public List<T_Offline_CoordinatorAttendence> getCurrentimage(final int user_id, final int plot_id,
      final int farmer_id) {
    final String _sql = "SELECT * FROM T_Offline_CoordinatorAttendence WHERE user_id = ? AND plot_id= ? AND farmer_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Positions follow the WHERE clause: 1 user_id, 2 plot_id, 3 farmer_id, matching the parameter
    // order of this method.
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, plot_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, farmer_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image");
      final int _cursorIndexOfIsImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image_status");
      final int _cursorIndexOfAImg = CursorUtil.getColumnIndexOrThrow(_cursor, "a_img");
      final int _cursorIndexOfObsImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img1");
      final int _cursorIndexOfObsImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img2");
      final int _cursorIndexOfOtherImg = CursorUtil.getColumnIndexOrThrow(_cursor, "other_img");
      final int _cursorIndexOfObs = CursorUtil.getColumnIndexOrThrow(_cursor, "obs");
      final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date");
      final List<T_Offline_CoordinatorAttendence> _result = new ArrayList<T_Offline_CoordinatorAttendence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_CoordinatorAttendence _item;
        _item = new T_Offline_CoordinatorAttendence();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item.setPlot_name(_tmpPlot_name);
        final int _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getInt(_cursorIndexOfFarmerId);
        _item.setFarmer_id(_tmpFarmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpIs_image;
        _tmpIs_image = _cursor.getString(_cursorIndexOfIsImage);
        _item.setIs_image(_tmpIs_image);
        final String _tmpIs_image_status;
        _tmpIs_image_status = _cursor.getString(_cursorIndexOfIsImageStatus);
        _item.setIs_image_status(_tmpIs_image_status);
        final String _tmpA_img;
        _tmpA_img = _cursor.getString(_cursorIndexOfAImg);
        _item.setA_img(_tmpA_img);
        final String _tmpObs_img1;
        _tmpObs_img1 = _cursor.getString(_cursorIndexOfObsImg1);
        _item.setObs_img1(_tmpObs_img1);
        final String _tmpObs_img2;
        _tmpObs_img2 = _cursor.getString(_cursorIndexOfObsImg2);
        _item.setObs_img2(_tmpObs_img2);
        final String _tmpOther_img;
        _tmpOther_img = _cursor.getString(_cursorIndexOfOtherImg);
        _item.setOther_img(_tmpOther_img);
        final String _tmpObs;
        _tmpObs = _cursor.getString(_cursorIndexOfObs);
        _item.setObs(_tmpObs);
        final String _tmpCapture_date;
        _tmpCapture_date = _cursor.getString(_cursorIndexOfCaptureDate);
        _item.setCapture_date(_tmpCapture_date);
        _result.add(_item);
      }
      // Several rows can share the three keys with different types, so callers wanting one type
      // should use getCurrentimagewithtype instead.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows getCurrentimage by type as well, matching rows on four integer keys; with user 3, plot
   * 12, farmer 7 and type 1, only rows carrying all four values are returned.
   */
  @Override
  public List<T_Offline_CoordinatorAttendence> getCurrentimagewithtype(final int user_id,
      final int plot_id, final int farmer_id, final int type) {
    final String _sql = "SELECT * FROM T_Offline_CoordinatorAttendence WHERE user_id = ? AND plot_id= ? AND farmer_id= ? AND type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, plot_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, farmer_id);
    _argIndex = 4;
    // type binds last at position 4, after the three id keys, as in the SQL text.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image");
      final int _cursorIndexOfIsImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image_status");
      final int _cursorIndexOfAImg = CursorUtil.getColumnIndexOrThrow(_cursor, "a_img");
      final int _cursorIndexOfObsImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img1");
      final int _cursorIndexOfObsImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img2");
      final int _cursorIndexOfOtherImg = CursorUtil.getColumnIndexOrThrow(_cursor, "other_img");
      final int _cursorIndexOfObs = CursorUtil.getColumnIndexOrThrow(_cursor, "obs");
      final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date");
      final List<T_Offline_CoordinatorAttendence> _result = new ArrayList<T_Offline_CoordinatorAttendence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_CoordinatorAttendence _item;
        _item = new T_Offline_CoordinatorAttendence();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item.setPlot_name(_tmpPlot_name);
        final int _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getInt(_cursorIndexOfFarmerId);
        _item.setFarmer_id(_tmpFarmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpIs_image;
        _tmpIs_image = _cursor.getString(_cursorIndexOfIsImage);
        _item.setIs_image(_tmpIs_image);
        final String _tmpIs_image_status;
        _tmpIs_image_status = _cursor.getString(_cursorIndexOfIsImageStatus);
        _item.setIs_image_status(_tmpIs_image_status);
        final String _tmpA_img;
        _tmpA_img = _cursor.getString(_cursorIndexOfAImg);
        _item.setA_img(_tmpA_img);
        final String _tmpObs_img1;
        _tmpObs_img1 = _cursor.getString(_cursorIndexOfObsImg1);
        _item.setObs_img1(_tmpObs_img1);
        final String _tmpObs_img2;
        _tmpObs_img2 = _cursor.getString(_cursorIndexOfObsImg2);
        _item.setObs_img2(_tmpObs_img2);
        final String _tmpOther_img;
        _tmpOther_img = _cursor.getString(_cursorIndexOfOtherImg);
        _item.setOther_img(_tmpOther_img);
        final String _tmpObs;
        _tmpObs = _cursor.getString(_cursorIndexOfObs);
        _item.setObs(_tmpObs);
        final String _tmpCapture_date;
        _tmpCapture_date = _cursor.getString(_cursorIndexOfCaptureDate);
        _item.setCapture_date(_tmpCapture_date);
        _result.add(_item);
      }
      // Empty when no row matches all four keys; the four-key match is the same one the image
      // update statements use.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows matching three integer keys and both image flags as text; the flags must equal
   * the stored values exactly.
   */
  @Override
  public List<T_Offline_CoordinatorAttendence> getVisitImage(final int user_id, final int plot_id,
      final int farmer_id, final String is_image, final String is_image_status) {
    final String _sql = "SELECT * FROM T_Offline_CoordinatorAttendence WHERE user_id = ? AND plot_id= ? AND farmer_id= ? AND is_image=? AND is_image_status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, plot_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, farmer_id);
    _argIndex = 4;
    // Either flag passed as null binds SQL NULL, and equality with NULL is never true, so a null
    // flag makes the whole query return an empty list.
    if (is_image == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_image);
    }
    _argIndex = 5;
    if (is_image_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_image_status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image");
      final int _cursorIndexOfIsImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image_status");
      final int _cursorIndexOfAImg = CursorUtil.getColumnIndexOrThrow(_cursor, "a_img");
      final int _cursorIndexOfObsImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img1");
      final int _cursorIndexOfObsImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img2");
      final int _cursorIndexOfOtherImg = CursorUtil.getColumnIndexOrThrow(_cursor, "other_img");
      final int _cursorIndexOfObs = CursorUtil.getColumnIndexOrThrow(_cursor, "obs");
      final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date");
      final List<T_Offline_CoordinatorAttendence> _result = new ArrayList<T_Offline_CoordinatorAttendence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_CoordinatorAttendence _item;
        _item = new T_Offline_CoordinatorAttendence();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item.setPlot_name(_tmpPlot_name);
        final int _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getInt(_cursorIndexOfFarmerId);
        _item.setFarmer_id(_tmpFarmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpIs_image;
        _tmpIs_image = _cursor.getString(_cursorIndexOfIsImage);
        _item.setIs_image(_tmpIs_image);
        final String _tmpIs_image_status;
        _tmpIs_image_status = _cursor.getString(_cursorIndexOfIsImageStatus);
        _item.setIs_image_status(_tmpIs_image_status);
        final String _tmpA_img;
        _tmpA_img = _cursor.getString(_cursorIndexOfAImg);
        _item.setA_img(_tmpA_img);
        final String _tmpObs_img1;
        _tmpObs_img1 = _cursor.getString(_cursorIndexOfObsImg1);
        _item.setObs_img1(_tmpObs_img1);
        final String _tmpObs_img2;
        _tmpObs_img2 = _cursor.getString(_cursorIndexOfObsImg2);
        _item.setObs_img2(_tmpObs_img2);
        final String _tmpOther_img;
        _tmpOther_img = _cursor.getString(_cursorIndexOfOtherImg);
        _item.setOther_img(_tmpOther_img);
        final String _tmpObs;
        _tmpObs = _cursor.getString(_cursorIndexOfObs);
        _item.setObs(_tmpObs);
        final String _tmpCapture_date;
        _tmpCapture_date = _cursor.getString(_cursorIndexOfCaptureDate);
        _item.setCapture_date(_tmpCapture_date);
        _result.add(_item);
      }
      // The result includes rows of any type, since type is not part of this filter.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows of the given integer type whose is_image_status equals the given text, across
   * every plot, user and farmer.
   */
  @Override
  public List<T_Offline_CoordinatorAttendence> getCheckComplete(final String is_image_status,
      final int type) {
    // is_image_status binds at position 1 and type at position 2; the trailing space in the SQL
    // text has no effect on the query.
    final String _sql = "SELECT * FROM T_Offline_CoordinatorAttendence WHERE is_image_status=? AND type=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status binds SQL NULL and so returns an empty list, which a caller may read the same
    // as having no rows in that state.
    if (is_image_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_image_status);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_id");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_name");
      final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmer_id");
      final int _cursorIndexOfHostFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_farmer_name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image");
      final int _cursorIndexOfIsImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image_status");
      final int _cursorIndexOfAImg = CursorUtil.getColumnIndexOrThrow(_cursor, "a_img");
      final int _cursorIndexOfObsImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img1");
      final int _cursorIndexOfObsImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "obs_img2");
      final int _cursorIndexOfOtherImg = CursorUtil.getColumnIndexOrThrow(_cursor, "other_img");
      final int _cursorIndexOfObs = CursorUtil.getColumnIndexOrThrow(_cursor, "obs");
      final int _cursorIndexOfCaptureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "capture_date");
      final List<T_Offline_CoordinatorAttendence> _result = new ArrayList<T_Offline_CoordinatorAttendence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final T_Offline_CoordinatorAttendence _item;
        _item = new T_Offline_CoordinatorAttendence();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpPlot_id;
        _tmpPlot_id = _cursor.getInt(_cursorIndexOfPlotId);
        _item.setPlot_id(_tmpPlot_id);
        final String _tmpPlot_name;
        _tmpPlot_name = _cursor.getString(_cursorIndexOfPlotName);
        _item.setPlot_name(_tmpPlot_name);
        final int _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getInt(_cursorIndexOfFarmerId);
        _item.setFarmer_id(_tmpFarmer_id);
        final String _tmpHost_farmer_name;
        _tmpHost_farmer_name = _cursor.getString(_cursorIndexOfHostFarmerName);
        _item.setHost_farmer_name(_tmpHost_farmer_name);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpIs_image;
        _tmpIs_image = _cursor.getString(_cursorIndexOfIsImage);
        _item.setIs_image(_tmpIs_image);
        final String _tmpIs_image_status;
        _tmpIs_image_status = _cursor.getString(_cursorIndexOfIsImageStatus);
        _item.setIs_image_status(_tmpIs_image_status);
        final String _tmpA_img;
        _tmpA_img = _cursor.getString(_cursorIndexOfAImg);
        _item.setA_img(_tmpA_img);
        final String _tmpObs_img1;
        _tmpObs_img1 = _cursor.getString(_cursorIndexOfObsImg1);
        _item.setObs_img1(_tmpObs_img1);
        final String _tmpObs_img2;
        _tmpObs_img2 = _cursor.getString(_cursorIndexOfObsImg2);
        _item.setObs_img2(_tmpObs_img2);
        final String _tmpOther_img;
        _tmpOther_img = _cursor.getString(_cursorIndexOfOtherImg);
        _item.setOther_img(_tmpOther_img);
        final String _tmpObs;
        _tmpObs = _cursor.getString(_cursorIndexOfObs);
        _item.setObs(_tmpObs);
        final String _tmpCapture_date;
        _tmpCapture_date = _cursor.getString(_cursorIndexOfCaptureDate);
        _item.setCapture_date(_tmpCapture_date);
        _result.add(_item);
      }
      // The caller receives every matching row; counting them, for example comparing with getAll
      // for the same type, is left to the caller.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
