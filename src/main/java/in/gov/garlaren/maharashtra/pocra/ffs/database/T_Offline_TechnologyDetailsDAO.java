/*
 * Room data-access interface for T_Offline_TechnologyDetails rows: listing them, inserting,
 * replacing and deleting them, and changing their sync flags and file names in place. A row can be
 * found by its local id or by technologyDetailsId, which both deleteByTechnologyDetailsId and
 * checkIdExists match, so a caller can test for a record before inserting or clearing it.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface T_Offline_TechnologyDetailsDAO {

    /**
     * Rows come back with the highest id first.
     */
    @Query("SELECT * FROM T_Offline_TechnologyDetails ORDER BY id DESC")
    List<T_Offline_TechnologyDetails> getAll();

    @Query("SELECT * FROM T_Offline_TechnologyDetails where is_data_sync='false'")
    List<T_Offline_TechnologyDetails> getOnlyStatusfalse(String status);

    @Query("SELECT * FROM T_Offline_TechnologyDetails WHERE id IN (:userIds)")
    List<T_Offline_TechnologyDetails> loadAllByIds(int[] userIds);

    @Insert
    void insertAll(T_Offline_TechnologyDetails... users);

    /**
     * Returns the row id SQLite gave the new row, which a caller can keep for the later update
     * calls.
     */
    @Insert
    public long insertOnlySingle(T_Offline_TechnologyDetails registor);

    @Delete
    void delete(T_Offline_TechnologyDetails user);

    @Update
    public void update(T_Offline_TechnologyDetails repos);

    /**
     * The argument named serverSyncId selects the row by local id, while the one named id is what
     * gets stored in server_sync_id, so arguments must be passed in the declared order.
     */
    @Query("update T_Offline_TechnologyDetails set is_data_sync =:flag, server_sync_id =:id where id =:serverSyncId")
    void update(int flag, int serverSyncId, int id);

    @Query("update T_Offline_TechnologyDetails set is_file_sync =:isFiletSync where id =:id")
    void updateFileSyncStatus(int id, int isFiletSync);

    /**
     * Writes OldFileName into file_name and newImageNAme into new_image_name together with the
     * file flag in a single statement.
     */
    @Query("update T_Offline_TechnologyDetails set file_name =:OldFileName, new_image_name=:newImageNAme, is_file_sync=:isFileSync where id =:id")
    void update_technology_file_name(String OldFileName, String newImageNAme, int id, String isFileSync);

    @Query("DELETE from T_Offline_TechnologyDetails where technologyDetailsId =:technologyDetailsId")
    void deleteByTechnologyDetailsId(int technologyDetailsId);

    /**
     * An empty list means no row carries this technologyDetailsId.
     */
    @Query("SELECT * FROM T_Offline_TechnologyDetails where technologyDetailsId = :technologyDetailsId")
    List<T_Offline_TechnologyDetails> checkIdExists(int technologyDetailsId);

    @Query("DELETE FROM T_Offline_TechnologyDetails")
    void deleteAll();

}
