/*
 * Declares the Room operations on the t_offlinevisit table: inserts, plus updates and deletes
 * matched by primary key. It also reads all rows or chosen ids, and has two updates that set only
 * the sync flag columns of one row by id.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface T_OfflineVisitDAO {

    @Insert
    public void insertAll(T_OfflineVisitEY... users);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void insertOnlySingle(T_OfflineVisitEY u);

    @Update
    public void update(T_OfflineVisitEY visit);

    @Delete
    public void delete(T_OfflineVisitEY offlineVisit);

    @Query("SELECT * FROM t_offlinevisit")
    public List<T_OfflineVisitEY> getAll();

    /**
     * An empty ids array matches no row and returns an empty list.
     */
    @Query("SELECT * FROM t_offlinevisit WHERE id IN (:ids)")
    public List<T_OfflineVisitEY> loadAllByIds(int[] ids);

    @Query("UPDATE t_offlinevisit SET is_data_sync = :is_data_sync , is_file_sync = :is_file_sync where id = :id")
    public void update(int id, int is_data_sync, int is_file_sync);

    @Query("UPDATE t_offlinevisit SET is_file_sync = :is_file_sync where id = :id")
    public void updateFileSyncStatus(int id, int is_file_sync);

}
