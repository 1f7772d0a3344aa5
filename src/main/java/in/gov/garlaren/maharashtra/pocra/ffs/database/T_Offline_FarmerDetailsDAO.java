/*
 * Declares Room queries for T_Offline_FarmerDetails. Most are reads scoped by host_farmer_id and
 * split by the text flags is_group_local, is_group_other, is_selected and is_online_status. Writes
 * are inserts, per-uid updates of the sync, selection and photo columns, and one update that
 * touches every row. All filters use LIKE, so plain arguments match case-insensitively and % or _
 * act as wildcards.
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
public interface T_Offline_FarmerDetailsDAO {

    @Query("SELECT * FROM T_Offline_FarmerDetails where host_farmer_id like :host_farmer_id and is_group_local like 'no'")
    List<T_Offline_FarmerDetails> getCheckfarmer(String host_farmer_id);

    /**
     * Runs the same statement as getCheckfarmeratten, so both return the same rows.
     */
    @Query("SELECT * FROM T_Offline_FarmerDetails where host_farmer_id like :host_farmer_id and is_group_local like 'yes'")
    List<T_Offline_FarmerDetails> getCheckfarmersnack(String host_farmer_id);

    @Query("SELECT * FROM T_Offline_FarmerDetails where host_farmer_id like :host_farmer_id and is_group_local like 'yes'")
    List<T_Offline_FarmerDetails> getCheckfarmeratten(String host_farmer_id);

    @Query("SELECT * FROM T_Offline_FarmerDetails where host_farmer_id like :host_farmer_id")
    List<T_Offline_FarmerDetails> getInsertFarmerDetails(String host_farmer_id);

    /**
     * Sorted by member_name under SQLite's default binary collation, where uppercase letters come
     * before lowercase.
     */
    @Query("SELECT * FROM T_Offline_FarmerDetails where is_selected like 'yes' and host_farmer_id like :host_farmer_id and is_group_local like 'no' ORDER BY member_name")
    List<T_Offline_FarmerDetails> getFarmerDetails(String host_farmer_id);

    @Query("SELECT * FROM T_Offline_FarmerDetails where host_farmer_id like :host_farmer_id and is_group_other like 'yes' ORDER BY created_at")
    List<T_Offline_FarmerDetails> getgroup_other(String host_farmer_id);

    /**
     * Same statement as getgroup_other_Statusfalse: status filters is_online_status and status1
     * filters host_farmer_id.
     */
    @Query("SELECT * FROM T_Offline_FarmerDetails WHERE is_online_status like :status and host_farmer_id like :status1")
    List<T_Offline_FarmerDetails> getOnlyStatusfalse(String status, String status1);

    @Query("SELECT * FROM T_Offline_FarmerDetails WHERE is_online_status like :status and host_farmer_id like :status1")
    List<T_Offline_FarmerDetails> getgroup_other_Statusfalse(String status, String status1);

    @Query("SELECT * FROM T_Offline_FarmerDetails WHERE is_online_status like :status")
    List<T_Offline_FarmerDetails> getOnlyStatustrue(String status);

    @Query("SELECT * FROM T_Offline_FarmerDetails WHERE uid IN (:farmerdetailsids)")
    List<T_Offline_FarmerDetails> loadAllByIds(int[] farmerdetailsids);

    @Insert
    void insertAll(T_Offline_FarmerDetails... farmerdetails);

    // replaces an existing row with the same key
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOnlySingle(T_Offline_FarmerDetails farmerdetail);

    @Delete
    void delete(T_Offline_FarmerDetails farmerdetail);

    @Update
    void update(T_Offline_FarmerDetails farmerdetail);

    /**
     * LIKE on the integer uid compares text forms, and with no wildcard it behaves as equality.
     */
    @Query("SELECT * FROM T_Offline_FarmerDetails where uid like :farmerId")
    List<T_Offline_FarmerDetails> checkIdExists(int farmerId);

    /**
     * The int argument matches by its text form, so 1 matches a stored 1 but not rows holding
     * 'yes'.
     */
    @Query("SELECT * FROM T_Offline_FarmerDetails where is_selected like :is_selected")
    List<T_Offline_FarmerDetails> check_is_selected(int is_selected);

    @Query("UPDATE T_Offline_FarmerDetails SET is_online_status =:isDataSync,isFileSync=:isFileSync WHERE uid =:id ")
    void update(int id, int isDataSync, int isFileSync);

    @Query("UPDATE T_Offline_FarmerDetails SET isFileSync=:isFileSync WHERE uid =:id ")
    void updateFileSyncStatus(int id, int isFileSync);

    @Query("DELETE FROM T_Offline_FarmerDetails WHERE uid =:id ")
    void deleteByFarmerDetailsId(int id);

    @Query("SELECT * FROM T_Offline_FarmerDetails")
    List<T_Offline_FarmerDetails> getAll();

    /**
     * Writes is_selected as an int for one uid.
     */
    @Query("UPDATE T_Offline_FarmerDetails SET is_selected =:is_selected WHERE uid =:id ")
    void update_is_selected(int id, int is_selected);

    @Query("DELETE FROM T_Offline_FarmerDetails")
    void deleteAll();

    @Query("UPDATE T_Offline_FarmerDetails SET host_farmer_profile_photo  =:ffs_plot_photo,latlong_host_farmer_profile_photo=:latlong,is_online_status=:is_online_status WHERE uid =:id ")
    void update_FarmerDetailsPhoto(String ffs_plot_photo, String latlong, int id, String is_online_status);

    /**
     * Has no WHERE clause, so every row in the table receives the given status.
     */
    @Query("UPDATE T_Offline_FarmerDetails SET is_complete_status =:status")
    void update_is_complete(String status);

}
