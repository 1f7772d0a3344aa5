package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Observers (facilitators, agriculture assistants, cluster assistants) downloaded for the coordinator, as Coordinator_FF_AA_CA_DAO_Impl runs them.
 */
public interface Coordinator_FF_AA_CA_DAO {
    void insertAll(Coordinator_FF_AA_CA... coordinator_ff_aa_cas);

    void insertOnlySingle(Coordinator_FF_AA_CA coordinator_ff_aa_ca);

    void deleteAll();

    List<Coordinator_FF_AA_CA> getAll();

    List<Coordinator_FF_AA_CA> getAllBasedOnRole(int role_id);

    List<Coordinator_FF_AA_CA> checkIdExists(int id);

    List<Coordinator_FF_AA_CA> checknameExists(String full_name);

    List<Coordinator_FF_AA_CA> loadAllByIds(int[] userIds);
}
