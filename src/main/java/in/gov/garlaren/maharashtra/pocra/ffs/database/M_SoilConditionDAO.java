/*
 * Declares inserting one soil condition row, reading rows by uid, and reading the whole table.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Soil condition master list.
 */
public interface M_SoilConditionDAO {
    void insertOnlySingle(M_SoilConditionEY m_SoilConditionEY);

    List<M_SoilConditionEY> checkIdExists(int uid);

    List<M_SoilConditionEY> getAll();
}
