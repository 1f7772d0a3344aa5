/*
 * Room data-access interface for offline attendance records in the CAAttenanceOfflineEY table, the
 * name CAAttendanceOfflineEY declares for itself. updateCheckOutOffline fills the six out_ columns
 * of a row that already exists, and the integer is_data_sync and is_file_sync flags are changed by
 * id and queried together to find records in a given upload state.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database.ca_attendance;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CAAttendanceOfflineDAO {

    @Insert
    void insertOnlySingle(CAAttendanceOfflineEY caAttendanceOfflineEY);

    @Update
    void update(CAAttendanceOfflineEY caAttendanceOfflineEY);

    @Query("update CAAttenanceOfflineEY set is_data_sync =:isDataSync where id =:id")
    void updateDataSyncStatus(int id, int isDataSync);

    @Query("update CAAttenanceOfflineEY set is_file_sync =:isFiletSync where id =:id")
    void updateFileSyncStatus(int id, int isFiletSync);

    /**
     * Touches only the check-out columns, so the check-in values and both sync flags stay as they
     * were.
     */
    @Query("update CAAttenanceOfflineEY set out_lat =:outLat, out_long =:outLong, out_file_name =:outFileName, out_time = :outTime, out_file_lat = :outFileLat, out_file_long = :outFileLong where id =:id")
    void updateCheckOutOffline(int id, String outLat, String outLong, String outFileName, String outTime, String outFileLat, String outFileLong);

    @Query("update CAAttenanceOfflineEY set is_data_sync =:isDataSync  where id =:id")
    void updateCheckOut(int id, int isDataSync);

    /**
     * A row is returned only when both flags equal the given values at once.
     */
    @Query("SELECT * FROM CAAttenanceOfflineEY where is_data_sync =:isDataSync and is_file_sync =:isFileSync")
   List<CAAttendanceOfflineEY> isDataSync(int isDataSync, int isFileSync);

    /**
     * The list holds at most one row, the one with the highest id, and is empty when the table has
     * no rows.
     */
    @Query("SELECT * FROM CAAttenanceOfflineEY ORDER BY id DESC limit 1")
    List<CAAttendanceOfflineEY> getSingleRecord();

    @Delete
    void delete(CAAttendanceOfflineEY caAttendanceOfflineEY);

}
