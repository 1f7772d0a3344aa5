/*
 * Room data-access interface for the CAVillageEY table: insert one village, clear all, list all,
 * or fetch by uid; CAVillageDAO_Impl implements each with SQLite.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database.ca_attendance;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CAVillageDAO {

    @Insert
    public void insertOnlySingle(CAVillageEY registor);

    @Query("DELETE FROM CAVillageEY")
    public void deleteAllData();

    @Query("SELECT * FROM CAVillageEY")
    List<CAVillageEY> getAll();

    @Query("SELECT * FROM CAVillageEY where uid =:village_id")
    List<CAVillageEY> getVillageData(int village_id);

}
