/*
 * Declares Room queries for the T_Offline_ControlPlotPhoto table: reads filtered by text columns,
 * a bulk insert and a replacing insert, and deletes and updates keyed by uid. Room generates the
 * implementation at build time and checks every column named in these queries against the entity.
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
public interface T_Offline_ControlPlotPhotoDAO {

    @Query("SELECT * FROM T_Offline_ControlPlotPhoto")
    List<T_Offline_ControlPlotPhoto> getAll();

    /**
     * LIKE without wildcards compares case-insensitively for ASCII, so 'TRUE' matches 'true'. A %
     * or _ in the argument acts as a wildcard.
     */
    @Query("SELECT * FROM T_Offline_ControlPlotPhoto WHERE is_photo like :is_photo")
    List<T_Offline_ControlPlotPhoto> getIsphoto(String is_photo);

    @Query("SELECT * FROM T_Offline_ControlPlotPhoto WHERE is_online_status like :status")
    List<T_Offline_ControlPlotPhoto> getOnlyStatusfalse(String status);

    @Query("SELECT * FROM T_Offline_ControlPlotPhoto WHERE uid IN (:controlplotphotoids)")
    List<T_Offline_ControlPlotPhoto> loadAllByIds(int[] controlplotphotoids);

    @Insert
    void insertAll(T_Offline_ControlPlotPhoto... controlPlotPhotos);

    /**
     * REPLACE deletes any row with the same key before inserting, and the returned long is the new
     * row's rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOnlySingle(T_Offline_ControlPlotPhoto controlPlotPhoto);

    @Delete
    void delete(T_Offline_ControlPlotPhoto controlPlotPhoto);

    @Update
    void update(T_Offline_ControlPlotPhoto controlPlotPhoto);

    /**
     * is_online_status receives the int isDataSync. A uid with no row changes nothing.
     */
    @Query("UPDATE T_Offline_ControlPlotPhoto SET is_online_status =:isDataSync,isFileSync=:isFileSync WHERE uid =:id ")
    void update(int id, int isDataSync, int isFileSync);

    @Query("UPDATE T_Offline_ControlPlotPhoto SET isFileSync=:isFileSync WHERE uid =:id ")
    void updateFileSyncStatus(int id, int isFileSync);

    @Query("DELETE FROM T_Offline_ControlPlotPhoto WHERE uid =:id ")
    void deleteByControlPlotPhotoId(int id);

    @Query("DELETE FROM T_Offline_ControlPlotPhoto")
    void deleteAll();

    /**
     * Arguments bind by name, so the row key is the fourth Java parameter, not the first.
     */
    @Query("UPDATE T_Offline_ControlPlotPhoto SET control_plot_photo =:control_plot_photo,latlong_control_plot_photo=:latlong,is_photo=:is_photo,is_online_status=:is_online_status WHERE uid =:id ")
    void update_ControlPlotPhoto(String control_plot_photo, String latlong, int is_photo, int id, String is_online_status);
}
