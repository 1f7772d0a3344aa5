/*
 * Declares storing one rainfall condition row, finding rows by server uid, and listing all rows.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Rainfall condition master list.
 */
public interface M_RainfallConditionDAO {
    void insertOnlySingle(M_RainfallConditionEY m_RainfallConditionEY);

    List<M_RainfallConditionEY> checkIdExists(int uid);

    List<M_RainfallConditionEY> getAll();
}
