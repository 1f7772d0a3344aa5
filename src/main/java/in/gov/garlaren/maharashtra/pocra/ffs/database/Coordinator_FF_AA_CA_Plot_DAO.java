/*
 * Declares Room queries over the Coordinator_FF_AA_CA table for Coordinator_FF_AA_CA_Plot rows:
 * inserts, a full clear, and lookups that each return a list, which is empty when nothing matches.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface Coordinator_FF_AA_CA_Plot_DAO {
    @Insert
    void insertAll(Coordinator_FF_AA_CA_Plot... data_of_observerRoles);

    @Insert
    void insertOnlySingle(Coordinator_FF_AA_CA_Plot data_of_observerRole);

    @Query("DELETE FROM Coordinator_FF_AA_CA")
    void deleteAll();

    @Query("SELECT * FROM Coordinator_FF_AA_CA")
    List<Coordinator_FF_AA_CA_Plot> getAll();

    @Query("SELECT * FROM Coordinator_FF_AA_CA WHERE vill_id = :villageId AND uid = :uid")
    List<Coordinator_FF_AA_CA_Plot> getAllBasedOnVillage(int villageId, int uid);

    /**
     * The caller supplies the whole LIKE pattern, wildcards included, e.g. "Soy%" matches names
     * starting with Soy; rows must also carry the given uid.
     */
    @Query("SELECT * FROM Coordinator_FF_AA_CA WHERE ffsPlot_major_crop_name LIKE :alphabetText AND uid = :uid")
    List<Coordinator_FF_AA_CA_Plot> getAllBasedOnPlotCode(String alphabetText, int uid);


    @Query("SELECT * FROM Coordinator_FF_AA_CA WHERE uid IN (:userIds)")
    List<Coordinator_FF_AA_CA_Plot> loadAllByIds(int[] userIds);


    /**
     * Looks up rows by uid, not by the id key.
     */
    @Query("SELECT * FROM Coordinator_FF_AA_CA WHERE uid = :id")
    List<Coordinator_FF_AA_CA_Plot> checkIdExists(int id);

    @Query("SELECT * FROM Coordinator_FF_AA_CA WHERE full_name = :full_name")
    List<Coordinator_FF_AA_CA_Plot> checknameExists(String full_name);

}
