/*
 * Declares inserting one rodent damage row, finding rows by server uid and listing all rows.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Rodent damage master list.
 */
public interface M_RodentDamageDAO {
    void insertOnlySingle(M_RodentDamageEY m_RodentDamageEY);

    List<M_RodentDamageEY> checkIdExists(int uid);

    List<M_RodentDamageEY> getAll();
}
