/*
 * Declares Room queries for Coordinator_FF_AA_CA_Village rows against the Coordinator_FF_AA_CA
 * table, with the same insert, clear and uid lookups as the plot DAO plus a filter on observer.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface Coordinator_FF_AA_CA_Village_DAO {
    @Insert
    void insertAll(Coordinator_FF_AA_CA_Village... data_of_observerRoles);

    @Insert
    void insertOnlySingle(Coordinator_FF_AA_CA_Village data_of_observerRole);

    @Query("DELETE FROM Coordinator_FF_AA_CA")
    void deleteAll();

    @Query("SELECT * FROM Coordinator_FF_AA_CA")
    List<Coordinator_FF_AA_CA_Village> getAll();

    /**
     * Both conditions must hold: a row is returned only when its observer and uid columns equal
     * the two arguments.
     */
    @Query("SELECT * FROM Coordinator_FF_AA_CA WHERE observer = :observerId AND uid = :uid")
    List<Coordinator_FF_AA_CA_Village> getAllBasedOnObserver(int observerId, int uid);


    @Query("SELECT * FROM Coordinator_FF_AA_CA WHERE uid IN (:userIds)")
    List<Coordinator_FF_AA_CA_Village> loadAllByIds(int[] userIds);


    @Query("SELECT * FROM Coordinator_FF_AA_CA WHERE uid = :id")
    List<Coordinator_FF_AA_CA_Village> checkIdExists(int id);

    @Query("SELECT * FROM Coordinator_FF_AA_CA WHERE full_name = :full_name")
    List<Coordinator_FF_AA_CA_Village> checknameExists(String full_name);

}
