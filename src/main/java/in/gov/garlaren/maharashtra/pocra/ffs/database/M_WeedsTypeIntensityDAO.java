/*
 * Declares how weeds type and intensity rows are inserted singly, found by uid, or read in full.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Weeds type and intensity master list.
 */
public interface M_WeedsTypeIntensityDAO {
    void insertOnlySingle(M_WeedsTypeIntensityEY m_WeedsTypeIntensityEY);

    List<M_WeedsTypeIntensityEY> checkIdExists(int uid);

    List<M_WeedsTypeIntensityEY> getAll();
}
