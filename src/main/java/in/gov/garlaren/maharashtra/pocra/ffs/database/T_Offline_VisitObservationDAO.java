/*
 * Room data-access interface for the T_Offline_VisitObservation_Image table, whose rows map to
 * T_Offline_VisitObservation_image objects. Its methods list rows with the highest id first, find
 * those not yet synced, insert, replace and delete them, and change sync flags and file names in
 * place; rows can be matched by local id or by technologyDetailsId.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface T_Offline_VisitObservationDAO {

    @Query("SELECT * FROM T_Offline_VisitObservation_Image ORDER BY id DESC")
    List<T_Offline_VisitObservation_image> getAll();

    @Query("SELECT * FROM T_Offline_VisitObservation_Image where is_data_sync='false'")
    List<T_Offline_VisitObservation_image> getOnlyStatusfalse(String status);

    @Query("SELECT * FROM T_Offline_VisitObservation_Image WHERE id IN (:userIds)")
    List<T_Offline_VisitObservation_image> loadAllByIds(int[] userIds);

    @Insert
    void insertAll(T_Offline_VisitObservation_image... users);

    /**
     * Unlike the technology-details insert this returns nothing, so a caller cannot learn the new
     * row's id from it.
     */
    @Insert
    public void insertOnlySingle(T_Offline_VisitObservation_image registor);

    @Delete
    void delete(T_Offline_VisitObservation_image user);

    @Update
    public void update(T_Offline_VisitObservation_image repos);

    /**
     * The argument named serverSyncId selects the row by local id and the one named id is stored
     * in server_sync_id, so callers must pass them in the declared order.
     */
    @Query("update T_Offline_VisitObservation_Image set is_data_sync =:flag, server_sync_id =:id where id =:serverSyncId")
    void update(int flag, int serverSyncId, int id);

    @Query("update T_Offline_VisitObservation_Image set is_file_sync =:isFiletSync where id =:id")
    void updateFileSyncStatus(int id, int isFiletSync);

    /**
     * Writes OldFileName into file_name and newImageNAme into new_image_name along with the file
     * flag for one row.
     */
    @Query("update T_Offline_VisitObservation_Image set file_name =:OldFileName, new_image_name=:newImageNAme, is_file_sync=:isFileSync where id =:id")
    void update_technology_file_name(String OldFileName, String newImageNAme, int id, String isFileSync);

    /**
     * Removes every image row tied to this technologyDetailsId, however many there are.
     */
    @Query("DELETE from T_Offline_VisitObservation_Image where technologyDetailsId =:technologyDetailsId")
    void deleteByTechnologyDetailsId(int technologyDetailsId);

    /**
     * An empty list means no image row is tied to this technologyDetailsId.
     */
    @Query("SELECT * FROM T_Offline_VisitObservation_Image where technologyDetailsId = :technologyDetailsId")
    List<T_Offline_VisitObservation_image> checkIdExists(int technologyDetailsId);

    @Query("DELETE FROM T_Offline_VisitObservation_Image")
    void deleteAll();

}
