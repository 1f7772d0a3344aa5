/*
 * Declares Room queries for T_Offline_FFSPlotPhoto: filtered reads, inserts, deletes by uid, and
 * updates of the sync and photo columns. Each method runs a single statement, and Room generates
 * the code and checks the column names used.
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
public interface T_Offline_FFSPlotPhotoDAO {

    @Query("SELECT * FROM T_Offline_FFSPlotPhoto")
    List<T_Offline_FFSPlotPhoto> getAll();

    @Query("SELECT * FROM T_Offline_FFSPlotPhoto WHERE is_photo like :is_photo")
    List<T_Offline_FFSPlotPhoto> getIsphoto(String is_photo);

    @Query("SELECT * FROM T_Offline_FFSPlotPhoto WHERE is_online_status like :status")
    List<T_Offline_FFSPlotPhoto> getOnlyStatusfalse(String status);

    @Query("SELECT * FROM T_Offline_FFSPlotPhoto WHERE uid IN (:ffsplotphotoids)")
    List<T_Offline_FFSPlotPhoto> loadAllByIds(int[] ffsplotphotoids);

    @Insert
    void insertAll(T_Offline_FFSPlotPhoto... offlineevents);

    /**
     * REPLACE removes any row with the same key first, then returns the rowid of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOnlySingle(T_Offline_FFSPlotPhoto ffsPlotPhoto);

    @Delete
    void delete(T_Offline_FFSPlotPhoto ffsPlotPhoto);

    @Update
    void update(T_Offline_FFSPlotPhoto ffsPlotPhoto);

    /**
     * Compares the argument with ffs_plot_id rather than uid. An empty list means no row holds
     * that value.
     */
    @Query("SELECT * FROM T_Offline_FFSPlotPhoto where ffs_plot_id like :farmerId")
    List<T_Offline_FFSPlotPhoto> checkIdExists(int farmerId);

    /**
     * Writes the int isDataSync into is_online_status, together with isFileSync, for one uid.
     */
    @Query("UPDATE T_Offline_FFSPlotPhoto SET is_online_status =:isDataSync,isFileSync=:isFileSync WHERE uid =:id ")
    void update(int id, int isDataSync, int isFileSync);

    @Query("UPDATE T_Offline_FFSPlotPhoto SET isFileSync=:isFileSync WHERE uid =:id ")
    void updateFileSyncStatus(int id, int isFileSync);

    @Query("DELETE FROM T_Offline_FFSPlotPhoto WHERE uid =:id ")
    void deleteByFFSPlotPhotoId(int id);

    @Query("DELETE FROM T_Offline_FFSPlotPhoto")
    void deleteAll();

    /**
     * Sets four columns on the row with the given uid. The id is the fourth argument in the list.
     */
    @Query("UPDATE T_Offline_FFSPlotPhoto SET ffs_plot_photo =:ffs_plot_photo,latlong_ffs_plot_photo=:latlong,is_photo=:is_photo,is_online_status=:is_online_status WHERE uid =:id ")
    void update_FFSPlotPhoto(String ffs_plot_photo, String latlong, int is_photo, int id, String is_online_status);
}
