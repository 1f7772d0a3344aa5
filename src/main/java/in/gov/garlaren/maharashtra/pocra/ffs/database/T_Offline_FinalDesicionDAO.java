/*
 * Room data-access interface for T_Offline_FinalDesicion rows, whose implementation Room supplies
 * by running each @Query as written and binding each :name placeholder from the parameter of that
 * name. Upload works in stages: getFinalDesicion lists rows whose is_data_sync is 'false'; for
 * rows whose is_data_sync is 'true', each check_*_file_status query reports whether one image
 * group of a given server record is still pending, and the matching update*_image_status call then
 * sets that flag to 'true'. The overloaded update methods either replace a whole row by its key or
 * change a fixed group of columns.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface T_Offline_FinalDesicionDAO {

    @Query("SELECT * FROM T_Offline_FinalDesicion")
    List<T_Offline_FinalDesicion> getAll(String fileTypeId);

    @Query("SELECT * FROM T_Offline_FinalDesicion where is_data_sync='false'")
    List<T_Offline_FinalDesicion> getFinalDesicion();

    /**
     * Returns the rows with this server_sync_id that still lack their technology images; an empty
     * list means that group is done for the record.
     */
    @Query("SELECT * FROM T_Offline_FinalDesicion where is_data_sync='true' and is_tech_file_sync='false' and server_sync_id = :serverSyncId")
    List<T_Offline_FinalDesicion> check_tech_file_status(String serverSyncId);

    @Query("SELECT * FROM T_Offline_FinalDesicion where is_data_sync='true'  and is_ffs_file_sync='false' and server_sync_id = :serverSyncId")
    List<T_Offline_FinalDesicion> check_ffs_file_status(String serverSyncId);

    @Query("SELECT * FROM T_Offline_FinalDesicion where is_data_sync='true' and is_control_file_sync='false' and server_sync_id = :serverSyncId")
    List<T_Offline_FinalDesicion> check_control_file_status(String serverSyncId);

    @Query("SELECT * FROM T_Offline_FinalDesicion where is_data_sync='true' and is_farmer_file_sync='false' and server_sync_id = :serverSyncId")
    List<T_Offline_FinalDesicion> check_farmer_file_status(String serverSyncId);

    @Query("update T_Offline_Visit_observation_EY set visit_status = :visit_status where id=:id ")
    void updateVisit_status(int id, String visit_status);

    /**
     * id is the primary key, so the list holds one row when that visit is marked complete and is
     * empty otherwise, including when no row has that id.
     */
    @Query("SELECT * FROM T_Offline_FinalDesicion where id = :id and is_complete='true'")
    List<T_Offline_FinalDesicion> getIsVisitComplete(int id);

    /**
     * The flag text comes from the caller, so passing 'false' gives the same rows as
     * getFinalDesicion.
     */
    @Query("SELECT * FROM T_Offline_FinalDesicion where is_data_sync = :isDataSync")
    List<T_Offline_FinalDesicion> check_data_sync_status(String isDataSync);//READY_FOR_SYNC

    /**
     * Room expands the array into the IN list; an empty array gives an empty result.
     */
    @Query("SELECT * FROM T_Offline_FinalDesicion WHERE id IN (:userIds)")
    List<T_Offline_FinalDesicion> loadAllByIds(int[] userIds);

    @Insert
    void insertAll(T_Offline_FinalDesicion... users);

    @Insert
    public void insertOnlySingle(T_Offline_FinalDesicion registor);

    @Delete
    void delete(T_Offline_FinalDesicion... users);

    /**
     * Matches the row by primary key and rewrites every column from the object; if no row has that
     * key nothing changes.
     */
    @Update
    public void update(T_Offline_FinalDesicion repos);

    @Query("update T_Offline_FinalDesicion set is_file_sync=:isFileSync, lat=:lat, lon=:lon, capture_date_time=:date  where id =:id")
    void update(String id, String lat, String lon, String date, String isFileSync);

    /**
     * Saves the farmer counts, selfie and observation texts for one row without touching any sync
     * flag.
     */
    @Query("update T_Offline_FinalDesicion set " +
            "numberOfmaleFaemer =:numberOfmaleFaemer, " +
            "numberOfFemaleFaemer =:numberOfFemaleFaemer, " +
            "selfi =:selfi, " +
            "obser1 =:obser1, " +
            "obser2 =:obser2, " +
            "other=:other where id =:id")
    public void update(String id, String numberOfmaleFaemer, String numberOfFemaleFaemer, String selfi, String obser1, String obser2, String other);

    /**
     * Marks the technology image group done for one local id, which drops that row from
     * check_tech_file_status; the three calls below do the same for the control-plot, farmer and
     * FFS groups.
     */
    @Query("update T_Offline_FinalDesicion set is_tech_file_sync ='true'  where id =:id")
    public void updatetechnology_image_status(String id);

    @Query("update T_Offline_FinalDesicion set is_control_file_sync ='true'  where id =:id")
    public void updatecontrolplot_image_status(String id);

    @Query("update T_Offline_FinalDesicion set is_farmer_file_sync ='true'  where id =:id")
    public void updatefarmer_image_status(String id);

    @Query("update T_Offline_FinalDesicion set is_ffs_file_sync ='true'  where id =:id")
    public void updateffsplot_image_status(String id);

    /**
     * Empties the whole table, including rows whose data has not yet been synced.
     */
    @Query("DELETE FROM T_Offline_FinalDesicion")
    void deleteAll();
}
